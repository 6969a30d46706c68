package backend

import okhttp3.MultipartReader
import okio.Buffer
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.sevenz.SevenZMethod
import org.apache.commons.compress.archivers.sevenz.SevenZMethodConfiguration
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel
import org.tukaani.xz.LZMA2Options
import java.security.MessageDigest
import java.util.UUID

/** The 7z archives and multipart bodies the backend stand-in sends and receives. */
internal object Parts {

    fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    /** A 7z archive holding one entry, [name], with [text] in UTF-8. */
    fun sevenZip(name: String, text: String): ByteArray {
        val channel = SeekableInMemoryByteChannel()
        SevenZOutputFile(channel).use { out ->
            // LZMA2 at the fast preset: the default one takes about a third of a second per MB.
            out.setContentMethods(listOf(SevenZMethodConfiguration(SevenZMethod.LZMA2, LZMA2Options(1))))
            val entry = out.createArchiveEntry(java.io.File(name), name)
            out.putArchiveEntry(entry)
            out.write(text.toByteArray(Charsets.UTF_8))
            out.closeArchiveEntry()
        }
        return channel.array().copyOf(channel.size().toInt())
    }

    /** The text of the first file entry of a 7z archive. */
    fun firstEntryText(archive: ByteArray): String {
        SevenZFile.builder().setSeekableByteChannel(SeekableInMemoryByteChannel(archive)).get().use { zip ->
            val entry = zip.entries.first { !it.isDirectory }
            return zip.getInputStream(entry).readBytes().toString(Charsets.UTF_8)
        }
    }

    /**
     * The app reads a multipart reply line by line (CR LF), skips the empty line that ends a part's
     * header and joins the rest with CR LF. A binary body that holds no empty line, does not end in
     * CR and has no line the app takes for a part header or a delimiter comes through unchanged.
     */
    fun survivesAppParser(body: ByteArray, boundary: String): Boolean {
        val text = String(body, Charsets.ISO_8859_1)
        return !("\r\n$text\r\n").contains("\r\n\r\n") && !text.endsWith("\r") &&
            !text.contains("Content-Disposition") && !text.contains("Content-Type") && !text.contains("--$boundary")
    }

    /**
     * A multipart/form-data reply: a JSON part, then the archive of [json] as entry [entryName].
     * The archived text is [json] plus trailing new lines, as many as it takes for the archive to
     * pass the app's parser. Returns the content type, the body and the archived text.
     */
    fun jsonAndArchive(infoName: String, info: (archivedText: String) -> String, detailName: String,
                       entryName: String, json: String): Triple<String, ByteArray, String> {
        val boundary = UUID.randomUUID().toString()
        var text = json
        var archive = sevenZip(entryName, text)
        while (!survivesAppParser(archive, boundary)) {
            text += "\n"
            archive = sevenZip(entryName, text)
        }
        val out = java.io.ByteArrayOutputStream()
        fun line(s: String) = out.write("$s\r\n".toByteArray(Charsets.UTF_8))
        line("--$boundary")
        line("Content-Disposition: form-data; name=\"$infoName\"")
        line("Content-Type: application/json; charset=UTF-8")
        line("")
        line(info(text))
        line("--$boundary")
        line("Content-Disposition: form-data; name=\"$detailName\"")
        line("Content-Type: application/x-7z-compressed")
        line("")
        out.write(archive)
        line("")
        line("--$boundary--")
        return Triple("multipart/form-data; boundary=$boundary", out.toByteArray(), text)
    }

    /** The parts of a multipart request body, by their form-data name. */
    fun readMultipart(contentType: String?, body: ByteArray): Map<String, ByteArray> {
        val boundary = contentType?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("boundary=") }?.removePrefix("boundary=")?.trim('"')
            ?: throw ApiError(400, "400", "not a multipart body")
        val parts = mutableMapOf<String, ByteArray>()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"] ?: "")?.groupValues?.get(1)
                    ?: continue
                parts[name] = part.body.readByteArray()
            }
        }
        return parts
    }
}
