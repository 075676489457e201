// Stand-in for the YouTube side of the hot-fix plug-in: answers each normalized request
// ({serviceName, language, country, cookie, ...}) with the plug-in's normalized envelope
// {code, msg, data:{content, params:{nextPage}, unauthorized}} computed from a small catalogue
// (ytb_catalogue.json beside this file) and from what earlier requests changed (likes,
// subscriptions, history, watch later, playlists, comments, notifications).
package com.ixvonex.extractor.dex

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

object StubYtbServer {

    /** Whether the host has a signed-in account (its login cookie is not empty). */
    var signedIn: () -> Boolean = { false }

    private val cat: JsonObject = javaClass.getResourceAsStream("ytb_catalogue.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    private val videos = cat.getAsJsonArray("videos").map { it.asJsonObject }
    private val channels = cat.getAsJsonArray("channels").map { it.asJsonObject }
    private val pageSize = cat.get("pageSize").asInt

    // state changed by requests
    val liked = linkedSetOf<String>()
    val disliked = mutableSetOf<String>()
    val subscribed = linkedSetOf<String>()
    val history = ArrayList<String>()
    val watchLater = ArrayList<String>()
    val hidden = mutableSetOf<String>()
    val likedPlaylists = linkedSetOf<String>()
    val watchTime = mutableMapOf<String, Int>()
    val searches = ArrayList<String>()
    val readNotifications = mutableSetOf<String>()
    val hiddenNotifications = mutableSetOf<String>()
    var historyPaused = false
    /** The service names asked, in order (a page's reload shows here as its service asked again). */
    val served = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var nextId = 1
    val playlists = LinkedHashMap<String, Pair<String, MutableList<String>>>().apply {
        cat.getAsJsonArray("playlists").forEach { val p = it.asJsonObject; put(p["id"].asString, p["title"].asString to p.getAsJsonArray("videos").map { v -> v.asString }.toMutableList()) }
    }
    private val userPlaylists = mutableSetOf<String>()
    val comments = ArrayList<JsonObject>().apply {
        cat.getAsJsonArray("comments").forEach { val c = it.asJsonObject; val top = comment(c["videoId"].asString, c["author"].asString, c["text"].asString, "").also(::add)
            c.getAsJsonArray("replies")?.forEach { r -> add(comment(top.str("videoId"), r.asJsonObject["author"].asString, r.asJsonObject["text"].asString, top.id)) } }
    }
    private val seeded = comments.map { it.id }.toSet()

    /** Clears what requests changed. */
    @Synchronized fun reset() {
        listOf(liked, disliked, subscribed, hidden, likedPlaylists, readNotifications, hiddenNotifications).forEach { it.clear() }
        history.clear(); watchLater.clear(); watchTime.clear(); searches.clear(); historyPaused = false
        userPlaylists.forEach { playlists.remove(it) }; userPlaylists.clear()
        comments.removeAll { it["author"].asString == "me" && it.id !in seeded }
    }

    /** Requests come from several threads: one at a time reads and changes the state. */
    @Synchronized fun requestData(req: JsonObject): JsonObject {
        val s = req.str("serviceName").also { served += it }
        val needsAccount = s.substringBefore('.') in setOf("history", "library", "watchlater", "subscription", "notification", "accountInfo", "guide") && s != "history.addToHistory" ||
            s in setOf("playlist.likedList", "playlist.watchLaterList", "playlist.addToNewPlaylist", "video.likeVideo", "video.dislikeVideo", "channel.subscribe", "channel.unsubscribe", "music.library.likedAlbums")
        if (needsAccount && !signedIn()) return envelope(401, "unauthorized", JsonObject().apply { addProperty("unauthorized", true) })
        return when {
            s == "featured" -> page(videos.filter { !it.bool("short") && it.id !in hidden }.map(::videoItem), req).also {
                it.getAsJsonObject("data").add("tabList", arr(listOf(tab("All", "all", true)) + channels.map { c -> tab(c.str("title"), "chan:" + c.id, false) }))
            }
            s == "galraLia" -> page(videosOf(req.str("initPage").removePrefix("chan:")).map(::videoItem), req)
            s == "explore.trending" -> ok(obj("videoList" to arr(videos.sortedByDescending { it["views"].asLong }.map(::videoItem)),
                "tabList" to arr(channels.map { obj("image" to it.image, "title" to it.str("title"), "params" to "tab:" + it.id) })))
            s == "explore.trendingTab" -> ok(arr(videosOf(req.str("params").removePrefix("tab:")).sortedByDescending { it["views"].asLong }.map(::videoItem)))
            s == "guide" -> ok(arr(subscribed.map { val c = channel(it)!!; obj("id" to c.id, "url" to channelUrl(c.id), "image" to c.image, "title" to c.str("title"), "isLive" to videosOf(c.id).any { v -> v.bool("live") }, "hasNewContent" to true) }))
            s == "search.list" -> search(req)
            s == "search.associate" -> ok(obj("historyList" to arr(searches.reversed().map(::JsonPrimitive)),
                "associateList" to arr(videos.map { it.str("title") }.filter { it.contains(req.str("keyword"), true) }.take(5).map(::JsonPrimitive))))
            s == "video.detailInfo" -> videoDetail(req)
            s == "video.download" -> video(idOf(req.str("url")))?.let { ok(obj("analyseInfo" to analyseInfo(it.id))) } ?: envelope(404, "video unavailable")
            s == "video.relatedVideo" -> req.str("nextPage").split(':').let { p -> pageOf(related(p.getOrElse(1) { "" }).map(::videoItem), p.getOrElse(2) { "0" }.toIntOrNull() ?: 0) { "rel:${p.getOrElse(1) { "" }}:$it" } }
            s == "watchlater.videoList" -> page(watchLater.mapNotNull(::video).map(::videoItem), req)
            s == "video.addToWatchLater" || s == "video.removeFromWatchLater" -> req.str("params").let { id ->
                watchLater.remove(id); if (s == "video.addToWatchLater") watchLater.add(0, id)
                ok(obj("isWatchLater" to (id in watchLater), "params" to id))
            }
            s == "video.likeVideo" -> flag(liked, req.str("params"), disliked)
            s == "video.dislikeVideo" -> flag(disliked, req.str("params"), liked)
            s == "video.notInterested" -> ok(idOf(req.str("params")).let { hidden.add(it) || hidden.remove(it) }) // a second request undoes the first
            s == "history.updateWatchTime" -> ok(watchTime.put(idOf(req.str("params")), req.str("endSeconds").toDoubleOrNull()?.toInt() ?: 0).let { true })
            s == "history.addToHistory" -> req.str("videoStatsPlaybackUrl").substringAfter("docid=", "").ifEmpty { idOf(req.str("params")) }.let { id -> if (!historyPaused && signedIn() && video(id) != null) { history.remove(id); history.add(0, id) }; ok(true) }
            s == "history.listNew" -> history.mapNotNull(::video).filter { it.str("title").contains(req.str("keyword"), true) }.map { v -> videoItem(v).apply { getAsJsonArray("actions").add(action("REMOVE", v.id)) } }.let { list ->
                pageOf(list, req.str("nextPage").toIntOrNull() ?: 0) { it.toString() }.apply {
                    val data = getAsJsonObject("data")
                    data.add("content", arr(listOf(obj("title" to "Today", "videoList" to data["content"]))))
                    data.getAsJsonObject("params").add("actions", arr(listOf(action("DELETE", "clear"), switchAction())))
                }
            }
            s == "history.removeHistoryVideo" -> ok(history.remove(idOf(req.str("params"))))
            s == "history.clear" -> ok(true.also { history.clear() })
            // the reply's params are the action now on offer (pause while history records, play while it is paused)
            s == "history.switch" -> ok(true).also { historyPaused = !historyPaused; it.getAsJsonObject("data").add("params", switchAction()) }
            s.startsWith("history.") -> ok(true)
            s == "library" -> ok(obj("watchLaterTotalCount" to watchLater.size.toString(), "likeTotalCount" to liked.size.toString(),
                "historyList" to arr(history.mapNotNull(::video).map(::videoItem)), "watchLaterList" to arr(watchLater.mapNotNull(::video).map(::videoItem)),
                "playlistList" to arr((userPlaylists + likedPlaylists).map(::playlistItem)), "likeList" to arr(liked.mapNotNull(::video).map(::videoItem))))
            s == "playlist.detailInfo" || s == "playlist.likedList" || s == "playlist.watchLaterList" -> playlistDetail(req, s)
            s == "playlist.list" -> playlistOptions(req)
            s == "playlist.createQueue" -> ok(obj("playlistId" to "queue${nextId++}", "url" to "", "videoIds" to JsonParser.parseString(req.str("params").ifEmpty { "{}" }).asJsonObject["videoIds"]))
            s == "playlist.addToNewPlaylist" -> ok(true.also {
                val id = "PLuser${nextId++}"; userPlaylists += id
                playlists[id] = req.str("playlistTitle") to videoIds(req.str("params")).toMutableList()
            })
            s == "playlist.updatePlaylistVideo" -> JsonParser.parseString(req.str("params")).asJsonObject.let { p ->
                val list = playlists[p.str("playlistId")]?.second ?: return envelope(404, "no playlist")
                videoIds(req.str("params")).forEach { if (p.str("action") == "REMOVE") list.remove(it) else if (it !in list) list.add(it) }
                ok(true)
            }
            s == "playlist.updatePlaylist" || s == "music.playlist.updateLike" -> req.str("params").let { p ->
                val id = p.removePrefix("un:"); ok(if (p.startsWith("un:")) likedPlaylists.remove(id) else likedPlaylists.add(id))
            }
            s == "playlist.removeWatchLaterVideo" -> ok(watchLater.remove(idOf(req.str("params"))))
            s == "playlist.removeLikeVideo" -> ok(liked.remove(idOf(req.str("params"))))
            s == "channel.home" -> channelHome(req)
            s.startsWith("channel.") && s != "channel.subscribe" && s != "channel.unsubscribe" -> channelTab(req, s)
            s == "channel.subscribe" -> ok(subscribed.add(req.str("params")))
            s == "channel.unsubscribe" -> ok(subscribed.remove(req.str("params")))
            s == "subscription.channelList" -> page(subscribed.mapNotNull(::channel).map { channelItem(it) }, req)
            s == "subscription.videoList" -> page(videos.filter { it.str("channelId") in subscribed }.map(::videoItem), req)
            s == "notification.count" -> envelope(200, "", JsonObject().apply { addProperty("count", notifications().count { it.id !in readNotifications }) })
            s == "notification.list" -> page(notifications(), req)
            s == "notification.record" -> ok(readNotifications.add(req.str("params"))) // the RECORD option's params: the notification's id
            // a hidden notification leaves the list; stopping a channel's notifications answers the option that turns them back on
            s == "notification.hide" -> ok(hiddenNotifications.add(req.str("params")))
            s == "notification.stop" -> envelope(200, "", obj("type" to "NOTIFICATIONS_ON", "isDefault" to false, "params" to req.str("params"), "title" to "Turn on notifications from this channel"))
            s.endsWith("omment") || s.endsWith("ommentList") || s.endsWith("ommentReplyList") || s.endsWith("Reply") || s.endsWith("Comment") -> commentService(req, s.substringAfter('.'))
            s == "accountInfo" -> ok(obj("dataId" to "me", "name" to "Stub User", "photo" to "", "email" to "user@example.com", "pageId" to "", "hasChannel" to true))
            s == "businessSupport" -> when (req.str("method")) {
                "getChannelUrlById" -> envelope(200, "", obj("channelUrl" to channelUrl(req.str("channelId"))))
                "getPlaylistUrlById" -> envelope(200, "", obj("playlistUrl" to playlistUrl(req.str("playlistId"))))
                "getVideoUrlById" -> envelope(200, "", obj("videoUrl" to videoUrl(req.str("videoId"))))
                else -> envelope(200, "", obj("isKidSignIn" to false))
            }
            s == "music.featured" -> page(channels.map { c -> shelf(c.str("title"), videosOf(c.id).map(::videoItem)) } + shelf("Mixes", channels.map(::mixItem)), req)
            s == "music.albums" -> ok(obj("title" to "Albums", "itemList" to arr(albums().map(::playlistItem))))
            s == "music.charts" -> ok(obj("optionList" to arr(listOf(obj("title" to "Global", "isSelected" to true, "params" to "global"))),
                "shelfList" to arr(listOf(shelf("Top songs", videos.sortedByDescending { it["views"].asLong }.map(::videoItem)),
                    shelf("Top artists", channels.sortedByDescending { c -> videosOf(c.id).sumOf { it["views"].asLong } }.map(::channelItem))))))
            s == "music.library.likedAlbums" -> page(likedPlaylists.map(::playlistItem), req)
            // the list goes on from the watch sequence (initPage) that the reel watch handed out, or from nextPage
            s == "shorts.list" -> pageOf(shorts().map(::shortsInfo), (req.str("nextPage").ifEmpty { req.str("initPage") }).toIntOrNull() ?: 0) { it.toString() }.also { r ->
                r.getAsJsonObject("data").let { d -> d.add("content", obj("videoList" to d["content"])) }
            }
            s == "shorts.detailInfo" || s == "shorts.playerInfo" -> video(idOf(req.str("params")))?.let { v ->
                envelope(200, "", JsonObject().apply { add("content", shortsContent(v)); add("params", obj("commentList" to v.id, "commentSort" to "top")) })
            } ?: envelope(404, "video unavailable")
            s == "shorts.reelWatch" -> envelope(200, "", obj("content" to obj("firstVideo" to shorts().firstOrNull()?.let(::shortsInfo)), "params" to obj("sequence" to "1")))
            s == "shorts.likeVideo" -> flag(liked, req.str("params"), disliked)
            s == "shorts.dislikeVideo" -> flag(disliked, req.str("params"), liked)
            s == "shorts.indifferentVideo" -> ok(hidden.add(idOf(req.str("params"))))
            s == "couLan" -> ok(obj("countryList" to arr(listOf(obj("code" to "US", "name" to "United States"))), "languageList" to arr(listOf(obj("code" to "en", "name" to "English")))))
            else -> envelope(400, "unknown serviceName: $s")
        }
    }

    fun callJsService(name: String, params: JsonElement): JsonElement = obj("name" to name, "params" to params)

    // ---- services with more steps

    private fun search(req: JsonObject): JsonObject {
        val keyword = req.str("keyword").trim()
        if (cat.getAsJsonArray("captchaQueries").any { it.asString.equals(keyword, true) } && req.str("cookie").isEmpty()) return envelope(429, "recaptcha")
        searches.remove(keyword); searches.add(keyword)
        val words = keyword.lowercase().split(' ').filter { it.isNotEmpty() }
        fun hit(text: String) = words.isNotEmpty() && words.all { text.lowercase().contains(it) }
        val filter = spType(req.str("filterParam"))
        val items = videos.filter { hit(it.str("title") + " " + channel(it.str("channelId"))!!.str("title")) }.map(::videoItem) +
            channels.filter { hit(it.str("title")) }.map { channelItem(it) } +
            playlists.keys.filter { hit(playlists[it]!!.first) }.map(::playlistItem)
        return page(items.filter { filter.isEmpty() || it.str("contentType").startsWith(filter) }, req)
    }

    /**
     * The app sends YouTube's search filter (sp): base64 of a protobuf whose field 2 holds the filters, with the
     * result type in their field 2 (1 video, 2 channel, 3 playlist). Only the type is modelled; a plain prefix of
     * contentType passes through as it is.
     */
    private fun spType(sp: String): String {
        val b = runCatching { java.util.Base64.getDecoder().decode(sp) }.getOrNull()
        if (b == null || b.isEmpty() || (b[0].toInt() != 0x08 && b[0].toInt() != 0x12)) return sp
        var i = 0
        while (i + 1 < b.size && b[i].toInt() != 0x12) i += 2
        var j = i + 2
        while (j + 1 < minOf(b.size, i + 2 + (b.getOrNull(i + 1)?.toInt() ?: 0))) {
            if (b[j].toInt() == 0x10) return when (b[j + 1].toInt()) { 1 -> "video"; 2 -> "channel"; 3 -> "playlist"; else -> "" }
            j += 2
        }
        return ""
    }

    private fun videoDetail(req: JsonObject): JsonObject {
        val v = video(idOf(req.str("url"))) ?: return ok(obj("status" to "ERROR", "originalStatus" to "ERROR", "msg" to "Video unavailable"))
        val c = videoItem(v).apply {
            listOf("duration" to v["seconds"].asInt, "viewCount" to v["views"].asLong, "shortViewCount" to "${v["views"].asLong} views",
                "likeCount" to (v["views"].asLong / 50 + if (v.id in liked) 1 else 0), "dislikeCount" to (if (v.id in disliked) 1 else 0),
                "isLiked" to (v.id in liked), "isDisliked" to (v.id in disliked), "isSubscribed" to (v.str("channelId") in subscribed),
                "subscriberCount" to channel(v.str("channelId"))!!.str("subscriberCount"), "status" to "OK", "originalStatus" to "OK", "msg" to "",
                "subReason" to "", "commentsText" to comments.count { it["videoId"].asString == v.id }.toString(), "uploadDate" to v.str("published"),
                "isLiveContent" to v.bool("live"), "isUpcoming" to false, "isPostLiveDvr" to false, "playbackSts" to "20000", "signSts" to "20000", "signSource" to "",
                "videoStatsPlaybackUrl" to "https://s.youtube.com/api/stats/playback?docid=${v.id}", "videoStatsWatchtimeUrl" to "https://s.youtube.com/api/stats/watchtime?docid=${v.id}",
                "analyseInfo" to analyseInfo(v.id), "videoItemList" to arr(related(v.id).take(pageSize).map(::videoItem))).forEach { (k, x) -> add(k, el(x)) }
            // the watch page's rating and subscribe actions
            listOf(action("LIKE", v.id), action("REMOVE_LIKE", "un:${v.id}"), action("DISLIKE", v.id), action("REMOVE_DISLIKE", "un:${v.id}"),
                action("SUBSCRIBE", v.str("channelId")), action("UNSUBSCRIBE", v.str("channelId"))).forEach(getAsJsonArray("actions")::add)
        }
        return envelope(200, "", JsonObject().apply { add("content", c); add("params", obj("nextPage" to "rel:${v.id}:$pageSize", "commentList" to v.id)) })
    }

    private fun playlistDetail(req: JsonObject, s: String): JsonObject {
        val id = when (s) { "playlist.likedList" -> "LL"; "playlist.watchLaterList" -> "WL"; else -> req.str("playlistId").ifEmpty { idOf(req.str("url")) } }
        val (title, ids) = when (id) { "LL" -> "Liked videos" to liked.toList(); "WL" -> "Watch later" to watchLater.toList(); else -> playlists[id] ?: return envelope(404, "no playlist") }
        val r = page(ids.mapNotNull(::video).map(::videoItem), req)
        val d = r.getAsJsonObject("data")
        val p = playlistItem(id).apply {
            addProperty("title", title); add("videoList", d["content"]); addProperty("hasMoreVideo", d.getAsJsonObject("params").str("nextPage").isNotEmpty())
            addProperty("viewCount", "${ids.size * 1000} views"); addProperty("lastUpdateTime", "Updated today"); addProperty("privacySelected", "PUBLIC")
            addProperty("isLiked", id in likedPlaylists)
        }
        d.add("content", p)
        return r
    }

    private fun playlistOptions(req: JsonObject): JsonObject {
        val ids = videoIds(req.str("params"))
        val items = userPlaylists.map { id ->
            val list = playlists[id]!!.second
            val contains = ids.isNotEmpty() && list.containsAll(ids)
            obj("id" to id, "title" to playlists[id]!!.first, "isPrivacy" to true, "isContains" to contains,
                "actions" to arr(listOf(action(if (contains) "REMOVE" else "ADD", Gson().toJson(mapOf("playlistId" to id, "videoIds" to ids, "action" to if (contains) "REMOVE" else "ADD"))))))
        }
        return envelope(200, "", JsonObject().apply { add("content", arr(items)); add("params", obj("addToNew" to req.str("params"))) })
    }

    private fun channelHome(req: JsonObject): JsonObject {
        val c = channel(idOf(req.str("channelUrl"))) ?: return envelope(-405, "no channel")
        return ok(channelItem(c).apply {
            addProperty("banner", imageUrl(c.id, "banner"))
            add("tabList", arr(listOf("Home" to "featured", "Videos" to "videos", "Playlists" to "playlists", "Channels" to "channels", "About" to "about")
                .map { (t, type) -> obj("title" to t, "tabType" to type, "params" to "$type:${c.id}", "isSelected" to (type == "featured")) }))
            add("shelfList", arr(listOf(obj("title" to "Videos", "subTitle" to "", "infoType" to "video", "contentType" to "videoItem", "itemList" to arr(videosOf(c.id).map(::videoItem))))))
        })
    }

    private fun channelTab(req: JsonObject, s: String): JsonObject {
        val id = req.str("params").substringAfter(':')
        val c = channel(id) ?: return envelope(-405, "no channel")
        val sort = obj("defaultSortTitle" to "Latest", "sortList" to arr(listOf(obj("title" to "Latest", "tabType" to "sort", "params" to req.str("params"), "isSelected" to true))))
        fun tab(key: String, items: List<JsonObject>) = page(items, req).also { r ->
            val d = r.getAsJsonObject("data")
            d.add("content", obj("sort" to sort, "filterList" to JsonArray(), "shelfList" to JsonArray(), key to d["content"]))
        }
        return when (s) {
            "channel.videoList" -> tab("videoList", videosOf(id).map(::videoItem))
            "channel.playlistList" -> tab("playlistList", playlists.keys.filter { cat.getAsJsonArray("playlists").any { p -> p.asJsonObject.id == it && p.asJsonObject.str("channelId") == id } }.map(::playlistItem))
            "channel.channelList" -> tab("channelList", channels.filter { it.id != id }.map { channelItem(it) })
            else -> ok(obj("desc" to c.str("desc"), "joinedDate" to "Joined Jan 1, 2015", "viewCount" to "${videosOf(id).sumOf { it["views"].asLong }} views",
                "platformList" to arr(listOf(obj("title" to "Website", "image" to "", "link" to "https://example.com/${c.id}")))))
        }
    }

    private fun commentService(req: JsonObject, op: String): JsonObject {
        val params = req.str("params")
        fun find() = comments.firstOrNull { it.id == params.substringAfter(':') }
        return when (op) {
            "commentList" -> {
                // a notification's comment thread (notification.commentList) names its video by videoId, and its linked comment comes first
                val videoId = idOf(req.str("url").ifEmpty { req.str("videoUrl") }).ifEmpty { req.str("videoId") }.ifEmpty { params }
                val list = comments.filter { it["videoId"].asString == videoId && it.str("parent").isEmpty() }
                    .let { if (req.str("sort") == "new" || params == "new") it.reversed() else it }.sortedBy { "linked:${it.id}" != params }
                pageOf(list.map(::commentView), req.str("nextPage").toIntOrNull() ?: 0) { it.toString() }.apply {
                    val d = getAsJsonObject("data")
                    d.add("content", obj("commentList" to d["content"], "commentCount" to list.size.toString(), "hasChannel" to signedIn(),
                        "videoId" to videoId, "headerText" to video(videoId)?.str("title").orEmpty(), "headerThumbnail" to video(videoId)?.image.orEmpty(),
                        "sortTypeList" to arr(listOf(obj("title" to "Top comments", "params" to "top"), obj("title" to "Newest first", "params" to "new")))))
                    d.getAsJsonObject("params").addProperty("addComment", "add:$videoId")
                }
            }
            "commentReplyList" -> ok(obj("commentList" to arr(comments.filter { it.str("parent") == params.ifEmpty { req.str("initPage") }.substringAfter(':') }.map(::commentView)), "commentCount" to "0", "hasChannel" to signedIn()))
            "addComment", "addCommentReply", "addReply" -> {
                if (!signedIn()) return envelope(-405, "no channel")
                val parent = if (params.startsWith("reply:")) params.substringAfter(':') else ""
                val videoId = if (parent.isEmpty()) params.substringAfter(':').ifEmpty { idOf(req.str("videoUrl")) } else comments.first { it.id == parent }["videoId"].asString
                ok(commentView(comment(videoId, "me", req.str("commentText"), parent).also { comments.add(it) }))
            }
            "updateComment", "updateCommentReply", "updateReply" -> find()?.let { it.addProperty("text", req.str("commentText")); ok(commentView(it)) } ?: envelope(404, "no comment")
            "deleteComment", "deleteReply" -> ok(comments.remove(find()))
            "likeComment", "dislikeComment" -> find()?.let { c ->
                val key = if (op == "likeComment") "isLiked" else "isDisliked"
                c.addProperty(key, !params.startsWith("un"))
                ok(true)
            } ?: envelope(404, "no comment")
            else -> envelope(400, "unknown comment call: $op")
        }
    }

    // ---- models

    private fun videoItem(v: JsonObject) = obj(
        "id" to v.id, "url" to videoUrl(v.id), "originalUrl" to videoUrl(v.id), "title" to v.str("title"), "contentType" to "videoItem",
        "duration" to v["seconds"].asInt.let { "%d:%02d".format(it / 60, it % 60) }, "viewCount" to "${v["views"].asLong} views", "publishAt" to v.str("published"),
        "image" to v.image, "movingImage" to "", "channelId" to v.str("channelId"), "channelUrl" to channelUrl(v.str("channelId")),
        "channelName" to channel(v.str("channelId"))!!.str("title"), "channelImage" to channel(v.str("channelId"))!!.image, "desc" to v.str("title"),
        "isLive" to v.bool("live"), "isWatchLater" to (v.id in watchLater), "startSeconds" to 0,
        "percentWatched" to ((watchTime[v.id] ?: 0) * 100 / v["seconds"].asInt), "isSelected" to false,
        "actions" to arr(listOf(action(if (v.id in watchLater) "DELETE" else "WATCH_LATER", v.id), action("NOT_INTERESTED", v.id), action("INTERESTED", v.id)))) // INTERESTED undoes NOT_INTERESTED (the same toggle)

    private fun channelItem(c: JsonObject) = obj(
        "id" to c.id, "url" to channelUrl(c.id), "image" to c.image, "title" to c.str("title"), "desc" to c.str("desc"), "contentType" to "channelItem",
        "subscriberCount" to c.str("subscriberCount"), "videoCount" to "${videosOf(c.id).size} videos", "isSubscribed" to (c.id in subscribed),
        "actions" to arr(listOf(action("SUBSCRIBE", c.id), action("UNSUBSCRIBE", c.id))))

    /** A channel's mix: its videos played from the first one. */
    private fun mixItem(c: JsonObject) = videosOf(c.id).first().let { v ->
        obj("id" to "RD${v.id}", "url" to "${videoUrl(v.id)}&list=RD${v.id}", "image" to v.image, "title" to "${c.str("title")} Mix", "desc" to c.str("title"),
            "contentType" to "mixItem", "channelId" to c.id, "channelUrl" to channelUrl(c.id), "channelName" to c.str("title"), "videoCount" to "${videosOf(c.id).size} videos")
    }

    private fun playlistItem(id: String): JsonObject {
        val (title, ids) = playlists[id] ?: ("" to mutableListOf())
        val owner = cat.getAsJsonArray("playlists").map { it.asJsonObject }.firstOrNull { it.id == id }?.str("channelId")
        return obj("id" to id, "url" to playlistUrl(id), "title" to title, "desc" to title, "contentType" to "playlistItem",
            "image" to ids.firstOrNull()?.let { video(it)?.image }.orEmpty(), "videoCount" to "${ids.size} videos", "updateTime" to "",
            "channelId" to owner.orEmpty(), "channelUrl" to owner?.let(::channelUrl).orEmpty(), "channelName" to (owner?.let(::channel)?.str("title") ?: "Stub User"),
            "channelImage" to "", "actions" to arr(listOf(action("LIKE", id), action("REMOVE_LIKE", "un:$id")) + if (id !in albums()) emptyList() else listOf(
                action("LIBRARY_ADD", id).apply { addProperty("isDefault", id !in likedPlaylists) }, action("LIBRARY_REMOVE", "un:$id").apply { addProperty("isDefault", id in likedPlaylists) })))
    }

    private fun comment(videoId: String, author: String, text: String, parent: String) =
        obj("id" to "c${nextId++}", "videoId" to videoId, "author" to author, "text" to text, "parent" to parent, "isLiked" to false, "isDisliked" to false)

    private fun commentView(c: JsonObject): JsonObject {
        val mine = c.str("author") == "me"
        val who = channel(c.str("author"))
        return obj("id" to c.id, "desc" to c.str("text"), "title" to c.str("text"), "channelId" to c.str("author"),
            "channelName" to (who?.str("title") ?: "Stub User"), "channelUrl" to if (who != null) channelUrl(who.id) else "", "channelImage" to "", "image" to "",
            "publishAt" to "just now", "videoUrl" to videoUrl(c.str("videoId")), "isMyComment" to mine, "isLiked" to c.bool("isLiked"), "isDisliked" to c.bool("isDisliked"),
            "likeCount" to (if (c.bool("isLiked")) 1 else 0), "replyCount" to comments.count { it.str("parent") == c.id },
            "replyComments" to arr(comments.filter { it.str("parent") == c.id }.map(::commentView)), // a thread's first comment brings its replies (notification page)
            "actions" to arr(listOf(action("LIKE", "like:${c.id}"), action("REMOVE_LIKE", "unlike:${c.id}"), action("DISLIKE", "dislike:${c.id}"),
                action("REMOVE_DISLIKE", "undislike:${c.id}"), action("REPLY_COMMENT_LIST", "replies:${c.id}"), action("REPLY", "reply:${c.id}"),
                action("UPDATE", "update:${c.id}"), action("DELETE", "delete:${c.id}"))))
    }

    private fun analyseInfo(id: String) = obj(
        "videoList" to arr(listOf(stream(id, "18", "video/mp4", "360p", 640, 360, false), stream(id, "136", "video/mp4", "720p", 1280, 720, true))),
        "audioList" to arr(listOf(stream(id, "140", "audio/mp4", "128kbps", 0, 0, false))),
        "captionList" to arr(listOf(obj("vssId" to ".en", "t" to 0, "url" to (System.getProperty("app.backend.url") ?: "https://www.youtube.com/api/") + "timedtext?v=$id&lang=en", "languageCode" to "en", "name" to "English"))),
        "ytOtfCount" to 0, "dashManifestUrl" to "", "hlsManifestUrl" to "")

    private fun stream(id: String, itag: String, mime: String, quality: String, w: Int, h: Int, merge: Boolean) = obj(
        "iTagInfo" to obj("itag" to itag, "mimeType" to mime, "format" to if (mime.startsWith("audio")) "M4A" else "MP4", "codec" to if (mime.startsWith("audio")) "mp4a" else "avc1",
            "quality" to quality, "qualityLabel" to quality, "width" to w, "height" to h, "fps" to if (w > 0) 30 else 0, "bitrate" to 500000,
            "needMerge" to merge, "contentLength" to 1_000_000, "type" to mime.substringBefore('/')),
        "fileId" to "$id-$itag", "length" to 1_000_000, "url" to streamUrl(id, itag), "hasSignature" to false)

    /** A stream's link, with the video's length (dur): served by the local backend where one runs (its setting app.backend.url). */
    private fun streamUrl(id: String, itag: String) =
        (System.getProperty("app.backend.url") ?: "https://rr.googlevideo.com/") + "videoplayback?id=$id&itag=$itag&dur=${video(id)?.get("seconds")?.asInt ?: 0}"

    private fun shortsInfo(v: JsonObject) = obj("videoId" to v.id, "params" to v.id, "thumbnails" to arr(listOf(obj("url" to v.image, "width" to 405, "height" to 720))))

    private fun shortsContent(v: JsonObject) = videoItem(v).apply {
        addProperty("duration", v["seconds"].asInt); addProperty("isLiked", v.id in liked); addProperty("isDisliked", v.id in disliked)
        addProperty("likeCount", "${v["views"].asLong / 50}"); addProperty("isSubscribed", v.str("channelId") in subscribed); addProperty("status", "OK")
        addProperty("commentsCount", comments.count { it["videoId"].asString == v.id }.toString()); add("analyseInfo", analyseInfo(v.id))
    }

    /** Uploads of subscribed channels, then replies by others to the user's comments (newest first). */
    private fun notifications() = (videos.filter { it.str("channelId") in subscribed }.map(::notificationItem) +
        comments.filter { r -> r.str("author") != "me" && comments.any { it.id == r.str("parent") && it.str("author") == "me" } }.reversed().map(::replyNotificationItem))
        .filter { it.id !in hiddenNotifications }
    private fun notificationItem(v: JsonObject) = obj("id" to v.id, "image" to v.image, "desc" to "${channel(v.str("channelId"))!!.str("title")} uploaded: ${v.str("title")}",
        "type" to "video", "avatar" to channel(v.str("channelId"))!!.image, "sentTime" to v.str("published"), "haveRead" to (v.id in readNotifications),
        "videoId" to v.id, "videoUrl" to videoUrl(v.id), "actions" to arr(listOf(action("RECORD", v.id),
            obj("type" to "VISIBILITY_OFF", "isDefault" to false, "params" to v.id, "title" to "Hide this notification"),
            obj("type" to "NOTIFICATIONS_OFF", "isDefault" to false, "params" to v.str("channelId"), "title" to "Turn off notifications from this channel"))))

    /** A reply's notification opens its video's comment thread with the replied comment first (LINKED_COMMENT). */
    private fun replyNotificationItem(r: JsonObject) = video(r.str("videoId"))!!.let { v -> obj("id" to r.id, "image" to v.image,
        "desc" to "${channel(r.str("author"))!!.str("title")} replied to your comment: ${r.str("text")}", "type" to "comment", "avatar" to channel(r.str("author"))!!.image,
        "sentTime" to "just now", "haveRead" to (r.id in readNotifications), "videoId" to v.id, "videoUrl" to videoUrl(v.id),
        "actions" to arr(listOf(action("RECORD", r.id), action("LINKED_COMMENT", "linked:${r.str("parent")}"),
            obj("type" to "VISIBILITY_OFF", "isDefault" to false, "params" to r.id, "title" to "Hide this notification")))) }

    private fun shelf(title: String, items: List<JsonObject>) = obj("style" to "list", "title" to title, "strapLine" to "", "thumbnails" to "",
        "moreButtonTitle" to "", "moreButtonParams" to "", "contentType" to "videoItem", "itemList" to arr(items))

    // ---- helpers

    private fun page(items: List<JsonObject>, req: JsonObject) = pageOf(items, req.str("nextPage").toIntOrNull() ?: 0) { it.toString() }

    private fun pageOf(items: List<JsonObject>, from: Int, token: (Int) -> String): JsonObject {
        val end = minOf(items.size, from + pageSize)
        return envelope(200, "", JsonObject().apply {
            add("content", arr(if (from < end) items.subList(from, end) else emptyList()))
            add("params", obj("nextPage" to if (end < items.size) token(end) else ""))
        })
    }

    private fun ok(content: Any?) = envelope(200, "", JsonObject().apply { add("content", el(content)); add("params", obj("nextPage" to "")) })

    private fun envelope(code: Int, msg: String, data: JsonObject = JsonObject()) = JsonObject().apply {
        addProperty("code", code); addProperty("msg", msg)
        if (!data.has("unauthorized")) data.addProperty("unauthorized", false)
        add("data", data)
    }

    private fun flag(set: MutableSet<String>, params: String, other: MutableSet<String>): JsonObject {
        val id = idOf(params.removePrefix("un:"))
        return ok(if (params.startsWith("un:")) set.remove(id) else set.add(id).also { other.remove(id) })
    }

    private fun related(id: String) = video(id)?.let { v -> videos.filter { it.id != id }.sortedBy { if (it.str("channelId") == v.str("channelId")) 0 else 1 } } ?: emptyList()
    private fun shorts() = videos.filter { it.bool("short") && it.id !in hidden }
    private fun albums() = cat.getAsJsonArray("playlists").map { it.asJsonObject }.filter { it.bool("album") }.map { it.id }
    private fun videosOf(channelId: String) = videos.filter { channelId.isEmpty() || it.str("channelId") == channelId }
    private fun video(id: String) = videos.firstOrNull { it.id == id }
    private fun channel(id: String) = channels.firstOrNull { it.id == id }
    private fun videoIds(params: String) = runCatching { JsonParser.parseString(params).asJsonObject }.getOrNull()?.let { p ->
        p.getAsJsonArray("videoIds")?.map { it.asString } ?: listOfNotNull(p.str("videoId").ifEmpty { null })
    } ?: emptyList()

    /** The id in a watch/channel/playlist url (v=, list=, last path segment) or the value itself. */
    fun idOf(s: String): String = Regex("[?&](v|list)=([^&]+)").find(s)?.groupValues?.get(2) ?: s.substringAfterLast('/').substringBefore('?')
    private fun videoUrl(id: String) = "https://www.youtube.com/watch?v=$id"
    private fun channelUrl(id: String) = "https://www.youtube.com/channel/$id"
    private fun playlistUrl(id: String) = "https://www.youtube.com/playlist?list=$id"
    private fun switchAction() = action(if (historyPaused) "PLAY_OUTLINED" else "PAUSE_OUTLINED", "switch")
    private fun action(type: String, params: String) = obj("type" to type, "params" to params, "isDefault" to false)
    private fun tab(title: String, params: String, selected: Boolean) = obj("title" to title, "params" to params, "isSelected" to selected)
    private val JsonObject.id get() = str("id")
    private val JsonObject.image get() = imageUrl(str("id"), "hqdefault")
    /** A video's or channel's picture: served by the local backend where one runs, as the stream links are. */
    private fun imageUrl(id: String, name: String) = (System.getProperty("app.backend.url") ?: "https://i.ytimg.com/") + "vi/$id/$name.jpg"
    private fun JsonObject.str(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.bool(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
    private fun arr(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, el(v)) } }
    private fun el(v: Any?): JsonElement = when (v) {
        is JsonElement -> v
        is Boolean -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        null -> com.google.gson.JsonNull.INSTANCE
        else -> JsonPrimitive(v.toString())
    }
}
