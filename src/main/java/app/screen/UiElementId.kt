/*
 * Defines a fixed catalogue of screen elements, with one enum constant for each button, switch
 * state, pulldown option, dialog choice, text field or map and graph gesture. Each constant
 * carries a single immutable key string, passed to its constructor. The enum holds data only and
 * has no methods, so any behaviour tied to an element lives outside it. Entries are grouped by
 * screen. Most keys repeat the constant name in lower case with a screen prefix, but several do
 * not, so a key must always be read from the constant's key property and never rebuilt from its
 * name.
 */
package app.screen

/**
 * 画面要素ID。
 * フィールド key は各画面要素の識別文字列。
 */
enum class UiElementId(val key: String) {
    // スプラッシュ/認証
    SPLASH_LOGIN_RETRY_BUTTON("splash_login_retry_button"),
    /**
     * Ordinals follow declaration order. This entry is second, so its ordinal is 1, after the
     * splash retry button at 0. Inserting a constant anywhere shifts the ordinal of every later
     * constant, and values() returns the new order. Appending at the end, before the closing
     * semicolon, leaves existing ordinals unchanged.
     */
    TERMS_SELECT_COUNTRY("terms_select_country"),
    TERMS_SELECT_COUNTRY_COMPLETE("terms_select_country_complete"),
    /**
     * A two-state control is split into two constants, one for each resulting state, rather than
     * one constant plus a flag. Whoever reports the element must choose ON or OFF from the new
     * state. The same split is used for every CHECK_ON/CHECK_OFF, SWITCH_ON/SWITCH_OFF and
     * DEL_ON/DEL_OFF pair further down.
     */
    PERSONAL_INFO_CHECK_ON("personal_info_check_on"),
    PERSONAL_INFO_CHECK_OFF("personal_info_check_off"),
    /**
     * The two login paths are separate constants with separate keys, so an element can be told
     * apart by key alone without any extra context.
     */
    LOGIN_NEW_BUTTON("login_new_button"),
    LOGIN_TAKEOVER_BUTTON("login_takeover_button"),
    /**
     * The edit-text constants identify the field only. The enum has no slot for the entered text,
     * so any value typed into the field must travel separately from the constant.
     */
    LOGIN_BEFORE_USER_ID_EDITTEXT("login_before_user_id_edittext"),
    LOGIN_USER_ID_EDITTEXT("login_user_id_edittext"),
    LOGIN_PIN_CODE_EDITTEXT("login_pin_code_edittext"),
    /**
     * The next and previous page buttons are distinct constants, so the direction is carried by
     * which constant is chosen and not by a parameter.
     */
    TUTORIAL_NEXT_PAGE_BUTTON("tutorial_next_page_button"),
    TUTORIAL_BEFORE_PAGE_BUTTON("tutorial_before_page_button"),

    // 自動採点
    AUTO_SCORE_GRAPH("auto_score_graph"),                        // スコア状況グラフ
    /**
     * Every key in this group starts with auto_score_, including the dialog buttons further down,
     * so the prefix alone does not say which dialog or sub-area an element belongs to.
     */
    AUTO_SCORE_CALENDAR("auto_score_calendar"),                  // 月別スコア状況カレンダー
    /**
     * The six icon constants differ only in their final segment, both in the name and in the key.
     * Their suffixes are used exactly as written here, and adding a seventh icon means adding both
     * a constant and a new key string.
     */
    AUTO_SCORE_5SCENE_ICO_ACC("auto_score_5scene_ico_acc"),      // 5シーンアイコン
    AUTO_SCORE_5SCENE_ICO_DEC("auto_score_5scene_ico_dec"),
    AUTO_SCORE_5SCENE_ICO_STA("auto_score_5scene_ico_sta"),
    AUTO_SCORE_5SCENE_ICO_TUR("auto_score_5scene_ico_tur"),
    AUTO_SCORE_5SCENE_ICO_CMP("auto_score_5scene_ico_cmp"),
    AUTO_SCORE_5SCENE_ICO_AVE("auto_score_5scene_ico_ave"),
    /**
     * The graph range is offered as two constants, one for each unit, so switching the range
     * produces one of these two constants and never a numeric range value.
     */
    AUTO_SCORE_GRAPH_RANGE_YEAR("auto_score_graph_range_year"),  // グラフ表示範囲年数切替
    AUTO_SCORE_GRAPH_RANGE_MONTH("auto_score_graph_range_month"),// グラフ表示範囲月数切替
    AUTO_SCORE_BEFORE_MONTH("auto_score_before_month"),          // 月別カレンダー前月ボタン
    AUTO_SCORE_NEXT_MONTH("auto_score_next_month"),              // 月別カレンダー次月ボタン
    AUTO_SCORE_SELECT_CALENDAR("auto_score_select_calendar"),    // 日付選択
    /**
     * Server and local are the only two reference sources in this group, and each is its own
     * constant, so the choice is carried by which constant is used.
     */
    AUTO_SCORE_REFERENCE_SERVER("auto_score_reference_server"),  // 参照元切替(サーバー)
    AUTO_SCORE_REFERENCE_LOCAL("auto_score_reference_local"),    // 参照元切替(ローカル)
    /**
     * The two sort orders are separate constants. Other screens declare their own sort constants
     * with different prefixes, so the same sort choice has a different key on each screen.
     */
    AUTO_SCORE_SORT_NEW("auto_score_sort_new"),                  // ソート(新着順)
    AUTO_SCORE_SORT_SCORE("auto_score_sort_score"),              // ソート(スコア順)
    // ログ管理
    AUTO_SCORE_LOG_MANAGEMENT("auto_score_log_management"),      // ログ管理ボタン
    /**
     * The keys here use the segment mng, while the button that opens this area uses
     * log_management. A prefix match on auto_score_log_management therefore finds only that one
     * button and none of the entries below it.
     */
    AUTO_SCORE_MNG_DOWNLOAD("auto_score_mng_download"),          // 端末にダウンロード
    AUTO_SCORE_MNG_DELETE("auto_score_mng_delete"),              // 端末から削除
    AUTO_SCORE_MNG_ALL_SELECT("auto_score_mng_all_select"),      // 一括選択
    AUTO_SCORE_MNG_ALL_RELEASE("auto_score_mng_all_release"),    // 一括解除
    AUTO_SCORE_MNG_FINISH("auto_score_mng_finish"),              // ログ管理終了
    AUTO_SCORE_LOG_TARGET("auto_score_log_target"),              // ログ対象
    /**
     * These form another on/off pair, split the same way as the check pairs: one constant for each
     * resulting state of the server delete setting.
     */
    AUTO_SCORE_SERVER_DEL_ON("auto_score_server_del_on"),        // サーバー削除ON
    AUTO_SCORE_SERVER_DEL_OFF("auto_score_server_del_off"),      // サーバー削除OFF
    // ログ管理ダイアログ（端末にダウンロード）
    AUTO_SCORE_DOWNLOAD_DIALOG_CANCEL("auto_score_download_dialog_cancel"),
    /**
     * Each dialog button has its own constant, and the dialog is part of the key. OK here and OK
     * in the delete dialog below are different elements with different keys.
     */
    AUTO_SCORE_DOWNLOAD_DIALOG_OK("auto_score_download_dialog_ok"),
    // ログ管理ダイアログ＝ダウンロード進行中
    AUTO_SCORE_DOWNLOAD_CANCEL("auto_score_download_cancel"),
    // ログ管理ダイアログ＝ダウンロード完了
    AUTO_SCORE_DOWNLOAD_COMPLETE_DIALOG_OK("auto_score_download_complete_dialog_ok"),
    // ログ管理ダイアログ＝ダウンロード失敗
    AUTO_SCORE_DOWNLOAD_FAILED_DIALOG_OK("auto_score_download_failed_dialog_ok"),
    // ログ管理ダイアログ＝選択データ削除
    AUTO_SCORE_DELETE_DIALOG_OK("auto_score_delete_dialog_ok"),
    /**
     * In this dialog OK is declared before CANCEL, the reverse of the download dialog above.
     * Declaration order matters only for ordinals and for the order values() returns; it does not
     * change what either key is.
     */
    AUTO_SCORE_DELETE_DIALOG_CANCEL("auto_score_delete_dialog_cancel"),
    // ログ管理ダイアログ＝選択データ削除完了
    AUTO_SCORE_DELETE_COMPLETE_DIALOG_OK("auto_score_delete_complete_dialog_ok"),
    // ログ管理ダイアログ＝選択データ削除失敗
    AUTO_SCORE_DELETE_FAILED_DIALOG_OK("auto_score_delete_failed_dialog_ok"),
    // エラーダイアログ
    AUTO_SCORE_PROC_ERROR_DIALOG_OK("auto_score_proc_error_dialog_ok"),
    /**
     * Each error dialog, including the token-expired one, gets its own OK constant rather than a
     * shared one, so the key tells which error dialog was dismissed.
     */
    AUTO_SCORE_SERVER_ERROR_DIALOG_OK("auto_score_server_error_dialog_ok"),
    AUTO_SCORE_TOKEN_EXPIRED_DIALOG_OK("auto_score_token_expired_dialog_ok"),

