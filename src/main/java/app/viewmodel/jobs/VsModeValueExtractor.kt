/*
 * Function object that returns the number of laps in a VsModeViewModel user's data.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel

object VsModeValueExtractor: (VsModeViewModel.UserData) -> Int {
    override fun invoke(userData: VsModeViewModel.UserData): Int {
        return userData.lap.size ?: 0
    }
}
