/*
 * Holds one auto-scored log in Realm with average scores, scenes and GPS points, and converts it
 * into autoscore local-data objects. A null scenes or points list converts to an empty list rather
 * than null.
 */
package com.dalbetec.hondalogr_ext.data.realm.autoscore

import app.vsdata.autoscore.AutoScorePointLocalData
import app.vsdata.autoscore.AutoScoreRecordLocalData
import app.vsdata.autoscore.AutoScoreSummaryData
import app.vsdata.autoscore.SceneScoreRecord
import app.data.stats.HexStats
import io.realm.RealmList
import io.realm.RealmObject

open class AutoLog(
  var id: Long = 0,
  var userId: String? = null,
  var startTime: Long = 0L,
  var endTime: Long = 0L,
  var avgScore: Int? = null,
  var avgAcc: Int? = null,
  var avgDec: Int? = null,
  var avgTur: Int? = null,
  var avgStr: Int? = null,
  var avgCom: Int? = null,
  var distance: Int? = null, // 自動詳細スコア用項目
  var length: Int = 0,
  var status: String? = null, // スコア計算状態

  // 1 =>*scene 1 => * autoScorePoint
  var scenes: RealmList<Scene>? = null,
  var points: RealmList<AutoLogPoint>? = null // point
) : RealmObject() {



  /**
   * Averages and distance pass through unchanged, so a null average stays null in the summary.
   */
  fun toAutoScoreLocalData() = AutoScoreSummaryData(
    id.toLong(),
    startTime,
    endTime,
    distance,
    avgScore,
    avgAcc,
    avgDec,
    avgTur,
    avgStr,
    avgCom
  )

  // キーはログIDと日時をそれぞれ8桁の16進数にして連結したもの
  fun toAutoScorePointLocalData() =
    points?.map {
      // For example, id 26 and date 255 give the key 0000001A000000FF. A null date is keyed as 0
      // but still passed on as null.
      AutoScorePointLocalData(
        "${String.format("%08X", id.toLong())}${String.format(
          "%08X",
          it.date ?: 0L
        )}", id.toLong(),
        it.date, it.gps, it.lat, it.lon
      )
    } ?: emptyList()

  fun toAutoScoreRecordLocalData() =
    scenes?.flatMap { scene ->
      scene.records?.map {
        // Records from all scenes are flattened into one list, and a scene with null records adds
        // nothing.
        AutoScoreRecordLocalData(
          HexStats.format(id.toLong(), scene.id.toLong(), it.date),
          id.toLong(), scene.id.toLong(), it.date,
          speed = it.speed, steeringAngle = it.angle, latG = it.latG, lonG = it.lonG, gearPosition = it.gear,
          yawRate = it.yawRate, accelPedalPosition = it.app, brakePressure = it.brake, clutchPedalPosition = it.cpp,
          snapX = it.xSnap, snapY = it.ySnap
        )
      } ?: emptyList()
    } ?: emptyList()

  fun toAutoScoreSceneLocalData() =
    scenes?.map {
      // The key joins the log id and scene id as two eight-digit uppercase hex parts, as the point
      // keys do.
      SceneScoreRecord(
        "${String.format("%08X", id.toLong())}${String.format("%08X", it.id.toLong())}",
        it.id.toLong(),
        id.toLong(),
        it.index,
        it.name,
        it.startTime.toLong(),
        it.endTime.toLong(),
        it.xScore,
        it.yScore,
        it.score
      )
    } ?: emptyList()
}
