package app.model

/**
 * The keys of the app's preferences file ("logr_store", see SettingsStore). Each key is stored under
 * its name and read with the type of its default value.
 */
enum class PreferenceKey(val defaultValue: Any) {
    AGREEMENT_VERSION(""),
    TERMS_TYPE(""),
    PRIVACY_TYPE(""),
    COUNTRY(-1),
    COUNTRY_NAME(""),
    VARIATION(0),
    IS_MIDDLE_EAST_REGION(false),
    IS_TURKEY_REGION(false),
    IS_CONSENT_PERSONAL_INFO(false),
    USB_DATA_TRANSFER_CONFIRMATION(false),
    IS_TUTORIAL(false),
    DATA_COLLECTION(0),
    USE_LOCATION(""),
    LAP_MEASUREMENT(0),
    COMM_SETTING(0),
    DATA_LOG_AUTO_DELETE(0),
    AUTO_SCORE_AUTO_DELETE(0),
    AUTO_SCORE_MEASUREMENT(0),
    COOLANT_TEMP_LIMIT_VALUE(0),
    OIL_TEMP_LIMIT_VALUE(0),
    GMETER_MAX_SCALE(0),
    VEHICLE_COLOR(0),
    DATA_LOG_STORAGE_PATH(""),
    DATA_LOG_STORAGE_DISPLAY_NAME(""),
    AUTO_SCORE_STORAGE_PATH(""),
    AUTO_SCORE_STORAGE_DISPLAY_NAME(""),
    LAP_DETAIL_VEHICLE_DATA_CHECKED_LIST("[]"),
    VS_VEHICLE_DATA_CHECKED_LIST("[]"),
    MOVIE_ID(0L),
    MIXED_MOVIE_ID(0L),
    // The camera of the location map: Double values stored as their bits.
    CAMERA_LATITUDE(0L),
    CAMERA_LONGITUDE(0L),
    CAMERA_ZOOM(0L),
    // The 3-D vehicle view: camera position, scale and model position.
    VEHICLE_CAMERA_POS_X(0f),
    VEHICLE_CAMERA_POS_Y(180f),
    VEHICLE_CAMERA_POS_Z(10.5f),
    VEHICLE_SCALE(0.055f),
    VEHICLE_X(0f),
    VEHICLE_Y(0f),
    VEHICLE_Z(0f),
}
