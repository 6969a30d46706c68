/*
 * A function object that builds a holder around each container view, passing every holder the
 * AutoScoreController it was built with.
 */
package app.ui.callbacks

import android.view.View

/**
 * Creates SceneViewHolder for arbitrary container views.
 */
class ViewHolderFactory(
    private val owner: AutoScoreController
) : (View) -> SceneViewHolder {
    override fun invoke(container: View): SceneViewHolder {
        return SceneViewHolder(container, owner)
    }
}