    // シーンカテゴリ/シーン一覧
    SCENE_CATEGORY_MAP_SCROLL("scene_category_map_scroll"),
    /**
     * Constants cover gestures such as scrolling and zooming as well as taps, so the catalogue is
     * not limited to buttons.
     */
    SCENE_CATEGORY_MAP_ZOOM("scene_category_map_zoom"),
    /**
     * The aviation/satellite map switch appears on many screens. Each screen declares its own
     * prefixed pair, and a key names the screen and the element together.
     */
    SCENE_CATEGORY_MAP_CHANGE_BUTTON_AVIATION("scene_category_map_change_button_aviation"),
    SCENE_CATEGORY_MAP_CHANGE_BUTTON_SATELLITE("scene_category_map_change_button_satellite"),
    SCENE_LIST_MAP_SCROLL("scene_list_map_scroll"),
    SCENE_LIST_MAP_ZOOM("scene_list_map_zoom"),
    /**
     * The scene list repeats the auto score sort choices under its own prefix, giving
     * scene_list_sort_new as a key distinct from auto_score_sort_new.
     */
    SCENE_LIST_SORT_NEW("scene_list_sort_new"),
    SCENE_LIST_SORT_SCORE("scene_list_sort_score"),
    SCENE_LIST_MAP_CHANGE_BUTTON_AVIATION("scene_list_map_change_button_aviation"),
    SCENE_LIST_MAP_CHANGE_BUTTON_SATELLITE("scene_list_map_change_button_satellite"),

    // シーン詳細
    SCENE_DETAIL_BEFORE_SCENE("scene_detail_before_scene"),                     // 前シーン
    /**
     * Before, now and after are three separate constants for the surrounding scene buttons. Moving
     * between scenes is expressed by choosing one of them, not by an offset value.
     */
    SCENE_DETAIL_NOW_SCENE("scene_detail_now_scene"),                           // 現在のシーン
    SCENE_DETAIL_AFTER_SCENE("scene_detail_after_scene"),                       // 次シーン
    SCENE_DETAIL_SCENE_SELECT_CANCEL("scene_detail_scene_select_cancel"),       // キャンセル
    SCENE_DETAIL_SCENE_SELECT_OK("scene_detail_scene_select_ok"),               // 選択完了
    SCENE_DETAIL_PLAY_START("scene_detail_play_start"),                         // 再生開始
    SCENE_DETAIL_PLAY_END("scene_detail_play_end"),                             // 再生終了
    SCENE_DETAIL_PLAY_RESTART("scene_detail_play_restart"),                     // 再生再開
    /**
     * The seek bar has a single constant, and any position along it is not part of the identifier.
     */
    SCENE_DETAIL_PLAYER_SEEK_BAR("scene_detail_player_seek_bar"),               // 動画プレイヤーシークバー
    SCENE_DETAIL_MAP_SCROLL("scene_detail_map_scroll"),                         // 地図スクロール
    SCENE_DETAIL_MAP_ZOOM("scene_detail_map_zoom"),                             // 地図ズーム
    SCENE_DETAIL_3D_BUTTON("scene_detail_3d_button"),                           // 3Dボタン
    /**
     * This key is scene_detail_g_meter_button, all lower case with an underscore inside g_meter.
     * Later G meter keys are spelled Gmeter with a capital letter, so no single spelling rule
     * covers every G meter key.
     */
    SCENE_DETAIL_G_METER_BUTTON("scene_detail_g_meter_button"),                 // Gメータボタン
    SCENE_DETAIL_OPERATE_GRAPH_ZOOM("scene_detail_operate_graph_zoom"),         // 操作グラフ
    SCENE_DETAIL_MOTION_GRAPH_ZOOM("scene_detail_motion_graph_zoom"),           // 挙動グラフ
    SCENE_DETAIL_MAP_CHANGE_BUTTON_AVIATION("scene_detail_map_change_button_aviation"),     // 地図表示切替(航空写真)
    SCENE_DETAIL_MAP_CHANGE_BUTTON_SATELLITE("scene_detail_map_change_button_satellite"),   // 地図表示切替(衛星写真)

    // スコア詳細
    SCORE_DETAIL_BEFORE_UI_BUTTON("score_detail_before_ui_button"),
    /**
     * Score detail has only these two UI page buttons, declared as separate constants for backward
     * and forward movement.
     */
    SCORE_DETAIL_NEXT_UI_BUTTON("score_detail_next_ui_button"),

    // データログ
    DATA_LOG_GRAPH("data_log_graph"),                                          // グラフ
    DATA_LOG_CALENDAR("data_log_calendar"),                                    // 月別カレンダー
    /**
     * Each pulldown option is its own constant, so selecting one year, three years or five years
     * maps to one of these three constants. A new range option needs a new constant and key.
     */
    DATA_LOG_GRAPH_PULLDOWN_ONE_YEAR("data_log_graph_pulldown_one_year"),      // グラフ範囲:1年
    DATA_LOG_GRAPH_PULLDOWN_THREE_YEAR("data_log_graph_pulldown_three_year"),  // グラフ範囲:3年
    DATA_LOG_GRAPH_PULLDOWN_FIVE_YEAR("data_log_graph_pulldown_five_year"),    // グラフ範囲:5年

    /**
     * The month navigation buttons here carry the data_log_ prefix and the suffix _button, unlike
     * the auto score month buttons, whose keys have no _button suffix.
     */
    DATA_LOG_BEFORE_MONTH_BUTTON("data_log_before_month_button"),              // 前の月
    DATA_LOG_NEXT_MONTH_BUTTON("data_log_next_month_button"),                  // 次の月
    DATA_LOG_SELECT_CALENDAR("data_log_select_calendar"),                      // 日付選択
    /**
     * The reference pulldown has three options, local, server_self and server_other, one more than
     * the auto score reference switch. All three share the comment 参照先, so the key is what tells
     * them apart.
     */
    DATA_LOG_REFERENCE_PULLDOWN_LOCAL("data_log_reference_pulldown_local"),                  // 参照先
    DATA_LOG_REFERENCE_PULLDOWN_SERVER_SELF("data_log_reference_pulldown_server_self"),      // 参照先
    DATA_LOG_REFERENCE_PULLDOWN_SERVER_OTHER("data_log_reference_pulldown_server_other"),    // 参照先
    DATA_LOG_SORT_PULLDOWN_NEW("data_log_sort_pulldown_new"),                                // ソート
    DATA_LOG_SORT_PULLDOWN_LAP("data_log_sort_pulldown_lap"),                                // ソート
    DATA_LOG_SORT_PULLDOWN_FAVORITE("data_log_sort_pulldown_favorite"),                      // ソート
    /**
     * The user ID search field is one constant, and the searched ID itself is not stored in the
     * enum.
     */
    DATA_LOG_USER_ID_SEARCH("data_log_user_id_search"),                        // ユーザーID検索
    /**
     * Registering and cancelling a favourite are separate constants, matching the two-constant
     * pattern used for on/off states.
     */
    DATA_LOG_FAVORITE_BUTTON_REGIST("data_log_favorite_button_regist"),        // お気に入り登録
    DATA_LOG_FAVORITE_BUTTON_CANCEL("data_log_favorite_button_cancel"),        // お気に入り解除
    /**
     * The log management mode's buttons follow. The button that leaves the mode,
     * DATA_LOG_END_BUTTON, is a separate constant from the one that opens it.
     */
    DATA_LOG_MANAGEMENT_BUTTON("data_log_management_button"),                  // ログ管理
    DATA_LOG_DOWNLOAD_BUTTON("data_log_download_button"),                      // 端末にダウンロード
    DATA_LOG_PUBLIC_BUTTON("data_log_public_button"),                          // ユーザーに公開
    DATA_LOG_PRIVATE_BUTTON("data_log_private_button"),                        // ユーザーに非公開
    DATA_LOG_DELETE_BUTTON("data_log_delete_button"),                          // 端末から削除
    /**
     * Bulk select and bulk release are two constants, so the action taken on the whole list is
     * carried by which constant is used.
     */
    DATA_LOG_BULK_BUTTON_SELECT_ALL("data_log_bulk_button_select_all"),        // 一括選択
    DATA_LOG_BULK_BUTTON_RELEASE_ALL("data_log_bulk_button_release_all"),      // 一括解除
    DATA_LOG_END_BUTTON("data_log_end_button"),                                // ログ管理終了
    /**
     * The auto-delete switch is split into ON and OFF constants in the same way as the check
     * pairs.
     */
    DATA_LOG_AUTO_DELETE_SWITCH_ON("data_log_auto_delete_switch_on"),          // 自動削除ON
    DATA_LOG_AUTO_DELETE_SWITCH_OFF("data_log_auto_delete_switch_off"),        // 自動削除OFF

