package app.datalog.repository

import app.analytics.Analytics
import app.lap.model.VehicleLog
import app.model.ProcessState
import java.util.UUID

class DataLogRepository {

    class DataLogLocalRepository: LocalRepositoryBase() {
        private suspend fun uploadDataLog(newBatch: Boolean, logId:Long, lapIds: List<Long>): ProcessState {
            try {
                if(newBatch) {
                    // Copy the laps not listed in lapIds, with their media, into a new log
                    val batchLogId = UUID.randomUUID().mostSignificantBits
                    // Throws if the log has no tag row; the catch below then returns FAILURE01.
                    val logStartTag = dbModel.recordDao.loadRecordTags(logId).first()
                    val lapLogs = dbModel.settingsDao.loadRecords(logId).filter { r -> r.lapId !in lapIds }

                    val lapMedias = mutableListOf<VehicleLog>()
                    // Media is read by the source logId and each lap's time range before the laps
                    // are given the new logId.
                    lapLogs.forEach { r ->
                        lapMedias.addAll(dbModel.eventDao.queryMedia(logId,r.lapStartTime!!,r.lapEndTime!!))
                    }

                    // The best lap is the one with the smallest lapTime. If no laps remain, the
                    // fields below become 0.
                    val bestLap = lapLogs.minByOrNull { r -> r.lapTime!! }

                    logStartTag.logId = batchLogId
                    logStartTag.lapNum = lapLogs.size
                    logStartTag.bestLapNo = bestLap?.lapNumber ?: 0
                    logStartTag.bestLapTime = bestLap?.lapTime ?: 0
                    logStartTag.bestLapScore = bestLap?.score ?: 0
                    dbModel.recordDao.insertRecordTags(logStartTag)

                    lapLogs.forEach { r ->
                        val lapId = UUID.randomUUID().mostSignificantBits
                        r.logId = batchLogId
                        r.lapId = lapId
                        // Each id is uppercase hex, padded to at least 8 digits. For example,
                        // logId 26 gives "0000001A", while a negative Long prints 16 digits.
                        r.dataKey = "%08X".format(r.logId!!) + "%08X".format(r.lapId!!)
                        dbModel.settingsDao.insertRecords(r)
                    }
                    lapMedias.forEach { m ->
                        m.logId = batchLogId
                        m.key = "%08X".format(batchLogId) + "%08X".format(m.date)
                        dbModel.eventDao.insertMedia(m)
                    }
                }
                else {
                    // Remove the listed laps and their media, then refresh the log summary
                    lapIds.forEach { lapId->
                        val lap = dbModel.settingsDao.queryRecords(logId,lapId).first()
                        // The lap's start and end times bound which media is marked, so they are
                        // read before the record is removed.
                        dbModel.eventDao.markMediaDeleted(logId,lap.lapStartTime!!,lap.lapEndTime!!)
                        dbModel.settingsDao.removeRecords(logId,lapId)
                    }
                    val logLaps = dbModel.settingsDao.loadRecords(logId)
                    val bestLap = logLaps.minByOrNull { r -> r.lapTime!! }

                    // The count and best lap are recomputed from the laps that remain.
                    dbModel.recordDao.updateRecordTagBounds(logId,logLaps.size,bestLap?.lapNumber ?: 0,bestLap?.lapTime ?: 0,bestLap?.score ?: 0)
                }

                return ProcessState.SUCCESS
            }catch (e: Exception){
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                return ProcessState.FAILURE01
            }
        }
    }
}
