package app.datalog.repository

import app.data.stats.HexStats
import app.vsdata.autoscore.AutoScoreRecordServerData
import app.vsdata.autoscore.AutoScorePointServerData
import app.vsdata.autoscore.DrivingSummaryRecord
import app.vsdata.autoscore.SceneScoreEntry
import com.dalbetec.hondalogr_ext.data.web.autoscore.AutoScoreRawData

/**
 * Mirrors readDatasLocal but builds the server types. It inserts summaries, scene scores, records
 * and points in that order, and a throw in one insert skips the rest.
 */
suspend fun AutoScoreRepository.AutoScoreServerRepository.readDatasServer(rawDatas: List<AutoScoreRawData>) {
    rawDatas.map { data ->
        with(data){
            DrivingSummaryRecord(
                id = id,
                startTime = startTime,
                endTime = endTime,
                distance = distance,
                avgScore = avgScore,
                avgAcc = avgAcc,
                avgDec = avgDec,
                avgTur = avgTur,
                avgStr = avgStr,
                avgCom = avgCom
            )
        }
    }.toTypedArray().let { dataArray ->
        localDatabase.stopNoteDao.insertStopLinks(*dataArray)
    }
    rawDatas.flatMap { sData ->
        sData.scenes.let { scenes ->
            if(scenes != null){
                scenes.map { sceneData ->
                    with(sceneData){
                        // The route id and then the scene id as at least eight uppercase hex
                        // digits each, with a null id counted as 0. Route 26 and scene 3 give
                        // "0000001A00000003". Ids above 0xFFFFFFFF print wider.
                        val score_id = "${"%08X".format(sData.id ?: 0L)}${"%08X".format(id ?: 0L)}"
                        SceneScoreEntry(
                            id = score_id,
                            sceneId = sceneData.id,
                            routeId = sData.id,
                            index = index,
                            name = name,
                            startTime = startTime,
                            endTime = endTime,
                            x = xScore,
                            y = yScore,
                            score = score
                        )
                    }
                }
            }else{
                // A route without scenes contributes nothing, so this insert may receive an empty
                // array.
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        localDatabase.stopPhotoDao.insertStopNotes(*dataArray)
    }
    rawDatas.flatMap { sData ->
        sData.scenes.let { scenes ->
            if(scenes != null){
                // Dropping scenes with null records here is what makes the !! below safe from a
                // null throw.
                scenes
                    .filter { sceneData -> sceneData.records != null }
                    .flatMap { sceneData ->
                        sceneData.records!!.map { recordData ->
                            with(recordData){
                                val record_id = HexStats.Formatter.formatHex(sData.id, sceneData.id, recordData.date)

                                // The unnamed null fills the parameter that follows date. It must
                                // keep this position for the call to match.
                                AutoScoreRecordServerData(
                                    id = record_id,
                                    routeId = sData.id,
                                    sceneId = sceneData.id,
                                    date = date,
                                    null,
                                    speed = speed,
                                    angle = angle,
                                    latG = latG,
                                    lonG = lonG,
                                    gear = gear,
                                    yawRate = yawRate,
                                    app = app,
                                    brake = brake,
                                    cpp = cpp,
                                    xSlope = xSnap,
                                    ySlope = ySnap
                                )
                            }
                        }
                    }
            }else{
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        localDatabase.stopSummaryDao.insertStopSummaries(*dataArray)
    }

    rawDatas.flatMap { sData ->
        sData.points.let { points ->
            if(points != null){
                points.map { pointData ->
                    with(pointData){
                        // The route id and the point's date, each formatted as at least eight hex
                        // digits. Points of one route sharing a date get equal ids.
                        val point_id = "${"%08X".format(sData.id ?: 0L)}${"%08X".format(pointData.date ?: 0L)}"

                        AutoScorePointServerData(
                            id = point_id,
                            routeId = sData.id,
                            date = date,
                            gps = gps,
                            lat = lat,
                            lon = lon
                        )
                    }
                }
            }else{
                // A null points list yields no rows instead of an error.
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        localDatabase.stopDao.insertStopPhotos(*dataArray)
    }
}