    /**
     * Dialog buttons in this block put the dialog's purpose in the middle of the name and the
     * button in the suffix. For example, the download confirmation dialog gives
     * DATA_LOG_DOWNLOAD_CANCEL_BUTTON and DATA_LOG_DOWNLOAD_OK_BUTTON.
     */
    DATA_LOG_DOWNLOAD_CANCEL_BUTTON("data_log_download_cancel_button"),                  // [キャンセル] ダウンロード確認ダイアログ
    DATA_LOG_DOWNLOAD_OK_BUTTON("data_log_download_ok_button"),                          // [OK] ダウンロード確認ダイアログ
    DATA_LOG_DOWNLOAD_COMPLETE_OK_BUTTON("data_log_download_complete_ok_button"),        // [OK] ダウンロード完了ダイアログ
    DATA_LOG_DOWNLOAD_FAILURE_OK_BUTTON("data_log_download_failure_ok_button"),          // [OK] ダウンロード失敗ダイアログ
    /**
     * This constant differs from DATA_LOG_DOWNLOAD_CANCEL_BUTTON only by the missing _BUTTON
     * suffix, and its key, data_log_download_cancel, differs the same way. The two are distinct
     * elements, so the suffix must be kept exactly.
     */
    DATA_LOG_DOWNLOAD_CANCEL("data_log_download_cancel"),                                // ダウンロードキャンセル
    DATA_LOG_DELETE_CANCEL_BUTTON("data_log_delete_cancel_button"),                      // [キャンセル] 端末から削除確認ダイアログ
    DATA_LOG_DELETE_OK_BUTTON("data_log_delete_ok_button"),                              // [OK] 端末から削除確認ダイアログ
    DATA_LOG_DELETE_COMPLETE_OK_BUTTON("data_log_delete_complete_ok_button"),            // [OK] 端末から削除完了ダイアログ
    DATA_LOG_DELETE_FAILURE_OK_BUTTON("data_log_delete_failure_ok_button"),              // [OK] 端末から削除失敗ダイアログ
    /**
     * Public and private settings each have four dialog buttons, cancel, OK, complete OK and
     * failure OK, declared in the same order for both.
     */
    DATA_LOG_PUBLIC_SETTING_CANCEL_BUTTON("data_log_public_setting_cancel_button"),      // [キャンセル] ユーザーに公開設定
    DATA_LOG_PUBLIC_SETTING_OK_BUTTON("data_log_public_setting_ok_button"),              // [OK] ユーザーに公開設定
    DATA_LOG_PUBLIC_SETTING_COMPLETE_OK_BUTTON("data_log_public_setting_complete_ok_button"),// [OK] 公開設定完了ダイアログ
    DATA_LOG_PUBLIC_SETTING_FAILURE_OK_BUTTON("data_log_public_setting_failure_ok_button"),// [OK] 公開設定失敗ダイアログ
    DATA_LOG_PRIVATE_SETTING_CANCEL_BUTTON("data_log_private_setting_cancel_button"),    // [キャンセル] ユーザーに非公開設定
    DATA_LOG_PRIVATE_SETTING_OK_BUTTON("data_log_private_setting_ok_button"),            // [OK] ユーザーに非公開設定
    DATA_LOG_PRIVATE_SETTING_COMPLETE_OK_BUTTON("data_log_private_setting_complete_ok_button"),// [OK] 非公開設定完了ダイアログ
    DATA_LOG_PRIVATE_SETTING_FAILURE_OK_BUTTON("data_log_private_setting_failure_ok_button"),// [OK] 非公開設定失敗ダイアログ
    /**
     * The data setting failure dialog has a single OK constant that is not tied to either the
     * public or the private setting flow.
     */
    DATA_LOG_DATA_SETTING_FAILURE_OK_BUTTON("data_log_data_setting_failure_ok_button"),  // [OK] データ設定失敗ダイアログ
    /**
     * This is the OK button of the favourite limit dialog and is distinct from the favourite
     * register and cancel constants above.
     */
    DATA_LOG_FAVORITE_OVER_OK_BUTTON("data_log_favorite_over_ok_button"),                // [OK] お気に入り登録数超過

    /**
     * The log target constant names an item in the list rather than a button. Which item is
     * affected is not part of the enum.
     */
    DATA_LOG_LOG_TARGET("data_log_log_target"),            // ログ対象

    // ラップリスト
    LAP_LIST_WEATHER_PULLDOWN_NO_SETTING("lap_list_weather_pulldown_no_setting"),            // 天候(無設定)
    /**
     * The weather pulldown has five options, including no_setting, and each is its own constant,
     * so leaving the weather unset is reported through a constant of its own.
     */
    LAP_LIST_WEATHER_PULLDOWN_SUNNY("lap_list_weather_pulldown_sunny"),                      // 天候(晴れ)
    LAP_LIST_WEATHER_PULLDOWN_CLOUDY("lap_list_weather_pulldown_cloudy"),                    // 天候(曇り)
    LAP_LIST_WEATHER_PULLDOWN_RAIN("lap_list_weather_pulldown_rain"),                        // 天候(雨)
    LAP_LIST_WEATHER_PULLDOWN_SNOW("lap_list_weather_pulldown_snow"),                        // 天候(雪)
    /**
     * The condition memo field is identified by this constant only, and the memo text is kept
     * outside the enum.
     */
    LAP_LIST_CONDITION_MEMO_EDITTEXT("lap_list_condition_memo_edittext"), // コンディションメモ
    LAP_LIST_MAP_CHANGE_BUTTON_AVIATION("lap_list_map_change_button_aviation"),              // 地図(航空写真)
    LAP_LIST_MAP_CHANGE_BUTTON_SATELLITE("lap_list_map_change_button_satellite"),            // 地図(衛星写真)
    /**
     * The lap list sort offers lap time and lap number, and both are declared again under the VS
     * prefix with different keys.
     */
    LAP_LIST_SORT_PULLDOWN_LAP_TIME("lap_list_sort_pulldown_lap_time"),                      // ソート
    LAP_LIST_SORT_PULLDOWN_LAP_NUM("lap_list_sort_pulldown_lap_num"),                        // ソート
    LAP_LIST_MANAGEMENT_BUTTON("lap_list_management_button"),                                // ログ管理
    LAP_LIST_DELETE_BUTTON("lap_list_delete_button"),                                        // 端末から削除
    LAP_LIST_BULK_BUTTON_SELECT_ALL("lap_list_bulk_button_select_all"),                      // 一括選択
    LAP_LIST_BULK_BUTTON_RELEASE_ALL("lap_list_bulk_button_release_all"),                    // 一括解除
    LAP_LIST_END_BUTTON("lap_list_end_button"),                                              // ログ管理終了
    /**
     * This dialog has three buttons: cancel, new save and overwrite save. All three keys contain
     * the segment delete, and this must be kept as written when matching them.
     */
    LAP_LIST_DELETE_CANCEL_BUTTON("lap_list_delete_cancel_button"),                          // [キャンセル] ラップ情報一括編集/保存ダイアログ
    LAP_LIST_DELETE_NEW_SAVE_BUTTON("lap_list_delete_new_save_button"),                      // [新規保存] ラップ情報一括編集/保存ダイアログ
    LAP_LIST_DELETE_OVERWRITE_SAVE_BUTTON("lap_list_delete_overwrite_save_button"),          // [上書き保存] ラップ情報一括編集/保存ダイアログ
    /**
     * This complete/failure pair belongs to the data setting outcome, while the next pair,
     * declared straight after it, covers the delete outcome.
     */
    LAP_LIST_DATA_SETTING_COMPLETE_OK_BUTTON("lap_list_data_setting_complete_ok_button"),    // [OK] データ設定完了ダイアログ
    LAP_LIST_DATA_SETTING_FAILURE_OK_BUTTON("lap_list_data_setting_failure_ok_button"),      // [OK] データ設定失敗ダイアログ
    LAP_LIST_DELETE_COMPLETE_OK_BUTTON("lap_list_delete_complete_ok_button"),                // [OK] 端末から削除完了ダイアログ
    LAP_LIST_DELETE_FAILURE_OK_BUTTON("lap_list_delete_failure_ok_button"),                  // [OK] 端末から削除失敗ダイアログ
    /**
     * The lap target constant names a lap entry in the list rather than a button, in the same way
     * as the log target constants.
     */
    LAP_LIST_LAP_TARGET("lap_list_lap_target"),             // ラップ対象
    /**
     * These four _DELETE_LOG_ constants form a second delete dialog set with keys distinct from
     * LAP_LIST_DELETE_COMPLETE_OK_BUTTON and LAP_LIST_DELETE_FAILURE_OK_BUTTON above. Choosing
     * between the two sets changes the key that is reported.
     */
    LAP_LIST_DELETE_LOG_OK_BUTTON("lap_list_delete_log_ok_button"),                    // [OK] 端末から削除確認ダイアログ
    LAP_LIST_DELETE_LOG_CANCEL_BUTTON("lap_list_delete_log_cancel_button"),            // [キャンセル] 端末から削除確認ダイアログ
    LAP_LIST_DELETE_LOG_FAILURE_OK_BUTTON("lap_list_delete_log_failure_ok_button"),    // [OK] 端末から削除失敗ダイアログ
    LAP_LIST_DELETE_LOG_COMPLETE_OK_BUTTON("lap_list_delete_log_complete_ok_button"),  // [OK] 端末から削除完了ダイアログ

