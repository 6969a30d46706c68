package app.model

/**
 * The gear-position codes of a record that are not a gear (gears 1 to 6 are recorded as
 * themselves). value is the level a chart scores the position at (null: HighNeutral keeps the
 * level before it); text is what a value field shows instead of the number. The codes are the
 * logger's; the code names only the four positions, so the numbers here are this build's.
 */
enum class GearPosition(val code: Int, val value: Int?, val text: String) {
    None(-1, 0, "-"),
    LowNeutral(0, 0, "N"),
    Reverse(7, 0, "R"),
    HighNeutral(8, null, "N");

    companion object {
        fun fromValue(code: Int?): GearPosition? = values().find { it.code == code }
    }
}
