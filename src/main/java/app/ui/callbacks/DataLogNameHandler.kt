/*
 * Copies each non-null name into the fragment's defaultText; a null leaves the previous text in
 * place.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

class DataLogNameHandler(private val fragment: DataLogFragment) : (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name != null) {
            fragment.defaultText = name
        }
    }
}
