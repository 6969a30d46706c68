package app.datalog.repository

import app.data.stats.HexStats
import app.vsdata.autoscore.AutoScorePointLocalData
import app.vsdata.autoscore.AutoScoreRecordLocalData
import app.vsdata.autoscore.AutoScoreSummaryData
import app.vsdata.autoscore.SceneScoreRecord
import com.dalbetec.hondalogr_ext.data.web.autoscore.AutoScoreRawData

/**
 * Writes each raw route into four tables in turn: summaries, scene scores, records, then points.
 * Each insert finishes before the next starts, so a throw stops the later writes.
 */
suspend fun AutoScoreRepository.AutoScoreServerRepository.readDatasLocal(rawDatas: List<AutoScoreRawData>) {
    rawDatas.map { data ->
        with(data){
            AutoScoreSummaryData(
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
        localDatabase.routeDao.insertAll(*dataArray)
    }
    rawDatas.flatMap { sData ->
        sData.scenes.let { scenes ->
            if(scenes != null){
                scenes.map { sceneData ->
                    with(sceneData){
                        // The route id and then the scene id, each as at least eight uppercase hex
                        // digits, with a null id counted as 0. Route 26 and scene 3 give
                        // "0000001A00000003". Values above 0xFFFFFFFF print wider than eight
                        // digits.
                        val score_id = "${"%08X".format(sData.id ?: 0L)}${"%08X".format(id ?: 0L)}"
                        SceneScoreRecord(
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
                // A route with null scenes adds no rows instead of failing. If no route has
                // scenes, the insert gets an empty array.
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        localDatabase.routeStopDao.insertStops(*dataArray)
    }
    rawDatas.flatMap { sData ->
        sData.scenes.let { scenes ->
            if(scenes != null){
                // Scenes with null records are filtered out first, which keeps the !! below from
                // throwing.
                scenes
                    .filter { sceneData -> sceneData.records != null }
                    .flatMap { sceneData ->
                        sceneData.records!!.map { recordData ->
                            with(recordData){
                                val record_id = HexStats.Formatter.formatHex(sData.id, sceneData.id, recordData.date)

                                AutoScoreRecordLocalData(
                                    id = record_id,
                                    routeId = sData.id,
                                    sceneId = sceneData.id,
                                    date = date,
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
        localDatabase.routeTrackDao.insertTracks(*dataArray)
    }

    rawDatas.flatMap { sData ->
        sData.points.let { points ->
            if(points != null){
                points.map { pointData ->
                    with(pointData){
                        // Same layout as the scene id but keyed on the point's date. Two points of
                        // one route with the same date get the same id.
                        val point_id = "${"%08X".format(sData.id ?: 0L)}${"%08X".format(pointData.date ?: 0L)}"

                        AutoScorePointLocalData(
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
                // A null points list adds no rows instead of failing.
                listOf()
            }
        }
    }.toTypedArray().let { dataArray ->
        localDatabase.routeSummaryDao.insertSummaries(*dataArray)
    }
}
