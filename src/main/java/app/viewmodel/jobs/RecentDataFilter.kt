package app.viewmodel.jobs

class RecentDataFilter(
    private val referenceTime: Long,
) : (Pair<*, *>) -> Boolean {
    override fun invoke(data: Pair<*, *>): Boolean {
        // Throws unless second is a Number; e.g. referenceTime 50000 and second 40000 gives 10000, which
        // passes.
        val offsetTime = referenceTime - (data.second as Number).toLong()

        return (offsetTime >= 10 * 1000L)
    }
}
