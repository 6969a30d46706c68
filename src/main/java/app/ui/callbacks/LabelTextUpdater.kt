/*
 * Sets the label text from a string resource ID, else from the given text, else to empty; a null
 * pair leaves it unchanged.
 */
package app.ui.callbacks

class LabelTextUpdater(private val binding: DataLogGraphFragment) :
    (Pair<Int?, CharSequence?>?) -> Unit {
    override operator fun invoke(it: Pair<Int?, CharSequence?>?) {
        if (it != null) {
            binding.binding.labelText.text =
                it.first?.let { binding.getString(it) } ?: it.second ?: ""
        }
    }
}
