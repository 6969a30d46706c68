/*
 * Splits a multipart/form-data response body into named parts. parseParts reads the whole body
 * into memory and cuts it into CRLF-terminated lines with readLine. It groups the lines found
 * between boundary delimiter lines, then walks each group: Content-Disposition and Content-Type
 * lines set the part's name and type, the first empty line ends the headers, and the remaining
 * lines are joined back with CRLF into the part's bytes. The companion's byte helpers compare
 * against strings encoded as UTF-8, and a body that is not multipart/form-data yields an empty
 * list.
 */
package app.api

import okhttp3.ResponseBody
import timber.log.Timber
import java.io.IOException
import java.nio.charset.Charset

/**
 * multipart のレスポンスをパースするクラス
 */
class MultipartParser {
    /**
     * Holds one parsed part; parseParts sets only name, contentType and binary, so charSet keeps
     * its UTF-8 default.
     */
    data class PartData(
        var name: String = "",
        var contentType: ApiModel.ContentType = ApiModel.ContentType.TEXT,
        var binary: ByteArray = ByteArray(0),
        var charSet: Charset = Charset.forName("UTF-8")
    ) {
        fun asText(): String {
            return binary.toString(charSet)
        }
    }

    // パースを行う対象の文字セット
    private val charset = Charset.forName("UTF-8")

    /**
     * Returns the parts in the order they appear and throws IOException on oversized or truncated
     * bodies.
     */
    fun parseParts(responseBody: ResponseBody): List<PartData> {
        val responseData = mutableListOf<PartData>()

        val mediaType = responseBody.contentType()
        // Only the form-data subtype is accepted; any other multipart subtype also returns the
        // empty list.
        if (mediaType == null || mediaType.type != "multipart" || mediaType.subtype != "form-data") {
            // multipart ではない
            return responseData
        }

        val contentLength = responseBody.contentLength()
        // Checked before reading because the body is buffered into a ByteArray, which is indexed
        // by Int; OkHttp reports -1 when the length is unknown.
        if (contentLength > Int.MAX_VALUE) {
            throw IOException("Cannot buffer entire body for content length: $contentLength")
        }

        // レスポンスのバイナリデータ
        val responseBinary = responseBody.source().use {
            // use closes the source after reading, even when the read throws.
            it.readByteArray()
        }

        val responseLength = responseBinary.size.toLong()
        // A length of -1 skips this check; a declared 120 with 100 bytes read throws.
        if (contentLength != -1L && contentLength != responseLength) {
            throw IOException("Content-Length ($contentLength) and stream length ($responseLength) disagree")
        }

        // バウンダリ文字列
        val boundaryStr = mediaType.parameter("boundary")

        Timber.d("getAutoScore boundaryStr[\n   string(raw)  :$boundaryStr, \n   byte(sjis)   :${boundaryStr?.let { it.toByteArray(charset).toHexString() }}, \n]")


        // バウンダリ開始("--"+boundaryStr) から バウンダリ終了("--"+boundaryStr+"--")までを抽出
        val partsBinary = mutableListOf<List<ByteArray>>()
        var part = mutableListOf<ByteArray>()

        var line = responseBinary.readLine(0)
        while (!line.isEnd) {
            // The whole line must equal "--boundary" or "--boundary--", so body text that merely
            // contains the boundary is not split; with boundary xyz, both "--xyz" and "--xyz--"
            // flush the group.
            if (line.binary.matches("--${boundaryStr}--", charset) || line.binary.matches(
                    "--${boundaryStr}", charset
                )
            ) {
                // Skips empty groups, such as the gap between two adjacent delimiter lines; lines
                // left after the last delimiter are never flushed.
                if (part.isNotEmpty()) {
                    partsBinary.add(part)
                    // Starts a new list instead of clearing, because the old one is now stored in
                    // partsBinary.
                    part = mutableListOf()
                }
            } else {
                part.add(line.binary)
            }
            // The next read starts just past the CRLF that ended this line.
            line = responseBinary.readLine(line.endIndex)
        }


        // バウンダリ間の各パーツをパースする
        for (binaryPart in partsBinary) {

            val partData = PartData()
            var contentType: ApiModel.ContentType? = null
            var headerEnded = false
            var hasBodyLine = false

            for (binary in binaryPart) {

                if (binary.indexOf("Content-Disposition", charset) >= 0) {
                    // "name" の後ろの文字列を取り出す
                    val stringHeader = binary.toString(charset)
                    // The word boundary keeps "filename" from matching, so for `form-data;
                    // name="data"; filename="a.bin"` the second piece is `="data";
                    // filename="a.bin"`, which becomes `"data"` with its quotes kept.
                    val nameStr = stringHeader.split(Regex("\\bname"))
                    if (nameStr.size < 2) {
                        // Throws a plain Exception, not IOException, so callers catching only
                        // IOException do not see it.
                        throw Exception("パート名が存在しない: $stringHeader")
                    }

                    partData.name = nameStr[1].removePrefix("=").substringBefore(";")

                } else if (binary.indexOf("Content-Type", charset) >= 0) {
                    // ContentTypeの取得
                    val stringHeader = binary.toString(charset)
                    // For "Content-Type: application/json; charset=UTF-8" the second token is
                    // "application/json;", cut to "application/json" below.
                    val contentTypeStr = stringHeader.split(" ")
                    if (contentTypeStr.size < 2) {
                        throw Exception("タイプが存在しない: $stringHeader")
                    }
                    val mimeType = contentTypeStr[1].substringBefore(";")
                    // When no entry's mimeType matches, contentType stays null and the part keeps
                    // the TEXT default.
                    for (mType in ApiModel.ContentType.values()) {
                        if (mType.mimeType == mimeType) {
                            contentType = mType
                            break
                        }
                    }
                    contentType?.let {
                        partData.contentType = it
                    }

                } else if (binary.isNotEmpty() || headerEnded) {
                    // readLine strips line endings, so CRLF is put back between lines: body lines
                    // "a" and "b" become "a\r\nb", while the CRLF before the next delimiter is not
                    // added.
                    if (hasBodyLine) {
                        // パートが 2行出会った場合は改行を補間
                        partData.binary += byteArrayOf(0x0d, 0x0a)
                    }
                    partData.binary += binary
                    hasBodyLine = true
                } else {
                    // Only the first empty line before any body line ends the headers; later empty
                    // lines fall into the branch above and count as content.
                    headerEnded = true
                }

            }

            // Logs at most the first 20 bytes as hex and the first 100 decoded characters.
            val contentBinaryString = "size:${partData.binary.size}, ${partData.binary.toHexString(20)}..."
            val contentTextString = "${partData.asText().take(100)}..."
            Timber.d("PartData[\nname: ${partData.name}, \ncontentType: ${partData.contentType.name}, \nbinary: $contentBinaryString,\ndata: $contentTextString, \n]")

            responseData.add(partData)
        }

        return responseData
    }

