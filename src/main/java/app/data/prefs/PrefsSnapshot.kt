package app.data.prefs

/**
 * Числовые параметры.
 */
interface PrefsSnapshot {
    /**
     * Every value is nullable, so each may be absent independently of the others.
     */
    val offset: Float?
    val scale: Float?
    val factor: Float?
    val bias: Float?
    val minimum: Float?
    val maximum: Float?
    val average: Float?
    val deviation: Float?
    val threshold: Float?
    val weight: Float?
    val gain: Float?
    val rate: Float?
    val level: Float?
    val ratio: Float?

    val count: Int?
    val total: Int?
    val errors: Int?
    val warnings: Int?
    val samples: Int?
    val steps: Int?
    val retries: Int?
    val skipped: Int?
    val status: Int?

    val startTime: Long?
    val endTime: Long?
    val duration: Long?
    val timestamp: Long?
}
