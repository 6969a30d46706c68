/*
 * Orders entries by date descending, with null dates sorted last.
 */
package app.datalog.repository

class MixedMovieDateComparator: Comparator<app.lap.model.MixedMovieData> {
    override fun compare(a: app.lap.model.MixedMovieData, b: app.lap.model.MixedMovieData): Int = compareValues(b.date, a.date)
}
