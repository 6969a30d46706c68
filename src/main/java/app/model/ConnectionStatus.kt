/*
 * Maps each connection state to the drawable resource used as its icon.
 */
package app.model

import androidx.annotation.DrawableRes
import jp.co.honda.logr2.R

enum class ConnectionStatus(@DrawableRes val iconResId: Int) {
    CONNECTING(R.drawable.img_005_002_connect_wait),
    DISCONNECTED(R.drawable.img_005_002_connect_ng),
    INCOMPATIBLE(R.drawable.img_005_002_connect_incompatible)
}
