/*
 * Video presets, each with a code, pixel size, reduced aspect ratio, quality and oneSecondMixTime;
 * for example, HIGH is 1280x720 at 16:9.
 */
package app.model

private const val VIDEO_CODE_LOW = 0
private const val VIDEO_CODE_HIGH = 2

enum class VideoQuality (
    val code: Int,
    val width: Int,
    val height: Int,
    val widthRatio: Int,
    val heightRatio: Int,
    val quality: Int,
    val oneSecondMixTime: Int
){
    LOW(VIDEO_CODE_LOW, 640, 480, 4, 3, 4, 12),
    MIDDLE(1, 720, 480, 3, 2, 4, 13),
    HIGH(VIDEO_CODE_HIGH, 1280, 720, 16, 9, 5, 18);

    companion object
}
