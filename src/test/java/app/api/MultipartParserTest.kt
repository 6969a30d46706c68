/*
 * Drives MultipartParser with two bodies: a data-log response fetched from a local BackendServer
 * through ApiModel by a logged-in user, and a multipart body built by hand. The server's base URL
 * reaches the app through a system property that is set before each test and cleared after it.
 * That way no later test picks it up.
 */
package app.api

import app.datalog.repository.LoginCoroutine
import app.datalog.repository.StartupRepository
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.api.datalog.GetDataLogInfoData
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A data-log download from the backend stand-in through ApiModel, split by MultipartParser: JSON info, then a 7z archive. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MultipartParserTest {
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("user1", "1234")
    }

    @After fun stop() {
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    @Test fun dataLogDownloadSplitsIntoJsonAnd7z() = runBlocking {
        val logId = server.putDataLog("user1", BackendServer.sampleDataLog(1_700_000_000_000, listOf(95_000, 93_500), "loc1"))
        val startup = StartupRepository()
        // Logs in as user1 and stores the result, so the request below runs as that user; the !!
        // fails the test if the login returned no user info.
        startup.setUserInfo(LoginCoroutine(startup, "user1", "1234")().second!!)
        val api = ApiModel()
        val headers = api.createRequestHeader(ApiModel.ContentType.JSON)

        val parts = MultipartParser().parseParts(api.callApi { getDataLog(headers, logId) }.body()!!)

        assertEquals(2, parts.size)
        assertEquals(ApiModel.ContentType.JSON, parts[0].contentType)
        assertEquals("loc1", Gson().fromJson(parts[0].asText(), GetDataLogInfoData::class.java).dataLogInfo.locationId)
        // The second part's raw bytes are opened in memory as a 7z archive. Its first entry holds
        // a JSON array whose first object's id must be the stored log's id.
        val archive = SevenZFile(SeekableInMemoryByteChannel(parts[1].binary))
        val entry = archive.nextEntry
        val text = archive.getInputStream(entry).readBytes().toString(Charsets.UTF_8)
        assertEquals(logId, JsonParser.parseString(text).asJsonArray[0].asJsonObject["id"].asLong)
    }

    @Test fun aFilePartKeepsItsNameAndTheBlankLinesInItsBytes() {
        // The bytes contain CR LF CR LF, the same sequence that ends the part headers. The parser
        // must split the headers only at the first blank line and keep these bytes whole.
        val bytes = byteArrayOf(0x37, 0x7A, 0x0D, 0x0A, 0x0D, 0x0A, 0x01)
        val body = "--b\r\nContent-Disposition: form-data; name=\"a\"; filename=\"x.7z\"\r\nContent-Type: application/x-7z-compressed\r\n\r\n".toByteArray() +
            bytes + "\r\n--b--\r\n".toByteArray()

        val part = MultipartParser().parseParts(body.toResponseBody("multipart/form-data; boundary=b".toMediaType())).single()

        // The name is kept with its quotes, as written in Content-Disposition.
        assertEquals("\"a\"", part.name)
        assertArrayEquals(bytes, part.binary)
    }
}
