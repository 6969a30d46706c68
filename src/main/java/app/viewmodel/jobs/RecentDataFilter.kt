package app.viewmodel.jobs

class RecentDataFilter(
    private val referenceTime: Long,
) : (h.n_2<*, *>) -> Boolean {
    override fun invoke(data: h.n_2<*, *>): Boolean {
        // Throws unless q is a Number; e.g. referenceTime 50000 and q 40000 gives 10000, which
        // passes.
        val offsetTime = referenceTime - (data.q as Number).toLong()

        return (offsetTime >= 10 * 1000L)
    }
}
