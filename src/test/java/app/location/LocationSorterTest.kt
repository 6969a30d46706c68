/*
 * Feeds MyLocationListData into LocationSorter and compares its sorted output as name/id strings;
 * only id and name vary, every coordinate being "0".
 */
package app.location

import com.dalbetec.hondalogr_ext.data.api.setting.LocationInfoData
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationListData
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order of the my-location lists: names by character, letters first, equal names by id (descending). */
class LocationSorterTest {
    private fun location(id: String, name: String) =
        MyLocationListData(LocationInfoData(id, name, "0", "0", "0", "0", "0", "0", "0", "0"))

    private fun order(vararg locations: MyLocationListData) =
        LocationSorter(locations.toList()).sorted.map { "${it.locationInfo.locationName}/${it.locationInfo.locationId}" }

    @Test
    fun namesStartingWithALetterComeFirstAndEachGroupIsSorted() {
        // Suzuka comes before Suzuka East as the shorter prefix; 1000 Curves follows the letter
        // names though it starts with a digit, and the name written in escaped characters is last.
        assertEquals(
            listOf("Autopolis/1", "Suzuka/2", "Suzuka East/3", "1000 Curves/4", "\u9234\u9e7f/5"),
            order(location("5", "\u9234\u9e7f"), location("3", "Suzuka East"), location("4", "1000 Curves"),
                location("2", "Suzuka"), location("1", "Autopolis"))
        )
    }

    @Test
    fun locationsOfOneNameAreOrderedByIdDescending() {
        // The two Fuji entries tie on name, so b comes before a.
        assertEquals(listOf("Fuji/b", "Fuji/a", "Motegi/c"), order(location("a", "Fuji"), location("c", "Motegi"), location("b", "Fuji")))
    }

    @Test
    fun aSingleLocationIsKept() {
        assertEquals(listOf("Fuji/a"), order(location("a", "Fuji")))
    }
}