    // ラップ詳細
    LAP_DETAIL_MAP_SCROLL("lap_detail_map_scroll"),                            // 地図スクロール
    /**
     * Lap detail declares map and graph gestures first, then buttons, then playback controls, then
     * the data channel checks.
     */
    LAP_DETAIL_MAP_ZOOM("lap_detail_map_zoom"),                                // 地図ズーム
    LAP_DETAIL_GRAPH_ZOOM("lap_detail_graph_zoom"),                            // グラフズーム
    LAP_DETAIL_MAP_CHANGE_BUTTON_AVIATION("lap_detail_map_change_button_aviation"),              // 航空写真
    LAP_DETAIL_MAP_CHANGE_BUTTON_SATELLITE("lap_detail_map_change_button_satellite"),            // 衛星写真
    LAP_DETAIL_3D_BUTTON("lap_detail_3d_button"),                              // 3Dボタン
    /**
     * The key is lap_detail_Gmeter_button, with a capital G. A case-sensitive comparison such as
     * String equals does not match it against lap_detail_gmeter_button, so the exact case must be
     * kept.
     */
    LAP_DETAIL_GMETER_BUTTON("lap_detail_Gmeter_button"),                      // Gメータボタン
    LAP_DETAIL_DISPLAY_DATA_SELECT_BUTTON("lap_detail_display_data_select_button"),          // 表示データ選択
    LAP_DETAIL_RAP_NUM_BUTTON("lap_detail_rap_num_button"),                    // ラップ番号
    LAP_DETAIL_BEFORE_LAP_BUTTON("lap_detail_before_lap_button"),              // 前のラップ
    LAP_DETAIL_NEXT_LAP_BUTTON("lap_detail_next_lap_button"),                  // 次のラップ
    /**
     * Play, pause and rewind are separate constants. A combined play/pause control must report
     * whichever of the two applies to the tap.
     */
    LAP_DETAIL_CONTROL_BUTTON_PLAY("lap_detail_control_button_play"),          // 再生
    LAP_DETAIL_CONTROL_BUTTON_PAUSE("lap_detail_control_button_pause"),        // 一時停止
    LAP_DETAIL_CONTROL_BUTTON_REWIND("lap_detail_control_button_rewind"),      // 巻き戻し
    LAP_DETAIL_PLAYER_SEEK_BAR("lap_detail_player_seek_bar"),                  // シークバー
    LAP_DETAIL_SELECT_CANCEL_BUTTON("lap_detail_select_cancel_button"),        // データ表示選択キャンセル
    LAP_DETAIL_SELECT_COMPLETE_BUTTON("lap_detail_select_complete_button"),    // データ表示選択実行
    /**
     * The swipe gesture has one constant, and the swipe direction is not part of it.
     */
    LAP_DETAIL_SWIPE_PAPER("lap_detail_swipe_paper"),                          // スワイプ
    /**
     * The keys for these two constants end in _paper rather than _button. The key is exactly the
     * string given here, not one derived from the constant name, so anything matching on the key
     * must use this literal.
     */
    LAP_DETAIL_BEFORE_UI_BUTTON("lap_detail_before_ui_paper"),
    LAP_DETAIL_NEXT_UI_BUTTON("lap_detail_next_ui_paper"),
    /**
     * Fifteen channel checks follow as on/off pairs: speed, horizontal G, vertical G, steering,
     * accel, brake, engine rotation, boost, shift, clutch, yaw rate, engine intake, engine water,
     * temperature and atmosphere. The VS screen repeats the same fifteen pairs in the same order.
     */
    LAP_DETAIL_SPEED_CHECK_ON("lap_detail_speed_check_on"),                    // 速度チェック
    LAP_DETAIL_SPEED_CHECK_OFF("lap_detail_speed_check_off"),                  // 速度チェック
    /**
     * In this key and the next three, the G in horizontalG and verticalG is upper case. For
     * example, LAP_DETAIL_HORIZONTALG_CHECK_ON has the key lap_detail_horizontalG_check_on, not an
     * all lower-case string.
     */
    LAP_DETAIL_HORIZONTALG_CHECK_ON("lap_detail_horizontalG_check_on"),        // 横Gチェック
    LAP_DETAIL_HORIZONTALG_CHECK_OFF("lap_detail_horizontalG_check_off"),      // 横Gチェック
    LAP_DETAIL_VERTICALG_CHECK_ON("lap_detail_verticalG_check_on"),            // 縦Gチェック
    LAP_DETAIL_VERTICALG_CHECK_OFF("lap_detail_verticalG_check_off"),          // 縦Gチェック
    LAP_DETAIL_STEERING_CHECK_ON("lap_detail_steering_check_on"),              // ステアリングチェック
    LAP_DETAIL_STEERING_CHECK_OFF("lap_detail_steering_check_off"),            // ステアリングチェック
    LAP_DETAIL_ACCEL_CHECK_ON("lap_detail_accel_check_on"),                    // アクセルチェック
    LAP_DETAIL_ACCEL_CHECK_OFF("lap_detail_accel_check_off"),                  // アクセルチェック
    LAP_DETAIL_BRAKE_CHECK_ON("lap_detail_brake_check_on"),                    // ブレーキチェック
    LAP_DETAIL_BRAKE_CHECK_OFF("lap_detail_brake_check_off"),                  // ブレーキチェック
    LAP_DETAIL_ENGINE_ROTATION_CHECK_ON("lap_detail_engine_rotation_check_on"),// エンジン回転チェック
    LAP_DETAIL_ENGINE_ROTATION_CHECK_OFF("lap_detail_engine_rotation_check_off"),// エンジン回転チェック
    LAP_DETAIL_BOOST_CHECK_ON("lap_detail_boost_check_on"),                    // ブーストチェック
    LAP_DETAIL_BOOST_CHECK_OFF("lap_detail_boost_check_off"),                  // ブーストチェック
    LAP_DETAIL_SHIFT_CHECK_ON("lap_detail_shift_check_on"),                    // シフトチェック
    LAP_DETAIL_SHIFT_CHECK_OFF("lap_detail_shift_check_off"),                  // シフトチェック
    LAP_DETAIL_CLUTCH_CHECK_ON("lap_detail_clutch_check_on"),                  // クラッチチェック
    LAP_DETAIL_CLUTCH_CHECK_OFF("lap_detail_clutch_check_off"),                // クラッチチェック
    LAP_DETAIL_YAWRATE_CHECK_ON("lap_detail_yawrate_check_on"),                // ヨーレートチェック
    LAP_DETAIL_YAWRATE_CHECK_OFF("lap_detail_yawrate_check_off"),              // ヨーレートチェック
    LAP_DETAIL_ENGINE_INTAKE_CHECK_ON("lap_detail_engine_intake_check_on"),    // エンジン吸気チェック
    LAP_DETAIL_ENGINE_INTAKE_CHECK_OFF("lap_detail_engine_intake_check_off"),  // エンジン吸気チェック
    LAP_DETAIL_ENGINE_WATER_CHECK_ON("lap_detail_engine_water_check_on"),      // エンジン水温チェック
    LAP_DETAIL_ENGINE_WATER_CHECK_OFF("lap_detail_engine_water_check_off"),    // エンジン水温チェック
    LAP_DETAIL_TEMPERATURE_CHECK_ON("lap_detail_temperature_check_on"),        // 温度情報チェック
    LAP_DETAIL_TEMPERATURE_CHECK_OFF("lap_detail_temperature_check_off"),      // 温度情報チェック
    LAP_DETAIL_ATMOSPHERE_CHECK_ON("lap_detail_atmosphere_check_on"),          // 気圧情報チェック
    LAP_DETAIL_ATMOSPHERE_CHECK_OFF("lap_detail_atmosphere_check_off"),        // 気圧情報チェック
    /**
     * The confirm button closes the channel selection. It is separate from the select cancel and
     * select complete buttons declared above it.
     */
    LAP_DETAIL_DISPLAY_DATA_CONFIRM_BUTTON("lap_detail_display_data_confirm_button"),// OKボタン

