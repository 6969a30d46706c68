package app.lap.model

// 選択中の動画アイテムを判定する
val movieItemCheckedSelector: (MovieListItemData) -> Boolean = { it.isChecked }
