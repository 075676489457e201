// Stand-in for the app's own backend (api.host.example and the other example hosts): a small HTTP
// server on 127.0.0.1 that answers the endpoints the app calls from what it stores and ships.
// start() points the app's hosts at it (system property app.backend.url, read by netbase.GlobalHost
// and the RetrofitUrlManager stand-in). One endpoint is one route(path) { ... } line in install().
// It also serves the YouTube stand-in's stream links (/videoplayback) as silent clips, see clip(),
// and its caption links (/timedtext) as a small TTML caption, see caption(); its picture links (/vi)
// as solid-colour JPEGs, see picture().
package localbackend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import crypto.aes.AesCipher
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlin.concurrent.thread

class LocalBackend(val dataDir: File) {

    class Request(val path: String, val method: String, val form: Map<String, String>, val body: String,
                  val headers: Map<String, String>)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = ConcurrentHashMap<String, (Request) -> Any?>()
    private val gson = Gson()
    private val shortCodes = ConcurrentHashMap<String, String>()

    /** Every request the server took, by path, readable by whoever started it. */
    val received = ConcurrentHashMap<String, MutableList<Request>>()

    /** The log lines the app uploaded to the log endpoint, decrypted, in the order they came. */
    val logs = CopyOnWriteArrayList<String>()

    /** The config the config endpoint serves; edit it and the next fetch sees the change. */
    val configFile = File(dataDir, "config.json")

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun route(path: String, handler: (Request) -> Any?) {
        routes[path.trim('/')] = handler
    }

    private fun install() {
        route("api/appconfig/config/get") { config(it.form["section_utimes"].orEmpty()) }
        // logs: each batch is the app's cipher text (the stand-in cipher's shared key) of lines joined by "|#|"
        route("api/log/addlogs") { request -> runCatching { AesCipher().decrypt(request.form["logdata"].orEmpty()) }.onSuccess { logs += it.split("|#|") }; null }
        // activation: the device's did (named from its software id, else from what it sent),
        // then its install and sign-in reports
        route("api/activation/did") { did(it.form) }
        route("api/activation/install") { null }
        route("api/activation/signin") { mapOf("did" to did(it.form)["did"], "country" to "US", "ip_coutry" to "US") }
        // fans club invites: a device's record by its did (its own invite code made from the did); an
        // update of type input_code with another device's code stores it and counts one invite for
        // that device, else answers the app's ActivationCode status (no such code, its own code,
        // already entered one)
        route("api/dev/invite/get") { invite(it.form) }
        route("api/dev/invite/update") { invite(it.form) }
        // short links: one code per long link, kept while the server runs
        route("api/shortlink/shortlink/get") { mapOf("short_link" to "${url}s/" + shortCodes.getOrPut(it.form["url"].orEmpty()) { (shortCodes.size + 1).toString(36) }) }
        route("api/fcm/device/sub_fcm_topic_async") { null }
        // feedback: each one kept in received and numbered; its pictures and log archive go to an
        // upload address handed out by name, and the uploaded bytes are kept in received too
        route("api/feedback/feedback/add_feedback") { mapOf("feedback_id" to "f" + received["api/feedback/feedback/add_feedback"]!!.size) }
        route("sapi/media/mw/upload_tmp") { mapOf("filename" to it.form["filename"].orEmpty().substringAfterLast('/'),
            "url_put" to "${url}sapi/media/mw/upload?name=" + java.net.URLEncoder.encode(it.form["filename"].orEmpty(), "UTF-8")) }
        route("sapi/media/mw/upload") { null }
        // trending push (CalteVel): pull serves the trending messages; show, click and fail are kept in received
        route("api/vpush/com/pull") { trendingPush(it.form) }
        listOf("show", "click", "fail").forEach { route("api/vpush/com/$it") { null } }
        // flat-ads SDK: its start-up config, and for any unit one placeholder interactive ad (a closable
        // page with one icon), whose impression and click trackers are kept in received
        route("api/tracker/config/sdk_conf") { mapOf("lastupdatetime" to "2026-01-01 00:00:00", "base" to mapOf("uploadLogRatio" to 0.5, "compression" to "gzip")) }
        route("api/adx/adx/ads_info") { listOf(mapOf("req_id" to java.util.UUID.randomUUID().toString(), "ad_type" to "interactive",
            "title" to "Placeholder ad", "link" to "${url}flat-ads/page?gaid={GAID}", "closable" to 1, "more_icon" to listOf(mapOf("w" to 100, "h" to 100)),
            "imp_trackers" to listOf("${url}flat-ads/imp"), "click_trackers" to listOf("${url}flat-ads/click"))) }
        listOf("page", "imp", "click").forEach { route("flat-ads/$it") { null } }
        // the welcome egg: the floating balls the app shows over its tabs (here one ad ball on Home)
        route("api/welcome/egg/get") { listOf(mapOf("id" to 1, "is_close" to 1, "permanent" to 0, "close_time" to 3600, "width" to 100,
            "height" to 100, "place" to 3, "tab_name" to "home", "title" to "Welcome", "install_after_effect" to 0,
            "delay_display" to 0, "slide_close" to 1, "jump" to mapOf("type" to "ad_sdk"))) }
    }

