/*
 * Groups the movies saved under one creation-date string, with expansion state.
 */
package app.lap.model

data class MovieDateListItemData(
    var createDate: String, //作成日時
    var movieItemList: List<MovieListItemData>, //作成日時に保存された動画リスト
    var isExpanded: Boolean, //展開中
)
