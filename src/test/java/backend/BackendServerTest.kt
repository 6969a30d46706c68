package backend

import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.GetDataLogInfoData
import com.dalbetec.hondalogr_ext.data.api.startup.LoginResponseData
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Login and a data-log download against the backend stand-in, read the way the app reads them. */
class BackendServerTest {
    private lateinit var server: BackendServer
    private val client = OkHttpClient()

    @Before fun start() { server = BackendServer.start() }
    @After fun stop() = server.stop()

    private fun login(pin: String) = client.newCall(Request.Builder().url(server.baseUrl + "auth/login")
        .post("""{"userId":"user1","pin":"$pin"}""".toRequestBody("application/json".toMediaType())).build()).execute()

    @Test fun loginAndDownloadDataLog() {
        server.addUser("user1", "1234", "Nick")
        val logId = server.putDataLog("user1", BackendServer.sampleDataLog(1_700_000_000_000, listOf(95_000, 93_500), "loc1"))

        login("0000").use {
            assertEquals(401, it.code)
            assertEquals("901", Gson().fromJson(it.body!!.string(), ErrorResponseData::class.java).errorCode)
        }
        val token = login("1234").use { Gson().fromJson(it.body!!.string(), LoginResponseData::class.java).accessToken }

        val response = client.newCall(Request.Builder().url(server.baseUrl + "datalog/logs/$logId")
            .header("X-User-Id", "user1").header("Authorization", token).build()).execute()
        val body = response.body!!
        assertEquals("form-data", body.contentType()!!.subtype)
        val parts = parseParts(body.bytes(), body.contentType()!!.parameter("boundary")!!)
        assertEquals(2, parts.size)

        val info = Gson().fromJson(parts[0].toString(Charsets.UTF_8), GetDataLogInfoData::class.java).dataLogInfo
        assertEquals("loc1", info.locationId)
        assertEquals(1_700_000_000L, info.logStartDate)
        val text = Parts.firstEntryText(parts[1])
        assertEquals(info.md5Checksum, Parts.md5Hex(text))
        val log = JsonParser.parseString(text).asJsonArray[0].asJsonObject
        assertEquals(logId, log["id"].asLong)
        assertEquals(2, log["laps"].asJsonArray.size())
        assertEquals(93_500, log["bestTime"].asInt)

        server.expireTokens("user1")
        client.newCall(Request.Builder().url(server.baseUrl + "datalog/logs/$logId")
            .header("X-User-Id", "user1").header("Authorization", token).build()).execute().use {
            assertEquals("803", Gson().fromJson(it.body!!.string(), ErrorResponseData::class.java).errorCode)
        }
    }

    /** The bodies of the parts, split the way app.api.MultipartParser splits them: CR LF lines, blank lines and header lines dropped. */
    private fun parseParts(bytes: ByteArray, boundary: String): List<ByteArray> {
        val crlf = byteArrayOf(13, 10)
        val lines = mutableListOf<ByteArray>()
        var line = mutableListOf<Byte>()
        var matched = 0
        for (b in bytes) {
            if (b == crlf[matched]) {
                if (++matched == 2) { lines.add(line.toByteArray()); line = mutableListOf(); matched = 0 }
            } else {
                if (matched == 1) { line.add(13); matched = 0 }
                line.add(b)
            }
        }
        if (line.isNotEmpty()) lines.add(line.toByteArray())
        val parts = mutableListOf<ByteArray>()
        var part = mutableListOf<ByteArray>()
        for (line in lines) {
            val s = String(line, Charsets.ISO_8859_1)
            if (s == "--$boundary" || s == "--$boundary--") {
                if (part.isNotEmpty()) { parts.add(part.filter { it.isNotEmpty() }.fold(ByteArray(0)) { acc, b -> if (acc.isEmpty()) b else acc + crlf + b }); part = mutableListOf() }
            } else if (!s.contains("Content-Disposition") && !s.contains("Content-Type")) part.add(line)
        }
        return parts
    }
}
