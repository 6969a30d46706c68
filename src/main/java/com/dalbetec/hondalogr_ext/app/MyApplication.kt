/*
 * Sets up process-wide state when the app starts: it publishes the Application object through a
 * companion field, opens the database, saves a default country on first run, and points Mapbox at
 * a tile cache used in read-only mode. The companion also holds splash-related values shared
 * across the process.
 */
package com.dalbetec.hondalogr_ext.app

import android.app.Application
import com.mapbox.common.MapboxOptions
import com.mapbox.common.TileStore
import com.mapbox.maps.MapboxMapsOptions
import com.mapbox.maps.TileStoreUsageMode
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel
import app.model.PreferenceKey
import app.location.SettingsStore
import app.analytics.HelpUrls
import com.dalbetec.hondalogr_ext.model.DBModel
import jp.co.honda.logr2.R

class MyApplication : Application() {

    companion object {
        /**
         * Assigned first in onCreate, so code that runs after application start can read it;
         * reading it earlier throws.
         */
        lateinit var instance: MyApplication

        var startMode: Int? = null

        var splashState: SplashViewModel.SplashState? = null

        var splashTheme: Int = R.style.Theme_Splash
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Opens the app's one database, which every DBModel uses.
        DBModel.getDatabase(this)

        val store = SettingsStore()
        // -1 marks an unset country; the region's default country is saved by its ordinal, and
        // nothing is written when the region has none.
        if (store.getInt(PreferenceKey.COUNTRY) == -1) {
            val region = HelpUrls.currentVariation.region.defaultCountry;
            if (region != null) {
                store.putInt(PreferenceKey.COUNTRY, region.ordinal);
            }
        }

        // Mapboxの初期化
        MapboxOptions.accessToken = getString(R.string.mapbox_access_token_v10)
        // キャッシュの設定
        val tileStore = TileStore.create()
        MapboxMapsOptions.tileStore = tileStore
        // キャッシュを読み込み専用のモードに切り替える
        MapboxMapsOptions.tileStoreUsageMode = TileStoreUsageMode.READ_ONLY
    }

}
