/*
 * Turns a list of raw auto-score downloads into local database rows and writes them in four
 * batches: one summary per raw entry, one scene row per scene, one record row per scene record,
 * and one point row per GPS point. Each batch is built fully in memory, converted to an array and
 * spread into a single vararg insert on a DAO of dbModel. The four inserts run one after another
 * within the suspending call. Scene and point keys are built from hexadecimal ids, while record
 * keys come from HexStats.format.
 */
package app.datalog.repository

import app.data.stats.HexStats
import app.vsdata.autoscore.AutoScorePointLocalData
import app.vsdata.autoscore.AutoScoreRecordLocalData
import app.vsdata.autoscore.AutoScoreSummaryData
import app.vsdata.autoscore.SceneScoreRecord
import com.dalbetec.hondalogr_ext.data.web.autoscore.AutoScoreRawData

suspend fun AutoScoreRepository.AutoScoreServerRepository.readDatasLocal(rawDatas: List<AutoScoreRawData>) {
    // Summary rows copy the raw fields one to one, so an empty rawDatas yields an empty array and
    // the insert still runs with no arguments.
    rawDatas.map { data ->
        with(data){
            AutoScoreSummaryData(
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
        dbModel.configDao.insertAll(*dataArray)
    }
    rawDatas.flatMap { sData ->
        sData.scenes.let { scenes ->
            if(scenes != null){
                scenes.map { sceneData ->
                    with(sceneData){
                        // Each id is printed as at least eight uppercase hex digits and a null id
                        // as zero, so sData.id 26 with scene id 3 gives "0000001A00000003"; ids
                        // wider than eight digits print in full.
                        val score_id = "${"%08X".format(sData.id ?: 0L)}${"%08X".format(id ?: 0L)}"
                        SceneScoreRecord(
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
                // A download with no scenes contributes nothing here instead of failing.
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        dbModel.syncDao.insertStops(*dataArray)
    }
    rawDatas.flatMap { sData ->
        sData.scenes.let { scenes ->
            if(scenes != null){
                // Scenes without records are dropped before the !! below, so that assertion only
                // sees non-null lists.
                scenes
                    .filter { sceneData -> sceneData.records != null }
                    .flatMap { sceneData ->
                        sceneData.records!!.map { recordData ->
                            with(recordData){
                                val record_id = HexStats.format(sData.id, sceneData.id, recordData.date)

                                AutoScoreRecordLocalData(
                                    key = record_id,
                                    autoLogID = sData.id,
                                    sceneID = sceneData.id,
                                    date = date,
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
        dbModel.profileDao.insertTracks(*dataArray)
    }

    rawDatas.flatMap { sData ->
        sData.points.let { points ->
            if(points != null){
                points.map { pointData ->
                    with(pointData){
                        // Points are keyed by the parent id and the point's own date rather than a
                        // point id, padded the same way as scene keys, so a null date becomes
                        // "00000000".
                        val point_id = "${"%08X".format(sData.id ?: 0L)}${"%08X".format(pointData.date ?: 0L)}"

                        AutoScorePointLocalData(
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
        dbModel.tagDao.insertSummaries(*dataArray)
    }
}
