/*
 * Stores the selected id as the fragment's locationId; a null id throws.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment

class VsLogSelectCallback(
    private val fragment: VsLogSelectFragment
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        fragment.locationId = id!!
    }
}
