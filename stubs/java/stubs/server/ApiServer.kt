/*
 * Stand-in for the app's API server (not served anywhere): a small HTTP server on this machine
 * answering every call of unnamed.ApiService from the data file api-data.json (stubs/resources).
 * Users, verification codes, favourites, song sheets and VIP orders live in memory for the run;
 * an order stays unpaid. Media URLs point back at this server, which makes placeholder files for
 * them: a solid-colour PNG, a second of silent WAV, a few bytes for a video.
 */
package stubs.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * Serves three paths on a loopback HttpServer made by start: /api/ answers JSON, /media/ makes
 * placeholder bytes by file extension, and /page/ wraps a stored page in HTML. For /api/, api
 * merges the form fields of the body and the query, where a query key wins over the same body key.
 * It maps the token header to a logged-in user and passes the path after /api/ to handle. A result
 * becomes data in a code 200 envelope, and an ApiError becomes code and msg. Users, tokens and
 * codes stay in memory until stop clears them, but ids keeps counting across restarts.
 */
object ApiServer {
    private class Category(val type: String, val type_name: String)
    private class Ring(val id: String, val title: String, val singer: String, val duration: String, val listencount: Int, val aword: String, val cate: String)
    private class Video(val id: String, val title: String, val listencount: Int, val collectCount: Int, val cate: String)
    private class Wallpaper(val id: Int, val name: String, val classId: String, val collect_num: Int)
    private class Trend(val id: Int, val name: String, val classId: String, val collectNum: Int)
    private class Page(val title: String, val text: String)
    private class Combo(val id: String, val title: String, val price: String, val fake_price: String, val days: Int)
    private class Store(
        val ringCategories: List<Category>, val rings: List<Ring>, val videos: List<Video>, val wallpapers: List<Wallpaper>,
        val trends: List<Trend>, val hotWords: List<String>, val vipCombos: List<Combo>,
        val pages: Map<String, Page>
    )

    private class User(val id: Int, val key: String, var nickname: String) {
        var mobile = ""
        var headimgurl = ""
        var password = ""
        val favourites = HashMap<String, LinkedHashSet<String>>()
        val sheets = ArrayList<Sheet>()
        val orders = ArrayList<Order>()
    }

    private class Sheet(val id: String, var title: String, var desc: String = "", var headUrl: String = "", val ringIds: MutableList<String> = ArrayList())
    private class Order(val orderNo: String, val combo: Combo, var paid: Boolean = false)
    private class ApiError(val code: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val store: Store = javaClass.getResourceAsStream("/api-data.json")!!.reader().use { gson.fromJson(it, Store::class.java) }
    private var server: HttpServer? = null
    private var base = ""
    private var shuffled = store.wallpapers
    private val codes = ConcurrentHashMap<String, String>()
    private val users = ArrayList<User>()
    private val tokens = HashMap<String, User>()
    private var ids = 0

    /** Starts the server on a free port of this machine and points the app's base URL at it. */
    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/api/") { respond(it, "application/json; charset=utf-8", gson.toJson(api(it)).toByteArray()) }
        s.createContext("/media/") { media(it) }
        s.createContext("/page/") { page(it) }
        s.start()
        server = s
        shuffled = store.wallpapers.shuffled()
        base = "http://${s.address.address.hostAddress}:${s.address.port}/"
        System.setProperty("api.base.url", base)
        return s.address.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        codes.clear()
        users.clear()
        tokens.clear()
    }

    /** The last verification code sent to a phone number (the stand-in's text messages). */
    fun codeFor(mobile: String): String? = codes[mobile]

    private fun api(ex: HttpExchange): Map<String, Any?> {
        val p = form(ex.requestBody.readBytes().decodeToString()) + form(ex.requestURI.rawQuery ?: "")
        val user = tokens[ex.requestHeaders.getFirst("token") ?: ""]
        return try {
            mapOf("code" to 200, "msg" to "ok", "data" to handle(ex.requestURI.path.removePrefix("/api/"), p, user))
        } catch (e: ApiError) {
            mapOf("code" to e.code, "msg" to e.message)
        }
    }

