/*
 * Converts raw auto-score downloads into the server-side row types and stores them through four
 * dbModel DAOs in sequence: summaries, scene scores, per-scene records and GPS points. It follows
 * the same shape as the local variant. Each stage flattens the raw list into an array that is
 * spread into one vararg insert call, so all of a stage's rows are written in a single call. Only
 * the entity classes, the target DAOs and an extra null argument on each record differ.
 */
package app.datalog.repository

import app.data.stats.HexStats
import app.vsdata.autoscore.AutoScoreRecordServerData
import app.vsdata.autoscore.AutoScorePointServerData
import app.vsdata.autoscore.DrivingSummaryRecord
import app.vsdata.autoscore.SceneScoreEntry
import com.dalbetec.hondalogr_ext.data.web.autoscore.AutoScoreRawData

suspend fun AutoScoreRepository.AutoScoreServerRepository.readDatasServer(rawDatas: List<AutoScoreRawData>) {
    // Every raw entry produces exactly one summary row, including entries whose scene and point
    // lists are null.
    rawDatas.map { data ->
        with(data){
            DrivingSummaryRecord(
                autoLogID = id,
                startDate = startTime,
                endDate = endTime,
                diatance = distance,
                avgScore = avgScore,
                avgAcc = avgAcc,
                avgDec = avgDec,
                avgTur = avgTur,
                avgStr = avgStr,
                avgCom = avgCom
            )
        }
    }.toTypedArray().let { dataArray ->
        dbModel.photoDao.insertStopLinks(*dataArray)
    }
    rawDatas.flatMap { sData ->
        sData.scenes.let { scenes ->
            if(scenes != null){
                scenes.map { sceneData ->
                    with(sceneData){
                        // With sData.id 255 and scene id null this gives "000000FF00000000", since
                        // a null id falls back to zero and each part is padded to eight hex
                        // digits.
                        val score_id = "${"%08X".format(sData.id ?: 0L)}${"%08X".format(id ?: 0L)}"
                        SceneScoreEntry(
                            key = score_id,
                            sceneID = sceneData.id,
                            autoLogID = sData.id,
                            sceneNo = index,
                            sceneName = name,
                            startTime = startTime,
                            endTime = endTime,
                            scoreX = xScore,
                            scoreY = yScore,
                            score = score
                        )
                    }
                }
            }else{
                // Null scene lists map to an empty list so flatMap simply skips that entry.
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        dbModel.mediaDao.insertStopNotes(*dataArray)
    }
    rawDatas.flatMap { sData ->
        sData.scenes.let { scenes ->
            if(scenes != null){
                scenes
                    .filter { sceneData -> sceneData.records != null }
                    .flatMap { sceneData ->
                        sceneData.records!!.map { recordData ->
                            with(recordData){
                                // The key is derived by HexStats.format from the parent id, the
                                // scene id and the record date together.
                                val record_id = HexStats.format(sData.id, sceneData.id, recordData.date)

                                AutoScoreRecordServerData(
                                    key = record_id,
                                    autoLogID = sData.id,
                                    sceneID = sceneData.id,
                                    date = date,
                                    null,
                                    speed = speed,
                                    steeringAngle = angle,
                                    latG = latG,
                                    lonG = lonG,
                                    gearPosition = gear,
                                    yawRate = yawRate,
                                    accelPedalPosition = app,
                                    brakePressure = brake,
                                    clutchPedalPosition = cpp,
                                    snapX = xSnap,
                                    snapY = ySnap
                                )
                            }
                        }
                    }
            }else{
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        dbModel.noteDao.insertStopSummaries(*dataArray)
    }

    // Points hang directly off each download, not off scenes, so they are gathered in a separate
    // pass.
    rawDatas.flatMap { sData ->
        sData.points.let { points ->
            if(points != null){
                points.map { pointData ->
                    with(pointData){
                        // Point keys combine the parent id with the point's date rather than any
                        // point id, each padded to eight hex digits with null read as zero.
                        val point_id = "${"%08X".format(sData.id ?: 0L)}${"%08X".format(pointData.date ?: 0L)}"

                        AutoScorePointServerData(
                            key = point_id,
                            autoLogID = sData.id,
                            date = date,
                            gpsDate = gps,
                            latitude = lat,
                            longitude = lon
                        )
                    }
                }
            }else{
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        dbModel.locationDao.insertStopPhotos(*dataArray)
    }
}
