package app.lap.model

/**
 * All fields default, so MixedMovieData() yields an empty record with null location and memo.
 */
data class MixedMovieData(
    var mixedMovieId: Long = 0, //ミックスした動画ID
    var date: Long = 0, //開始時間
    var resolution: Int = 0, //解像度
    var location: String? = null, //保存場所
    var playTime: Int = 0, //再生時間
    var name: String = "", //ミックス動画ファイル名
    var thumb: String = "", //サムネイル
    var memo: String? = null, //メモ
    var syncCorrectValue: Float = 0.0f, //動画同期補正値
)