    // VS
    VS_SELECT_REFERENCE_PULLDOWN_LOCAL("vs_select_reference_pulldown_local"),                // 参照先
    /**
     * The VS selection screen repeats the data log reference and sort pulldowns under its own
     * vs_select_ prefix, with the same three options in each.
     */
    VS_SELECT_REFERENCE_PULLDOWN_SERVER_SELF("vs_select_reference_pulldown_server_self"),    // 参照先
    VS_SELECT_REFERENCE_PULLDOWN_SERVER_OTHER("vs_select_reference_pulldown_server_other"),  // 参照先
    VS_SELECT_SORT_PULLDOWN_NEW("vs_select_sort_pulldown_new"),                              // ソート
    VS_SELECT_SORT_PULLDOWN_LAP("vs_select_sort_pulldown_lap"),                              // ソート
    VS_SELECT_SORT_PULLDOWN_FAVORITE("vs_select_sort_pulldown_favorite"),                    // ソート
    /**
     * This user ID search constant is distinct from the data log search constant, so the key shows
     * which screen the search came from.
     */
    VS_SELECT_USER_ID_SEARCH("vs_select_user_id_search"),                    // ユーザーID検索
    /**
     * The lap list inside VS uses the prefix vs_lap_list_, separate from both the plain lap list
     * and the VS playback keys that follow.
     */
    VS_LAP_LIST_MAP_CHANGE_BUTTON_AVIATION("vs_lap_list_map_change_button_aviation"),        // 航空写真
    VS_LAP_LIST_MAP_CHANGE_BUTTON_SATELLITE("vs_lap_list_map_change_button_satellite"),      // 衛星写真
    VS_LAP_LIST_SORT_PULLDOWN_LAP_TIME("vs_lap_list_sort_pulldown_lap_time"),                // ソート
    VS_LAP_LIST_SORT_PULLDOWN_LAP_NUM("vs_lap_list_sort_pulldown_lap_num"),                  // ソート
    /**
     * The VS playback gestures and controls mirror those of lap detail but use the vs_ prefix with
     * no screen segment between the prefix and the element.
     */
    VS_PLAYER_SEEK_BAR("vs_player_seek_bar"),                 // シークバー
    VS_MAP_SCROLL("vs_map_scroll"),                           // 地図スクロール
    VS_MAP_ZOOM("vs_map_zoom"),                               // 地図ズーム
    VS_GRAPH_ZOOM("vs_graph_zoom"),                           // グラフズーム
    VS_CONTROL_BUTTON_PLAY("vs_control_button_play"),         // 再生
    VS_CONTROL_BUTTON_PAUSE("vs_control_button_pause"),       // 一時停止
    VS_CONTROL_BUTTON_REWIND("vs_control_button_rewind"),     // 巻き戻し
    /**
     * The nickname and the OK button of its info panel are two constants. The nickname value
     * itself is not carried by the enum.
     */
    VS_USER_NICKNAME("vs_user_nickname"),                     // ユーザーニックネーム
    VS_USER_INFO_OK_BUTTON("vs_user_info_ok_button"),         // [OK] ユーザー情報
    /**
     * Time and position are the two choices of one switch, each declared as its own constant.
     */
    VS_TIME_BUTTON("vs_time_button"),                         // 位置/時間切替:時間
    VS_POSITION_BUTTON("vs_position_button"),                 // 位置/時間切替:位置
    VS_MAP_CHANGE_BUTTON_AVIATION("vs_map_change_button_aviation"),        // 航空写真
    VS_MAP_CHANGE_BUTTON_SATELLITE("vs_map_change_button_satellite"),      // 衛星写真
    VS_DISPLAY_DATA_SELECT_BUTTON("vs_display_data_select_button"),        // 表示データ選択
    /**
     * These are the same fifteen channel pairs as lap detail, in the same order, with vs_ keys;
     * horizontalG and verticalG again keep a capital G.
     */
    VS_SPEED_CHECK_ON("vs_speed_check_on"),                   // 速度チェック
    VS_SPEED_CHECK_OFF("vs_speed_check_off"),                 // 速度チェック
    VS_HORIZONTALG_CHECK_ON("vs_horizontalG_check_on"),       // 横Gチェック
    VS_HORIZONTALG_CHECK_OFF("vs_horizontalG_check_off"),     // 横Gチェック
    VS_VERTICALG_CHECK_ON("vs_verticalG_check_on"),           // 縦Gチェック
    VS_VERTICALG_CHECK_OFF("vs_verticalG_check_off"),         // 縦Gチェック
    VS_STEERING_CHECK_ON("vs_steering_check_on"),             // ステアリングチェック
    VS_STEERING_CHECK_OFF("vs_steering_check_off"),           // ステアリングチェック
    VS_ACCEL_CHECK_ON("vs_accel_check_on"),                   // アクセルチェック
    VS_ACCEL_CHECK_OFF("vs_accel_check_off"),                 // アクセルチェック
    VS_BRAKE_CHECK_ON("vs_brake_check_on"),                   // ブレーキチェック
    VS_BRAKE_CHECK_OFF("vs_brake_check_off"),                 // ブレーキチェック
    VS_ENGINE_ROTATION_CHECK_ON("vs_engine_rotation_check_on"),// エンジン回転チェック
    VS_ENGINE_ROTATION_CHECK_OFF("vs_engine_rotation_check_off"),// エンジン回転チェック
    VS_BOOST_CHECK_ON("vs_boost_check_on"),                   // ブーストチェック
    VS_BOOST_CHECK_OFF("vs_boost_check_off"),                 // ブーストチェック
    VS_SHIFT_CHECK_ON("vs_shift_check_on"),                   // シフトチェック
    VS_SHIFT_CHECK_OFF("vs_shift_check_off"),                 // シフトチェック
    VS_CLUTCH_CHECK_ON("vs_clutch_check_on"),                 // クラッチチェック
    VS_CLUTCH_CHECK_OFF("vs_clutch_check_off"),               // クラッチチェック
    VS_YAWRATE_CHECK_ON("vs_yawrate_check_on"),               // ヨーレートチェック
    VS_YAWRATE_CHECK_OFF("vs_yawrate_check_off"),             // ヨーレートチェック
    VS_ENGINE_INTAKE_CHECK_ON("vs_engine_intake_check_on"),   // エンジン吸気チェック
    VS_ENGINE_INTAKE_CHECK_OFF("vs_engine_intake_check_off"), // エンジン吸気チェック
    VS_ENGINE_WATER_CHECK_ON("vs_engine_water_check_on"),     // エンジン水温チェック
    VS_ENGINE_WATER_CHECK_OFF("vs_engine_water_check_off"),   // エンジン水温チェック
    VS_TEMPERATURE_CHECK_ON("vs_temperature_check_on"),       // 温度情報チェック
    VS_TEMPERATURE_CHECK_OFF("vs_temperature_check_off"),     // 温度情報チェック
    VS_ATMOSPHERE_CHECK_ON("vs_atmosphere_check_on"),         // 気圧情報チェック
    VS_ATMOSPHERE_CHECK_OFF("vs_atmosphere_check_off"),       // 気圧情報チェック
    /**
     * The swipe constant and the two UI page buttons follow the same pattern as lap detail.
     */
    VS_SWIPE_PAPER("vs_swipe_paper"),                         // スワイプ
    /**
     * These keys end in _button, whereas the matching lap detail keys end in _paper, so the two
     * screens' keys cannot be produced from one shared pattern.
     */
    VS_BEFORE_UI_BUTTON("vs_before_ui_button"),
    VS_NEXT_UI_BUTTON("vs_next_ui_button"),
    /**
     * This OK button closes the VS channel selection, in the same way as the lap detail confirm
     * button.
     */
    VS_DISPLAY_DATA_CONFIRM_BUTTON("vs_display_data_confirm_button"),// OKボタン

    // 動画一覧
    MOVIE_LIST_PHOTOGRAPHING_BUTTON("movie_list_photographing_button"),                      // 動画撮影
    /**
     * The movie list group starts with the recording buttons and then covers the edit mode and its
     * delete dialogs.
     */
    MOVIE_LIST_PHOTOGRAPHING_CANCEL_BUTTON("movie_list_photographing_cancel_button"),        // 撮影キャンセル
    MOVIE_LIST_PHOTOGRAPH_MOVIE_BUTTON("movie_list_photograph_movie_button"),                // 撮影動画
    MOVIE_LIST_SYNTHETIC_MOVIE_BUTTON("movie_list_synthetic_movie_button"),                  // 合成動画
    /**
     * Opening and closing a date section are two constants, so the direction is encoded in the
     * choice of constant.
     */
    MOVIE_LIST_PHOTOGRAPH_DATE_OPEN("movie_list_photograph_date_open"),                      // 撮影日を開く
    MOVIE_LIST_PHOTOGRAPH_DATE_CLOSE("movie_list_photograph_date_close"),                    // 撮影日を閉じる
    MOVIE_LIST_EDIT_BUTTON("movie_list_edit_button"),                                        // 編集
    MOVIE_LIST_DELETE_BUTTON("movie_list_delete_button"),                                    // 端末から削除
    /**
     * Bulk select and bulk release repeat the pattern of the other list screens under the
     * movie_list_ prefix.
     */
    MOVIE_LIST_BULK_BUTTON_SELECT_ALL("movie_list_bulk_button_select_all"),                  // 一括選択
    MOVIE_LIST_BULK_BUTTON_RELEASE_ALL("movie_list_bulk_button_release_all"),                // 一括解除
    MOVIE_LIST_END_BUTTON("movie_list_end_button"),                                          // 編集終了
    /**
     * Here the delete confirmation dialog declares OK before cancel, and a separate pair covers
     * the complete and failure dialogs.
     */
    MOVIE_LIST_DELETE_OK_BUTTON("movie_list_delete_ok_button"),                              // [OK] 端末から削除確認ダイアログ
    MOVIE_LIST_DELETE_CANCEL_BUTTON("movie_list_delete_cancel_button"),                      // [キャンセル] 端末から削除確認ダイアログ
    MOVIE_LIST_DELETE_COMPLETE_OK_BUTTON("movie_list_delete_complete_ok_button"),            // [OK] 端末から削除完了ダイアログ
    MOVIE_LIST_DELETE_FAILURE_OK_BUTTON("movie_list_delete_failure_ok_button"),              // [OK] 端末から削除失敗ダイアログ
    /**
     * Share and memo are item menu entries. The memo text field and its update button are separate
     * constants that follow them.
     */
    MOVIE_LIST_ITEM_MENU_SHARE("movie_list_item_menu_share"),                                // 共有
    MOVIE_LIST_ITEM_MENU_MEMO("movie_list_item_menu_memo"),                                  // メモ
    MOVIE_LIST_MEMO_EDITTEXT("movie_list_memo_edittext"),                                    // メモ編集
    MOVIE_LIST_MEMO_UPDATE_BUTTON("movie_list_memo_update_button"),                          // 更新
    /**
     * These keys start with photographing_ rather than movie_list_, although they are declared
     * inside the movie list group, so a movie_list_ prefix match does not find them.
     */
    PHOTOGRAPHING_START_BUTTON("photographing_start_button"),                                // 撮影開始
    PHOTOGRAPHING_END_BUTTON("photographing_end_button"),                                    // 撮影終了
    /**
     * Each resolution is a radio option with its own constant, three in total, followed by a
     * single OK constant for the selection dialog.
     */
    PHOTOGRAPHING_HIGH_RESOLUTION_RADIO_BUTTON("photographing_high_resolution_radio_button"),// 高画質
    PHOTOGRAPHING_MEDIUM_RESOLUTION_RADIO_BUTTON("photographing_medium_resolution_radio_button"),// 標準
    PHOTOGRAPHING_LOW_RESOLUTION_RADIO_BUTTON("photographing_low_resolution_radio_button"),  // 低画質
    PHOTOGRAPHING_RESOLUTION_SELECT_OK_BUTTON("photographing_resolution_select_ok_button"),  // [OK] 画質選択ダイアログ
    /**
     * The save failure dialog has only an OK constant, with no cancel button.
     */
    PHOTOGRAPHING_MOVIE_SAVE_FAILURE_OK_BUTTON("photographing_movie_save_failure_ok_button"),// [OK] 撮影動画保存失敗ダイアログ

