/*
 * Lists every screen the app can identify, each bound to a lowercase snake_case string key. All
 * keys are distinct, even where two constants share a doc label (DATA_LOG and SETTING_DATA_LOG,
 * VS_SELECT and VS). Keys mostly mirror the constant name; USB_TRANSFER_DATA_CONFIRMATION is the
 * exception, with its words reordered in the key. Declaration order sets each constant's ordinal
 * and the order of values(), so inserting or moving entries changes both.
 */
package app.screen

/**
 * The enum offers no key-to-constant lookup, so matching a stored key means comparing against key
 * across values(); keep new keys unique or such a match becomes ambiguous.
 */
enum class ScreenId(val key: String) {
    /**
     * スプラッシュ
     */
    SPLASH("splash"),

    /**
     * ログイン
     */
    LOGIN("login"),

    /**
     * チュートリアル
     */
    TUTORIAL("tutorial"),

    /**
     * 利用規約
     */
    TERMS("terms"),

    /**
     * 利用規約選択
     */
    TERMS_SELECT("terms_select"),

    /**
     * 個人情報管理
     */
    PERSONAL_INFO("personal_info"),

    /**
     * USBデータ転送確認
     */
    USB_TRANSFER_DATA_CONFIRMATION("usb_data_transfer_confirmation"),


    /**
     * データログ
     */
    DATA_LOG("data_log"),

    /**
     * ラップ一覧
     */
    LAP_LIST("lap_list"),

    /**
     * ラップ詳細
     */
    LAP_DETAIL("lap_detail"),

    /**
     * スコア詳細
     */
    SCORE_DETAIL("score_detail"),

    /**
     * データログVS
     */
    VS_SELECT("vs_select"),

    /**
     * データログVS日付選択
     */
    VS_LAP_LIST("vs_lap_list"),

    /**
     * データログVS
     */
    VS("vs"),

    /**
     * ロケーション管理
     */
    LOCATION_MANAGEMENT("location_management"),

    /**
     * オートスコア
     */
    AUTO_SCORE("auto_score"),

    /**
     * シーン検索カテゴリ一覧
     */
    SCENE_CATEGORY_LIST("scene_category_list"),

    /**
     * シーン検索一覧
     */
    SCENE_LIST("scene_list"),

    /**
     * シーン詳細
     */
    SCENE_DETAIL("scene_detail"),

    /**
     * ムービー一覧
     */
    MOVIE_LIST("movie_list"),

    /**
     * 撮影
     */
    PHOTOGRAPHING("photographing"),

    /**
     * ムービー再生設定
     */
    MOVIE_PLAY_SETUP("movie_play_setup"),

    /**
     * ムービー再生
     */
    MOVIE_PLAY("movie_play"),

    /**
     * ムービー編集
     */
    MOVIE_EDIT("movie_edit"),

    /**
     * 合成
     */
    SYNTHETIC("synthetic"),


    /**
     * 設定
     */
    SETTING_MENU("setting_menu"),

    /**
     * データログ
     */
    SETTING_DATA_LOG("setting_data_log"),

    /**
     * ロケーション利用可否
     */
    SETTING_USE_LOCATION("setting_use_location"),

    /**
     * ロケーション判定
     */
    SETTING_REGION("setting_region"),

    /**
     * ゴール・スタートライン
     */
    SETTING_LAP_LINE("setting_lap_line"),

    /**
     * マイロケーション
     */
    SETTING_MY_LOCATION("setting_my_location"),

    /**
     * マイロケーション登録
     */
    SETTING_LOCATION_REGIST("setting_location_regist"),

    /**
     * マイロケーション内容変更
     */
    SETTING_LOCATION_EDIT("setting_location_edit"),

    /**
     * ユーザー設定
     */
    SETTING_USER("setting_user"),

    /**
     * 機器情報
     */
    SETTING_MACHINE_INFO("setting_machine_info"),

    /**
     * 機器設定(DA)
     */
    SETTING_MACHINE_DA("setting_machine_da"),

    /**
     * 機器設定(メーター)
     */
    SETTING_MACHINE_METER("setting_machine_meter"),

    /**
     * 連続駆動規制
     */
    SETTING_LIMIT("setting_limit"),

    /**
     * メーター色変化設定
     */
    SETTING_MACHINE_COLOR("setting_machine_color"),

    /**
     * デバイス優先接続
     */
    SETTING_CONNECTION_PRIORITY("setting_connection_priority"),

    /**
     * 解説設定
     */
    SETTING_COMMENTARY("setting_commentary"),

    /**
     * 取説閲覧
     */
    SETTING_MANUAL("setting_manual"),

    /**
     * チュートリアル
     */
    SETTING_TUTORIAL("setting_tutorial"),

    /**
     * ご意見箱
     */
    SETTING_FEEDBACK_BOX("setting_feedback_box"),

    /**
     * ログ管理
     */
    SETTING_LOG_MANAGEMENT("setting_log_management"),

    /**
     * 利用規約
     */
    SETTING_TERMS_OF_USE("setting_terms_of_use"),

    /**
     * ライセンス
     */
    SETTING_LICENSE("setting_license"),

    /**
     * マニュアルアップロード
     */
    UPLOAD_MANUAL("upload_manual"),


}