    /**
     * Sections whose utime (the config file's modification time) is newer than the one the
     * client sent in section_utimes ("key_utime,..."); a file that is not a JSON object is served
     * as it is, as a string.
     */
    private fun config(sectionUtimes: String): Any {
        val text = configFile.readText()
        val sent = sectionUtimes.split(',').filter { '_' in it }
            .associate { it.substringBeforeLast('_') to (it.substringAfterLast('_').toLongOrNull() ?: 0L) }
        val root = runCatching { JsonParser.parseString(text) }.getOrNull()
        if (root == null || !root.isJsonObject) return text
        val utime = configFile.lastModified()
        val data = JsonObject()
        root.asJsonObject.entrySet().filter { (sent[it.key] ?: -1L) < utime }.forEach { (key, section) ->
            data.add(key, section.deepCopy().also { if (it.isJsonObject) it.asJsonObject.addProperty("utime", utime) })
        }
        return data
    }

    /** The trending messages of a pull: the catalogue's videos, live from a minute ago for a day, ids from 1. */
    val trendingVideos = CopyOnWriteArrayList(listOf("v01" to "Cat meets cucumber"))

    private fun trendingPush(form: Map<String, String>): List<Map<String, Any>> {
        val now = System.currentTimeMillis() / 1000
        return trendingVideos.mapIndexed { i, (id, title) ->
            mapOf("id" to i + 1, "type" to "server", "style" to "", "show_type" to 1, "title" to title,
                "msg" to "Popular in ${form["country"].orEmpty()}", "show_begin_timestamp" to now - 60,
                "show_end_timestamp" to now + 86400, "image" to "",
                "action" to mapOf("key" to "https://www.youtube.com/watch?v=$id", "title" to title),
                "show_float_notification" to 1, "play_icon" to 1, "item_id" to id)
        }
    }

    private fun did(form: Map<String, String>): Map<String, Any> {
        val seed = form["sid"] ?: form.toSortedMap().toString()
        val now = System.currentTimeMillis()
        return mapOf("did" to "d" + java.util.UUID.nameUUIDFromBytes(seed.toByteArray()).toString().replace("-", ""),
            "gen_time" to now, "abslot" to "", "install_time" to now)
    }

    private val invites = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    private fun invite(form: Map<String, String>): Any {
        val did = form["did"].orEmpty()
        val code = { d: String -> d.hashCode().toUInt().toString(36).uppercase() }
        val record = invites.getOrPut(did) { mutableMapOf("did" to did, "user_level" to "0", "end_time" to 0,
            "invite_code" to code(did), "invite_count" to 0, "input_code" to null, "privilege_count" to 0,
            "ytb_bind" to false, "sign_in_count" to 0, "next_sign_in" to 0, "sign_in_gift" to listOf(3, 7)) }
        val owner = invites.values.firstOrNull { it["invite_code"] == form["type_param"] && it !== record }
        if (form["type"] == "input_code") when {
            record["invite_code"] == form["type_param"] -> return Status(40402, "your own code", record)
            record["input_code"] != null -> return Status(40403, "code already activated", record)
            owner == null -> return Status(40401, "code does not exist", record)
            else -> {
                record["input_code"] = form["type_param"]
                owner["invite_count"] = owner["invite_count"] as Int + 1
            }
        }
        if (form["type"] == "ytb_login") record["ytb_bind"] = true
        return record
    }

