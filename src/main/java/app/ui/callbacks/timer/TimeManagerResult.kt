/*
 * Value pair of next and stop flags, compared by both flags; hashCode gives 31 times next plus
 * stop, so next true and stop false gives 31.
 */
package app.ui.callbacks.timer

class TimeManagerResult(@JvmField var next: Boolean = true, @JvmField var stop: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeManagerResult) return false
        if (next != other.next) return false
        if (stop != other.stop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (next) 1 else 0
        result = 31 * result + if (stop) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TimeManagerResult(next=$next, stop=$stop)"
    }
}