    private fun handle(name: String, p: Map<String, String>, user: User?): Any = when (name) {
        "ringCategories" -> store.ringCategories.map {
            mapOf("type" to it.type, "type_name" to it.type_name, "simg" to media("img/cate${it.type}.png"), "simg_active" to media("img/cate${it.type}on.png"))
        }
        "colorRingCategory" -> store.ringCategories.map { mapOf("id" to it.type, "name" to it.type_name) }
        "getRingsRank" -> rings(p, ringsOf(p["rankType"]).sortedByDescending { it.listencount })
        "getShowRingsListById", "colorRingList" -> rings(p, ringsOf(p["id"]))
        "searchRing", "searchCrbt" -> rings(p, store.rings.filter { keyword(p) in it.title || keyword(p) in it.singer })
        "ringInfo" -> findRing(p["id"]).let { ring(it) + ("is_collect" to flag(user, "1", it.id)) }
        "ringRecommend" -> findRing(p["id"]).let { r ->
            mapOf("list" to store.rings.filter { it.cate == r.cate && it.id != r.id }.sortedByDescending { it.listencount }.take(3).map(::ring))
        }
        "getHotWord" -> mapOf("data" to store.hotWords)
        "getVideoList" -> store.videos.filter { p["classId"].isNullOrEmpty() || it.cate == p["classId"] }
            .let { all -> mapOf("data" to page(p, all).map { video(it, user) }, "total" to all.size) }
        "getVideoInfo" -> findVideo(p["id"]).let { video(it, user) + ("is_collect" to flag(user, "2", it.id)) }
        "searchVideo" -> store.videos.filter { keyword(p) in it.title }.let { all ->
            mapOf("data" to page(p, all).map {
                mapOf("id" to it.id, "nm" to it.title, "pvurl" to media("img/video${it.id}.png"), "url" to media("video/${it.id}.mp4"),
                    "listencount" to it.listencount.toString(), "collects_count" to collectCount(it), "is_collected" to flag(user, "2", it.id))
            }, "total" to all.size)
        }
        "getVideoBannerList" -> mapOf("data" to store.videos.sortedByDescending { it.listencount }.take(3).map {
            mapOf("id" to it.id, "title" to it.title, "coverImgUrl" to media("img/video${it.id}.png"), "videoUrl" to media("video/${it.id}.mp4"))
        })
        "wallpaperRandomList" -> mapOf("list" to store.wallpapers.shuffled().take(size(p)).map { wallpaper(it, user) })
        "randomStaticWallpapers" -> mapOf("list" to page(p, shuffled).map { wallpaper(it, user) })
        "staticWallpapers" -> store.wallpapers.filter { p["classId"].isNullOrEmpty() || it.classId == p["classId"] }
            .let { all -> mapOf("data" to page(p, all).map { wallpaper(it, user) }, "total" to all.size) }
        "trendsWallpapers" -> store.trends.filter { p["classId"].isNullOrEmpty() || it.classId == p["classId"] }.let { all ->
            mapOf("list" to page(p, all).map {
                // type 2: a dynamic (video) wallpaper
                mapOf("id" to it.id, "url" to media("video/t${it.id}.mp4"), "name" to it.name, "previewUrl" to media("img/t${it.id}.png"),
                    "type" to 2, "collectNum" to it.collectNum)
            }, "total" to all.size)
        }
        "collect" -> {
            val u = need(user)
            val type = p["type"] ?: "1"
            val id = p["id"].orEmpty()
            when (type) {
                "1" -> findRing(id)
                "2" -> findVideo(id)
                else -> store.wallpapers.find { it.id.toString() == id } ?: throw ApiError(404, "壁纸不存在")
            }
            val set = u.favourites.getOrPut(type) { LinkedHashSet() }
            if (p["isCollect"] == "2") set.remove(id) else set.add(id)
            mapOf("id" to id, "isCollect" to (if (id in set) 1 else 0))
        }
        "myCollect" -> {
            val type = p["type"] ?: "1"
            val all = need(user).favourites[type].orEmpty().reversed().map { id ->
                when (type) {
                    "1" -> findRing(id).let {
                        mapOf("media_id" to id, "title" to it.title, "singer" to it.singer, "img_url" to media("img/ring$id.png"),
                            "audio_url" to media("ring/$id.wav"), "listen_count" to it.listencount.toString(), "duration" to it.duration)
                    }
                    "2" -> findVideo(id).let {
                        mapOf("media_id" to id, "title" to it.title, "img_url" to media("img/video$id.png"),
                            "audio_url" to media("video/$id.mp4"), "listen_count" to it.listencount.toString())
                    }
                    else -> mapOf("media_id" to id, "img_url" to media("img/wp$id.png"))
                }
            }
            mapOf("list" to page(p, all), "total" to all.size)
        }
        "getRingBell" -> need(user).sheets.map(::sheet)
        "editRingSheet" -> {
            val u = need(user)
            val s = if (p["id"].isNullOrEmpty()) Sheet("${++ids}", "新建铃单").also { u.sheets.add(it) } else sheetOf(u, p)
            p["title"]?.let { s.title = it }
            p["desc"]?.let { s.desc = it }
            p["headUrl"]?.let { s.headUrl = it }
            p["ringId"]?.let { if (findRing(it).id !in s.ringIds) s.ringIds.add(it) }
            sheet(s)
        }
        "delRingSheet" -> need(user).let { u -> u.sheets.remove(sheetOf(u, p)) }
        "delRingSheetItem" -> sheetOf(need(user), p).ringIds.remove(p["ringId"])
        "myRingSheetItem" -> sheetOf(need(user), p).ringIds.map { ring(findRing(it)) }
            .let { all -> mapOf("list" to page(p, all), "total" to all.size) }
        "sendMobileCode", "sendVerifyCode" -> mobile(p).let { codes[it] = (1000..9999).random().toString(); mapOf("mobile" to it) }
        "checkMobileStatus" -> mobile(p).let { m -> mapOf("mobile" to m, "isRegister" to (if (users.any { it.mobile == m }) 1 else 0)) }
        "checkMobileVerifyCode" -> mapOf("mobile" to checkCode(p, false))
        "registerByMobile" -> checkCode(p, true).let { m -> login(users.find { it.mobile == m } ?: newUser("m:$m", "用户").also { it.mobile = m }) }
        "oneClickLogin" -> login(find("one:" + (p["token"] ?: throw ApiError(400, "一键登录失败")), "用户"))
        "registerByWechat" -> login(find("wx:" + (p["code"] ?: throw ApiError(400, "微信登录失败")), "微信用户"))
        "registerTourist" -> login(find("dev:" + p["deviceId"].orEmpty(), "游客"))
        "bindingMobile" -> need(user).let { it.mobile = checkCode(p, true); center(it) }
        "centerInfo" -> center(need(user))
        "updateInfo" -> need(user).let { u ->
            p["nickname"]?.let { u.nickname = it }
            p["headimgurl"]?.let { u.headimgurl = it }
            center(u)
        }
        "updatePassword" -> need(user).let { it.password = p["password"] ?: throw ApiError(400, "请输入密码"); true }
        "unregister" -> need(user).let { u -> users.remove(u); tokens.values.removeIf { it === u } }
        "vipInfo" -> user?.orders.orEmpty().filter { it.paid }.let { paid ->
            mapOf("is_member" to (if (paid.isEmpty()) 0 else 1), "is_forever_vip" to (if (paid.any { it.combo.days == 0 }) 1 else 0))
        }
        "vipList" -> store.vipCombos
        "buyVipAli", "buyVipWechat" -> {
            val u = need(user)
            val combo = store.vipCombos.find { it.id == p["id"] } ?: throw ApiError(404, "套餐不存在")
            val order = Order("VIP${System.nanoTime()}", combo).also { u.orders.add(it) }
            mapOf("orderNo" to order.orderNo, "orderInfo" to "orderNo=${order.orderNo}&total=${combo.price}", "prepayId" to order.orderNo, "status" to "unpaid")
        }
        else -> throw ApiError(404, "接口不存在")
    }

