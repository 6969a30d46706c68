/*
 * Enumerates the setting entries: lap measurement and course management, user and vehicle info,
 * temperature and G-meter limits, vehicle colour, communication, automatic log deletion and
 * feedback.
 */
package app.model

/**
 * No values are attached, so a constant's ordinal is its only number.
 */
enum class SettingItem {
    /**
     * ラップ計測
     */
    LAP_MEASUREMENT,
    /**
     * 登録済みラップコースリスト
     */
    USED_LOCATION,
    /**
     * (Beta)自動スコア計測
     */
    AUTO_SCORE_MEASUREMENT,
    /**
     * ラップコース登録
     */
    REGISTER_MY_LOCATION,
    /**
     * ラップコース削除
     */
    DELETE_MY_LOCATION,
    /**
     * ユーザー情報
     */
    USER_INFO,
    /**
     * 車種情報選択
     */
    VEHICLE_ITEM_LIST,
    /**
     * 水温制限値
     */
    WATER_TEMP_LIMIT,
    /**
     * 油温制限値
     */
    OIL_TEMP_LIMIT,
    /**
     * Gメータ最大値
     */
    G_METER_MAX,
    /**
     * 車種カラー
     */
    VEHICLE_COLOR,
    /**
     * 通信
     */
    COMM,
    /**
     * ログ自動削除
     */
    DATA_LOG_AUTO_DELETE,
    /**
     * (Beta)自動スコア計測ログ自動削除
     */
    AUTO_SCORE_AUTO_DELETE,
    /**
     * フィードバック
     */
    SEND_FEEDBACK
}
