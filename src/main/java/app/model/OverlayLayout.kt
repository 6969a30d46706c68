/*
 * Maps each overlay style for the movie view to its layout resource ID.
 */
package app.model

import jp.co.honda.logr2.R

enum class  OverlayLayout(val layoutId: Int){
    NORMAL(R.layout.view_movie_overlay),
    MIXED_HIGH(R.layout.view_movie_mixed_overlay_high),
    MIXED_MIDDLE(R.layout.view_movie_mixed_overlay_middle),
    MIXED_LOW(R.layout.view_movie_mixed_overlay_low)
}
