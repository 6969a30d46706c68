/*
 * Creates uniquely named scratch directories under the app's external Documents "decomp" folder
 * and writes byte arrays into "_raw.7z" files inside them. A subclass calls createTempDir first,
 * then passes the returned directory to writeTempFile with the bytes. Both names join two 16-digit
 * hex fields, one time-based and one random, while the DBModel instance serves subclasses'
 * database work.
 */
package app.datalog.repository

import android.content.Context
import android.os.Environment
import app.analytics.DateUtils
import com.dalbetec.hondalogr_ext.model.DBModel
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

abstract class DecompTempStore(
    context: Context
) {
    /**
     * DB操作をするための[DBModel]
     */
    val dbModel = DBModel()
    private val directory = File(
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),"decomp"
    )

    /**
     * デコンプレス用の一時ディレクトリを作成する
     */
    fun createTempDir(): File {
        // Each "%016x" field zero-pads to 16 hex digits (255 becomes 00000000000000ff), so the
        // name is always 32 characters.
        val tempDir = File(
            directory,
            "%016x".format(System.currentTimeMillis() / (1000L / DateUtils.TimeUnit.milisecond.unitsPerSecond))
                    + "%016x".format((Math.random() * Long.MAX_VALUE).toLong())
        )
        // The mkdirs result is only logged; the directory is returned even when it already existed
        // or creation failed.
        val isMake = tempDir.mkdirs()
        Timber.d("tempDir:[${tempDir.canonicalPath}, exist:${tempDir.exists()}, canRead:${tempDir.canRead()},結果${isMake}]")
        return tempDir
    }

    companion object {

        /**
         * データファイルの一時保存処理
         */
        @JvmStatic
        fun writeTempFile(fm: DecompTempStore, dir: File, byteArray: ByteArray): File {
            val tempFile = File(
                dir,(StringBuilder().append("%016x".format(System.currentTimeMillis()))
                    .append("%016x".format((Math.random() * Long.MAX_VALUE).toLong()))
                    .append("_raw.7z")).toString()
            )
            // A false result from an existing name is ignored, because FileOutputStream then
            // truncates and rewrites the file.
            tempFile.createNewFile()
            FileOutputStream(tempFile).use { out -> out.write(byteArray) }
            Timber.d("tempfile:[${tempFile.canonicalPath}, exist:${tempFile.exists()}, canRead:${tempFile.canRead()}, size:${tempFile.readBytes().size}]")

            return tempFile
        }
    }

}
