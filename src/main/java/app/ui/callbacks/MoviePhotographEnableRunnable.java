/*
 * When run, re-enables the secondary image view of a texture binding on the movie photograph
 * screen. It holds only the binding and does not touch the fragment.
 */
package app.ui.callbacks;

import app.ui.binding.TextureBinding;

import com.dalbetec.hondalogr_ext.fragment.MoviePhotographFragment;

public final class MoviePhotographEnableRunnable implements Runnable {
    public final TextureBinding binding;

    public MoviePhotographEnableRunnable(TextureBinding textureBinding) {
        this.binding = textureBinding;
    }

    @Override
    public final void run() {
        TextureBinding textureBinding = this.binding;
        int defaultIndex = MoviePhotographFragment.DEFAULT_STATE;
        // Only the enabled state changes; visibility and content are left as they are.
        textureBinding.secondaryImage.setEnabled(true);
    }
}
