/*
 * Lists the weather choices with their stored string value, label string and pulldown UI element,
 * with NotSet first. Callers can look a choice up by position or by value.
 */
package e.h.a.o.model

import app.screen.UiElementId
import jp.co.honda.logr2.R

enum class Weather(
    val value: String,
    val labelId: Int,
    val iconKey: UiElementId
) {
    NotSet("weather",
        R.string.lapList_001_003_1,
        UiElementId.LAP_LIST_WEATHER_PULLDOWN_NO_SETTING
    ),
    Fine("fine",
        R.string.lapList_001_003_2,
        UiElementId.LAP_LIST_WEATHER_PULLDOWN_SUNNY
    ),
    Cloudy("cloudy",
        R.string.lapList_001_003_3,
        UiElementId.LAP_LIST_WEATHER_PULLDOWN_CLOUDY
    ),
    Rain("rain",
        R.string.lapList_001_003_4,
        UiElementId.LAP_LIST_WEATHER_PULLDOWN_RAIN
    ),
    Snow("snow",
        R.string.lapList_001_003_5,
        UiElementId.LAP_LIST_WEATHER_PULLDOWN_SNOW
    );

    companion object {
        /**
         * Looks up by ordinal: 0 gives NotSet, 4 gives Snow, and anything outside 0 to 4 gives
         * null.
         */
        fun fromIndex(index: Int): Weather? {
            return values().find { it.ordinal == index }
        }

        /**
         * Uses an exact, case-sensitive match on value, so "rain" gives Rain and "Rain" gives
         * null.
         */
        fun fromValue(value: String): Weather? {
            return values().find { it.value == value }
        }
    }
}
