/*
 * Backs the MyDatabase declared in DBModel.Companion with a concrete Room database that owns
 * seventeen SQLite tables at schema version 1 and hands out one cached DAO object per accessor.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens those
 * tables. createInvalidationTracker registers the same seventeen table names so change observers
 * hear about writes to them. Each DAO getter builds its implementation on first use, passing this
 * database, and keeps it in a volatile field guarded by the instance lock. clearAllTables empties
 * every table in one transaction and then compacts the file, so the tracker list, the CREATE, DROP
 * and DELETE statements and the schema checks must all name the same tables.
 */
package com.dalbetec.hondalogr_ext.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.autoscore.db.AutoScoreLocalDaoImpl;
import app.autoscore.db.AutoScorePointDaoImpl;
import app.autoscore.db.AutoScoreRecordDao;
import app.autoscore.db.AutoScoreSceneDao;
import app.autoscore.db.RouteDao;
import app.autoscore.db.RouteStopDao;
import app.autoscore.db.RouteSummaryDao;
import app.autoscore.db.RouteTrackDao;
import app.autoscore.dao.AutoScoreDaoImpl;
import app.autoscore.dao.PointDaoImpl;
import app.autoscore.dao.RecordDaoImpl;
import app.autoscore.dao.SceneDaoImpl;
import app.autoscore.dao.StopDao;
import app.autoscore.dao.StopNoteDao;
import app.autoscore.dao.StopPhotoDao;
import app.autoscore.dao.StopSummaryDao;
import app.data.dao.MixedMovieDataDao;
import app.data.dao.MovieDataDao;
import app.data.dao.SettingDao;
import app.data.dao.ThresholdDao;
import app.data.dao.sample.DataLogRecordServerDataDao;
import app.data.dao.sample.DataLogServerDataDao;
import app.data.dao.sample.LapServerDataDaoImpl;
import app.data.dao.sample.SampleDao;
import app.data.dao.sample.SampleEventDao;
import app.data.dao.sample.SampleReadingDao;
import app.data.dao.tag.TagDao;
import app.data.dao.tag.UserInfoDaoImpl;
import app.datalog.dao.DataLogDaoImpl;
import app.datalog.dao.DataLogRecordDaoImpl;
import app.datalog.dao.LapDataDao;
import app.datalog.dao.RecordDao;
import app.datalog.dao.RecordMediaDao;
import app.datalog.dao.RecordTagDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract DAO accessors and Room lifecycle hooks declared by MyDatabase. The
 * suppression covers the whole class, so any unchecked or deprecated API use added anywhere below
 * will also pass without a warning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBModel_Companion_MyDatabase_Impl extends DBModel.Companion.MyDatabase {
  // Cache for getRecordDao. It stays null until the first call, then holds the DataLogDaoImpl
  // built there. Being volatile, a non-null value read without the lock always refers to a fully
  // constructed object.
  public volatile RecordTagDao _recordTagDao;

  // Cache for getSettingsDao, which fills it once with a LapDataDao and returns that same object
  // on every later call.
  public volatile RecordDao _recordDao;

  // Cache for getEventDao, which fills it once with a DataLogRecordDaoImpl under the instance
  // lock.
  public volatile RecordMediaDao _recordMediaDao;

  // Cache for getSessionDao, which fills it once with a DataLogServerDataDao.
  public volatile SampleEventDao _sampleEventDao;

  // Cache for getUploadDao, which fills it once with a LapServerDataDaoImpl.
  public volatile SampleDao _sampleDao;

  // Cache for getFileDao, which fills it once with a DataLogRecordServerDataDao.
  public volatile SampleReadingDao _sampleReadingDao;

  // Cache for getConfigDao, which fills it once with an AutoScoreLocalDaoImpl.
  public volatile RouteDao _routeDao;

  // Cache for getSyncDao, which fills it once with an AutoScoreSceneDao.
  public volatile RouteStopDao _routeStopDao;

  // Cache for getProfileDao, which fills it once with an AutoScoreRecordDao.
  public volatile RouteTrackDao _routeTrackDao;

  // Cache for getTagDao, which fills it once with an AutoScorePointDaoImpl.
  public volatile RouteSummaryDao _routeSummaryDao;

  // Cache for getPhotoDao, which fills it once with an AutoScoreDaoImpl.
  public volatile StopNoteDao _stopNoteDao;

  // Cache for getMediaDao, which fills it once with a SceneDaoImpl.
  public volatile StopPhotoDao _stopPhotoDao;

  // Cache for getNoteDao, which fills it once with a RecordDaoImpl.
  public volatile StopSummaryDao _stopSummaryDao;

  // Cache for getLocationDao, which fills it once with a PointDaoImpl.
  public volatile StopDao _stopDao;

  // Cache for getReportDao, which fills it once with a MovieDataDao.
  public volatile ThresholdDao _thresholdDao;

  // Cache for getExportDao, which fills it once with a MixedMovieDataDao.
  public volatile SettingDao _settingDao;

  // Cache for getBackupDao, which fills it once with a UserInfoDaoImpl.
  public volatile TagDao _tagDao;

  // Returns the single SampleDao for this database, creating a LapServerDataDaoImpl on first use.
  // Every later call on the same database instance gets that same object, so any state the DAO
  // holds is shared by all callers.
  @Override
  public SampleDao getUploadDao() {
    // Fast path: once the field is set, callers return without taking the lock, which keeps
    // repeated calls cheap.
    if (_sampleDao != null) {
      return _sampleDao;
    } else {
      // Locks on the database object itself. Every DAO getter here uses this same monitor, so
      // first-time creation of different DAOs is serialized as well.
      synchronized(this) {
        // Re-checks inside the lock because another thread may have created the DAO between the
        // first check and acquiring the monitor. Trace: threads A and B both see null at the first
        // check. A enters, builds the object and leaves. B then enters, finds the field set and
        // skips construction, so both receive A's instance.
        if(_sampleDao == null) {
          // Built with this database as its only argument. Writing it to the volatile field
          // publishes it to threads that take the unlocked fast path.
          _sampleDao = new LapServerDataDaoImpl(this);
        }
        // Returns from inside the lock, so the caller gets the value this block settled on even
        // when another thread won the race.
        return _sampleDao;
      }
    }
  }

  // Returns the one RecordTagDao for this database, built as a DataLogDaoImpl on first call and
  // reused afterwards. It follows the same two-check pattern as getUploadDao.
  @Override
  public RecordTagDao getRecordDao() {
    if (_recordTagDao != null) {
      return _recordTagDao;
    } else {
      // Shares the instance monitor with the other getters, so a slow DAO constructor here delays
      // first access to any other DAO.
      synchronized(this) {
        if(_recordTagDao == null) {
          // Constructed only when the field is still null under the lock, so at most one
          // DataLogDaoImpl exists per database object.
          _recordTagDao = new DataLogDaoImpl(this);
        }
        return _recordTagDao;
      }
    }
  }

  // Returns the one RecordMediaDao, created as a DataLogRecordDaoImpl on first call. The unlocked
  // null check lets later calls skip synchronization entirely.
  @Override
  public RecordMediaDao getEventDao() {
    if (_recordMediaDao != null) {
      return _recordMediaDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads arriving together cannot each create their
        // own instance.
        if(_recordMediaDao == null) {
          _recordMediaDao = new DataLogRecordDaoImpl(this);
        }
        return _recordMediaDao;
      }
    }
  }

  // Returns the one SampleReadingDao, created as a DataLogRecordServerDataDao on first call and
  // cached in the volatile field for all later callers.
  @Override
  public SampleReadingDao getFileDao() {
    if (_sampleReadingDao != null) {
      return _sampleReadingDao;
    } else {
      synchronized(this) {
        if(_sampleReadingDao == null) {
          // Receives this database; the object stored here is what every caller of getFileDao
          // shares from now on.
          _sampleReadingDao = new DataLogRecordServerDataDao(this);
        }
        return _sampleReadingDao;
      }
    }
  }

  // Returns the one SampleEventDao, created as a DataLogServerDataDao on first call. Concurrent
  // first calls still yield a single instance because creation happens only inside the lock.
  @Override
  public SampleEventDao getSessionDao() {
    if (_sampleEventDao != null) {
      return _sampleEventDao;
    } else {
      synchronized(this) {
        if(_sampleEventDao == null) {
          // Created at most once per database object; the volatile write makes it visible to the
          // unlocked check at the top.
          _sampleEventDao = new DataLogServerDataDao(this);
        }
        return _sampleEventDao;
      }
    }
  }

  // Returns the one SettingDao, created as a MixedMovieDataDao on first call and reused
  // thereafter.
  @Override
  public SettingDao getExportDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          // Only reached while the field is null under the lock, so the constructor runs at most
          // once.
          _settingDao = new MixedMovieDataDao(this);
        }
        return _settingDao;
      }
    }
  }

  // Returns the one ThresholdDao, created as a MovieDataDao on first call and reused thereafter.
  @Override
  public ThresholdDao getReportDao() {
    if (_thresholdDao != null) {
      return _thresholdDao;
    } else {
      synchronized(this) {
        if(_thresholdDao == null) {
          // Built lazily, so a database that never asks for this DAO never constructs it.
          _thresholdDao = new MovieDataDao(this);
        }
        return _thresholdDao;
      }
    }
  }

  // Returns the one TagDao, created as a UserInfoDaoImpl on first call and reused thereafter.
  @Override
  public TagDao getBackupDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          // Constructed with this database under the shared monitor, then kept for the lifetime of
          // this database object.
          _tagDao = new UserInfoDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  // Builds the tracker Room uses to tell observers which tables changed after a write. Its table
  // list must stay in step with the tables created and cleared below.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty: no tracked table is redirected to another table name for change tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no database views, so no view name expands to underlying
    // tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the seventeen tables observers may subscribe to, by exact name. The tracker rejects an
    // observer for a name missing from this list, and a table left out would never produce change
    // notifications even though it is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DataLogData","DataLogLapData","DataLogRecordData","DataLogServerData","DataLogLapServerData","DataLogRecordServerData","AutoScoreLocalData","AutoScoreSceneLocalData","AutoScoreRecordLocalData","AutoScorePointLocalData","AutoScoreServerData","AutoScoreSceneServerData","AutoScoreRecordServerData","AutoScorePointServerData","MovieData","MixedMovieData","UserInfoData");
  }

  // Creates the SupportSQLiteOpenHelper through which Room opens the file. Its callback is a
  // RoomOpenHelper whose delegate below knows how to create, drop, validate and open this schema.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings after the delegate are the identity
    // hash and the legacy hash. On open, RoomOpenHelper compares the value stored in
    // room_master_table with them and refuses to open on a mismatch. When the stored version
    // differs and destructive fallback is enabled, the helper calls dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the file is first created and again after dropAllTables during destructive
      // migration. IF NOT EXISTS lets it skip tables already present instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per log, keyed by the integer logID. All 14 columns are NOT NULL, so inserts
        // must supply text such as weather, memo and nickname even when empty. The check in
        // onValidateSchema marks all 14 as notNull to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataLogData` (`logID` INTEGER NOT NULL, `userID` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `locationID` TEXT NOT NULL, `lapMeasurement` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lapNum` INTEGER NOT NULL, `bestLapNo` INTEGER NOT NULL, `bestLapTime` INTEGER NOT NULL, `bestLapScore` INTEGER NOT NULL, `weather` TEXT NOT NULL, `memo` TEXT NOT NULL, `nickname` TEXT NOT NULL, PRIMARY KEY(`logID`))");
        // Keyed by a caller-supplied text key rather than a number. Only the key is NOT NULL, so
        // the other 30 timing, score and coaching columns may hold NULL. logId is a plain nullable
        // integer with no foreign key to DataLogData.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataLogLapData` (`key` TEXT NOT NULL, `logId` INTEGER, `lapId` INTEGER, `lapNo` INTEGER, `lapTime` INTEGER, `lapStartTime` INTEGER, `lapEndTime` INTEGER, `gCornerScore` REAL, `gEntryScore` REAL, `gExitScore` REAL, `gBalance` REAL, `frTireFricEntry` REAL, `rrTireFricExit` REAL, `frTireBurdEntry` REAL, `rrTireBurdExit` REAL, `steerBalanceEntry` REAL, `steerBalanceExit` REAL, `tireWeightEntry` REAL, `tireWeightExit` REAL, `scoreAveG` REAL, `scoreBalance` REAL, `scoreFriction` REAL, `scoreSaturation` REAL, `scoreVariation` REAL, `coachingAveG` INTEGER, `coachingBalance` INTEGER, `coachingFriction` INTEGER, `coachingSaturation` INTEGER, `coachingVariation` INTEGER, `score` INTEGER, `rank` INTEGER, PRIMARY KEY(`key`))");
        // Sample rows keyed by text, with all 22 columns NOT NULL, so every reading must carry a
        // value. logID ties a row to a log only by matching value, since the schema declares no
        // constraint between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataLogRecordData` (`key` TEXT NOT NULL, `logID` INTEGER NOT NULL, `date` INTEGER NOT NULL, `gpsDate` INTEGER NOT NULL, `speed` REAL NOT NULL, `steeringAngle` INTEGER NOT NULL, `latG` REAL NOT NULL, `lonG` REAL NOT NULL, `gearPosition` INTEGER NOT NULL, `rev` INTEGER NOT NULL, `coolantTemp` INTEGER NOT NULL, `yawRate` INTEGER NOT NULL, `outTemp` INTEGER NOT NULL, `atmos` INTEGER NOT NULL, `accelPedalPosition` INTEGER NOT NULL, `intakeAirTemp` INTEGER NOT NULL, `odometer` INTEGER NOT NULL, `brakePressure` INTEGER NOT NULL, `clutchPedalPosition` INTEGER NOT NULL, `boostPressure` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`key`))");
        // Same 14 columns as DataLogData plus a NOT NULL md5Checksum, giving 15. It is a separate
        // table, so rows stored in one are never seen through the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataLogServerData` (`logID` INTEGER NOT NULL, `userID` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `locationID` TEXT NOT NULL, `lapMeasurement` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lapNum` INTEGER NOT NULL, `bestLapNo` INTEGER NOT NULL, `bestLapTime` INTEGER NOT NULL, `bestLapScore` INTEGER NOT NULL, `weather` TEXT NOT NULL, `memo` TEXT NOT NULL, `nickname` TEXT NOT NULL, `md5Checksum` TEXT NOT NULL, PRIMARY KEY(`logID`))");
        // Column-for-column copy of DataLogLapData under another name, also with only the text key
        // NOT NULL. A change to one of these two definitions is not carried over to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataLogLapServerData` (`key` TEXT NOT NULL, `logId` INTEGER, `lapId` INTEGER, `lapNo` INTEGER, `lapTime` INTEGER, `lapStartTime` INTEGER, `lapEndTime` INTEGER, `gCornerScore` REAL, `gEntryScore` REAL, `gExitScore` REAL, `gBalance` REAL, `frTireFricEntry` REAL, `rrTireFricExit` REAL, `frTireBurdEntry` REAL, `rrTireBurdExit` REAL, `steerBalanceEntry` REAL, `steerBalanceExit` REAL, `tireWeightEntry` REAL, `tireWeightExit` REAL, `scoreAveG` REAL, `scoreBalance` REAL, `scoreFriction` REAL, `scoreSaturation` REAL, `scoreVariation` REAL, `coachingAveG` INTEGER, `coachingBalance` INTEGER, `coachingFriction` INTEGER, `coachingSaturation` INTEGER, `coachingVariation` INTEGER, `score` INTEGER, `rank` INTEGER, PRIMARY KEY(`key`))");
        // Mirror of DataLogRecordData: text key and 22 NOT NULL columns. Both tables and their
        // validation maps must change together if they are meant to stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataLogRecordServerData` (`key` TEXT NOT NULL, `logID` INTEGER NOT NULL, `date` INTEGER NOT NULL, `gpsDate` INTEGER NOT NULL, `speed` REAL NOT NULL, `steeringAngle` INTEGER NOT NULL, `latG` REAL NOT NULL, `lonG` REAL NOT NULL, `gearPosition` INTEGER NOT NULL, `rev` INTEGER NOT NULL, `coolantTemp` INTEGER NOT NULL, `yawRate` INTEGER NOT NULL, `outTemp` INTEGER NOT NULL, `atmos` INTEGER NOT NULL, `accelPedalPosition` INTEGER NOT NULL, `intakeAirTemp` INTEGER NOT NULL, `odometer` INTEGER NOT NULL, `brakePressure` INTEGER NOT NULL, `clutchPedalPosition` INTEGER NOT NULL, `boostPressure` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`key`))");
        // autoLogID is the sole primary key and is declared without NOT NULL. Because its type is
        // exactly INTEGER, SQLite treats it as the rowid, so inserting NULL there yields a newly
        // assigned id. The other nine columns are nullable, and the column is spelled diatance in
        // both this statement and the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoScoreLocalData` (`autoLogID` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `diatance` INTEGER, `avgScore` INTEGER, `avgAcc` INTEGER, `avgDec` INTEGER, `avgTur` INTEGER, `avgStr` INTEGER, `avgCom` INTEGER, PRIMARY KEY(`autoLogID`))");
        // Scenes keyed by text. sceneID and autoLogID are nullable integers with nothing linking
        // them to AutoScoreLocalData at the database level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoScoreSceneLocalData` (`key` TEXT NOT NULL, `sceneID` INTEGER, `autoLogID` INTEGER, `sceneNo` INTEGER, `sceneName` TEXT, `startTime` INTEGER, `endTime` INTEGER, `scoreX` INTEGER, `scoreY` INTEGER, `score` INTEGER, PRIMARY KEY(`key`))");
        // 16 columns keyed by text, all but the key nullable. It holds the same kinds of readings
        // as DataLogRecordData but a smaller set, with snapX and snapY in place of the engine and
        // GPS fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoScoreRecordLocalData` (`key` TEXT NOT NULL, `autoLogID` INTEGER, `sceneID` INTEGER, `date` INTEGER, `gpsDate` INTEGER, `speed` REAL, `steeringAngle` INTEGER, `latG` REAL, `lonG` REAL, `gearPosition` INTEGER, `yawRate` INTEGER, `accelPedalPosition` INTEGER, `brakePressure` INTEGER, `clutchPedalPosition` INTEGER, `snapX` REAL, `snapY` REAL, PRIMARY KEY(`key`))");
        // Six columns: a text key, the owning autoLogID, two timestamps and a latitude/longitude
        // pair, all nullable except the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoScorePointLocalData` (`key` TEXT NOT NULL, `autoLogID` INTEGER, `date` INTEGER, `gpsDate` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))");
        // Server-side copy of AutoScoreLocalData with the same ten nullable columns and the same
        // rowid-aliased integer key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoScoreServerData` (`autoLogID` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `diatance` INTEGER, `avgScore` INTEGER, `avgAcc` INTEGER, `avgDec` INTEGER, `avgTur` INTEGER, `avgStr` INTEGER, `avgCom` INTEGER, PRIMARY KEY(`autoLogID`))");
        // Server-side copy of AutoScoreSceneLocalData; only the text key is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoScoreSceneServerData` (`key` TEXT NOT NULL, `sceneID` INTEGER, `autoLogID` INTEGER, `sceneNo` INTEGER, `sceneName` TEXT, `startTime` INTEGER, `endTime` INTEGER, `scoreX` INTEGER, `scoreY` INTEGER, `score` INTEGER, PRIMARY KEY(`key`))");
        // Server-side copy of AutoScoreRecordLocalData with the same 16 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoScoreRecordServerData` (`key` TEXT NOT NULL, `autoLogID` INTEGER, `sceneID` INTEGER, `date` INTEGER, `gpsDate` INTEGER, `speed` REAL, `steeringAngle` INTEGER, `latG` REAL, `lonG` REAL, `gearPosition` INTEGER, `yawRate` INTEGER, `accelPedalPosition` INTEGER, `brakePressure` INTEGER, `clutchPedalPosition` INTEGER, `snapX` REAL, `snapY` REAL, PRIMARY KEY(`key`))");
        // Server-side copy of AutoScorePointLocalData with the same six columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoScorePointServerData` (`key` TEXT NOT NULL, `autoLogID` INTEGER, `date` INTEGER, `gpsDate` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`key`))");
        // Eleven columns keyed by movieId. Only editStartDate, editEndDate and location accept
        // NULL; the other eight are NOT NULL, and the validation marks them the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MovieData` (`movieId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `editStartDate` INTEGER, `editEndDate` INTEGER, `resolution` INTEGER NOT NULL, `location` TEXT, `playTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumb` TEXT NOT NULL, `syncCorrectValue` REAL NOT NULL, PRIMARY KEY(`movieId`))");
        // Nine columns keyed by mixedMovieId. location and memo accept NULL; the remaining seven
        // are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MixedMovieData` (`mixedMovieId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `resolution` INTEGER NOT NULL, `location` TEXT, `playTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumb` TEXT NOT NULL, `memo` TEXT, `syncCorrectValue` REAL NOT NULL, PRIMARY KEY(`mixedMovieId`))");
        // Keyed by the text userId. All three columns are NOT NULL, so a row cannot be stored
        // without token and tokenPeriod.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoData` (`userId` TEXT NOT NULL, `token` TEXT NOT NULL, `tokenPeriod` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Room's bookkeeping table. It is absent from the tracker, from dropAllTables and from
        // clearAllTables, so it survives both drops and clears.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so rerunning createAllTables
        // overwrites it rather than adding a second. The stored string must equal the identity
        // hash handed to RoomOpenHelper, or the next open is refused.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fd127179ab611ad22d2c8622ec5d8e6')");
      }

      // Used by RoomOpenHelper for destructive migration. It removes the seventeen entity tables,
      // then tells callbacks that data was discarded; createAllTables runs afterwards to rebuild
      // them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on a partly built database where some tables were never
        // created.
        _db.execSQL("DROP TABLE IF EXISTS `DataLogData`");
        _db.execSQL("DROP TABLE IF EXISTS `DataLogLapData`");
        _db.execSQL("DROP TABLE IF EXISTS `DataLogRecordData`");
        _db.execSQL("DROP TABLE IF EXISTS `DataLogServerData`");
        _db.execSQL("DROP TABLE IF EXISTS `DataLogLapServerData`");
        _db.execSQL("DROP TABLE IF EXISTS `DataLogRecordServerData`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoScoreLocalData`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoScoreSceneLocalData`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoScoreRecordLocalData`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoScorePointLocalData`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoScoreServerData`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoScoreSceneServerData`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoScoreRecordServerData`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoScorePointServerData`");
        _db.execSQL("DROP TABLE IF EXISTS `MovieData`");
        _db.execSQL("DROP TABLE IF EXISTS `MixedMovieData`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfoData`");
        // mCallbacks holds the callbacks registered on the Room builder and is null when none were
        // added, hence the guard in this and the following hooks.
        if (mCallbacks != null) {
          // The size is read once before looping, so callbacks should not add or remove entries
          // while being notified.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is told only after every drop above has run, so it sees an empty
            // schema.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a brand-new file, so callbacks run
      // against the complete schema. No tables are created here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after validation has passed. The order matters: the
      // database reference and change tracking are set up before any user callback sees the
      // connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that code reached from the tracker setup and the callbacks can use the
        // open connection through this database object.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker, before user callbacks run.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, against a connection that is already registered and tracked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Compares every table in the opened database with the schema the entities expect.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected DataLogData shape: 14 columns, so the map's initial capacity is 14. In each
        // Column the third argument is notNull and the fourth is the column's place in the primary
        // key, where 0 means outside it; only logID has position 1 here.
        final HashMap<String, TableInfo.Column> _columnsDataLogData = new HashMap<String, TableInfo.Column>(14);
        _columnsDataLogData.put("logID", new TableInfo.Column("logID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("locationID", new TableInfo.Column("locationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("lapMeasurement", new TableInfo.Column("lapMeasurement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("lapNum", new TableInfo.Column("lapNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("bestLapNo", new TableInfo.Column("bestLapNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("bestLapTime", new TableInfo.Column("bestLapTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("bestLapScore", new TableInfo.Column("bestLapScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("weather", new TableInfo.Column("weather", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogData.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The schema declares no foreign keys or indices, so both sets are empty. An index added
        // to a CREATE statement but not listed here would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataLogData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataLogData = new HashSet<TableInfo.Index>(0);
        // Bundles name, columns, keys and indices into the shape the entity expects, for
        // comparison with what SQLite reports.
        final TableInfo _infoDataLogData = new TableInfo("DataLogData", _columnsDataLogData, _foreignKeysDataLogData, _indicesDataLogData);
        final TableInfo _existingDataLogData = TableInfo.read(_db, "DataLogData");
        // Any difference in a column's type, nullability or key position fails the check. Example:
        // if the CREATE line made memo nullable while this map still said notNull true, a fresh
        // install would fail here on its first open.
        if (! _infoDataLogData.equals(_existingDataLogData)) {
          // Returns at the first mismatching table, so the message names only that table, with its
          // entity class in parentheses and both shapes printed. RoomOpenHelper turns a false
          // result into an exception that stops the database from opening.
          return new RoomOpenHelper.ValidationResult(false, "DataLogData(com.dalbetec.hondalogr_ext.data.DataLogData).\n"
                  + " Expected:\n" + _infoDataLogData + "\n"
                  + " Found:\n" + _existingDataLogData);
        }
        // DataLogLapData expects 31 columns. key is the only notNull column and holds primary-key
        // position 1, matching the single NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDataLogLapData = new HashMap<String, TableInfo.Column>(31);
        _columnsDataLogLapData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on notNull is false, because these columns have no NOT NULL in the CREATE
        // statement; marking any of them true would fail validation on every device.
        _columnsDataLogLapData.put("logId", new TableInfo.Column("logId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("lapId", new TableInfo.Column("lapId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("lapNo", new TableInfo.Column("lapNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("lapTime", new TableInfo.Column("lapTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("lapStartTime", new TableInfo.Column("lapStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("lapEndTime", new TableInfo.Column("lapEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("gCornerScore", new TableInfo.Column("gCornerScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("gEntryScore", new TableInfo.Column("gEntryScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("gExitScore", new TableInfo.Column("gExitScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("gBalance", new TableInfo.Column("gBalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("frTireFricEntry", new TableInfo.Column("frTireFricEntry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("rrTireFricExit", new TableInfo.Column("rrTireFricExit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("frTireBurdEntry", new TableInfo.Column("frTireBurdEntry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("rrTireBurdExit", new TableInfo.Column("rrTireBurdExit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("steerBalanceEntry", new TableInfo.Column("steerBalanceEntry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("steerBalanceExit", new TableInfo.Column("steerBalanceExit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("tireWeightEntry", new TableInfo.Column("tireWeightEntry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("tireWeightExit", new TableInfo.Column("tireWeightExit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("scoreAveG", new TableInfo.Column("scoreAveG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("scoreBalance", new TableInfo.Column("scoreBalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("scoreFriction", new TableInfo.Column("scoreFriction", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("scoreSaturation", new TableInfo.Column("scoreSaturation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("scoreVariation", new TableInfo.Column("scoreVariation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("coachingAveG", new TableInfo.Column("coachingAveG", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("coachingBalance", new TableInfo.Column("coachingBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("coachingFriction", new TableInfo.Column("coachingFriction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("coachingSaturation", new TableInfo.Column("coachingSaturation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("coachingVariation", new TableInfo.Column("coachingVariation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapData.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataLogLapData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataLogLapData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataLogLapData = new TableInfo("DataLogLapData", _columnsDataLogLapData, _foreignKeysDataLogLapData, _indicesDataLogLapData);
        // Compared the same way as DataLogData; a failure here means DataLogData already matched.
        final TableInfo _existingDataLogLapData = TableInfo.read(_db, "DataLogLapData");
        if (! _infoDataLogLapData.equals(_existingDataLogLapData)) {
          return new RoomOpenHelper.ValidationResult(false, "DataLogLapData(com.dalbetec.hondalogr_ext.data.DataLogLapData).\n"
                  + " Expected:\n" + _infoDataLogLapData + "\n"
                  + " Found:\n" + _existingDataLogLapData);
        }
        // DataLogRecordData expects 22 columns, every one notNull, with the text key at
        // primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsDataLogRecordData = new HashMap<String, TableInfo.Column>(22);
        _columnsDataLogRecordData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("logID", new TableInfo.Column("logID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("gpsDate", new TableInfo.Column("gpsDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // speed, latG, lonG, latitude and longitude are REAL; the other readings are INTEGER, and
        // a type change in either place must be made in both.
        _columnsDataLogRecordData.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("steeringAngle", new TableInfo.Column("steeringAngle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("latG", new TableInfo.Column("latG", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("lonG", new TableInfo.Column("lonG", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("gearPosition", new TableInfo.Column("gearPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("rev", new TableInfo.Column("rev", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("coolantTemp", new TableInfo.Column("coolantTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("yawRate", new TableInfo.Column("yawRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("outTemp", new TableInfo.Column("outTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("atmos", new TableInfo.Column("atmos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("accelPedalPosition", new TableInfo.Column("accelPedalPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("intakeAirTemp", new TableInfo.Column("intakeAirTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("odometer", new TableInfo.Column("odometer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("brakePressure", new TableInfo.Column("brakePressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("clutchPedalPosition", new TableInfo.Column("clutchPedalPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("boostPressure", new TableInfo.Column("boostPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataLogRecordData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataLogRecordData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataLogRecordData = new TableInfo("DataLogRecordData", _columnsDataLogRecordData, _foreignKeysDataLogRecordData, _indicesDataLogRecordData);
        final TableInfo _existingDataLogRecordData = TableInfo.read(_db, "DataLogRecordData");
        if (! _infoDataLogRecordData.equals(_existingDataLogRecordData)) {
          return new RoomOpenHelper.ValidationResult(false, "DataLogRecordData(com.dalbetec.hondalogr_ext.data.DataLogRecordData).\n"
                  + " Expected:\n" + _infoDataLogRecordData + "\n"
                  + " Found:\n" + _existingDataLogRecordData);
        }
        // DataLogServerData expects 15 columns: the 14 of DataLogData plus md5Checksum.
        final HashMap<String, TableInfo.Column> _columnsDataLogServerData = new HashMap<String, TableInfo.Column>(15);
        _columnsDataLogServerData.put("logID", new TableInfo.Column("logID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("locationID", new TableInfo.Column("locationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("lapMeasurement", new TableInfo.Column("lapMeasurement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("lapNum", new TableInfo.Column("lapNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("bestLapNo", new TableInfo.Column("bestLapNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("bestLapTime", new TableInfo.Column("bestLapTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("bestLapScore", new TableInfo.Column("bestLapScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("weather", new TableInfo.Column("weather", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogServerData.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one column that separates this table from DataLogData; it is notNull, like the rest.
        _columnsDataLogServerData.put("md5Checksum", new TableInfo.Column("md5Checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataLogServerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataLogServerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataLogServerData = new TableInfo("DataLogServerData", _columnsDataLogServerData, _foreignKeysDataLogServerData, _indicesDataLogServerData);
        final TableInfo _existingDataLogServerData = TableInfo.read(_db, "DataLogServerData");
        if (! _infoDataLogServerData.equals(_existingDataLogServerData)) {
          // This entity sits in a different package from the DataLogData entity, as the class name
          // in the message shows.
          return new RoomOpenHelper.ValidationResult(false, "DataLogServerData(com.dalbetec.hondalogr_ext.data.datalog.DataLogServerData).\n"
                  + " Expected:\n" + _infoDataLogServerData + "\n"
                  + " Found:\n" + _existingDataLogServerData);
        }
        // Same 31-column layout as DataLogLapData, with only key notNull.
        final HashMap<String, TableInfo.Column> _columnsDataLogLapServerData = new HashMap<String, TableInfo.Column>(31);
        _columnsDataLogLapServerData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("logId", new TableInfo.Column("logId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("lapId", new TableInfo.Column("lapId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("lapNo", new TableInfo.Column("lapNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("lapTime", new TableInfo.Column("lapTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("lapStartTime", new TableInfo.Column("lapStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("lapEndTime", new TableInfo.Column("lapEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("gCornerScore", new TableInfo.Column("gCornerScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("gEntryScore", new TableInfo.Column("gEntryScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("gExitScore", new TableInfo.Column("gExitScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("gBalance", new TableInfo.Column("gBalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("frTireFricEntry", new TableInfo.Column("frTireFricEntry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("rrTireFricExit", new TableInfo.Column("rrTireFricExit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("frTireBurdEntry", new TableInfo.Column("frTireBurdEntry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("rrTireBurdExit", new TableInfo.Column("rrTireBurdExit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("steerBalanceEntry", new TableInfo.Column("steerBalanceEntry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("steerBalanceExit", new TableInfo.Column("steerBalanceExit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("tireWeightEntry", new TableInfo.Column("tireWeightEntry", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("tireWeightExit", new TableInfo.Column("tireWeightExit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("scoreAveG", new TableInfo.Column("scoreAveG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("scoreBalance", new TableInfo.Column("scoreBalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("scoreFriction", new TableInfo.Column("scoreFriction", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("scoreSaturation", new TableInfo.Column("scoreSaturation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("scoreVariation", new TableInfo.Column("scoreVariation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("coachingAveG", new TableInfo.Column("coachingAveG", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("coachingBalance", new TableInfo.Column("coachingBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("coachingFriction", new TableInfo.Column("coachingFriction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("coachingSaturation", new TableInfo.Column("coachingSaturation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("coachingVariation", new TableInfo.Column("coachingVariation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogLapServerData.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataLogLapServerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataLogLapServerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataLogLapServerData = new TableInfo("DataLogLapServerData", _columnsDataLogLapServerData, _foreignKeysDataLogLapServerData, _indicesDataLogLapServerData);
        final TableInfo _existingDataLogLapServerData = TableInfo.read(_db, "DataLogLapServerData");
        if (! _infoDataLogLapServerData.equals(_existingDataLogLapServerData)) {
          return new RoomOpenHelper.ValidationResult(false, "DataLogLapServerData(com.dalbetec.hondalogr_ext.data.datalog.DataLogLapServerData).\n"
                  + " Expected:\n" + _infoDataLogLapServerData + "\n"
                  + " Found:\n" + _existingDataLogLapServerData);
        }
        // Same 22-column layout as DataLogRecordData, all notNull.
        final HashMap<String, TableInfo.Column> _columnsDataLogRecordServerData = new HashMap<String, TableInfo.Column>(22);
        _columnsDataLogRecordServerData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("logID", new TableInfo.Column("logID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("gpsDate", new TableInfo.Column("gpsDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("steeringAngle", new TableInfo.Column("steeringAngle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("latG", new TableInfo.Column("latG", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("lonG", new TableInfo.Column("lonG", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("gearPosition", new TableInfo.Column("gearPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("rev", new TableInfo.Column("rev", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("coolantTemp", new TableInfo.Column("coolantTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("yawRate", new TableInfo.Column("yawRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("outTemp", new TableInfo.Column("outTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("atmos", new TableInfo.Column("atmos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("accelPedalPosition", new TableInfo.Column("accelPedalPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("intakeAirTemp", new TableInfo.Column("intakeAirTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("odometer", new TableInfo.Column("odometer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("brakePressure", new TableInfo.Column("brakePressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("clutchPedalPosition", new TableInfo.Column("clutchPedalPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("boostPressure", new TableInfo.Column("boostPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataLogRecordServerData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataLogRecordServerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataLogRecordServerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataLogRecordServerData = new TableInfo("DataLogRecordServerData", _columnsDataLogRecordServerData, _foreignKeysDataLogRecordServerData, _indicesDataLogRecordServerData);
        final TableInfo _existingDataLogRecordServerData = TableInfo.read(_db, "DataLogRecordServerData");
        if (! _infoDataLogRecordServerData.equals(_existingDataLogRecordServerData)) {
          return new RoomOpenHelper.ValidationResult(false, "DataLogRecordServerData(com.dalbetec.hondalogr_ext.data.datalog.DataLogRecordServerData).\n"
                  + " Expected:\n" + _infoDataLogRecordServerData + "\n"
                  + " Found:\n" + _existingDataLogRecordServerData);
        }
        // AutoScoreLocalData expects 10 columns with none notNull.
        final HashMap<String, TableInfo.Column> _columnsAutoScoreLocalData = new HashMap<String, TableInfo.Column>(10);
        // The primary key is marked nullable, matching the CREATE statement where autoLogID has no
        // NOT NULL. Primary-key position 1 with notNull false is the combination this table must
        // report.
        _columnsAutoScoreLocalData.put("autoLogID", new TableInfo.Column("autoLogID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreLocalData.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreLocalData.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column name must be spelled exactly as in the CREATE statement, because columns are
        // matched by name; renaming it in only one place would fail validation.
        _columnsAutoScoreLocalData.put("diatance", new TableInfo.Column("diatance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreLocalData.put("avgScore", new TableInfo.Column("avgScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreLocalData.put("avgAcc", new TableInfo.Column("avgAcc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreLocalData.put("avgDec", new TableInfo.Column("avgDec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreLocalData.put("avgTur", new TableInfo.Column("avgTur", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreLocalData.put("avgStr", new TableInfo.Column("avgStr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreLocalData.put("avgCom", new TableInfo.Column("avgCom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScoreLocalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScoreLocalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScoreLocalData = new TableInfo("AutoScoreLocalData", _columnsAutoScoreLocalData, _foreignKeysAutoScoreLocalData, _indicesAutoScoreLocalData);
        final TableInfo _existingAutoScoreLocalData = TableInfo.read(_db, "AutoScoreLocalData");
        if (! _infoAutoScoreLocalData.equals(_existingAutoScoreLocalData)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoScoreLocalData(com.dalbetec.hondalogr_ext.data.autoscore.AutoScoreLocalData).\n"
                  + " Expected:\n" + _infoAutoScoreLocalData + "\n"
                  + " Found:\n" + _existingAutoScoreLocalData);
        }
        // AutoScoreSceneLocalData expects 10 columns; only the text key is notNull.
        final HashMap<String, TableInfo.Column> _columnsAutoScoreSceneLocalData = new HashMap<String, TableInfo.Column>(10);
        _columnsAutoScoreSceneLocalData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneLocalData.put("sceneID", new TableInfo.Column("sceneID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneLocalData.put("autoLogID", new TableInfo.Column("autoLogID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneLocalData.put("sceneNo", new TableInfo.Column("sceneNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sceneName is the one TEXT column besides the key; the rest are INTEGER.
        _columnsAutoScoreSceneLocalData.put("sceneName", new TableInfo.Column("sceneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneLocalData.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneLocalData.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneLocalData.put("scoreX", new TableInfo.Column("scoreX", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneLocalData.put("scoreY", new TableInfo.Column("scoreY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneLocalData.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScoreSceneLocalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScoreSceneLocalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScoreSceneLocalData = new TableInfo("AutoScoreSceneLocalData", _columnsAutoScoreSceneLocalData, _foreignKeysAutoScoreSceneLocalData, _indicesAutoScoreSceneLocalData);
        final TableInfo _existingAutoScoreSceneLocalData = TableInfo.read(_db, "AutoScoreSceneLocalData");
        if (! _infoAutoScoreSceneLocalData.equals(_existingAutoScoreSceneLocalData)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoScoreSceneLocalData(com.dalbetec.hondalogr_ext.data.autoscore.AutoScoreSceneLocalData).\n"
                  + " Expected:\n" + _infoAutoScoreSceneLocalData + "\n"
                  + " Found:\n" + _existingAutoScoreSceneLocalData);
        }
        // AutoScoreRecordLocalData expects 16 columns; only the key is notNull.
        final HashMap<String, TableInfo.Column> _columnsAutoScoreRecordLocalData = new HashMap<String, TableInfo.Column>(16);
        _columnsAutoScoreRecordLocalData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("autoLogID", new TableInfo.Column("autoLogID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("sceneID", new TableInfo.Column("sceneID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("gpsDate", new TableInfo.Column("gpsDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("steeringAngle", new TableInfo.Column("steeringAngle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("latG", new TableInfo.Column("latG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("lonG", new TableInfo.Column("lonG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("gearPosition", new TableInfo.Column("gearPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("yawRate", new TableInfo.Column("yawRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("accelPedalPosition", new TableInfo.Column("accelPedalPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("brakePressure", new TableInfo.Column("brakePressure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("clutchPedalPosition", new TableInfo.Column("clutchPedalPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // snapX and snapY are REAL, like speed, latG and lonG; the other non-key columns are
        // INTEGER.
        _columnsAutoScoreRecordLocalData.put("snapX", new TableInfo.Column("snapX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordLocalData.put("snapY", new TableInfo.Column("snapY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScoreRecordLocalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScoreRecordLocalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScoreRecordLocalData = new TableInfo("AutoScoreRecordLocalData", _columnsAutoScoreRecordLocalData, _foreignKeysAutoScoreRecordLocalData, _indicesAutoScoreRecordLocalData);
        final TableInfo _existingAutoScoreRecordLocalData = TableInfo.read(_db, "AutoScoreRecordLocalData");
        if (! _infoAutoScoreRecordLocalData.equals(_existingAutoScoreRecordLocalData)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoScoreRecordLocalData(com.dalbetec.hondalogr_ext.data.autoscore.AutoScoreRecordLocalData).\n"
                  + " Expected:\n" + _infoAutoScoreRecordLocalData + "\n"
                  + " Found:\n" + _existingAutoScoreRecordLocalData);
        }
        // AutoScorePointLocalData expects 6 columns; only the key is notNull.
        final HashMap<String, TableInfo.Column> _columnsAutoScorePointLocalData = new HashMap<String, TableInfo.Column>(6);
        _columnsAutoScorePointLocalData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointLocalData.put("autoLogID", new TableInfo.Column("autoLogID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointLocalData.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointLocalData.put("gpsDate", new TableInfo.Column("gpsDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointLocalData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointLocalData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScorePointLocalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScorePointLocalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScorePointLocalData = new TableInfo("AutoScorePointLocalData", _columnsAutoScorePointLocalData, _foreignKeysAutoScorePointLocalData, _indicesAutoScorePointLocalData);
        final TableInfo _existingAutoScorePointLocalData = TableInfo.read(_db, "AutoScorePointLocalData");
        if (! _infoAutoScorePointLocalData.equals(_existingAutoScorePointLocalData)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoScorePointLocalData(com.dalbetec.hondalogr_ext.data.autoscore.AutoScorePointLocalData).\n"
                  + " Expected:\n" + _infoAutoScorePointLocalData + "\n"
                  + " Found:\n" + _existingAutoScorePointLocalData);
        }
        // Same ten-column, all-nullable layout as AutoScoreLocalData, including the nullable
        // integer key.
        final HashMap<String, TableInfo.Column> _columnsAutoScoreServerData = new HashMap<String, TableInfo.Column>(10);
        _columnsAutoScoreServerData.put("autoLogID", new TableInfo.Column("autoLogID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("diatance", new TableInfo.Column("diatance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("avgScore", new TableInfo.Column("avgScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("avgAcc", new TableInfo.Column("avgAcc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("avgDec", new TableInfo.Column("avgDec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("avgTur", new TableInfo.Column("avgTur", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("avgStr", new TableInfo.Column("avgStr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreServerData.put("avgCom", new TableInfo.Column("avgCom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScoreServerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScoreServerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScoreServerData = new TableInfo("AutoScoreServerData", _columnsAutoScoreServerData, _foreignKeysAutoScoreServerData, _indicesAutoScoreServerData);
        final TableInfo _existingAutoScoreServerData = TableInfo.read(_db, "AutoScoreServerData");
        if (! _infoAutoScoreServerData.equals(_existingAutoScoreServerData)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoScoreServerData(com.dalbetec.hondalogr_ext.data.autoscore.AutoScoreServerData).\n"
                  + " Expected:\n" + _infoAutoScoreServerData + "\n"
                  + " Found:\n" + _existingAutoScoreServerData);
        }
        // Same 10-column layout as AutoScoreSceneLocalData.
        final HashMap<String, TableInfo.Column> _columnsAutoScoreSceneServerData = new HashMap<String, TableInfo.Column>(10);
        _columnsAutoScoreSceneServerData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("sceneID", new TableInfo.Column("sceneID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("autoLogID", new TableInfo.Column("autoLogID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("sceneNo", new TableInfo.Column("sceneNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("sceneName", new TableInfo.Column("sceneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("scoreX", new TableInfo.Column("scoreX", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("scoreY", new TableInfo.Column("scoreY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreSceneServerData.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScoreSceneServerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScoreSceneServerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScoreSceneServerData = new TableInfo("AutoScoreSceneServerData", _columnsAutoScoreSceneServerData, _foreignKeysAutoScoreSceneServerData, _indicesAutoScoreSceneServerData);
        final TableInfo _existingAutoScoreSceneServerData = TableInfo.read(_db, "AutoScoreSceneServerData");
        if (! _infoAutoScoreSceneServerData.equals(_existingAutoScoreSceneServerData)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoScoreSceneServerData(com.dalbetec.hondalogr_ext.data.autoscore.AutoScoreSceneServerData).\n"
                  + " Expected:\n" + _infoAutoScoreSceneServerData + "\n"
                  + " Found:\n" + _existingAutoScoreSceneServerData);
        }
        // Same 16-column layout as AutoScoreRecordLocalData.
        final HashMap<String, TableInfo.Column> _columnsAutoScoreRecordServerData = new HashMap<String, TableInfo.Column>(16);
        _columnsAutoScoreRecordServerData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("autoLogID", new TableInfo.Column("autoLogID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("sceneID", new TableInfo.Column("sceneID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("gpsDate", new TableInfo.Column("gpsDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("steeringAngle", new TableInfo.Column("steeringAngle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("latG", new TableInfo.Column("latG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("lonG", new TableInfo.Column("lonG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("gearPosition", new TableInfo.Column("gearPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("yawRate", new TableInfo.Column("yawRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("accelPedalPosition", new TableInfo.Column("accelPedalPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("brakePressure", new TableInfo.Column("brakePressure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("clutchPedalPosition", new TableInfo.Column("clutchPedalPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("snapX", new TableInfo.Column("snapX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScoreRecordServerData.put("snapY", new TableInfo.Column("snapY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScoreRecordServerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScoreRecordServerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScoreRecordServerData = new TableInfo("AutoScoreRecordServerData", _columnsAutoScoreRecordServerData, _foreignKeysAutoScoreRecordServerData, _indicesAutoScoreRecordServerData);
        final TableInfo _existingAutoScoreRecordServerData = TableInfo.read(_db, "AutoScoreRecordServerData");
        if (! _infoAutoScoreRecordServerData.equals(_existingAutoScoreRecordServerData)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoScoreRecordServerData(com.dalbetec.hondalogr_ext.data.autoscore.AutoScoreRecordServerData).\n"
                  + " Expected:\n" + _infoAutoScoreRecordServerData + "\n"
                  + " Found:\n" + _existingAutoScoreRecordServerData);
        }
        // Same 6-column layout as AutoScorePointLocalData.
        final HashMap<String, TableInfo.Column> _columnsAutoScorePointServerData = new HashMap<String, TableInfo.Column>(6);
        _columnsAutoScorePointServerData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointServerData.put("autoLogID", new TableInfo.Column("autoLogID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointServerData.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointServerData.put("gpsDate", new TableInfo.Column("gpsDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointServerData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScorePointServerData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScorePointServerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScorePointServerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScorePointServerData = new TableInfo("AutoScorePointServerData", _columnsAutoScorePointServerData, _foreignKeysAutoScorePointServerData, _indicesAutoScorePointServerData);
        final TableInfo _existingAutoScorePointServerData = TableInfo.read(_db, "AutoScorePointServerData");
        if (! _infoAutoScorePointServerData.equals(_existingAutoScorePointServerData)) {
          return new RoomOpenHelper.ValidationResult(false, "AutoScorePointServerData(com.dalbetec.hondalogr_ext.data.autoscore.AutoScorePointServerData).\n"
                  + " Expected:\n" + _infoAutoScorePointServerData + "\n"
                  + " Found:\n" + _existingAutoScorePointServerData);
        }
        // MovieData expects 11 columns; editStartDate, editEndDate and location are the three with
        // notNull false.
        final HashMap<String, TableInfo.Column> _columnsMovieData = new HashMap<String, TableInfo.Column>(11);
        _columnsMovieData.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("editStartDate", new TableInfo.Column("editStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("editEndDate", new TableInfo.Column("editEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("resolution", new TableInfo.Column("resolution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovieData.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // syncCorrectValue is the only REAL column in this table and is notNull.
        _columnsMovieData.put("syncCorrectValue", new TableInfo.Column("syncCorrectValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieData = new TableInfo("MovieData", _columnsMovieData, _foreignKeysMovieData, _indicesMovieData);
        final TableInfo _existingMovieData = TableInfo.read(_db, "MovieData");
        if (! _infoMovieData.equals(_existingMovieData)) {
          return new RoomOpenHelper.ValidationResult(false, "MovieData(com.dalbetec.hondalogr_ext.data.MovieData).\n"
                  + " Expected:\n" + _infoMovieData + "\n"
                  + " Found:\n" + _existingMovieData);
        }
        // MixedMovieData expects 9 columns; location and memo are the two with notNull false.
        final HashMap<String, TableInfo.Column> _columnsMixedMovieData = new HashMap<String, TableInfo.Column>(9);
        _columnsMixedMovieData.put("mixedMovieId", new TableInfo.Column("mixedMovieId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixedMovieData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixedMovieData.put("resolution", new TableInfo.Column("resolution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixedMovieData.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixedMovieData.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixedMovieData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixedMovieData.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixedMovieData.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMixedMovieData.put("syncCorrectValue", new TableInfo.Column("syncCorrectValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMixedMovieData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMixedMovieData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMixedMovieData = new TableInfo("MixedMovieData", _columnsMixedMovieData, _foreignKeysMixedMovieData, _indicesMixedMovieData);
        final TableInfo _existingMixedMovieData = TableInfo.read(_db, "MixedMovieData");
        if (! _infoMixedMovieData.equals(_existingMixedMovieData)) {
          return new RoomOpenHelper.ValidationResult(false, "MixedMovieData(com.dalbetec.hondalogr_ext.data.MixedMovieData).\n"
                  + " Expected:\n" + _infoMixedMovieData + "\n"
                  + " Found:\n" + _existingMixedMovieData);
        }
        // UserInfoData expects 3 columns, all notNull, with the TEXT userId as the key.
        final HashMap<String, TableInfo.Column> _columnsUserInfoData = new HashMap<String, TableInfo.Column>(3);
        _columnsUserInfoData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoData.put("tokenPeriod", new TableInfo.Column("tokenPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoData = new TableInfo("UserInfoData", _columnsUserInfoData, _foreignKeysUserInfoData, _indicesUserInfoData);
        final TableInfo _existingUserInfoData = TableInfo.read(_db, "UserInfoData");
        if (! _infoUserInfoData.equals(_existingUserInfoData)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoData(com.dalbetec.hondalogr_ext.data.UserInfoData).\n"
                  + " Expected:\n" + _infoUserInfoData + "\n"
                  + " Found:\n" + _existingUserInfoData);
        }
        // Reached only when all seventeen tables matched; success carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2fd127179ab611ad22d2c8622ec5d8e6", "0b98a88abf13ff5701ca60f6e8a746c9");
    // Builds the low-level helper configuration: the file name comes from the Room configuration,
    // and the RoomOpenHelper is the lifecycle callback, so create, upgrade and open events reach
    // the delegate above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration chooses the concrete SQLite helper. Nothing is
    // opened yet; opening happens when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from the seventeen entity tables while keeping the tables and
  // room_master_table. It then checkpoints and vacuums the file to give the space back.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which runs the create or open hooks
    // above before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses Room's own transaction methods rather than calling _db directly, so Room refreshes
      // its invalidation state when the outermost transaction ends.
      super.beginTransaction();
      // No table has foreign keys, so the delete order does not matter. All seventeen deletes
      // commit together or, if one throws, none do.
      _db.execSQL("DELETE FROM `DataLogData`");
      _db.execSQL("DELETE FROM `DataLogLapData`");
      _db.execSQL("DELETE FROM `DataLogRecordData`");
      _db.execSQL("DELETE FROM `DataLogServerData`");
      _db.execSQL("DELETE FROM `DataLogLapServerData`");
      _db.execSQL("DELETE FROM `DataLogRecordServerData`");
      _db.execSQL("DELETE FROM `AutoScoreLocalData`");
      _db.execSQL("DELETE FROM `AutoScoreSceneLocalData`");
      _db.execSQL("DELETE FROM `AutoScoreRecordLocalData`");
      _db.execSQL("DELETE FROM `AutoScorePointLocalData`");
      _db.execSQL("DELETE FROM `AutoScoreServerData`");
      _db.execSQL("DELETE FROM `AutoScoreSceneServerData`");
      _db.execSQL("DELETE FROM `AutoScoreRecordServerData`");
      _db.execSQL("DELETE FROM `AutoScorePointServerData`");
      _db.execSQL("DELETE FROM `MovieData`");
      _db.execSQL("DELETE FROM `MixedMovieData`");
      _db.execSQL("DELETE FROM `UserInfoData`");
      // Marks success only after every DELETE has run; an exception skips this line, and
      // endTransaction then rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, committing or rolling back, and the checkpoint and vacuum steps
      // below still follow.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds one
      // around this call. The rows are still gone; only the file is not shrunk.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations exist for this schema, so the spec map passed in is ignored and an
  // empty list is returned.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // No AutoMigrationSpec classes are required; the empty set means the builder need not supply
  // any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each of the seventeen DAO interfaces to the type converter classes its queries need.
  // Every list is empty, so no converter instance has to be given to the builder for these DAOs.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the interface types the accessors declare, not the implementation classes the
    // getters construct.
    _typeConvertersMap.put(RecordTagDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordMediaDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SampleEventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SampleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SampleReadingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RouteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RouteStopDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RouteTrackDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RouteSummaryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StopNoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StopPhotoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StopSummaryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StopDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ThresholdDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SettingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TagDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns the one RouteDao, created as an AutoScoreLocalDaoImpl on first call and cached for
  // every later caller.
  @Override
  public RouteDao getConfigDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          // Built under the shared instance lock, so at most one instance exists per database
          // object.
          _routeDao = new AutoScoreLocalDaoImpl(this);
        }
        return _routeDao;
      }
    }
  }

  // Returns the one RouteSummaryDao, created as an AutoScorePointDaoImpl on first call and reused
  // afterwards.
  @Override
  public RouteSummaryDao getTagDao() {
    if (_routeSummaryDao != null) {
      return _routeSummaryDao;
    } else {
      synchronized(this) {
        if(_routeSummaryDao == null) {
          // Runs only while the field is still null inside the lock; concurrent first callers all
          // receive this one object.
          _routeSummaryDao = new AutoScorePointDaoImpl(this);
        }
        return _routeSummaryDao;
      }
    }
  }

  // Returns the one StopDao, created as a PointDaoImpl on first call and reused afterwards.
  @Override
  public StopDao getLocationDao() {
    if (_stopDao != null) {
      return _stopDao;
    } else {
      synchronized(this) {
        if(_stopDao == null) {
          // Constructed once and published through the volatile field to later unlocked reads.
          _stopDao = new PointDaoImpl(this);
        }
        return _stopDao;
      }
    }
  }

  // Returns the one RouteTrackDao, created as an AutoScoreRecordDao on first call and reused
  // afterwards.
  @Override
  public RouteTrackDao getProfileDao() {
    if (_routeTrackDao != null) {
      return _routeTrackDao;
    } else {
      synchronized(this) {
        if(_routeTrackDao == null) {
          // The second null check above stops a thread that waited for the lock from replacing an
          // instance already handed out.
          _routeTrackDao = new AutoScoreRecordDao(this);
        }
        return _routeTrackDao;
      }
    }
  }

  // Returns the one StopSummaryDao, created as a RecordDaoImpl on first call and reused
  // afterwards.
  @Override
  public StopSummaryDao getNoteDao() {
    if (_stopSummaryDao != null) {
      return _stopSummaryDao;
    } else {
      synchronized(this) {
        if(_stopSummaryDao == null) {
          // Created lazily, so the object does not exist until some caller asks for this DAO.
          _stopSummaryDao = new RecordDaoImpl(this);
        }
        return _stopSummaryDao;
      }
    }
  }

  // Returns the one RouteStopDao, created as an AutoScoreSceneDao on first call and reused
  // afterwards.
  @Override
  public RouteStopDao getSyncDao() {
    if (_routeStopDao != null) {
      return _routeStopDao;
    } else {
      synchronized(this) {
        if(_routeStopDao == null) {
          // Receives this database as its only argument, as every DAO built in this class does.
          _routeStopDao = new AutoScoreSceneDao(this);
        }
        return _routeStopDao;
      }
    }
  }

  // Returns the one StopPhotoDao, created as a SceneDaoImpl on first call and reused afterwards.
  @Override
  public StopPhotoDao getMediaDao() {
    if (_stopPhotoDao != null) {
      return _stopPhotoDao;
    } else {
      synchronized(this) {
        if(_stopPhotoDao == null) {
          // Guarded by the same monitor as the other getters, so creating it waits for any other
          // DAO under construction.
          _stopPhotoDao = new SceneDaoImpl(this);
        }
        return _stopPhotoDao;
      }
    }
  }

  // Returns the one StopNoteDao, created as an AutoScoreDaoImpl on first call and reused
  // afterwards.
  @Override
  public StopNoteDao getPhotoDao() {
    if (_stopNoteDao != null) {
      return _stopNoteDao;
    } else {
      synchronized(this) {
        if(_stopNoteDao == null) {
          // Stored once; every later call takes the unlocked fast path and returns this instance.
          _stopNoteDao = new AutoScoreDaoImpl(this);
        }
        return _stopNoteDao;
      }
    }
  }

  // Returns the one RecordDao, created as a LapDataDao on first call and reused afterwards.
  @Override
  public RecordDao getSettingsDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          // Last of the seventeen cached DAOs; like the rest, it is built at most once per
          // database object and then shared by all callers.
          _recordDao = new LapDataDao(this);
        }
        return _recordDao;
      }
    }
  }
}
