/*
 * Each constant pairs a label resource and a PreferenceKey with a lookup built by icons, keyed
 * first by screen and then by the new checked state. The constants are process-wide singletons,
 * and isChecked is their only mutable state.
 */
package app.model

import app.screen.ScreenId
import app.screen.UiElementId
import jp.co.honda.logr2.R

/**
 * The items a movie overlay can show, in the order MovieOverlayView.applyVisibility switches on.
 * isChecked is whether the item is shown; it is kept under preferenceKey (MovieRepository).
 * iconMap gives, per setup screen and new checked state, the element the tap is logged as.
 */
enum class OverlayLogData(
    val labelResId: Int,
    val preferenceKey: PreferenceKey,
    val iconMap: Map<ScreenId, Map<Boolean, UiElementId>>
) {
    /**
     * icons takes its arguments in a fixed order: setup on, setup off, SYNTHETIC on, SYNTHETIC
     * off. Swapping a pair would log the opposite state.
     */
    LOCATION(R.string.overlay_location, PreferenceKey.OVERLAY_LOCATION, icons(
        UiElementId.MOVIE_PLAY_SETUP_LOCATION_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_LOCATION_CHECK_OFF,
        UiElementId.SYNTHETIC_LOCATION_CHECK_ON, UiElementId.SYNTHETIC_LOCATION_CHECK_OFF)),
    DATE(R.string.overlay_date, PreferenceKey.OVERLAY_DATE, icons(
        UiElementId.MOVIE_PLAY_SETUP_DATE_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_DATE_CHECK_OFF,
        UiElementId.SYNTHETIC_DATE_CHECK_ON, UiElementId.SYNTHETIC_DATE_CHECK_OFF)),
    LAP_NUM(R.string.overlay_lap_num, PreferenceKey.OVERLAY_LAP_NUM, icons(
        UiElementId.MOVIE_PLAY_SETUP_LAP_NUM_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_LAP_NUM_CHECK_OFF,
        UiElementId.SYNTHETIC_LAP_NUM_CHECK_ON, UiElementId.SYNTHETIC_LAP_NUM_CHECK_OFF)),
    LAP_SCORE(R.string.overlay_lap_score, PreferenceKey.OVERLAY_LAP_SCORE, icons(
        UiElementId.MOVIE_PLAY_SETUP_LAP_SCORE_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_LAP_SCORE_CHECK_OFF,
        UiElementId.SYNTHETIC_LAP_SCORE_CHECK_ON, UiElementId.SYNTHETIC_LAP_SCORE_CHECK_OFF)),
    LAP_TIME(R.string.overlay_lap_time, PreferenceKey.OVERLAY_LAP_TIME, icons(
        UiElementId.MOVIE_PLAY_SETUP_LAP_TIME_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_LAP_TIME_CHECK_OFF,
        UiElementId.SYNTHETIC_LAP_TIME_CHECK_ON, UiElementId.SYNTHETIC_LAP_TIME_CHECK_OFF)),
    CURRENT_TIME(R.string.overlay_current_time, PreferenceKey.OVERLAY_CURRENT_TIME, icons(
        UiElementId.MOVIE_PLAY_SETUP_CURRENT_TIME_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_CURRENT_TIME_CHECK_OFF,
        UiElementId.SYNTHETIC_CURRENT_TIME_CHECK_ON, UiElementId.SYNTHETIC_CURRENT_TIME_CHECK_OFF)),
    /**
     * Each item has its own four UiElementId values; none is shared between items.
     */
    ENGINE_ROTATION(R.string.overlay_engine_rotation, PreferenceKey.OVERLAY_ENGINE_ROTATION, icons(
        UiElementId.MOVIE_PLAY_SETUP_ENGINE_ROTATION_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_ENGINE_ROTATION_CHECK_OFF,
        UiElementId.SYNTHETIC_ENGINE_ROTATION_CHECK_ON, UiElementId.SYNTHETIC_ENGINE_ROTATION_CHECK_OFF)),
    SHIFT(R.string.overlay_shift, PreferenceKey.OVERLAY_SHIFT, icons(
        UiElementId.MOVIE_PLAY_SETUP_SHIFT_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_SHIFT_CHECK_OFF,
        UiElementId.SYNTHETIC_SHIFT_CHECK_ON, UiElementId.SYNTHETIC_SHIFT_CHECK_OFF)),
    SPEED(R.string.overlay_speed, PreferenceKey.OVERLAY_SPEED, icons(
        UiElementId.MOVIE_PLAY_SETUP_SPEED_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_SPEED_CHECK_OFF,
        UiElementId.SYNTHETIC_SPEED_CHECK_ON, UiElementId.SYNTHETIC_SPEED_CHECK_OFF)),
    ACCEL(R.string.overlay_accel, PreferenceKey.OVERLAY_ACCEL, icons(
        UiElementId.MOVIE_PLAY_SETUP_ACCEL_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_ACCEL_CHECK_OFF,
        UiElementId.SYNTHETIC_ACCEL_CHECK_ON, UiElementId.SYNTHETIC_ACCEL_CHECK_OFF)),
    BRAKE(R.string.overlay_brake, PreferenceKey.OVERLAY_BRAKE, icons(
        UiElementId.MOVIE_PLAY_SETUP_BRAKE_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_BRAKE_CHECK_OFF,
        UiElementId.SYNTHETIC_BRAKE_CHECK_ON, UiElementId.SYNTHETIC_BRAKE_CHECK_OFF)),
    STEERING(R.string.overlay_steering, PreferenceKey.OVERLAY_STEERING, icons(
        UiElementId.MOVIE_PLAY_SETUP_STEERING_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_STEERING_CHECK_OFF,
        UiElementId.SYNTHETIC_STEERING_CHECK_ON, UiElementId.SYNTHETIC_STEERING_CHECK_OFF)),
    G_METER(R.string.overlay_g_meter, PreferenceKey.OVERLAY_G_METER, icons(
        UiElementId.MOVIE_PLAY_SETUP_G_METER_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_G_METER_CHECK_OFF,
        UiElementId.SYNTHETIC_G_METER_CHECK_ON, UiElementId.SYNTHETIC_G_METER_CHECK_OFF)),
    /**
     * This is the last of the 14 items. The semicolon ends the constants, so a new item goes
     * before it, with its own PreferenceKey and four element ids.
     */
    TIRE_FRICTION(R.string.overlay_tire_friction, PreferenceKey.OVERLAY_TIRE_FRICTION, icons(
        UiElementId.MOVIE_PLAY_SETUP_TIRE_FRICTION_CHECK_ON, UiElementId.MOVIE_PLAY_SETUP_TIRE_FRICTION_CHECK_OFF,
        UiElementId.SYNTHETIC_TIRE_FRICTION_CHECK_ON, UiElementId.SYNTHETIC_TIRE_FRICTION_CHECK_OFF));

    /**
     * Starts true for every item, so all 14 count as shown until code clears them. It does not
     * write itself to preferenceKey, and an assignment lasts only as long as the loaded enum.
     */
    var isChecked: Boolean = true
}

/**
 * Top level and private to this file, so the constant arguments above can call it. For LOCATION,
 * iconMap[ScreenId.SYNTHETIC]?.get(false) gives SYNTHETIC_LOCATION_CHECK_OFF. Only
 * MOVIE_PLAY_SETUP and SYNTHETIC are keys, so a lookup for any other screen gets null.
 */
private fun icons(setupOn: UiElementId, setupOff: UiElementId, mixOn: UiElementId, mixOff: UiElementId) =
    mapOf(
        ScreenId.MOVIE_PLAY_SETUP to mapOf(true to setupOn, false to setupOff),
        ScreenId.SYNTHETIC to mapOf(true to mixOn, false to mixOff)
    )