    /**
     * endIndex is where the next read begins, binary excludes the CRLF, and isEnd is true only
     * when no bytes remained at start.
     */
    private data class BinaryLine(val endIndex: Int, val binary: ByteArray, val isEnd: Boolean)

    private companion object ByteUtils {

        /**
         * Byte配列から文字列を含む場所を取得する
         * @param str 含むか判定する文字列
         * @return 見つからない場合 -1
         */
        private fun ByteArray.indexOf(str: String, charset: Charset): Int {
            var returnValue = -1
            val bin = str.toByteArray(charset)

            // Tries each start position in turn and returns the first one where every byte of the
            // encoded string matches.
            for (index in indices) {
                if (index >= size - 1) {
                    break
                }
                var match = true
                for (i in bin.indices) {
                    if (index + i >= size || this[index + i] != bin[i]) {
                        match = false
                        break
                    }
                }
                if (match) {
                    return index
                }
            }
            return returnValue
        }

        /**
         * 文字列が 等しいか
         */
        private fun ByteArray.matches(str: String, charset: Charset): Boolean {
            val bin = str.toByteArray(charset)

            // A length mismatch returns false before any byte is compared.
            if (size != bin.size) {
                return false
            }
            for (index in indices) {
                if (this[index] != bin[index]) {
                    return false
                }
            }
            return true
        }

        /**
         *  1行ぶんを読み取る
         */
        private fun ByteArray.readLine(start: Int): BinaryLine {
            // 文字列末尾に来ていないか
            if (size <= start) {
                return BinaryLine(start, byteArrayOf(), true)
            }

            val returnBinary = mutableListOf<Byte>()
            val lineFeedCode = listOf(0x0d.toByte(), 0x0a.toByte())
            // Counts how many bytes of the CR LF pair have matched so far.
            var matchIndex = 0

            for (index in start until size) {
                if (lineFeedCode[matchIndex] == this[index]) {
                    matchIndex++
                    if (matchIndex == lineFeedCode.size) {
                        // endIndex points past the LF, where the next line starts.
                        return BinaryLine(index + 1, returnBinary.toByteArray(), false)
                    }
                } else {
                    // A CR followed by anything but LF is data: for bytes a, CR, b, CR, LF the
                    // line is "a\rb". A lone LF is likewise kept, because only CR LF ends a line.
                    if (matchIndex == 1) {
                        // 改行コードの1byteめまでと合致していた場合は 2byteが合致しなかったため 1byteを返す
                        returnBinary.add(lineFeedCode[0])
                        matchIndex = 0
                    }
                    returnBinary.add(this[index])
                }
            }

            // A final line without CRLF is returned with isEnd false; the next call, starting at
            // size, reports the end.
            return BinaryLine(size, returnBinary.toByteArray(), false)

        }

        /**
         * A null count converts every byte, and take stops at the array size: [0x0D, 0x0A] gives
         * "0D 0A".
         */
        fun ByteArray.toHexString(count: Int? = null): String {
            return take(count ?: size).joinToString(separator = " ") {
                // %X formats a negative Byte as its unsigned value, so the byte -1 prints as "FF".
                String.format("%02X", it)
            }
        }

    }
}
