package com.dalbetec.hondalogr_ext.model

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import app.autoscore.dao.StopDao
import app.autoscore.dao.StopNoteDao
import app.autoscore.dao.StopPhotoDao
import app.autoscore.dao.StopSummaryDao
import app.autoscore.db.RouteDao
import app.autoscore.db.RouteStopDao
import app.autoscore.db.RouteSummaryDao
import app.autoscore.db.RouteTrackDao
import app.data.dao.SettingDao
import app.data.dao.ThresholdDao
import app.data.dao.sample.SampleDao
import app.data.dao.sample.SampleEventDao
import app.data.dao.sample.SampleReadingDao
import app.data.dao.tag.TagDao
import app.datalog.dao.RecordDao
import app.datalog.dao.RecordMediaDao
import app.datalog.dao.RecordTagDao
import java.util.Date

/**
 * The app's local database and its DAOs. Every DBModel uses the one database opened by
 * [getDatabase]; the hand-kept DBModel_Companion_MyDatabase_Impl creates its 17 tables.
 */
class DBModel(private val database: MyDatabase = checkNotNull(instance) { "DBModel.getDatabase(context) was not called" }) {

    companion object {

        /** The database file in the app's databases folder. */
        const val DATABASE_NAME = "logr.db"

        @Volatile
        private var instance: MyDatabase? = null

        /** Opens the database on the first call; every later call returns the same instance. */
        fun getDatabase(context: Context): MyDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, MyDatabase::class.java, DATABASE_NAME)
                    .build().also { instance = it }
            }

        abstract class MyDatabase : RoomDatabase() {
            abstract val recordDao: RecordTagDao        // DataLogData
            abstract val settingsDao: RecordDao         // DataLogLapData
            abstract val eventDao: RecordMediaDao       // DataLogRecordData
            abstract val sessionDao: SampleEventDao     // DataLogServerData
            abstract val uploadDao: SampleDao           // DataLogLapServerData
            abstract val fileDao: SampleReadingDao      // DataLogRecordServerData
            abstract val configDao: RouteDao            // AutoScoreLocalData
            abstract val syncDao: RouteStopDao          // AutoScoreSceneLocalData
            abstract val profileDao: RouteTrackDao      // AutoScoreRecordLocalData
            abstract val tagDao: RouteSummaryDao        // AutoScorePointLocalData
            abstract val photoDao: StopNoteDao          // AutoScoreServerData
            abstract val mediaDao: StopPhotoDao         // AutoScoreSceneServerData
            abstract val noteDao: StopSummaryDao        // AutoScoreRecordServerData
            abstract val locationDao: StopDao           // AutoScorePointServerData
            abstract val reportDao: ThresholdDao        // MovieData
            abstract val exportDao: SettingDao          // MixedMovieData
            abstract val backupDao: TagDao              // UserInfoData
        }
    }

    val recordDao get() = database.recordDao
    val settingsDao get() = database.settingsDao
    val eventDao get() = database.eventDao
    val sessionDao get() = database.sessionDao
    val uploadDao get() = database.uploadDao
    val fileDao get() = database.fileDao
    val configDao get() = database.configDao
    val syncDao get() = database.syncDao
    val profileDao get() = database.profileDao
    val tagDao get() = database.tagDao
    val photoDao get() = database.photoDao
    val mediaDao get() = database.mediaDao
    val noteDao get() = database.noteDao
    val locationDao get() = database.locationDao
    val reportDao get() = database.reportDao
    val exportDao get() = database.exportDao
    val backupDao get() = database.backupDao

    /** Type converter of the database: a Date is stored as epoch milliseconds. */
    class Defaults {
        @TypeConverter
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        @TypeConverter
        fun dateToTimestamp(date: Date?): Long? = date?.time
    }
}