    /** A route's answer with a status other than success (1): the status, its message and the data. */
    class Status(val status: Int, val msg: String, val data: Any?)

    fun start(): LocalBackend {
        dataDir.mkdirs()
        if (!configFile.exists()) {
            LocalBackend::class.java.getResourceAsStream("/localbackend/config.json")!!.use { input ->
                configFile.outputStream().use { input.copyTo(it) }
            }
        }
        install()
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        // a clip is sent over seconds, each on a thread of its own; a player drops a link it seeks away from
        server.createContext("/videoplayback") { exchange -> thread(isDaemon = true) { runCatching { exchange.use { clip(it) } } } }
        server.createContext("/timedtext") { exchange -> exchange.use { caption(it) } }
        server.createContext("/vi") { exchange -> exchange.use { picture(it) } }
        server.start()
        System.setProperty(PROPERTY, url)
        return this
    }

    fun stop() {
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
        server.stop(0)
    }

    /**
     * The YouTube stand-in's stream links: a silent WAV (8 kHz, 8-bit, mono PCM) as long as the
     * link's dur seconds, so the player learns the clip's length and can seek in it. It is sent from
     * the requested byte on (Range) at its playing rate, as a stream host sends it, so a player does
     * not run through it at once.
     */
    private fun clip(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        val seconds = query["dur"]?.toIntOrNull() ?: 0
        val size = 44 + 8000 * seconds
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(size - 8)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(size - 44).array()
        val from = Regex("bytes=(\\d+)-").find(exchange.requestHeaders.getFirst("Range").orEmpty())?.groupValues?.get(1)?.toInt()?.coerceAtMost(size) ?: 0
        exchange.responseHeaders.add("Content-Type", "audio/wav")
        if (from > 0) exchange.responseHeaders.add("Content-Range", "bytes $from-${size - 1}/$size")
        exchange.sendResponseHeaders(if (from > 0) 206 else 200, (size - from).toLong())
        for (at in from until size step 800) {
            exchange.responseBody.write(ByteArray(minOf(800, size - at)) { if (at + it < 44) header[at + it] else 0x80.toByte() })
            exchange.responseBody.flush()
            Thread.sleep(100)
        }
    }

    /** The YouTube stand-in's caption links: a TTML caption naming the video (the format the player asks for, fmt=ttml), over its first ten minutes. */
    private fun caption(exchange: HttpExchange) {
        val video = Regex("(?:^|&)v=([^&]*)").find(exchange.requestURI.rawQuery.orEmpty())?.groupValues?.get(1)
        val bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><tt xmlns=\"http://www.w3.org/ns/ttml\" xml:lang=\"en\"><body><div>" +
            "<p begin=\"00:00:00.000\" end=\"00:10:00.000\">English captions of $video</p></div></body></tt>").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/ttml+xml")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The YouTube stand-in's picture links (/vi/<id>/<name>.jpg): a 16:9 JPEG of one colour, picked by the id, so pictures tell apart. */
    private fun picture(exchange: HttpExchange) {
        val id = exchange.requestURI.path.split('/').getOrElse(2) { "" }
        val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 160, 90, IntArray(160 * 90) { Color.HSBtoRGB(Math.floorMod(id.hashCode() * 47, 360) / 360f, 0.5f, 0.8f) }, 0, 160)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = exchange.requestURI.rawQuery.orEmpty()
        // a body that is not a form (an uploaded file) gives no fields
        val form = (query.split('&') + body.split('&')).filter { '=' in it }.mapNotNull {
            runCatching { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }.getOrNull()
        }.toMap()
        val path = exchange.requestURI.path.trim('/')
        val request = Request(path, exchange.requestMethod, form, body,
            exchange.requestHeaders.mapValues { it.value.joinToString(",") })
        received.getOrPut(path) { CopyOnWriteArrayList() }.add(request)
        val handler = routes[path]
        val (code, reply) = if (handler == null) {
            404 to mapOf("status" to 0, "msg" to "not found")
        } else {
            when (val data = handler(request)) {
                is Status -> 200 to mapOf("status" to data.status, "msg" to data.msg, "data" to data.data)
                else -> 200 to mapOf("status" to 1, "msg" to "ok", "data" to data)
            }
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        const val PROPERTY = "app.backend.url"
    }
}
