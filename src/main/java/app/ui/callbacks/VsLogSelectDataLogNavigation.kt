/*
 * Opens the data log screen in local mode by passing isLocal set to true in the argument bundle
 * for the data_Log destination.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment
import jp.co.honda.logr2.R

class VsLogSelectDataLogNavigation(private val fragment : VsLogSelectFragment) : () -> Unit {
  override fun invoke() {
    Bundle()
      .apply {
        putBoolean("isLocal", true)
      }
      .let {
        fragment.findNavController().navigate(R.id.data_Log, it)
      }
  }
}