    // 動画再生セットアップ
    MOVIE_PLAY_SETUP_SERVER_RADIO_BUTTON("movie_play_setup_server_radio_button"),            // サーバーラジオボタン
    /**
     * Server and local, then day and night, are two separate radio groups, each with one constant
     * per option.
     */
    MOVIE_PLAY_SETUP_LOCAL_RADIO_BUTTON("movie_play_setup_local_radio_button"),              // ローカルラジオボタン
    MOVIE_PLAY_SETUP_DAYMODE_RADIO_BUTTON("movie_play_setup_daymode_radio_button"),          // 昼モードラジオボタン
    MOVIE_PLAY_SETUP_NIGHTMODE_RADIO_BUTTON("movie_play_setup_nightmode_radio_button"),      // 夜モードラジオボタン
    /**
     * Fourteen overlay checks follow as on/off pairs: location, date, lap number, lap score, lap
     * time, current time, engine rotation, shift, speed, accel, brake, steering, G meter and tire
     * friction. They are declared in this order, with tire friction last.
     */
    MOVIE_PLAY_SETUP_LOCATION_CHECK_ON("movie_play_setup_location_check_on"),                // 場所チェック
    MOVIE_PLAY_SETUP_LOCATION_CHECK_OFF("movie_play_setup_location_check_off"),              // 場所チェック
    MOVIE_PLAY_SETUP_DATE_CHECK_ON("movie_play_setup_date_check_on"),                        // 日付チェック
    MOVIE_PLAY_SETUP_DATE_CHECK_OFF("movie_play_setup_date_check_off"),                      // 日付チェック
    MOVIE_PLAY_SETUP_LAP_NUM_CHECK_ON("movie_play_setup_lap_num_check_on"),                  // ラップ数チェック
    MOVIE_PLAY_SETUP_LAP_NUM_CHECK_OFF("movie_play_setup_lap_num_check_off"),                // ラップ数チェック
    MOVIE_PLAY_SETUP_LAP_SCORE_CHECK_ON("movie_play_setup_lap_score_check_on"),              // ラップスコアチェック
    MOVIE_PLAY_SETUP_LAP_SCORE_CHECK_OFF("movie_play_setup_lap_score_check_off"),            // ラップスコアチェック
    MOVIE_PLAY_SETUP_LAP_TIME_CHECK_ON("movie_play_setup_lap_time_check_on"),                // ラップタイムチェック
    MOVIE_PLAY_SETUP_LAP_TIME_CHECK_OFF("movie_play_setup_lap_time_check_off"),              // ラップタイムチェック
    MOVIE_PLAY_SETUP_CURRENT_TIME_CHECK_ON("movie_play_setup_current_time_check_on"),        // 現在時刻チェック
    MOVIE_PLAY_SETUP_CURRENT_TIME_CHECK_OFF("movie_play_setup_current_time_check_off"),      // 現在時刻チェック
    MOVIE_PLAY_SETUP_ENGINE_ROTATION_CHECK_ON("movie_play_setup_engine_rotation_check_on"),          // エンジン回転チェック
    MOVIE_PLAY_SETUP_ENGINE_ROTATION_CHECK_OFF("movie_play_setup_engine_rotation_check_off"),        // エンジン回転チェック
    MOVIE_PLAY_SETUP_SHIFT_CHECK_ON("movie_play_setup_shift_check_on"),                 // シフトチェック
    MOVIE_PLAY_SETUP_SHIFT_CHECK_OFF("movie_play_setup_shift_check_off"),               // シフトチェック
    MOVIE_PLAY_SETUP_SPEED_CHECK_ON("movie_play_setup_speed_check_on"),                 // 速度チェック
    MOVIE_PLAY_SETUP_SPEED_CHECK_OFF("movie_play_setup_speed_check_off"),               // 速度チェック
    MOVIE_PLAY_SETUP_ACCEL_CHECK_ON("movie_play_setup_accel_check_on"),                 // アクセルチェック
    MOVIE_PLAY_SETUP_ACCEL_CHECK_OFF("movie_play_setup_accel_check_off"),               // アクセルチェック
    MOVIE_PLAY_SETUP_BRAKE_CHECK_ON("movie_play_setup_brake_check_on"),                 // ブレーキチェック
    MOVIE_PLAY_SETUP_BRAKE_CHECK_OFF("movie_play_setup_brake_check_off"),               // ブレーキチェック
    MOVIE_PLAY_SETUP_STEERING_CHECK_ON("movie_play_setup_steering_check_on"),           // ステアリングチェック
    MOVIE_PLAY_SETUP_STEERING_CHECK_OFF("movie_play_setup_steering_check_off"),         // ステアリングチェック
    /**
     * The constant name spells G_METER, but the key spells Gmeter:
     * movie_play_setup_Gmeter_check_on, with a capital G and no underscore inside the word.
     */
    MOVIE_PLAY_SETUP_G_METER_CHECK_ON("movie_play_setup_Gmeter_check_on"),              // Gメータチェック
    MOVIE_PLAY_SETUP_G_METER_CHECK_OFF("movie_play_setup_Gmeter_check_off"),            // Gメータチェック
    /**
     * Tire friction is declared directly after the G meter pair here. The synthetic group declares
     * its tire friction pair only after its dialog buttons.
     */
    MOVIE_PLAY_SETUP_TIRE_FRICTION_CHECK_ON("movie_play_setup_tire_friction_check_on"),  // 摩擦円データチェック
    MOVIE_PLAY_SETUP_TIRE_FRICTION_CHECK_OFF("movie_play_setup_tire_friction_check_off"),// 摩擦円データチェック

    // 動画合成
    SYNTHETIC_MEMO_EDITTEXT("synthetic_memo_edittext"),                                      // メモ編集
    /**
     * The synthetic screen starts with a memo field, then three radio groups: server/local,
     * day/night, and movie mix/screen record.
     */
    SYNTHETIC_SERVER_RADIO_BUTTON("synthetic_server_radio_button"),                          // サーバーラジオボタン
    SYNTHETIC_LOCAL_RADIO_BUTTON("synthetic_local_radio_button"),                            // ローカルラジオボタン
    SYNTHETIC_DAYMODE_RADIO_BUTTON("synthetic_daymode_radio_button"),                        // 昼モードラジオボタン
    SYNTHETIC_NIGHTMODE_RADIO_BUTTON("synthetic_nightmode_radio_button"),                    // 夜モードラジオボタン
    /**
     * Movie mix mode and screen record mode are the two options of one radio group, each declared
     * as its own constant.
     */
    SYNTHETIC_MOVIE_MIX_MODE_RADIO_BUTTON("synthetic_movie_mix_mode_radio_button"),          // 動画ミックスモードラジオボタン
    SYNTHETIC_SCREEN_RECORD_MODE_RADIO_BUTTON("synthetic_screen_record_mode_radio_button"),  // 画面収録モードラジオボタン
    /**
     * Thirteen on/off overlay pairs follow, matching the setup list from location through G meter
     * in the same order. The G meter keys again use Gmeter.
     */
    SYNTHETIC_LOCATION_CHECK_ON("synthetic_location_check_on"),    // 場所チェック
    SYNTHETIC_LOCATION_CHECK_OFF("synthetic_location_check_off"),  // 場所チェック
    SYNTHETIC_DATE_CHECK_ON("synthetic_date_check_on"),            // 日付チェック
    SYNTHETIC_DATE_CHECK_OFF("synthetic_date_check_off"),          // 日付チェック
    SYNTHETIC_LAP_NUM_CHECK_ON("synthetic_lap_num_check_on"),      // ラップ数チェック
    SYNTHETIC_LAP_NUM_CHECK_OFF("synthetic_lap_num_check_off"),    // ラップ数チェック
    SYNTHETIC_LAP_SCORE_CHECK_ON("synthetic_lap_score_check_on"),  // ラップスコアチェック
    SYNTHETIC_LAP_SCORE_CHECK_OFF("synthetic_lap_score_check_off"),// ラップスコアチェック
    SYNTHETIC_LAP_TIME_CHECK_ON("synthetic_lap_time_check_on"),    // ラップタイムチェック
    SYNTHETIC_LAP_TIME_CHECK_OFF("synthetic_lap_time_check_off"),  // ラップタイムチェック
    SYNTHETIC_CURRENT_TIME_CHECK_ON("synthetic_current_time_check_on"),     // 現在時刻チェック
    SYNTHETIC_CURRENT_TIME_CHECK_OFF("synthetic_current_time_check_off"),   // 現在時刻チェック
    SYNTHETIC_ENGINE_ROTATION_CHECK_ON("synthetic_engine_rotation_check_on"),// エンジン回転チェック
    SYNTHETIC_ENGINE_ROTATION_CHECK_OFF("synthetic_engine_rotation_check_off"),// エンジン回転チェック
    SYNTHETIC_SHIFT_CHECK_ON("synthetic_shift_check_on"),          // シフトチェック
    SYNTHETIC_SHIFT_CHECK_OFF("synthetic_shift_check_off"),        // シフトチェック
    SYNTHETIC_SPEED_CHECK_ON("synthetic_speed_check_on"),          // 速度チェック
    SYNTHETIC_SPEED_CHECK_OFF("synthetic_speed_check_off"),        // 速度チェック
    SYNTHETIC_ACCEL_CHECK_ON("synthetic_accel_check_on"),          // アクセルチェック
    SYNTHETIC_ACCEL_CHECK_OFF("synthetic_accel_check_off"),        // アクセルチェック
    SYNTHETIC_BRAKE_CHECK_ON("synthetic_brake_check_on"),          // ブレーキチェック
    SYNTHETIC_BRAKE_CHECK_OFF("synthetic_brake_check_off"),        // ブレーキチェック
    SYNTHETIC_STEERING_CHECK_ON("synthetic_steering_check_on"),    // ステアリングチェック
    SYNTHETIC_STEERING_CHECK_OFF("synthetic_steering_check_off"),  // ステアリングチェック
    SYNTHETIC_G_METER_CHECK_ON("synthetic_Gmeter_check_on"),       // Gメータチェック
    SYNTHETIC_G_METER_CHECK_OFF("synthetic_Gmeter_check_off"),     // Gメータチェック
    /**
     * Start, then confirmation cancel and OK, then the in-progress cancel, then the complete and
     * failure OK buttons, are separate constants, so each step of the synthesis flow has its own
     * key.
     */
    SYNTHETIC_START_BUTTON("synthetic_start_button"),            // 合成開始
    SYNTHETIC_START_CANCEL_BUTTON("synthetic_start_cancel_button"),// [キャンセル] 合成開始確認ダイアログ
    SYNTHETIC_START_OK_BUTTON("synthetic_start_ok_button"),      // [OK] 合成開始確認ダイアログ
    SYNTHETIC_CANCEL_BUTTON("synthetic_cancel_button"),          // [キャンセル] 動画合成中ダイアログ
    SYNTHETIC_COMPLETE_OK_BUTTON("synthetic_complete_ok_button"),// [OK] 動画合成完了ダイアログ
    SYNTHETIC_FAILURE_OK_BUTTON("synthetic_failure_ok_button"),  // [OK] 動画合成失敗ダイアログ
    /**
     * This pair sits after the dialog buttons, so its ordinals come after them, unlike the setup
     * group where tire friction follows the G meter pair directly.
     */
    SYNTHETIC_TIRE_FRICTION_CHECK_ON("synthetic_tire_friction_check_on"),// 摩擦円データチェック
    SYNTHETIC_TIRE_FRICTION_CHECK_OFF("synthetic_tire_friction_check_off"),// 摩擦円データチェック

