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
}
