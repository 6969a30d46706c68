/*
 * Logs one control-use analytics event for the map zoom element on each call.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object MapZoomReset : () -> Unit {
	
	/**
	 * マップズームの操作を記録
	 */
	override fun invoke() {
		Analytics.logControlUse(UiElementId.VS_MAP_ZOOM)
	}
}
