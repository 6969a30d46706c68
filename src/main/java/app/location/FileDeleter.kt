package app.location

import java.io.File

/**
 * Deletes files by path.
 */
class FileDeleter {
    /**
     * Deletes the file at path, or the folder with everything in it.
     */
    fun delete(path: String): Boolean = File(path).deleteRecursively()

    /**
     * Empties the folder at path, keeping the folder.
     */
    fun prepare(path: String) {
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }
}