    // 動画プレイヤー
    MOVIE_PLAY_SYNC_CORRECTION_CHANGE_BUTTON("movie_play_sync_correction_change_button"),// 同期補正
    /**
     * The sync correction controls are the change button, minus, plus, a slider and update, each
     * with a separate constant; the correction amount is not carried by the enum.
     */
    MOVIE_PLAY_SYNC_CORRECTION_MINUS_BUTTON("movie_play_sync_correction_minus_button"),  // -
    MOVIE_PLAY_SYNC_CORRECTION_PLUS_BUTTON("movie_play_sync_correction_plus_button"),    // +
    MOVIE_PLAY_SYNC_CORRECTION_SLIDER_BUTTON("movie_play_sync_correction_slider_button"),// スライダーボタン
    MOVIE_PLAY_SYNC_CORRECTION_UPDATE_BUTTON("movie_play_sync_correction_update_button"),// 更新
    /**
     * This is the OK button for the log read failure dialog. It is the only dialog constant in the
     * player group.
     */
    MOVIE_PLAY_LOG_READ_FAILURE_OK_BUTTON("movie_play_log_read_failure_ok_button"),      // ログ読込失敗 OK

    // 動画編集
    MOVIE_EDIT_SAVE_BUTTON("movie_edit_save_button"),            // 保存
    /**
     * Start point and last point are separate constants, and the time each one marks is not part
     * of the identifier.
     */
    MOVIE_EDIT_START_POINT("movie_edit_start_point"),            // 開始点
    MOVIE_EDIT_LAST_POINT("movie_edit_last_point"),              // 終了点
    MOVIE_EDIT_SAVE_FAILURE_OK_BUTTON("movie_edit_save_failure_ok_button"),// [OK] 動画保存失敗ダイアログ

