package app.model

/**
 * 閲覧モード
 */
enum class ViewMode {
    /**
     * グラフ
     */
    Graph,

    /**
     * カレンダー
     */
    Calender
}
