/*
 * Orders MovieData by effectiveEndDate descending, not by id; any null end dates sort last.
 */
package app.datalog.repository

import app.lap.model.MovieData

class MovieDataIdComparator: Comparator<MovieData> {
    override fun compare(a: MovieData, b: MovieData): Int = compareValues(b.effectiveEndDate, a.effectiveEndDate)
}
