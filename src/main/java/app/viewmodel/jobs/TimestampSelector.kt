/*
 * Returns a HexStats's startTime, throwing if it is null.
 */
package app.viewmodel.jobs

import app.data.stats.HexStats

object TimestampSelector: (HexStats) -> Long {
    override fun invoke(it: HexStats): Long {
        return it.startTime!!
    }
}
