/*
 * Holds a named place as a Realm object: creation time, preset flag, start and end positions as
 * from/to latitude–longitude pairs, and camera latitude, longitude, zoom and bearing for start and
 * end.
 */
package com.dalbetec.hondalogr_ext.data.realm

import io.realm.RealmObject

/**
 * Defaults on every parameter give the no-argument constructor Realm needs, and nullable
 * coordinates keep unset positions null rather than 0.
 */
open class Place(
  var id: String? = null,
  var name: String? = null,

  var created: Long = 0L,	// 作成日時
  var isPreset: Boolean = false, // プリセットの明示

  // 開始位置
  var startFromLatitude: Double? = null, // 緯度（開始位置から）
  var startFromLongitude: Double? = null,
  var startToLatitude: Double? = null, // 緯度（開始位置に）
  var startToLongitude: Double? = null,

  // 終了位置
  var endFromLatitude: Double? = null, // 緯度（終了位置から）
  var endFromLongitude: Double? = null,
  var endToLatitude: Double? = null, // 緯度（終了位置に）
  var endToLongitude: Double? = null,

  // カメラの位置
  var startCameraLatitude: Double? = null,
  var startCameraLongitude: Double? = null,
  var startCameraZoom: Float? = null,
  var startCameraBearing: Float? = null,
  var endCameraLatitude: Double? = null,
  var endCameraLongitude: Double? = null,
  var endCameraZoom: Float? = null,
  var endCameraBearing: Float? = null
) : RealmObject() {
}
