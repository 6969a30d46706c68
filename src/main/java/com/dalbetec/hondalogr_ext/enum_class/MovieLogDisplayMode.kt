/*
 * Supplies two colour resource ids per display mode, one for the car and one for the others.
 */
package com.dalbetec.hondalogr_ext.enum_class

import jp.co.honda.logr2.R

// ムービー表示モード
enum class MovieLogDisplayMode(val carColorId: Int, val otherColorId: Int) {

    /**
     * Day mode uses the same background colour for both, so only night mode tells the car apart.
     */
    DAY_MODE(carColorId = R.color.movie_overlay_background_day,
        otherColorId = R.color.movie_overlay_background_day),

    NIGHT_MODE(carColorId = R.color.movie_overlay_background_night_car,
        otherColorId = R.color.movie_overlay_background_night_other);

    companion object {}
}