    private fun media(path: String) = base + "media/" + path
    private fun keyword(p: Map<String, String>) = p["keywords"].orEmpty()
    private fun size(p: Map<String, String>) = p["pageSize"]?.toIntOrNull() ?: 20
    private fun <T> page(p: Map<String, String>, all: List<T>) = all.drop(((p["page"]?.toIntOrNull() ?: 1) - 1) * size(p)).take(size(p))
    private fun need(user: User?) = user ?: throw ApiError(401, "请先登录")
    private fun flag(user: User?, type: String, id: String) = if (user?.favourites?.get(type)?.contains(id) == true) 1 else 0
    private fun favourers(type: String, id: String) = users.count { it.favourites[type]?.contains(id) == true }
    private fun collectCount(v: Video) = v.collectCount + favourers("2", v.id)
    private fun ringsOf(cate: String?) = store.rings.filter { cate.isNullOrEmpty() || it.cate == cate }
    private fun findRing(id: String?) = store.rings.find { it.id == id } ?: throw ApiError(404, "铃声不存在")
    private fun findVideo(id: String?) = store.videos.find { it.id == id } ?: throw ApiError(404, "视频不存在")
    private fun sheetOf(u: User, p: Map<String, String>) = u.sheets.find { it.id == p["id"] } ?: throw ApiError(404, "铃单不存在")

