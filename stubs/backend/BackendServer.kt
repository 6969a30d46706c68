/*
 * Backend stand-in: the app's regional backend (the REST API under ServerRegion's base URLs) and
 * its feedback and mail functions can't be had here, so this small HTTP server on 127.0.0.1 (the
 * JDK's com.sun.net.httpserver) serves every endpoint the app calls, from state kept in memory:
 * users, PINs and access tokens, settings, data logs with laps and records, public logs, favourites,
 * my locations, auto scores, and the feedback and mails it receives. Data logs and auto scores come
 * from the car, never from the app, so a test or a try puts them in with putDataLog / putAutoScore.
 *
 *     val server = BackendServer.start()          // port 0: any free port
 *     server.addUser("user1", "1234", "Nick")
 *     server.putDataLog("user1", BackendServer.sampleDataLog(startTime = 1_700_000_000_000, lapTimes = listOf(95_000, 93_500)))
 *     server.baseUrl                               // "http://127.0.0.1:PORT/"
 *     server.stop()
 *
 * Errors answer with an HTTP error status and the app's error body {"errorCode","errorMessage"}:
 * "803" for a missing, unknown or expired access token, "901" for a wrong PIN, and otherwise the
 * HTTP status as the code ("400" bad request, "404" not found, "409" a limit reached or another user's log id).
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class ApiError(val status: Int, val code: String, message: String) : Exception(message)

class BackendServer private constructor(private val http: HttpServer, private val executor: ExecutorService) {

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    /** Lifetime of a new access token, sent as expiresIn. */
    @Volatile var tokenLifetimeSeconds: Long = 3600

    /** While closed, each auto score list request waits at it unanswered (a server slow to answer); [listsHeld] counts them. */
    @Volatile var listGate = CountDownLatch(0)
    @Volatile var listsHeld = 0

    private class User(var id: String, val pin: String) {
        var settings = defaultSettings()
        val favourites = LinkedHashSet<String>()
        val locations = mutableListOf<JsonObject>()
    }

    private class Token(val userId: String, val expiresAt: Long)

    /** A stored log: its owner and the raw JSON the car uploaded (DataLogRawData / AutoScoreRawData). */
    private class Log(var owner: String, val raw: JsonObject)

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, Token>()
    private val dataLogs = LinkedHashMap<Long, Log>()
    private val autoScores = LinkedHashMap<Long, Log>()
    private val feedbackBodies = mutableListOf<JsonObject>()
    private val mailTexts = mutableListOf<String>()
    private var nextId = 1L

    // ---- seeding and inspection, for tests and tries ----

    /** Registers a user (the car does this with its own id and PIN). */
    @Synchronized fun addUser(userId: String, pin: String, nickname: String = "", comment: String = "") {
        users[userId] = User(userId, pin).also {
            it.settings.getAsJsonObject("userSetting").apply { addProperty("nickname", nickname); addProperty("comment", comment) }
        }
    }

    /**
     * Stores a data log the car uploaded for [userId]: [json] is one DataLogRawData object (or an
     * array holding one). A missing or taken id gets a new one; [public] sets its status. Returns the id.
     */
    @Synchronized fun putDataLog(userId: String, json: String, public: Boolean = false): Long {
        val raw = single(json)
        raw.addProperty("status", if (public) "public" else "upload")
        return store(dataLogs, userId, raw)
    }

    /** Stores an auto score the car uploaded for [userId]: [json] is one AutoScoreRawData object. */
    @Synchronized fun putAutoScore(userId: String, json: String): Long = store(autoScores, userId, single(json))

    /** Makes every access token of [userId] expired, as if its lifetime had passed. */
    @Synchronized fun expireTokens(userId: String) {
        tokens.replaceAll { _, t -> if (t.userId == userId) Token(t.userId, 0) else t }
    }

    @Synchronized fun userIds(): List<String> = users.keys.toList()
    @Synchronized fun dataLogIds(userId: String): List<Long> = dataLogs.filterValues { it.owner == userId }.keys.toList()
    @Synchronized fun autoScoreIds(userId: String): List<Long> = autoScores.filterValues { it.owner == userId }.keys.toList()
    /** The stored raw JSON of a data log, or null. */
    @Synchronized fun dataLogJson(logId: Long): String? = dataLogs[logId]?.raw?.toString()
    @Synchronized fun settingsJson(userId: String): String? = users[userId]?.settings?.toString()
    @Synchronized fun favourites(userId: String): List<String> = users[userId]?.favourites?.toList().orEmpty()
    @Synchronized fun locationNames(userId: String): List<String> = users[userId]?.locations?.map { it["locationName"].asString }.orEmpty()
    /** The JSON bodies the feedback function received, oldest first. */
    @Synchronized fun feedbacks(): List<String> = feedbackBodies.map { it.toString() }
    /** The "text" of each mail the mail function received, oldest first. */
    @Synchronized fun mails(): List<String> = mailTexts.toList()

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun single(json: String): JsonObject {
        val e = JsonParser.parseString(json)
        return if (e.isJsonArray) e.asJsonArray[0].asJsonObject else e.asJsonObject
    }

    private fun store(into: MutableMap<Long, Log>, userId: String, raw: JsonObject): Long {
        if (userId !in users) throw IllegalArgumentException("no user $userId")
        val given = raw["id"]?.takeIf { !it.isJsonNull }?.asLong
        val id = if (given != null && given !in into) given else newId(into)
        raw.addProperty("id", id)
        raw.addProperty("userId", userId)
        into[id] = Log(userId, raw)
        return id
    }

    private fun newId(taken: Map<Long, Log>): Long {
        while (nextId in taken) nextId++
        return nextId++
    }

    // ---- HTTP ----

    private class Request(val method: String, val path: List<String>, val query: Map<String, String>,
                          val headers: com.sun.net.httpserver.Headers, val body: ByteArray) {
        fun json(): JsonObject = try {
            JsonParser.parseString(body.toString(Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            throw ApiError(400, "400", "body is not a JSON object")
        }
        fun long(i: Int): Long = path[i].toLongOrNull() ?: throw ApiError(400, "400", "bad id ${path[i]}")
    }

    private class Reply(val status: Int, val contentType: String, val body: ByteArray)

    private fun json(value: Any, status: Int = 200) =
        Reply(status, "application/json; charset=UTF-8", gson.toJson(value).toByteArray(Charsets.UTF_8))

    private fun ok() = json(JsonObject())

    private fun handle(ex: HttpExchange) {
        val reply = try {
            // The app's re-upload URL holds "//" (base URL + "/datalog/..."), which java.net.URI
            // reads as an authority; it is put back in front of the path here.
            val uri = ex.requestURI
            val path = if (uri.scheme == null && uri.rawAuthority != null) "/" + uri.rawAuthority + uri.rawPath.orEmpty() else uri.rawPath.orEmpty()
            val rawPath = path.split("/").filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
            val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val req = Request(ex.requestMethod, rawPath, query, ex.requestHeaders, ex.requestBody.readBytes())
            if (rawPath == listOf("autoscore", "list") && listGate.count > 0) { listsHeld++; listGate.await() }
            synchronized(this) { route(req) }
        } catch (e: ApiError) {
            json(mapOf("errorCode" to e.code, "errorMessage" to (e.message ?: "")), e.status)
        } catch (e: Exception) {
            json(mapOf("errorCode" to "500", "errorMessage" to e.toString()), 500)
        }
        ex.responseHeaders.add("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    private fun route(r: Request): Reply {
        val p = r.path
        val m = r.method
        // The feedback and mail functions, whatever prefix the app's setting puts before them.
        when (p.lastOrNull()) {
            "HttpTrigger-setOpinion-ver2" -> return feedback(r)
            "HttpTrigger-sendMail" -> return mail(r)
        }
        fun at(method: String, vararg shape: String) =
            m == method && p.size == shape.size && shape.indices.all { shape[it] == "*" || shape[it] == p[it] }
        return when {
            at("POST", "auth", "login") -> login(r)
            at("POST", "takeover") -> takeover(r)
            at("GET", "setting") -> getSetting(user(r), r)
            at("PUT", "setting") -> putSetting(user(r), r)
            at("GET", "datalog", "list") -> dataLogList(user(r), r, other = false)
            at("GET", "other", "datalog", "list") -> dataLogList(user(r), r, other = true)
            at("GET", "datalog", "logs", "*") -> downloadDataLog(own(user(r), dataLogs, r.long(2)), other = false)
            at("POST", "datalog", "logs", "*") -> uploadDataLog(user(r), r)
            at("DELETE", "datalog", "logs", "*") -> { own(user(r), dataLogs, r.long(2)); dataLogs.remove(r.long(2)); ok() }
            at("PUT", "datalog", "logs", "*", "conditionmemo") -> conditionMemo(own(user(r), dataLogs, r.long(2)), r)
            at("POST", "setting", "logs", "*", "public") -> setPublic(own(user(r), dataLogs, r.long(2)), r)
            at("GET", "other", "users", "*", "datalog", "*") -> {
                user(r)
                val log = dataLogs[r.long(4)]?.takeIf { it.owner == p[2] && it.raw.str("status") == "public" }
                    ?: throw ApiError(404, "404", "no public data log ${p[4]} of user ${p[2]}")
                downloadDataLog(log, other = true)
            }
            at("GET", "other", "users", "*", "profile") -> {
                user(r)
                val u = users[p[2]] ?: throw ApiError(404, "404", "no user ${p[2]}")
                val s = u.settings.getAsJsonObject("userSetting")
                json(mapOf("nickname" to s.str("nickname"), "comment" to s.str("comment")))
            }
            at("GET", "favorite", "list") ->
                json(mapOf("otherUserIdList" to user(r).favourites.map { mapOf("otherUserId" to it) }))
            at("POST", "favorite", "*") -> addFavourite(user(r), p[1])
            at("DELETE", "favorite", "*") -> {
                if (!user(r).favourites.remove(p[1])) throw ApiError(404, "404", "${p[1]} is not a favourite")
                ok()
            }
            at("GET", "mylocation", "list") ->
                json(mapOf("myLocationList" to user(r).locations.map { mapOf("locationInfo" to it) }))
            at("POST", "mylocation", "*") -> registerLocation(user(r), p[1], r)
            at("DELETE", "mylocation", "*") -> {
                if (!user(r).locations.removeIf { it.str("locationId") == p[1] }) throw ApiError(404, "404", "no location ${p[1]}")
                ok()
            }
            at("GET", "autoscore", "list") -> autoScoreList(user(r), r)
            at("GET", "autoscore", "logs", "*") -> downloadAutoScore(own(user(r), autoScores, r.long(2)))
            at("DELETE", "autoscore", "logs", "*") -> { own(user(r), autoScores, r.long(2)); autoScores.remove(r.long(2)); ok() }
            else -> throw ApiError(404, "404", "no endpoint $m /${p.joinToString("/")}")
        }
    }

    // ---- users and tokens ----

    private fun issueToken(userId: String): Reply {
        val token = UUID.randomUUID().toString()
        tokens[token] = Token(userId, System.currentTimeMillis() + tokenLifetimeSeconds * 1000)
        return json(mapOf("accessToken" to token, "expiresIn" to tokenLifetimeSeconds))
    }

    private fun login(r: Request): Reply {
        val b = r.json()
        val u = users[b.str("userId")] ?: throw ApiError(404, "404", "no user ${b.str("userId")}")
        if (u.pin != b.str("pin")) throw ApiError(401, "901", "invalid PIN")
        return issueToken(u.id)
    }

    /**
     * Moves the account of oldUserId, checked by its PIN, to newUserId and logs in as newUserId.
     * If the car has registered newUserId already, the old account's logs, scores, settings,
     * favourites and locations join it and its own PIN stays.
     */
    private fun takeover(r: Request): Reply {
        val b = r.json()
        val old = b.str("oldUserId")
        val new = b.str("newUserId")
        val u = users[old] ?: throw ApiError(404, "404", "no user $old")
        if (u.pin != b.str("pin")) throw ApiError(401, "901", "invalid PIN")
        if (new.isEmpty()) throw ApiError(400, "400", "newUserId is empty")
        if (new != old) {
            val target = users[new]?.also { t ->
                t.settings = u.settings
                t.favourites.addAll(u.favourites - new)
                t.locations.addAll(u.locations.take(LOCATION_LIMIT - t.locations.size))
            } ?: u.also { it.id = new }
            users.remove(old)
            users[new] = target
            tokens.values.removeIf { it.userId == old }
            for (log in dataLogs.values + autoScores.values) if (log.owner == old) {
                log.owner = new
                log.raw.addProperty("userId", new)
            }
            for (other in users.values) if (other.favourites.remove(old) && other !== target) other.favourites.add(new)
        }
        return issueToken(new)
    }

    /** The user of the request's access token; "803" when it is missing, unknown, expired or not X-User-Id's. */
    private fun user(r: Request): User {
        val token = r.headers.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val t = tokens[token]
        val xUser = r.headers.getFirst("X-User-Id")
        if (t == null || t.expiresAt <= System.currentTimeMillis() || (xUser != null && xUser != t.userId))
            throw ApiError(401, "803", "access token expired")
        return users[t.userId] ?: throw ApiError(401, "803", "access token expired")
    }

    private fun own(u: User, logs: Map<Long, Log>, id: Long): Log =
        logs[id]?.takeIf { it.owner == u.id } ?: throw ApiError(404, "404", "no log $id of user ${u.id}")

    // ---- settings ----

    private fun getSetting(u: User, r: Request): Reply {
        val parts = (r.query["part"] ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (parts.isEmpty()) throw ApiError(400, "400", "no part")
        val out = JsonObject()
        for (part in parts) {
            if (part == "all") { u.settings.entrySet().forEach { out.add(it.key, it.value.deepCopy()) }; continue }
            val value = u.settings["${part}Setting"] ?: throw ApiError(400, "400", "unknown part $part")
            out.add("${part}Setting", value.deepCopy())
        }
        return json(out)
    }

    private fun putSetting(u: User, r: Request): Reply {
        val b = r.json()
        val groups = b.entrySet().filter { it.key in u.settings.keySet() && it.value.isJsonObject }
        if (groups.isEmpty()) throw ApiError(400, "400", "no setting group")
        groups.forEach { u.settings.add(it.key, it.value.deepCopy()) }
        return ok()
    }

    // ---- data logs ----

    /** The list item (GetDataLogListValueData / GetOtherDataLogListValueData) of a stored log. */
    private fun listItem(log: Log, other: Boolean): Map<String, Any> {
        val raw = log.raw
        val item = linkedMapOf<String, Any>(
            "logId" to raw["id"].asLong,
            "logOpen" to if (raw.str("status") == "public") 1 else 0,
            "lapMeasurementId" to if (raw.str("measurement") == "manual") 1 else 0,
            "numberOfLaps" to (raw["laps"]?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0),
            "bestLapNo" to raw.int("bestIndex"),
            "bestLapTime" to raw.long("bestTime"),
            "bestLapScore" to raw.int("bestScore"),
            "logStartDate" to raw.long("startTime") / 1000,
            "logEndDate" to raw.long("endTime") / 1000,
            "locationId" to raw.str("placeId"),
        )
        if (other) {
            item["userId"] = log.owner
            item["nickname"] = nickname(log.owner)
        }
        return item
    }

    private fun nickname(userId: String) = users[userId]?.settings?.getAsJsonObject("userSetting")?.str("nickname").orEmpty()

    /** Own logs, or other users' public logs (of userId when given); filtered, sorted and cut to maxCount. */
    private fun dataLogList(u: User, r: Request, other: Boolean): Reply {
        val location = r.query["locationId"].orEmpty()
        val from = r.query["searchFromDate"]?.toLongOrNull()
        val to = r.query["searchToDate"]?.toLongOrNull()
        val wanted = r.query["userId"].orEmpty()
        val items = dataLogs.values.filter {
            if (other) it.raw.str("status") == "public" && (if (wanted.isEmpty()) it.owner != u.id else it.owner == wanted)
            else it.owner == u.id
        }.map { listItem(it, other) }.filter {
            (location.isEmpty() || it["locationId"] == location) &&
                (from == null || it["logStartDate"] as Long >= from) && (to == null || it["logStartDate"] as Long <= to)
        }
        // sortType: 0 newest first, 1 oldest first, 2 best lap time, fastest first (logs without laps last)
        val sorted = when (r.query["sortType"]?.toIntOrNull() ?: 0) {
            0 -> items.sortedByDescending { it["logStartDate"] as Long }
            1 -> items.sortedBy { it["logStartDate"] as Long }
            2 -> items.sortedWith(compareBy({ it["numberOfLaps"] == 0 }, { it["bestLapTime"] as Long }))
            else -> throw ApiError(400, "400", "bad sortType")
        }
        val max = r.query["maxCount"]?.toIntOrNull() ?: sorted.size
        return json(mapOf("dataLogInfoList" to sorted.take(maxOf(max, 0)).map { mapOf("dataLogInfo" to it) }))
    }

    /** Multipart: the log's info (GetDataLogInfoData / GetOtherDataLogInfoData) and a 7z of [DataLogRawData]. */
    private fun downloadDataLog(log: Log, other: Boolean): Reply {
        val raw = log.raw
        val id = raw["id"].asLong
        val (type, body, _) = Parts.jsonAndArchive("dataLogInfo", { text ->
            val info = linkedMapOf<String, Any>(
                "lapMeasurementId" to if (raw.str("measurement") == "manual") 1 else 0,
                "logStartDate" to raw.long("startTime") / 1000,
                "logEndDate" to raw.long("endTime") / 1000,
                "locationId" to raw.str("placeId"),
                "md5Checksum" to Parts.md5Hex(text),
            )
            if (other) info["nickName"] = nickname(log.owner)
            else { info["weatherId"] = raw.str("weather"); info["conditionMemo"] = raw.str("description") }
            gson.toJson(mapOf("dataLogInfo" to info))
        }, "dataLogDetail", "data_log_$id.txt", gson.toJson(JsonArray().apply { add(raw) }))
        return Reply(200, type, body)
    }

    /**
     * The app's re-upload (overwrite or save as new): dataLogInfo (UploadDataLogInfoData) and
     * dataLogDetail (7z of the log's JSON text, whose MD5 dataLogInfo carries).
     */
    private fun uploadDataLog(u: User, r: Request): Reply {
        val id = r.long(2)
        dataLogs[id]?.let { if (it.owner != u.id) throw ApiError(409, "409", "log $id belongs to another user") }
        val parts = Parts.readMultipart(r.headers.getFirst("Content-Type"), r.body)
        val info = try {
            JsonParser.parseString(parts["dataLogInfo"]!!.toString(Charsets.UTF_8)).asJsonObject.getAsJsonObject("dataLogInfo")
        } catch (e: Exception) { throw ApiError(400, "400", "no dataLogInfo") }
        val text = try { Parts.firstEntryText(parts["dataLogDetail"]!!) } catch (e: Exception) { throw ApiError(400, "400", "no 7z dataLogDetail") }
        if (Parts.md5Hex(text) != info.str("md5Checksum")) throw ApiError(400, "400", "md5Checksum does not match dataLogDetail")
        val raw = try { single(text) } catch (e: Exception) { throw ApiError(400, "400", "dataLogDetail is not JSON") }
        raw.addProperty("id", id)
        raw.addProperty("userId", u.id)
        raw.addProperty("placeId", info.str("locationId"))
        raw.addProperty("measurement", if (info.int("lapMeasurementId") == 1) "manual" else "auto")
        raw.addProperty("weather", info.str("weatherId"))
        raw.addProperty("description", info.str("conditionMemo"))
        raw.addProperty("status", if (info.int("logOpen") == 1) "public" else "upload")
        raw.addProperty("bestIndex", info.int("bestLapNo"))
        raw.addProperty("bestTime", info.long("bestLapTime"))
        raw.addProperty("bestScore", info.int("bestLapScore"))
        dataLogs[id] = Log(u.id, raw)
        return ok()
    }

    private fun conditionMemo(log: Log, r: Request): Reply {
        val b = r.json()
        if (b["weatherId"] == null || b["conditionMemo"] == null) throw ApiError(400, "400", "weatherId and conditionMemo needed")
        log.raw.addProperty("weather", b.str("weatherId"))
        log.raw.addProperty("description", b.str("conditionMemo"))
        return ok()
    }

    private fun setPublic(log: Log, r: Request): Reply {
        val open = r.json()["logOpen"]?.takeIf { it.isJsonPrimitive }?.asInt
        if (open != 0 && open != 1) throw ApiError(400, "400", "logOpen must be 0 or 1")
        log.raw.addProperty("status", if (open == 1) "public" else "upload")
        return ok()
    }

    // ---- favourites and my locations ----

    private fun addFavourite(u: User, other: String): Reply {
        if (other !in users || other == u.id) throw ApiError(404, "404", "no other user $other")
        if (other !in u.favourites && u.favourites.size >= FAVOURITE_LIMIT) throw ApiError(409, "409", "favourite limit $FAVOURITE_LIMIT")
        u.favourites.add(other)
        return ok()
    }

    private fun registerLocation(u: User, name: String, r: Request): Reply {
        val info = r.json()["locationInfo"]?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "400", "no locationInfo")
        // The path names a location already kept when the app renames it: that one is replaced.
        val old = u.locations.indexOfFirst { it.str("locationId") == name }
        if (old < 0 && u.locations.size >= LOCATION_LIMIT) throw ApiError(409, "409", "my location limit $LOCATION_LIMIT")
        val keys = listOf("startLatitude1", "startLongitude1", "startLatitude2", "startLongitude2",
            "endLatitude1", "endLongitude1", "endLatitude2", "endLongitude2")
        val location = JsonObject().apply {
            addProperty("locationId", if (old < 0) UUID.randomUUID().toString() else name)
            addProperty("locationName", info.str("locationName").ifEmpty { name })
            for (k in keys) {
                val v = info[k]?.takeIf { it.isJsonPrimitive }?.asDouble ?: throw ApiError(400, "400", "no $k")
                addProperty(k, v.toString())
            }
        }
        if (old < 0) u.locations.add(location) else u.locations[old] = location
        return json(mapOf("locationInfo" to location))
    }

    // ---- auto scores ----

    private fun autoScoreItem(raw: JsonObject, start: String = "logStartDate") = linkedMapOf<String, Any>(
        "logId" to raw["id"].asLong,
        start to raw.long("startTime") / 1000,
        "logEndDate" to raw.long("endTime") / 1000,
        "logMilage" to raw.int("distance"),
        "averageScore" to raw.int("avgScore"),
        "averageScoreAcceleration" to raw.int("avgAcc"),
        "averageScoreDeacceleration" to raw.int("avgDec"),
        "averageScoreTurning" to raw.int("avgTur"),
        "averageScoreStraight" to raw.int("avgStr"),
        "averageScoreComposite" to raw.int("avgCom"),
    )

    private fun autoScoreList(u: User, r: Request): Reply {
        val from = r.query["searchFromDate"]?.toLongOrNull()
        val to = r.query["searchToDate"]?.toLongOrNull()
        val items = autoScores.values.filter { it.owner == u.id }.map { autoScoreItem(it.raw) }
            .filter { (from == null || it["logStartDate"] as Long >= from) && (to == null || it["logStartDate"] as Long <= to) }
        // sortType (AutoScoreSortOrder.code): 0 newest first, 1 oldest first, 2 best score first, 3 lowest score first
        val sorted = when (r.query["sortType"]?.toIntOrNull() ?: 0) {
            0 -> items.sortedByDescending { it["logStartDate"] as Long }
            1 -> items.sortedBy { it["logStartDate"] as Long }
            2 -> items.sortedByDescending { it["averageScore"] as Int }
            3 -> items.sortedBy { it["averageScore"] as Int }
            else -> throw ApiError(400, "400", "bad sortType")
        }
        val max = r.query["maxCount"]?.toIntOrNull() ?: sorted.size
        return json(mapOf("autoScoreInfoList" to sorted.take(maxOf(max, 0)).map { mapOf("autoScoreInfo" to it) }))
    }

    /** Multipart: {"autoScoreInfo": GetAutoScoreValueData} and a 7z of [AutoScoreRawData]. */
    private fun downloadAutoScore(log: Log): Reply {
        val id = log.raw["id"].asLong
        val (type, body, _) = Parts.jsonAndArchive("autoScoreInfo", { text ->
            val info = autoScoreItem(log.raw, start = "logStateDate").apply { remove("logId"); put("md5Checksum", Parts.md5Hex(text)) }
            gson.toJson(mapOf("autoScoreInfo" to info))
        }, "autoScoreDetail", "auto_score_$id.txt", gson.toJson(JsonArray().apply { add(log.raw) }))
        return Reply(200, type, body)
    }

    // ---- feedback and mail functions ----

    private fun functionKey(r: Request) {
        if (r.headers.getFirst("x-functions-key").isNullOrEmpty()) throw ApiError(401, "401", "no x-functions-key")
    }

    private fun feedback(r: Request): Reply {
        functionKey(r)
        feedbackBodies.add(r.json())
        return ok()
    }

    private fun mail(r: Request): Reply {
        functionKey(r)
        val b = r.json()
        if (b["text"] == null) throw ApiError(400, "400", "no text")
        mailTexts.add(b.str("text"))
        return ok()
    }

    companion object {
        const val FAVOURITE_LIMIT = 30
        const val LOCATION_LIMIT = 100

        /** Starts the stand-in on 127.0.0.1:[port] (0: a free port). */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
            http.executor = executor
            val server = BackendServer(http, executor)
            http.createContext("/") { ex -> try { server.handle(ex) } finally { ex.close() } }
            http.start()
            return server
        }

        /**
         * A data log as the car uploads it (DataLogRawData JSON): one lap per entry of [lapTimes]
         * (milliseconds), [recordsPerLap] records spread over each lap, the best lap marked.
         */
        @JvmStatic @JvmOverloads
        fun sampleDataLog(startTime: Long, lapTimes: List<Int>, placeId: String = "", recordsPerLap: Int = 4): String {
            val laps = JsonArray()
            val records = JsonArray()
            var t = startTime
            lapTimes.forEachIndexed { i, time ->
                val score = (100 - (time - lapTimes.minOrNull()!!) / 1000).coerceIn(0, 100)
                laps.add(JsonObject().apply {
                    addProperty("id", i + 1); addProperty("index", i + 1); addProperty("time", time)
                    addProperty("status", "complete"); addProperty("startTime", t); addProperty("endTime", t + time)
                    addProperty("score", score); addProperty("rank", if (time == lapTimes.minOrNull()) 1 else 2)
                    addProperty("calc", true)
                })
                for (k in 0 until recordsPerLap) records.add(JsonObject().apply {
                    val date = t + time.toLong() * k / recordsPerLap
                    addProperty("date", date); addProperty("gps", date)
                    addProperty("speed", 80f + 10 * k); addProperty("gear", 3 + k % 3); addProperty("rev", 5000 + 500 * k)
                    addProperty("latG", 0.1f * k); addProperty("lonG", -0.1f * k)
                    addProperty("lat", 35.0 + 0.0001 * (i * recordsPerLap + k)); addProperty("lon", 139.0 + 0.0001 * k)
                })
                t += time
            }
            val best = lapTimes.indices.minByOrNull { lapTimes[it] }
            return JsonObject().apply {
                addProperty("userId", ""); addProperty("placeId", placeId); addProperty("measurement", "auto")
                addProperty("startTime", startTime); addProperty("endTime", t)
                addProperty("weather", ""); addProperty("description", "")
                addProperty("bestIndex", best?.plus(1) ?: 0); addProperty("bestTime", best?.let { lapTimes[it] } ?: 0)
                addProperty("bestScore", best?.let { laps[it].asJsonObject["score"].asInt } ?: 0)
                add("records", records); add("laps", laps)
            }.toString()
        }

        /** An auto score as the car uploads it (AutoScoreRawData JSON), one drive of [minutes] with [score]. */
        @JvmStatic @JvmOverloads
        fun sampleAutoScore(startTime: Long, score: Int, minutes: Int = 30, distance: Int = 12): String =
            JsonObject().apply {
                addProperty("startTime", startTime); addProperty("endTime", startTime + minutes * 60_000L)
                addProperty("status", "upload"); addProperty("avgScore", score)
                for (k in listOf("avgAcc", "avgDec", "avgTur", "avgStr", "avgCom")) addProperty(k, score)
                addProperty("distance", distance)
                add("scenes", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("id", 1); addProperty("index", 0); addProperty("name", "acceleration")
                        addProperty("startTime", startTime); addProperty("endTime", startTime + 10_000)
                        addProperty("score", score); addProperty("calc", true)
                        add("records", JsonArray().apply {
                            add(JsonObject().apply { addProperty("date", startTime); addProperty("speed", 40f) })
                        })
                    })
                })
                add("points", JsonArray().apply {
                    add(JsonObject().apply { addProperty("date", startTime); addProperty("gps", startTime); addProperty("lat", 35.0); addProperty("lon", 139.0) })
                })
            }.toString()

        private fun defaultSettings(): JsonObject = JsonParser.parseString("""{
            "dataLogSetting":{"lapMeasurementId":0,"usedLocation":""},
            "autoScoreSetting":{"autoScoring":0},
            "userSetting":{"nickname":"","comment":""},
            "vehicleDataSetting":{"displayLogR":[],"displayMeter":[],"limitValueWaterTemp":0,"limitValueOilTemp":0,"gMeterMaxScale":0},
            "unitSetting":{"temparatureUnit":0,"speedUnit":0,"vehiclePressureUnit":0,"atmosphericPressureUnit":0},
            "colorSetting":{"colorList":[{"rValue":225,"gValue":212,"bValue":188}]},
            "deleteSetting":{"autoDeleteAutoScore":0,"autoDeleteDataLog":0},
            "uploadSetting":{"autoUploadAutoScore":0,"autoUploadDataLog":0,"communicationPriority":0}}""").asJsonObject

        private fun JsonObject.prim(k: String): JsonElement? = get(k)?.takeIf { it.isJsonPrimitive }
        private fun JsonObject.str(k: String): String = prim(k)?.asString ?: ""
        private fun JsonObject.int(k: String): Int = prim(k)?.asNumber?.toInt() ?: 0
        private fun JsonObject.long(k: String): Long = prim(k)?.asNumber?.toLong() ?: 0L
    }
}
