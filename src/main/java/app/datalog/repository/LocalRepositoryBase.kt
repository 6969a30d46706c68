/*
 * Imports exported Realm log files from a folder the user picked into local DAO-backed tables,
 * then moves each imported file into an "imported" subfolder. importFromPath lists the folder,
 * keeps files with the matching extension and passes each to importRealm. importRealm copies the
 * file into a temporary Realm, reads its DataLog and AutoLog objects and hands them to saveDataLog
 * and saveAutoScore. The shared importJob field, set only through the synchronized startImport,
 * lets later callers join a running import instead of launching another.
 */
package app.datalog.repository

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLog
import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLog
import com.dalbetec.hondalogr_ext.model.DBModel
import app.location.EmptyHolder
import app.location.FileDeleter
import app.logging.Logger
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class LocalRepositoryBase {
    /**
     * Holds the job of the current or most recent import; it is replaced only when it is null or
     * no longer active.
     */
    var importJob: Job? = null
    val dbModel = DBModel()


    /**
     * Realmファイルを読み込み
     */
    private suspend fun importRealm(uri: Uri): Boolean {
        Logger.log("解析開始")
        var realm: Realm? = null
        return try {
            val tempRealmDir = MyApplication.instance.getDatabasePath("realm")
            tempRealmDir.mkdir()
            // Every file goes through the same temp.realm path, and the false append flag below
            // truncates it, so each import overwrites the previous copy.
            val tempRealmPath = tempRealmDir.toString() + "/temp.realm"

            // テンポラリRealmの準備
            val inputStream = MyApplication.instance.contentResolver.openInputStream(uri)
            // When openInputStream returns null, copyTo is skipped and the temporary file is left
            // empty.
            inputStream.use { input -> FileOutputStream(File(tempRealmPath), false).use { output -> input?.copyTo(output) } }
            Realm.init(MyApplication.instance)

            val builder = RealmConfiguration.Builder()
            builder.directory(tempRealmDir)
            builder.name("temp.realm")
            builder.schemaVersion(Long.MAX_VALUE)

            // The instance is assigned to the outer variable so the finally block closes it even
            // when a save throws.
            realm = Realm.getInstance(builder.build())
            run {
                val dataLogList = realm.where(DataLog::class.java).findAll()
                saveDataLog(dataLogList)
            }
            run {
                val autoStopList = realm.where(AutoLog::class.java).findAll()
                saveAutoScore(autoStopList)
            }

            // The temporary folder is removed only on the success path; after an exception it
            // stays, and the next import overwrites temp.realm.
            val fileDeleter = FileDeleter()
            fileDeleter.delete(tempRealmDir.absolutePath)
            Logger.log("解析成功")
            // The result is true only when both saves and the deletion finished without an
            // exception; the caller moves the source file only in that case.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("解析失敗")
            false
        } finally {
            realm?.close()
        }
    }

    /**
     * 選択したフォルダ内のログファイルを取り込む
     */
    suspend fun importFromPath(path: String) {
        // NonCancellable: the import runs to its end even when the load that started it is
        // cancelled; a cancelled caller ends once it is done.
        withContext(Dispatchers.IO + NonCancellable) {
            // Only one import runs at a time; if an earlier job is still active, this call starts
            // nothing new and waits for that job.
            startImport {
                launch {
                    Logger.log("インポート開始")
                    // An empty path ends the job at once, and both the start and end messages are
                    // still logged.
                    if (path.isEmpty()) {
                        Logger.log("インポート終了")
                        return@launch
                    }

                    val app = MyApplication.instance

                    val treeUri = Uri.parse(path)
                    // The path must parse as a document-tree URI; the !! throws if fromTreeUri
                    // returns null.
                    val treeDocumentFile = DocumentFile.fromTreeUri(app, treeUri)!!

                    // 選択したフォルダ内のファイルのみを対象にする
                    val children =
                        treeDocumentFile.listFiles().filter { it.isFile }


                    children.forEach { file ->
                        // 対象の拡張子のファイルのみを取り込む
                        if (file.uri.lastPathSegment?.split(".")?.last() != "hondalogr20") return@forEach
                        val result = importRealm(file.uri)
                        if (result) {
                            val movedFolderName = "imported"
                            val treeDocumentFile = DocumentFile.fromTreeUri(app, treeUri)!!

                            // imported フォルダが無ければ作成
                            val movedFolder =
                                treeDocumentFile.findFile(movedFolderName)?.takeIf { it.exists() }
                                    ?: treeDocumentFile.createDirectory(movedFolderName)

                            // 既に存在する場合は一旦削除
                            val isExist = movedFolder!!.findFile(file.name!!)
                            // A copy already in the imported folder with the same name is deleted
                            // first, so the new copy replaces it.
                            if (isExist != null && isExist.exists()) {
                                isExist.delete()
                            }
                            val moved =
                                movedFolder.createFile("application/octet-stream", file.name!!)
                            val inputStream = MyApplication.instance.contentResolver.openInputStream(file.uri)
                            // The whole file is read into memory before it is written out. The
                            // initial buffer capacity is the larger of DEFAULT_BUFFER_SIZE and
                            // available(): 3000 available bytes give 8192, and 20000 give 20000.
                            val byteArray =
                                inputStream?.use { inputStream ->
                                    val byteArrayOutputStream =
                                        ByteArrayOutputStream(
                                            max(
                                                DEFAULT_BUFFER_SIZE,
                                                inputStream.available()
                                            )
                                        )
                                    inputStream.copyTo(byteArrayOutputStream)
                                    byteArrayOutputStream.toByteArray()
                                }
                            MyApplication.instance.contentResolver.openOutputStream(moved!!.uri).use {
                                it?.write(byteArray)
                            }

                            // 元ファイル削除
                            file.delete()
                        }
                    }
                    Logger.log("インポート終了")
                }
            }
            // Joins whichever job importJob now holds, either the one just launched or an earlier
            // job still running.
            importJob?.join()
        }
    }

    /** Checks for a running import and sets the one [start] launches in one step, so two callers can't both start. */
    @Synchronized
    private fun startImport(start: () -> Job) {
        // For example, while the first caller's job is active, a second call leaves importJob
        // unchanged and does not call start.
        if (importJob == null || importJob?.isActive == false) importJob = start()
    }

    /**
     * Each AutoLog becomes one score row, while scenes, points and records are flattened across
     * all logs. The lists are inserted in this order, each through a different DAO.
     */
    suspend fun saveAutoScore(autoLogs: List<AutoLog>) {
        val autoScoreList = autoLogs.map { it.toAutoScoreLocalData() }
        Logger.log("autoScore: ${autoScoreList.size}")
        dbModel.configDao.insertAll(*autoScoreList.toTypedArray())
        val list = autoLogs.flatMap { it.toAutoScoreSceneLocalData() }
        Logger.log("scene: ${list.size}")
        dbModel.syncDao
            .insertStops(*list.toTypedArray())

        val summaryList = autoLogs.flatMap { it.toAutoScorePointLocalData() }
        Logger.log("point: ${summaryList.size}")
        dbModel.tagDao.insertSummaries(*summaryList.toTypedArray())
        val all = autoLogs.flatMap { it.toAutoScoreRecordLocalData() }
        Logger.log("record: ${all.size}")
        dbModel.profileDao.insertTracks(*all.toTypedArray())
    }

    /**
     * Each DataLog becomes one row, and its record and lap lists are flattened across all logs and
     * inserted afterward.
     */
    suspend fun saveDataLog(dataLogs: List<DataLog>) {
        val log = dataLogs.map { it.toDataLogLocalData() }
        Logger.log("dataLog: ${log.size}")
        dbModel.recordDao.insertRecordTags(*log.toTypedArray())
        val record = dataLogs.flatMap { it.toDataLogRecordLocalData() }
        Logger.log("record: ${record.size}")
        dbModel.eventDao.insertMedia(*record.toTypedArray())
        val records = dataLogs.flatMap { it.toDataLogLapLocalData() }
        Logger.log("lap: ${records.size}")
        dbModel.settingsDao.insertRecords(*records.toTypedArray())
    }

    val pathHelper = EmptyHolder()
}