    // 設定画面
    SETTING_MENU_DATA_LOG("setting_menu_data_log"),
    /**
     * The setting menu entries each open a sub-screen. Only the auto score entry is split into ON
     * and OFF constants.
     */
    SETTING_MENU_USER("setting_menu_user"),
    SETTING_MENU_AUTO_SCORE_ON("setting_menu_auto_score_on"),
    SETTING_MENU_AUTO_SCORE_OFF("setting_menu_auto_score_off"),
    SETTING_MENU_MACHINE_INFO("setting_menu_machine_info"),
    SETTING_MENU_MACHINE_COLOR("setting_menu_machine_color"),
    SETTING_MENU_UPLOAD("setting_menu_upload"),
    SETTING_MENU_COMMENTARY("setting_menu_commentary"),
    SETTING_MENU_MANUAL("setting_menu_manual"),
    SETTING_MENU_TUTORIAL("setting_menu_tutorial"),
    SETTING_MENU_LOG_MANAGEMENT("setting_menu_log_management"),
    SETTING_MENU_TERMS_OF_USE("setting_menu_terms_of_use"),
    SETTING_MENU_LICENSE("setting_menu_license"),
    /**
     * Data collection and automatic measurement are each split into ON and OFF constants.
     */
    SETTING_DATA_COLLECT_ON("setting_data_collect_on"),                             // データ収集 ON
    SETTING_DATA_COLLECT_OFF("setting_data_collect_off"),                           // データ収集 OFF
    SETTING_DATA_LOG_AUTO_MEASUREMENT_ON("setting_data_log_auto_measurement_on"),   // データログ自動計測 ON
    SETTING_DATA_LOG_AUTO_MEASUREMENT_OFF("setting_data_log_auto_measurement_off"), // データログ自動計測 OFF
    /**
     * These constants navigate the location settings: use location, region, preset, my location
     * and the location lists.
     */
    SETTING_DATA_LOG_USE_LOCATION("setting_data_log_use_location"),                 // 利用地点設定
    SETTING_DATA_LOG_MY_LOCATION("setting_data_log_my_location"),                   // マイロケーション
    SETTING_USE_LOCATION_REGION("setting_use_location_region"),                     // 地域設定
    SETTING_USE_LOCATION_PRESET("setting_use_location_preset"),                     // プリセット設定
    SETTING_USE_LOCATION_MY_LOCATION("setting_use_location_my_location"),           // マイロケーション設定
    SETTING_USE_LOCATION_LOCATION_LIST("setting_use_location_location_list"),       // ロケーション一覧
    SETTING_REGION_REGION_LIST("setting_region_region_list"),                       // 地域一覧
    /**
     * OK and cancel for the lap line come first, followed by its own aviation/satellite map pair.
     */
    SETTING_LAP_LINE_OK("setting_lap_line_ok"),                                     // 決定
    SETTING_LAP_LINE_CANCEL("setting_lap_line_cancel"),                             // キャンセル
    SETTING_LAP_LINE_MAP_CHANGE_BUTTON_AVIATION("setting_lap_line_map_change_button_aviation"),// 地図(航空写真)
    SETTING_LAP_LINE_MAP_CHANGE_BUTTON_SATELLITE("setting_lap_line_map_change_button_satellite"),// 地図(衛星写真)
    /**
     * The my location screen has a new-location entry, a list, and the OK button of the
     * not-registered dialog.
     */
    SETTING_MY_LOCATION_NEW_LOCATION("setting_my_location_new_location"),           // 新規登録
    SETTING_MY_LOCATION_LOCATION_LIST("setting_my_location_location_list"),         // ロケーション一覧
    SETTING_MY_LOCATION_NOT_REGISTERED_OK("setting_my_location_not_registered_ok"), // [OK] マイロケーション未設定ダイアログ
    /**
     * The name field, update, delete and the two delete dialog buttons make up the location update
     * flow.
     */
    SETTING_LOCATION_UPDATE_NAME("setting_location_update_name"),                   // 名称
    SETTING_LOCATION_UPDATE_REGIST("setting_location_update_regist"),               // 更新
    SETTING_LOCATION_UPDATE_DELETE("setting_location_update_delete"),               // 削除
    /**
     * In this delete dialog OK is declared before cancel, the same order as the movie list delete
     * dialog.
     */
    SETTING_LOCATION_UPDATE_DELETE_DIALOG_OK("setting_location_update_delete_dialog_ok"), // [OK] 削除ダイアログ
    SETTING_LOCATION_UPDATE_DELETE_DIALOG_CANCEL("setting_location_update_delete_dialog_cancel"), // [キャンセル] 削除ダイアログ
    SETTING_LOCATION_UPLOAD_MAP_CHANGE_BUTTON_AVIATION("setting_location_upload_map_change_button_aviation"), // 地図(航空写真)
    SETTING_LOCATION_UPLOAD_MAP_CHANGE_BUTTON_SATELLITE("setting_location_upload_map_change_button_satellite"), // 地図(衛星写真)
    /**
     * The registration flow has back, cancel, name search, present location, location name and
     * next search, each a separate constant.
     */
    SETTING_LOCATION_REGIST_BACK("setting_location_regist_back"),                   // 戻る
    SETTING_LOCATION_REGIST_CANCEL("setting_location_regist_cancel"),               // キャンセル
    SETTING_LOCATION_REGIST_SEARCH_NAME("setting_location_regist_search_name"),     // 名称検索
    SETTING_LOCATION_REGIST_PRESENT_LOCATION("setting_location_regist_present_location"), // 現在地
    SETTING_LOCATION_REGIST_LOCATION_NAME("setting_location_regist_location_name"), // ロケーション名
    SETTING_LOCATION_REGIST_NEXT_SEARCH("setting_location_regist_next_search"),     // 次を検索
    /**
     * End point, lapped and next end point are three distinct constants, so each step in placing
     * points is reported separately.
     */
    SETTING_LOCATION_REGIST_END_POINT("setting_location_regist_end_point"),         // ゴール地点
    SETTING_LOCATION_REGIST_LAPPED("setting_location_regist_lapped"),               // ラップ済
    SETTING_LOCATION_REGIST_NEXT_END_POINT("setting_location_regist_next_end_point"),// 次のゴール地点
    SETTING_LOCATION_REGIST_COMPLETE("setting_location_regist_complete"),           // 設定完了
    /**
     * The cancel dialog's own OK and cancel buttons are constants distinct from the
     * SETTING_LOCATION_REGIST_CANCEL button that opens that dialog.
     */
    SETTING_LOCATION_REGIST_CANCEL_DIALOG_OK("setting_location_regist_cancel_dialog_ok"), // [OK] キャンセルダイアログ
    SETTING_LOCATION_REGIST_CANCEL_DIALOG_CANCEL("setting_location_regist_cancel_dialog_cancel"), // [キャンセル] キャンセルダイアログ
    /**
     * The authentication failure dialog has both an OK and a cancel constant.
     */
    SETTING_LOCATION_REGIST_AUTHENTICATION_FAILED_OK("setting_location_regist_authentication_failed_ok"), // 認証失敗OKボタン
    SETTING_LOCATION_REGIST_AUTHENTICATION_FAILED_CANCEL("setting_location_regist_authentication_failed_cancel"), // 認証失敗キャンセルボタン
    SETTING_LOCATION_REGIST_MAP_CHANGE_BUTTON_AVIATION("setting_location_regist_map_change_button_aviation"), // 地図切替(航空写真)
    SETTING_LOCATION_REGIST_MAP_CHANGE_BUTTON_SATELLITE("setting_location_regist_map_change_button_satellite"), // 地図切替(衛星写真)
    /**
     * Name and comment are fields identified by constant only, and their contents are kept outside
     * the enum.
     */
    SETTING_USER_NAME("setting_user_name"),                         // ユーザー名
    SETTING_USER_COMMENT("setting_user_comment"),                   // コメント
    SETTING_USER_CHANGE("setting_user_change"),                     // ユーザー情報変更
    SETTING_USER_LOGOUT("setting_user_logout"),                     // ログアウト
    SETTING_USER_CHANGE_OK_BUTTON("setting_user_change_ok_button"), // 変更ボタン
    SETTING_USER_CHANGE_CANCEL_BUTTON("setting_user_change_cancel_button"), // キャンセルボタン
    SETTING_USER_COMPLETE_OK_BUTTON("setting_user_complete_ok_button"), // [OK] ユーザー変更完了ダイアログ
    /**
     * The machine info entries lead to sub-settings. The G meter scale is offered as two
     * constants, one per scale option.
     */
    SETTING_MACHINE_INFO_DA("setting_machine_info_da"),                             // DA変更
    SETTING_MACHINE_INFO_METER("setting_machine_info_meter"),                       // メータ変更
    SETTING_MACHINE_INFO_LIMIT("setting_machine_info_limit"),                       // エンジン境界値設定
    /**
     * These two scale keys differ only in the number segment, so each option must be matched by
     * its full key.
     */
    SETTING_MACHINE_INFO_G_METER_MAX_SCALE_05G("setting_machine_info_g_meter_max_scale_05g"),// Gメータ最大スケール05G
    SETTING_MACHINE_INFO_G_METER_MAX_SCALE_15G("setting_machine_info_g_meter_max_scale_15g"),// Gメータ最大スケール15G
    /**
     * Up and down are separate constants for each of the two adjustable values, so the direction
     * is carried by the choice of constant.
     */
    SETTING_MACHINE_DA_UP("setting_machine_da_up"),                                 // DAアップ
    SETTING_MACHINE_DA_DOWN("setting_machine_da_down"),                             // DAダウン
    SETTING_MACHINE_METER_UP("setting_machine_meter_up"),                           // メータアップ
    SETTING_MACHINE_METER_DOWN("setting_machine_meter_down"),                       // メータダウン
    /**
     * The two limit targets are followed by cancel and complete buttons shared by the limit
     * selection.
     */
    SETTING_LIMIT_ENGINE_WATER_TEMP("setting_limit_engine_water_temp"),             // エンジン水温境界値設定
    SETTING_LIMIT_ENGINE_OIL_TEMP("setting_limit_engine_oil_temp"),                 // エンジンオイル温度境界値設定
    SETTING_LIMIT_SELECT_CANCEL("setting_limit_select_cancel"),                     // キャンセルボタン
    SETTING_LIMIT_SELECT_COMPLETE("setting_limit_select_complete"),                 // 選択完了ボタン
    /**
     * The image and colour buttons are two separate constants on the machine colour screen.
     */
    SETTING_MACHINE_COLOR_IMAGE("setting_machine_color_image"),                     // 画像ボタン
    SETTING_MACHINE_COLOR_COLOR_IMAGE("setting_machine_color_color_image"),         // カラーボタン
    /**
     * The Wi-Fi connection entry and the Wi-Fi-only option are two separate constants.
     */
    SETTING_CONNECTION_WIFI("setting_connection_wifi"),                             // Wi-Fi接続
    SETTING_CONNECTION_WIFI_ONLY("setting_connection_wifi_only"),                   // Wi-Fiのみ
    /**
     * Before and after move through the commentary pages, each a constant of its own.
     */
    SETTING_COMMENTARY_BEFORE("setting_commentary_before"),                         // 前に戻るボタン
    SETTING_COMMENTARY_AFTER("setting_commentary_after"),                           // 次に進むボタン
    /**
     * Log management has one bulk delete action, then auto-delete ON and OFF pairs for data log
     * and for auto score.
     */
    SETTING_LOG_MANAGEMENT_ALL_DELETE("setting_log_management_all_delete"),                                                 // 一括削除
    SETTING_LOG_MANAGEMENT_AUTO_DELETE_DATA_LOG_ON("setting_log_management_auto_delete_data_log_on"),                       // データログ自動削除ON
    SETTING_LOG_MANAGEMENT_AUTO_DELETE_DATA_LOG_OFF("setting_log_management_auto_delete_data_log_off"),                     // データログ自動削除OFF
    SETTING_LOG_MANAGEMENT_AUTO_DELETE_AUTO_SCORE_ON("setting_log_management_auto_delete_auto_score_on"),                   // 自動スコア自動削除ON
    SETTING_LOG_MANAGEMENT_AUTO_DELETE_AUTO_SCORE_OFF("setting_log_management_auto_delete_auto_score_off"),                 // 自動スコア自動削除OFF
    /**
     * A storage path entry exists for data log and another for auto score, each as a separate
     * constant.
     */
    SETTING_LOG_MANAGEMENT_STORAGE_PATH_DATA_LOG("setting_log_management_storage_path_data_log"),                                   // データログ保存先
    SETTING_LOG_MANAGEMENT_STORAGE_PATH_AUTO_SCORE("setting_log_management_storage_path_auto_score"),                               // 自動スコア保存先
    /**
     * The bulk delete dialog has OK and cancel, followed by separate OK constants for its complete
     * and failure dialogs.
     */
    SETTING_LOG_MANAGEMENT_DELETE_DIALOG_OK("setting_log_management_delete_dialog_ok"),                                     // [OK]一括削除ダイアログ
    SETTING_LOG_MANAGEMENT_DELETE_DIALOG_CANCEL("setting_log_management_delete_dialog_cancel"),                                 // [キャンセル]一括削除ダイアログ
    SETTING_LOG_MANAGEMENT_DELETE_COMPLETE_DIALOG_OK("setting_log_management_delete_complete_dialog_ok"),                   // [OK]一括削除完了ダイアログ
    SETTING_LOG_MANAGEMENT_DELETE_FAILED_DIALOG_OK("setting_log_management_delete_failed_dialog_ok"),                       // [OK]一括削除失敗ダイアログ
    /**
     * The feedback text field and its send button close the catalogue.
     */
    SETTING_FEEDBACK_BOX_EDITTEXT("setting_feedback_box_edittext"),                     // 要望・提案記入欄
    SETTING_FEEDBACK_BOX_SEND("setting_feedback_box_send"),                                 // 送信
    /**
     * The semicolon ends the list of entries. Any members added to the enum must go after it, and
     * new constants should go before it so that existing ordinals stay the same.
     */
    ;
}