    private fun rings(p: Map<String, String>, all: List<Ring>) = mapOf("data" to page(p, all).map(::ring), "total" to all.size)

    private fun ring(r: Ring) = mapOf(
        "id" to r.id, "audiourl" to media("ring/${r.id}.wav"), "imgurl" to media("img/ring${r.id}.png"), "title" to r.title,
        "singer" to r.singer, "duration" to r.duration, "listencount" to r.listencount.toString(), "aword" to r.aword
    )

    private fun video(v: Video, user: User?) = mapOf(
        "id" to v.id, "title" to v.title, "coverImgUrl" to media("img/video${v.id}.png"), "videoUrl" to media("video/${v.id}.mp4"),
        "listencount" to v.listencount.toString(), "collectCount" to collectCount(v).toString(), "isCollect" to flag(user, "2", v.id).toString()
    )

    private fun wallpaper(w: Wallpaper, user: User?) = mapOf(
        "id" to w.id, "name" to w.name, "url" to media("img/wp${w.id}.png"), "wallpaper_class_id" to w.classId.toInt(),
        "collect_num" to w.collect_num + favourers("3", w.id.toString()), "is_collected" to flag(user, "3", w.id.toString()),
        "sort" to w.id, "create_time" to "", "update_time" to ""
    )

    private fun sheet(s: Sheet) = mapOf(
        "id" to s.id, "title" to s.title, "desc" to s.desc, "count" to s.ringIds.size,
        "headUrl" to s.headUrl.ifEmpty { s.ringIds.firstOrNull()?.let { media("img/ring$it.png") } ?: "" }
    )

    private fun center(u: User) = mapOf("id" to u.id.toString(), "nickname" to u.nickname, "headimgurl" to u.headimgurl, "mobile" to u.mobile)

    private fun mobile(p: Map<String, String>) = p["mobile"]?.takeIf { it.matches(Regex("1\\d{10}")) } ?: throw ApiError(400, "请输入正确的手机号")

    private fun checkCode(p: Map<String, String>, use: Boolean): String {
        val m = mobile(p)
        if (p["code"].isNullOrEmpty() || codes[m] != p["code"]) throw ApiError(400, "验证码错误")
        if (use) codes.remove(m)
        return m
    }

    private fun newUser(key: String, name: String) = User(++ids, key, name + ids).also { users.add(it) }
    private fun find(key: String, name: String) = users.find { it.key == key } ?: newUser(key, name)

    private fun login(u: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString().also { tokens[it] = u }
        return mapOf("token" to token, "id" to u.id.toString(), "nickname" to u.nickname, "headimgurl" to u.headimgurl, "mobile" to u.mobile)
    }

    private fun form(s: String) = s.split('&').filter { '=' in it }
        .associate { kv -> kv.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it[1] } }

    private fun media(ex: HttpExchange) {
        val path = ex.requestURI.path
        when (path.substringAfterLast('.')) {
            "png" -> respond(ex, "image/png", png(path.hashCode()))
            "wav" -> respond(ex, "audio/wav", wav())
            else -> respond(ex, "video/mp4", "placeholder video".toByteArray())
        }
    }

    /** The app's web pages: service agreement, privacy policy, filing. */
    private fun page(ex: HttpExchange) {
        val page = store.pages[ex.requestURI.path.removePrefix("/page/")] ?: Page("404", "页面不存在")
        respond(ex, "text/html; charset=utf-8", "<html><head><title>${page.title}</title></head><body><p>${page.text}</p></body></html>".toByteArray())
    }

    private fun png(seed: Int): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { seed or 0x404040 }, 0, 64)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** One second of silence, 8 kHz 8-bit mono. */
    private fun wav(): ByteArray = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt(36 + 8000).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(8000)
        repeat(8000) { put(128.toByte()) }
    }.array()

    private fun respond(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
