/*
 * Writes one value of each type with one SettingsStore and reads it back with a second, so values
 * outlive the instance; also checks the defaults of unset keys and the COUNTRY value left by
 * application start.
 */
package app.location

import app.analytics.HelpUrls
import app.model.PreferenceKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    @Test
    fun eachTypeIsReadBackUnderItsKey() {
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_TUTORIAL, true)
        store.putLong(PreferenceKey.MOVIE_ID, 42L)
        store.putFloat(PreferenceKey.VEHICLE_SCALE, 0.5f)
        store.putStringList(PreferenceKey.VS_VEHICLE_DATA_CHECKED_LIST, listOf("SPEED", "RPM"))

        // A new instance reads the same storage, so these reads show the writes were stored and
        // not only held in the first instance.
        val again = SettingsStore()
        assertEquals("1.0.21", again.getString(PreferenceKey.AGREEMENT_VERSION))
        assertEquals(true, again.getBoolean(PreferenceKey.IS_TUTORIAL))
        assertEquals(42L, again.getLong(PreferenceKey.MOVIE_ID))
        assertEquals(0.5f, again.getFloat(PreferenceKey.VEHICLE_SCALE))
        assertEquals(listOf("SPEED", "RPM"), again.getStringList(PreferenceKey.VS_VEHICLE_DATA_CHECKED_LIST))
    }

    @Test
    fun unsetKeysGiveTheirDefaults() {
        val store = SettingsStore()
        // Unset keys give false, an empty string and an empty list.
        assertEquals(false, store.getBoolean(PreferenceKey.IS_MIDDLE_EAST_REGION))
        assertEquals("", store.getString(PreferenceKey.DATA_LOG_STORAGE_DISPLAY_NAME))
        assertEquals(emptyList<String>(), store.getStringList(PreferenceKey.LAP_DETAIL_VEHICLE_DATA_CHECKED_LIST))
    }

    @Test
    fun startReplacesTheUnsetCountryWithTheDefaultAreaOfTheVariationsRegion() {
        // MyApplication.onCreate has run for this test: COUNTRY starts at -1 and is replaced by a RegionLabel.
        assertEquals(HelpUrls.currentVariation.region.defaultCountry!!.ordinal, SettingsStore().getInt(PreferenceKey.COUNTRY))
    }
}
