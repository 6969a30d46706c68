/*
 * Writes files and directory trees into a 7z archive and opens each file entry of an existing 7z
 * archive as a stream.
 */
package app.map.livedata

import app.logging.Logger
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object ArchiveUtils {

    @Throws(IOException::class)
    fun addToArchive(archive: SevenZOutputFile, file: File, parentPath: String){
        // Entry names grow by one separator-joined segment per directory level, so file b in
        // directory a under parent p is stored as p/a/b.
        val path = "$parentPath${File.separator}${file.name}"
        if (file.isFile) {
            val entry = archive.createArchiveEntry(file, path)
            archive.putArchiveEntry(entry)
            FileInputStream(file).use { stream ->
                val buf = ByteArray(1024)
                while (true) {
                    val read = stream.read(buf)
                    // A read of zero or less ends the copy, and the entry has to be closed before
                    // the next one is put.
                    if (read <= 0) break
                    archive.write(buf, 0, read)
                }
            }
            archive.closeArchiveEntry()
        } else if (file.isDirectory) {
            for (f in file.listFiles()) {
                addToArchive(archive, f, path)
            }
        }else{
            Logger.debug("${file.name} is not supported")
        }
    }


    @Throws(IOException::class)
    fun openEntries(archiveFile: File): List<InputStream>{
        val entries = mutableListOf<InputStream>()
        try {
            val archive = SevenZFile(archiveFile)
            val items = archive.entries
            for(item in items){
                if(item.isDirectory) continue
                Logger.debug("entry:[name:${item.name}, size:${item.size}]")
                val stream = archive.getInputStream(item)
                entries.add(stream)
            }
        } catch (e: Exception){
            for(entry in entries){
                entry.close()
            }
            entries.clear()
            Logger.debug(e.stackTraceToString())
        }
        return entries
    }
}
