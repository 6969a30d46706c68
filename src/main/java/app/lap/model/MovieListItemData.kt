package app.lap.model

/**
 * isChecked starts false; movieItemCheckedSelector reads it to find selected movies.
 */
data class MovieListItemData(
    var movieId: Long, //動画ID
    var saveDate: Long, //作成日時
    var playTime: Int, //動画時間
    var movieFileName: String,
    var thumbFileName: String, //サムネイル
    var memo: String?, //メモ
    var isChecked: Boolean = false, //チェック状態
)
