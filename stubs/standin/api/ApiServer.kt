// Stands in for the app's API server: plain HTTP on 127.0.0.1 answering GameService and UploadService from a Store.
package standin.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class ApiServer(val store: Store = Store.seed()) {
    private class Fail(val code: Int, msg: String) : Exception(msg)
    private class Req(val p: Map<String, String>, val parts: Map<String, Pair<String, ByteArray>>, val uid: Int)

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var base = ""
    private val routes = HashMap<String, Req.() -> Map<String, Any?>>()

    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { synchronized(store) { handle(it) } } }
        s.start()
        server = s
        base = "http://127.0.0.1:${s.address.port}/app/"
        return base
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    // ---- plumbing ----

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/app").trim('/')
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val p = form(ex.requestURI.rawQuery) + (if (type.startsWith("application/x-www-form-urlencoded")) form(String(body, Charsets.UTF_8)) else emptyMap())
        val parts = if (type.startsWith("multipart/form-data")) multipart(body, type.substringAfter("boundary=").trim('"')) else emptyMap()
        when {
            path == "agreement" || path == "privacy" || path.startsWith("game/") -> return send(ex, 200, page(path).toByteArray(), "text/html; charset=utf-8")
            path.startsWith("img/") -> return send(ex, 200, png(path), "image/png")
            path.startsWith("files/") || path.startsWith("upload/") -> {
                val bytes = store.files[path] ?: return send(ex, 404, "not found".toByteArray(), "text/plain")
                val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull()?.coerceIn(0, bytes.size) ?: 0
                if (from > 0) ex.responseHeaders.add("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
                return send(ex, if (from > 0) 206 else 200, bytes.copyOfRange(from, bytes.size), if (path.endsWith(".mp4")) "video/mp4" else "application/octet-stream")
            }
        }
        val route = routes["$path?${p["ac"]}"] ?: routes[path]
        val out: Map<String, Any?> = try {
            route ?: throw Fail(404, "接口不存在")
            val token = p["access_token"]
            val uid = if (path == "gettoken" || path == "upfile") 0 else store.tokens[token] ?: throw Fail(401, "access_token无效，请重新获取")
            Req(p, parts, uid).route()
        } catch (f: Fail) {
            mapOf("code" to f.code, "msg" to f.message, "count" to 0) + emptyShape(path, p["ac"])
        } catch (e: RuntimeException) {
            e.printStackTrace()
            mapOf("code" to 500, "msg" to "服务器错误", "count" to 0) + emptyShape(path, p["ac"])
        }
        send(ex, 200, gson.toJson(out).toByteArray(), "application/json; charset=utf-8")
    }

    /** Lists the app reads as non-null even when the call fails. */
    private fun emptyShape(path: String, ac: String?): Map<String, Any?> = when {
        (path == "" && ac in listOf("home", "new", "shouji", "danji")) || path == "guge" -> listOf("banner", "nav", "newsdata", "sjdata", "wydata", "zrankdata", "drankdata", "wrankdata", "data").associateWith { emptyList<Any>() }
        path in listOf("comment", "forum/comment", "mycomment", "help") -> mapOf("data" to emptyList<Any>())
        else -> emptyMap()
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        ex.responseBody.write(bytes)
    }

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** name -> (file name, bytes) of each part of a multipart body; a file name without extension gets its content type's ("video/mp4" -> .mp4). */
    private fun multipart(body: ByteArray, boundary: String): Map<String, Pair<String, ByteArray>> =
        String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
            val ext = Regex("Content-Type: *\\w+/(\\w+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
            name to ((if ('.' in file || ext == null) file else "$file.$ext") to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()

    private fun page(path: String): String {
        val g = store.game(path.removePrefix("game/").substringBefore(".htm"))
        val (title, text) = when {
            path == "agreement" -> "服务条款" to "欢迎使用游戏盒。使用本应用即表示您同意遵守本服务条款：文明发言，不发布违法内容，不利用本服务从事任何侵权行为。"
            path == "privacy" -> "隐私政策" to "我们仅收集提供服务所必需的信息（设备型号、手机号），不会向第三方出售您的个人信息。您可以随时在“关于”页面注销账号。"
            g != null -> g.biaoti to g.jie.replace("\\n", "<br>")
            else -> "页面不存在" to ""
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h2>$title</h2><p>$text</p></body></html>"
    }

    /** A 64x64 PNG in one colour picked from its name. */
    private fun png(name: String): ByteArray {
        val rgb = (name.hashCode() and 0x7f7f7f) + 0x404040
        val raw = ByteArrayOutputStream()
        repeat(64) { raw.write(0); repeat(64) { raw.write(rgb shr 16); raw.write(rgb shr 8 and 255); raw.write(rgb and 255) } }
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        fun chunk(type: String, data: ByteArray) {
            val td = type.toByteArray() + data
            d.writeInt(data.size); d.write(td); d.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { it.write(raw.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun on(path: String, vararg acs: String, h: Req.() -> Map<String, Any?>) {
        if (acs.isEmpty()) routes[path] = h else acs.forEach { routes["$path?$it"] = h }
    }

    private fun Req.s(k: String) = p[k].orEmpty()
    private fun Req.need(k: String, msg: String) = p[k]?.takeIf { it.isNotBlank() } ?: throw Fail(400, msg)
    private fun Req.page() = p["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    private fun Req.me() = store.user(uid) ?: throw Fail(402, "请先登录")
    private fun <T> List<T>.page(n: Int) = drop((n - 1) * PAGE).take(PAGE)
    private fun <T> T?.known(what: String): T = this ?: throw Fail(404, "${what}不存在")
    private fun ok(msg: String = "成功", vararg kv: Pair<String, Any?>): Map<String, Any?> = linkedMapOf<String, Any?>("code" to 200, "msg" to msg, "count" to 0) + kv
    private fun <T> list(all: List<T>, page: Int, vararg kv: Pair<String, Any?>, f: (T) -> Any?) = ok("成功", "count" to all.size, "data" to all.page(page).map(f), *kv)

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    private fun today() = LocalDate.now().toString()
    private fun url(s: String?) = if (s.isNullOrBlank() || s.startsWith("http")) s.orEmpty() else base + s
    private fun nextId(ids: List<String>) = ((ids.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()
    private fun text(html: String) = html.replace(Regex("<[^>]*>"), "")

    // ---- JSON the models read ----

    private val visible get() = store.games.filter { it.gps == 0 }
    private fun ranked(ac: String?) = when (ac) {
        "danji" -> visible.filter { it.wy == 0 }
        "wangyou" -> visible.filter { it.wy == 1 }
        "zong" -> visible
        else -> throw Fail(400, "排行类型错误")
    }.sortedByDescending { it.downloads }
    private fun newest(l: List<Game>) = l.sortedByDescending { it.retime }

    /** A game's category name. */
    private fun ming(g: Game) = store.categories.find { it.idd == g.idd }?.biaoti ?: "谷歌服务"

    private fun game(g: Game) = linkedMapOf<String, Any?>(
        "id" to g.id, "idd" to g.idd, "biaoti" to g.biaoti, "logo" to url(g.logo), "banben" to g.banben, "daxiao" to (g.daxiao + 1023) / 1024,
        "retime" to g.retime, "ming" to ming(g), "baoming" to g.baoming,
        "filetype" to g.filetype, "wy" to g.wy, "tongji" to g.downloads.toString(), "image" to url(g.image),
        "fileurl2" to g.fileurl2.split(',').filter { it.isNotBlank() }.joinToString(",") { url(it) }, "url" to url(g.url))

    private fun detail(g: Game) = game(g) + mapOf(
        "jie" to g.jie, "lock" to 1, "kaifa" to "安卓", "zifei" to "0", "xitong" to "5.0", "huawei" to "", "guanggao" to 0,
        "wangluo" to "${g.wy}", "guge" to "全部", "xingji" to g.xingji, "shipin" to url(g.shipin).ifEmpty { null }, "wxts" to g.wxts,
        "gxts" to g.gxts, "qxsm" to g.qxsm, "shuoming" to "", "xg" to 0, "jh" to g.jh, "sharetitle" to g.biaoti,
        "sharedecs" to g.jie.substringBefore("\\n"), "shareurl" to "${base}game/${g.id}.htm", "privacy" to "${base}privacy/",
        "copyright" to "${base}game/${g.id}.htm", "pltongji" to store.comments.count { it.kind == "game" && it.id == g.id && it.parent == "" })

    private fun profile(u: User, me: Int): Map<String, Any?> {
        val rel = store.friends.find { (it.from == u.id && it.to == me) || (it.from == me && it.to == u.id) }
        return linkedMapOf("id" to u.id, "useid" to "${u.id}", "userid" to "${u.id}", "username" to u.username, "headimg" to url(u.headimg),
            "mobile" to u.mobile.takeIf { me == u.id }, "about" to u.about, "age" to (u.birthday.take(4).toIntOrNull()?.let { LocalDate.now().year - it } ?: 0),
            "sex" to u.sex, "birthday" to u.birthday, "firsttime" to u.firsttime, "lasttime" to u.lasttime, "rettime" to u.lasttime,
            "isshouji" to flag(u.mobile.isNotBlank()), "isweixin" to flag(u.weixin.isNotBlank()), "isqq" to flag(u.qq.isNotBlank()),
            "mm" to "${u.mm}", "isreal" to flag(u.idnum.isNotBlank()), "jy" to "${u.jy}", "lv" to "${1 + u.jy / 100}",
            "days" to "${(u.firsttime.take(10).let { runCatching { LocalDate.parse(it) }.getOrNull() }?.let { LocalDate.now().toEpochDay() - it.toEpochDay() } ?: 0) + 1}",
            "isfollow" to flag(followed("user", me, "${u.id}")), "isfriend" to flag(rel?.or == 1), "fansnum" to store.follows.count { it.kind == "user" && it.target == "${u.id}" },
            "follownum" to store.follows.count { it.kind == "user" && it.userid == u.id },
            "smsnum" to (if (me == u.id) store.messages.count { it.to == u.id && it.reador == 0 } else 0), "or" to (rel?.or ?: 0), "isverify" to 0)
    }

    private fun flag(b: Boolean) = if (b) 1 else 0
    private fun followed(kind: String, uid: Int, target: String) = store.follows.any { it.kind == kind && it.userid == uid && it.target == target }
    private fun liked(kind: String, uid: Int, target: String) = store.likes.any { it.kind == kind && it.userid == uid && it.target == target }
    private fun moderator(s: Section?, uid: Int) = s != null && (uid in s.banzhu || store.user(uid)?.usertype == 2)

    private fun section(s: Section, me: Int) = linkedMapOf("id" to s.idd, "idd" to s.idd, "guiding" to s.guiding, "biaoti" to s.biaoti, "logo" to url(s.logo),
        "tongji" to store.posts.count { it.idd == s.idd }, "isbanzhu" to flag(moderator(s, me)),
        "pltongji" to store.comments.count { it.kind == "forum" && it.idd == s.idd },
        "banzhu" to s.banzhu.mapNotNull { store.user(it) }.map { profile(it, me) }, "isfollow" to flag(followed("section", me, s.idd)))

    private fun post(p: Post, me: Int): Map<String, Any?> {
        val s = store.section(p.idd)
        val u = store.user(p.userid)
        return linkedMapOf("id" to p.id, "idd" to p.idd, "biaoti" to text(p.content), "ming" to s?.biaoti, "tubiao" to url(s?.logo),
            "headimg" to url(u?.headimg), "username" to (u?.username ?: "已注销用户"), "useid" to "${p.userid}",
            "dashangsum" to store.donations.filter { it.postid == p.id }.sumOf { it.mm }, "tongji" to p.views,
            "reply" to store.comments.count { it.kind == "forum" && it.id == p.id }, "zan" to store.likes.count { it.kind == "post" && it.target == p.id },
            "fileurl" to p.fileurl.split(',').filter { it.isNotBlank() }.joinToString("") { url(it.removeSuffix("|")) + "|," },
            "retime" to p.retime, "iszan" to flag(liked("post", me, p.id)), "toping" to p.toping, "jh" to p.jh, "lock" to p.lock,
            "islouzhu" to flag(p.userid == me), "isdashang" to flag(store.donations.any { it.postid == p.id && it.userid == me }),
            "isbanzhu" to flag(moderator(s, me)), "isfollow" to flag(followed("post", me, p.id)))
    }

    private fun comment(c: Comment, me: Int): Map<String, Any?> {
        val u = store.user(c.userid)
        val replies = store.comments.filter { it.parent == c.commentid }
        val m = linkedMapOf<String, Any?>("commentid" to c.commentid, "userid" to "${c.userid}", "headimg" to url(u?.headimg),
            "username" to (u?.username ?: "已注销用户"), "content" to c.content, "img" to url(c.img),
            "zan" to store.likes.count { it.kind == "comment" && it.target == c.commentid }, "iszan" to flag(liked("comment", me, c.commentid)),
            "uptime" to c.uptime, "retime" to c.uptime, "replycount" to replies.size, "id" to c.id, "idd" to c.idd,
            "replydata" to replies.takeLast(2).reversed().map { r ->
                val ru = store.user(r.userid)
                mapOf("commentid" to r.commentid, "rfatherid" to r.parent, "userid" to "${r.userid}", "username" to (ru?.username ?: "已注销用户"),
                    "headimg" to url(ru?.headimg), "content" to r.content, "img" to url(r.img), "zan" to store.likes.count { it.kind == "comment" && it.target == r.commentid },
                    "iszan" to flag(liked("comment", me, r.commentid)), "time1" to r.uptime, "retime" to r.uptime, "uptime" to r.uptime)
            })
        val g = store.game(c.id)
        if (c.kind == "game" && g != null) m += mapOf("biaoti" to g.biaoti, "logo" to url(g.logo), "banben" to g.banben, "ming" to ming(g))
        store.section(c.idd)?.takeIf { c.kind == "forum" }?.let { m += mapOf("biaoti" to it.biaoti, "logo" to url(it.logo), "ming" to it.biaoti) }
        return m
    }

    private fun goods(g: Goods, me: Int) = linkedMapOf("id" to g.id, "biaoti" to g.biaoti, "logo" to url(g.logo), "mm" to "${g.mm}", "num" to "${g.num}",
        "jie" to g.jie, "shangxian" to g.shangxian, "ismm" to flag((store.user(me)?.mm ?: 0) >= g.mm), "retime" to g.retime)

    private fun message(m: Message, me: Int) = linkedMapOf("id" to m.id, "reador" to m.reador, "content" to m.content, "biaoti" to m.biaoti,
        "mark" to flag(m.from != 0), "retime" to m.retime, "uptime" to m.retime, "user" to store.user(m.from)?.let { profile(it, me) })

    private fun homeLists(vararg kv: Pair<String, Any?>) = ok("成功", *emptyShape("guge", null).toList().toTypedArray(), *kv)

    /** Counts a daily task and pays its coins; false once today's limit is reached. */
    private fun task(u: User, kind: String): Boolean {
        val rule = store.taskRules.getValue(kind)
        if (store.tasks.count { it.userid == u.id && it.kind == kind && it.date == today() } >= rule.limit) return false
        store.tasks += Task(u.id, today(), kind)
        u.mm += rule.coins
        u.jy += rule.coins
        return true
    }

    private fun idNumberOk(n: String) = if (n.length == 15) n.all { it.isDigit() } else n.length == 18 && n.take(17).all { it.isDigit() } &&
        "10X98765432"[n.take(17).mapIndexed { i, c -> (c - '0') * WEIGHTS[i] }.sum() % 11] == n[17].uppercaseChar()

    private fun newUser(configure: User.() -> Unit) = User(id = (store.users.maxOfOrNull { it.id } ?: 1000) + 1, headimg = "img/head-new.png",
        firsttime = now(), lasttime = now()).apply(configure).also { store.users += it }

    /** The openid and profile in a social login/bind code (Base64 JSON). */
    private fun social(r: Req): Pair<String, JsonObject> {
        val info = runCatching { JsonParser.parseString(String(Base64.getMimeDecoder().decode(r.s("code")), Charsets.UTF_8)).asJsonObject }.getOrNull()
        val openid = info?.get("openid")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: throw Fail(400, "授权信息无效")
        return openid to info
    }

    private fun login(r: Req, u: User): Map<String, Any?> {
        store.tokens[r.s("access_token")] = u.id
        u.lasttime = now()
        return ok("登录成功", "usertype" to u.usertype, "userstatus" to 1, "lasttime" to u.lasttime, "mobile" to u.mobile.ifEmpty { null })
    }

    private fun addComment(r: Req, kind: String, parent: Comment?): Map<String, Any?> {
        val me = r.me()
        val content = r.need("content", "内容不能为空")
        if (kind == "game") store.game(r.s("id")).known("游戏") else store.post(r.s("id")).known("帖子")
        val c = Comment(nextId(store.comments.map { it.commentid }), kind, r.s("id"), if (kind == "forum") store.post(r.s("id"))!!.idd else r.s("idd"),
            me.id, content, r.s("img"), now(), parent?.commentid ?: "")
        store.comments += c
        if (kind == "forum") store.post(c.id)!!.lasttime = c.uptime
        if (parent == null) task(me, "comment")
        return ok("发表成功", "count" to 1, "data" to listOf(comment(c, me.id)))
    }

    private fun toggleFollow(r: Req, kind: String, target: String): Map<String, Any?> {
        val me = r.me()
        val has = followed(kind, me.id, target)
        when (r.s("ac")) {
            "addfollow" -> if (has) throw Fail(400, "已经关注过了") else store.follows += Follow(kind, me.id, target, now())
            "delfollow" -> if (!has) throw Fail(400, "尚未关注") else store.follows.removeAll { it.kind == kind && it.userid == me.id && it.target == target }
            else -> throw Fail(400, "操作类型错误")
        }
        return ok(if (r.s("ac") == "addfollow") "关注成功" else "已取消关注")
    }

    private fun removeUser(u: User) {
        val id = "${u.id}"
        store.users.remove(u)
        store.tokens.replaceAll { _, v -> if (v == u.id) 0 else v }
        store.follows.removeAll { it.userid == u.id || (it.kind == "user" && it.target == id) }
        store.friends.removeAll { it.from == u.id || it.to == u.id }
        store.messages.removeAll { it.to == u.id || it.from == u.id }
        store.favs.removeAll { it.userid == u.id }
        store.likes.removeAll { it.userid == u.id }
        store.posts.removeAll { it.userid == u.id }
        store.comments.removeAll { it.userid == u.id }
    }

    init {
        // ---- session ----
        on("gettoken") {
            val old = s("access_token")
            val token = if (old in store.tokens) old else UUID.randomUUID().toString().replace("-", "").also { store.tokens[it] = 0 }
            ok("成功", "access_token" to token, "expires_in" to "7200")
        }
        on("smscode") {
            val mobile = s("mobile")
            if (!Regex("^1\\d{10}$").matches(mobile)) throw Fail(400, "手机号格式不正确")
            val code = (100000..999999).random().toString()
            store.smsCodes[mobile] = code
            ok("验证码已发送", "smscode" to code)
        }
        on("login") {
            when (s("ac")) {
                "mobile" -> {
                    val mobile = need("mobile", "请输入手机号")
                    if (store.smsCodes[mobile] == null || store.smsCodes[mobile] != s("code")) throw Fail(400, "验证码错误")
                    store.smsCodes.remove(mobile)
                    login(this, store.users.find { it.mobile == mobile } ?: newUser { this.mobile = mobile; username = "玩家" + mobile.takeLast(4) })
                }
                "weixin", "qq" -> {
                    val (openid, info) = social(this)
                    val weixin = s("ac") == "weixin"
                    login(this, store.users.find { if (weixin) it.weixin == openid else it.qq == openid } ?: newUser {
                        if (weixin) this.weixin = openid else qq = openid
                        username = info.get("nickname")?.asString ?: "玩家"
                    })
                }
                else -> throw Fail(400, "登录方式错误")
            }
        }
        on("verifylogin") { throw Fail(400, "本机号码一键登录暂不可用，请使用验证码登录") }
        on("logoff") { removeUser(me()); ok("账号已注销") }

        // ---- games ----
        on("", "home") {
            homeLists("banner" to store.home.banners.mapNotNull { store.game(it) }.map(::game),
                "nav" to store.navs.map { mapOf("biaoti" to it.biaoti, "image" to url(it.image), "type" to it.type) },
                "newsdata" to newest(visible).take(6).map(::game), "sjdata" to newest(visible.filter { it.wy == 0 }).take(6).map(::game),
                "wydata" to newest(visible.filter { it.wy == 1 }).take(6).map(::game), "zrankdata" to ranked("zong").take(5).map(::game),
                "drankdata" to ranked("danji").take(5).map(::game), "wrankdata" to ranked("wangyou").take(5).map(::game),
                "forumdata" to store.posts.sortedByDescending { it.lasttime }.take(3).map { post(it, uid) },
                "ads" to store.home.ads.map { mapOf("biaoti" to it.biaoti, "image" to url(it.image), "url" to url(it.url)) })
        }
        on("", "new", "shouji", "danji") {
            val l = when (s("ac")) { "shouji" -> visible.filter { it.wy == 1 }; "danji" -> visible.filter { it.wy == 0 }; else -> visible }
            val games = when (s("type")) { "topic" -> newest(l.filter { it.jh == 1 }); "down" -> l.sortedByDescending { it.downloads }; else -> newest(l) }
            homeLists("count" to games.size, "data" to games.page(page()).map(::game))
        }
        on("", "view") {
            val g = store.game(s("id")).known("游戏")
            ok("成功", "data" to detail(g), "topic" to visible.filter { it.id != g.id }.sortedByDescending { flag(it.idd == g.idd) }.take(6).map(::game))
        }
        on("", "down") {
            val g = store.game(s("id")).known("游戏")
            g.downloads++
            store.user(uid)?.let { task(it, "down") }
            ok("成功", *game(g).toList().toTypedArray(), "fileurl" to "${base}files/${g.id}.${g.filetype}")
        }
        on("list") {
            val nav = store.navs.find { it.type == s("type") }.known("频道")
            fun games(n: NavSection) = n.games.mapNotNull { store.game(it) }.let { l -> if (n.isranking == 1) l.sortedByDescending { it.downloads } else l }
            val ac = p["ac"] ?: return@on ok("成功", *nav.sections.take(4).mapIndexed { i, n ->
                "data${i + 1}" to mapOf("title" to n.title, "isranking" to n.isranking, "data" to games(n).take(6).map(::game))
            }.toTypedArray())
            val n = nav.sections.getOrNull((ac.toIntOrNull() ?: 0) - 1).known("栏目")
            list(games(n), page(), "title" to n.title, "isranking" to n.isranking, "pagesize" to PAGE) { game(it) }
        }
        on("ranking") {
            list(ranked(p["ac"]), page(), "title" to RANKS[s("ac")], "isranking" to 1, "pagesize" to PAGE) { game(it) }
        }
        on("version") {
            val v = store.version
            store.files.getOrPut(v.downurl) { Store.zip("AndroidManifest.xml" to "<manifest package=\"${s("pkgname")}\" versionName=\"${v.banben}\"/>".toByteArray()) }
            ok("成功", "biaoti" to v.biaoti, "banben" to v.banben, "rizhi" to v.rizhi, "downurl" to url(v.downurl), "retime" to v.retime)
        }
        on("guge") { homeLists("data" to store.games.filter { it.gps == 1 }.map(::game)) }
        on("class", "class") {
            ok("成功", "data" to store.categories.map { c ->
                mapOf("idd" to c.idd, "biaoti" to c.biaoti, "color" to c.color, "image" to url(c.image), "count" to visible.count { it.idd == c.idd })
            })
        }
        on("class", "list") {
            val idd = p["idd"]
            val cat = idd?.let { store.categories.find { c -> c.idd == it }.known("分类") }
            list(newest(visible.filter { cat == null || it.idd == cat.idd }), page(), "title" to (cat?.biaoti ?: "全部游戏"), "isranking" to 0, "pagesize" to PAGE) { game(it) }
        }
        on("search", "hotsearch") { ok("成功", "data" to store.hotwords.mapIndexed { i, w -> mapOf("idd" to "${i + 1}", "biaoti" to w, "color" to "", "image" to "") }) }
        on("search") {
            val kw = need("keyword", "请输入搜索关键词").trim()
            list(visible.filter { it.biaoti.contains(kw, true) || ming(it).contains(kw) }, page(),
                "title" to "搜索结果", "isranking" to 0, "pagesize" to PAGE) { game(it) }
        }
        on("mydown") { ok("成功", "data" to s("id").split(',').mapNotNull { store.game(it) }.map(::game)) }
        on("help") { ok("成功", "data" to store.help) }

        // ---- game comments and favourites ----
        val replies: Req.() -> Map<String, Any?> = {
            val c = store.comment(s("commentid")).known("评论")
            list(store.comments.filter { it.parent == c.commentid }, page()) { comment(it, uid) }
        }
        val zan: Req.() -> Map<String, Any?> = {
            val me = me()
            val c = store.comment(s("commentid")).known("评论")
            if (liked("comment", me.id, c.commentid)) throw Fail(400, "已经赞过了")
            store.likes += Like("comment", me.id, c.commentid)
            ok("点赞成功", "data" to emptyList<Any>())
        }
        on("comment", "list", "7233", "topic") {
            val g = store.game(s("id")).known("游戏")
            list(store.comments.filter {
                it.kind == "game" && it.id == g.id && it.parent == "" && when (s("ac")) {
                    "7233" -> store.user(it.userid)?.usertype == 2
                    "topic" -> it.jp == 1
                    else -> true
                }
            }.reversed(), page()) { comment(it, uid) }
        }
        on("comment", "replylist", h = replies)
        on("comment", "addcomment") { addComment(this, "game", null) }
        on("comment", "addreply") { addComment(this, "game", store.comment(s("commentid")).known("评论")) }
        on("comment", "addzan", h = zan)
        on("fav", "addfav", "delfav") {
            val me = me()
            val g = store.game(s("id")).known("游戏")
            val has = store.favs.any { it.userid == me.id && it.id == g.id }
            if (s("ac") == "addfav") {
                if (has) throw Fail(400, "已经收藏过了")
                store.favs += Fav(nextId(store.favs.map { it.favid }), me.id, g.id, g.idd, now())
                ok("收藏成功")
            } else {
                if (!has) throw Fail(400, "尚未收藏")
                store.favs.removeAll { it.userid == me.id && it.id == g.id }
                ok("已取消收藏")
            }
        }
        on("myfav", "list") {
            val me = me()
            list(store.favs.filter { it.userid == me.id }.reversed().mapNotNull { f -> store.game(f.id)?.let { f to it } }, page()) { (f, g) -> game(g) + ("favid" to f.favid) }
        }
        on("myfav", "delfav") {
            val me = me()
            val ids = s("favid").split(',').filter { it.isNotBlank() }
            if (!store.favs.removeAll { it.userid == me.id && it.favid in ids }) throw Fail(404, "收藏不存在")
            ok("删除成功")
        }

        // ---- account ----
        on("profile", "view") { val me = me(); ok("成功", "data" to profile(me, me.id)) }
        on("profile", "editname", "editsex", "editage", "editabout", "editimg", "editreal") {
            val me = me()
            val v = s("content").trim()
            when (s("ac")) {
                "editname" -> me.username = v.takeIf { it.isNotEmpty() && it.length <= 16 } ?: throw Fail(400, "昵称长度应为1-16个字")
                "editsex" -> me.sex = v.takeIf { it == "男" || it == "女" } ?: throw Fail(400, "性别只能是男或女")
                "editage" -> me.birthday = v.takeIf { runCatching { LocalDate.parse(it) }.isSuccess } ?: throw Fail(400, "生日格式不正确")
                "editabout" -> me.about = v.takeIf { it.length <= 100 } ?: throw Fail(400, "简介不能超过100字")
                "editimg" -> me.headimg = v.ifEmpty { throw Fail(400, "头像地址不能为空") }
                else -> {
                    val idnum = s("idnum").trim().uppercase()
                    if (me.idnum.isNotBlank()) throw Fail(400, "已完成实名认证")
                    if (!Regex("^[\\u4e00-\\u9fa5·]{2,20}$").matches(v)) throw Fail(400, "姓名格式不正确")
                    if (!idNumberOk(idnum)) throw Fail(400, "身份证号码不正确")
                    me.realname = v
                    me.idnum = idnum
                }
            }
            ok("修改成功", "data" to profile(me, me.id))
        }
        on("bind", "mobile", "weixin", "qq") {
            val me = me()
            if (s("ac") == "mobile") {
                val mobile = need("mobile", "请输入手机号")
                val issued = store.smsCodes[mobile] ?: throw Fail(400, "请先获取验证码")
                if (s("code") != issued) throw Fail(400, "验证码错误")
                if (store.users.any { it.mobile == mobile && it !== me }) throw Fail(400, "该手机号已绑定其他账号")
                store.smsCodes.remove(mobile)
                me.mobile = mobile
            } else {
                val openid = social(this).first
                val weixin = s("ac") == "weixin"
                if (store.users.any { (if (weixin) it.weixin else it.qq) == openid && it !== me }) throw Fail(400, "该账号已绑定其他用户")
                if (weixin) me.weixin = openid else me.qq = openid
            }
            ok("绑定成功")
        }
        on("unbind", "mobile", "weixin", "qq") {
            val me = me()
            val bound = when (s("ac")) { "mobile" -> me.mobile; "weixin" -> me.weixin; else -> me.qq }
            if (bound.isBlank()) throw Fail(400, "尚未绑定")
            when (s("ac")) { "mobile" -> me.mobile = ""; "weixin" -> me.weixin = ""; else -> me.qq = "" }
            ok("解绑成功")
        }
        on("my/signin") {
            if (!task(me(), "signin")) throw Fail(400, "今天已经签到过了")
            ok("签到成功，金币+${store.taskRules.getValue("signin").coins}")
        }
        on("mrrw") {
            val me = me()
            val n = { k: String -> store.tasks.count { it.userid == me.id && it.kind == k && it.date == today() } }
            ok("成功", "data" to mapOf("idd1" to n("down"), "idd2" to n("share"), "idd3" to n("comment"), "idd4" to n("ads")))
        }
        on("mrrw", "share", "ads") {
            if (!task(me(), s("ac"))) throw Fail(400, "今日该任务已完成")
            ok("任务完成，金币+${store.taskRules.getValue(s("ac")).coins}")
        }
        on("jinbishop", "list") { ok("成功", "data" to store.goods.map { goods(it, uid) }) }
        on("jinbishop", "view") { ok("成功", "data" to goods(store.goods.find { it.id == s("id") }.known("商品"), uid)) }
        on("jinbishop", "exchange") {
            val me = me()
            val g = store.goods.find { it.id == s("id") }.known("商品")
            if (g.num <= 0) throw Fail(400, "商品已兑换完")
            if (g.shangxian > 0 && store.exchanges.count { it.userid == me.id && it.goodsid == g.id } >= g.shangxian) throw Fail(400, "已达到兑换上限")
            if (me.mm < g.mm) throw Fail(400, "金币不足")
            me.mm -= g.mm
            g.num--
            store.exchanges += Exchange(me.id, g.id, s("zh"), now())
            ok("兑换成功，消耗${g.mm}金币")
        }
        on("feedback") {
            val title = need("title", "请选择反馈类型")
            store.feedback += Feedback(uid, title, s("version"), need("content", "请填写反馈内容"), need("lianxi", "请填写联系方式"), now())
            ok("感谢您的反馈，我们会尽快处理")
        }
        on("upfile") {
            val (name, bytes) = parts["content"] ?: throw Fail(400, "没有上传文件")
            val path = "upload/${store.files.keys.count { it.startsWith("upload/") } + 1}-${name.replace(Regex("[^A-Za-z0-9._-]"), "_").ifEmpty { "file" }}"
            store.files[path] = bytes
            ok("上传成功", "fileurl" to base + path)
        }

        // ---- messages and friends ----
        on("mysms", "list") { val me = me(); list(store.messages.filter { it.to == me.id }.sortedByDescending { it.id }, page()) { message(it, me.id) } }
        on("mysms", "view") {
            val me = me()
            val m = store.messages.find { it.id == s("id").toIntOrNull() && it.to == me.id }.known("消息")
            m.reador = 1
            ok("成功", "data" to message(m, me.id), "user" to store.user(m.from)?.let { profile(it, me.id) })
        }
        on("my/notice") {
            val me = me()
            ok("成功", "vernum" to store.friends.count { it.to == me.id && it.or == 0 }, "smsnum" to store.messages.count { it.to == me.id && it.reador == 0 })
        }
        on("mycomment", "list", "topiclist") {
            val me = me()
            val kind = if (s("ac") == "topiclist") "forum" else "game"
            list(store.comments.filter { it.userid == me.id && it.kind == kind }.reversed(), page()) { comment(it, me.id) }
        }
        on("my/fans") {
            val me = me()
            list(store.follows.filter { it.kind == "user" && it.target == "${me.id}" }.reversed().mapNotNull { store.user(it.userid) }, page()) { profile(it, me.id) }
        }
        on("my/friend", "list", "listor") {
            val me = me()
            val ids = if (s("ac") == "list") store.friends.filter { it.or == 1 && (it.from == me.id || it.to == me.id) }.map { if (it.from == me.id) it.to else it.from }
            else store.friends.filter { it.to == me.id }.map { it.from }
            list(ids.mapNotNull { store.user(it) }, page()) { profile(it, me.id) }
        }
        on("my/friend", "set") {
            val me = me()
            val other = s("id").toIntOrNull() ?: 0
            val rel = store.friends.find { (it.from == other && it.to == me.id) || (it.from == me.id && it.to == other) }.known("好友关系")
            when (s("value")) {
                "1" -> if (rel.to != me.id || rel.or != 0) throw Fail(400, "没有待验证的好友申请") else rel.or = 1
                "2" -> rel.or = 2
                "3" -> store.friends.remove(rel)
                else -> throw Fail(400, "操作类型错误")
            }
            ok("操作成功")
        }
        on("forum/userhome", "list", "topic", "comment") {
            val u = store.user(s("useid").toIntOrNull() ?: 0).known("用户")
            if (store.user(uid) != null && uid != u.id && page() == 1) {
                store.visits.removeAll { it.host == u.id && it.visitor == uid }
                store.visits += Visit(u.id, uid, now())
            }
            ok("成功", "user" to profile(u, uid),
                "visitor" to store.visits.filter { it.host == u.id }.reversed().take(6).mapNotNull { store.user(it.visitor) }.map { profile(it, uid) },
                "data" to (if (s("ac") == "comment") emptyList() else store.posts.filter { it.userid == u.id }.sortedByDescending { it.retime }.page(page()).map { post(it, uid) }),
                "comment" to (if (s("ac") == "topic") emptyList() else store.comments.filter { it.userid == u.id && it.kind == "forum" }.reversed().page(page()).map { comment(it, uid) }))
        }
        on("forum/userhome", "addfollow", "delfollow") {
            val u = store.user(s("id").toIntOrNull() ?: 0).known("用户")
            if (u.id == uid) throw Fail(400, "不能关注自己")
            toggleFollow(this, "user", "${u.id}")
        }
        on("forum/userhome", "addfriend") {
            val me = me()
            val u = store.user(s("id").toIntOrNull() ?: 0).known("用户")
            if (u.id == me.id) throw Fail(400, "不能添加自己为好友")
            val rel = store.friends.find { (it.from == me.id && it.to == u.id) || (it.from == u.id && it.to == me.id) }
            when {
                rel?.or == 1 -> throw Fail(400, "你们已经是好友了")
                rel?.or == 0 && rel.from == me.id -> throw Fail(400, "已发送过好友申请，请等待对方验证")
                rel?.or == 0 -> rel.or = 1
                else -> {
                    store.friends.remove(rel)
                    store.friends += Friend(me.id, u.id, 0)
                }
            }
            ok(if (rel?.or == 1) "已通过对方的好友申请" else "好友申请已发送")
        }
        on("forum/userhome", "sendsms") {
            val me = me()
            val u = store.user(s("id").toIntOrNull() ?: 0).known("用户")
            val content = need("content", "消息内容不能为空")
            if (store.friends.none { it.or == 1 && ((it.from == me.id && it.to == u.id) || (it.from == u.id && it.to == me.id)) }) throw Fail(403, "成为好友后，才能发送消息")
            store.messages += Message((store.messages.maxOfOrNull { it.id } ?: 0) + 1, u.id, me.id, "${me.username}给你发来私信", content, now())
            ok("发送成功")
        }

        // ---- forum ----
        on("forum", "new", "my", "follow", "section") {
            val page = page()
            val posts = store.posts.sortedByDescending { it.lasttime }
            when (s("ac")) {
                "new" -> list(posts, page) { post(it, uid) }
                "my" -> me().let { me -> list(posts.filter { it.userid == me.id }, page) { post(it, me.id) } }
                "follow" -> me().let { me ->
                    val l = posts.filter { followed("post", me.id, it.id) }
                    list(l, page, "topic" to l.page(page).map { post(it, me.id) },
                        "section" to store.sections.filter { page == 1 && followed("section", me.id, it.idd) }.map { section(it, me.id) }) { post(it, me.id) }
                }
                else -> if (page > 1) ok() else ok("成功", "topic" to posts.filter { it.lock == 1 }.take(5).map { post(it, uid) },
                    "section" to store.sections.map { section(it, uid) }, "game" to visible.map { g ->
                        val gc = store.comments.filter { it.kind == "game" && it.id == g.id && it.parent == "" }
                        game(g) + mapOf("content" to (gc.lastOrNull()?.content ?: g.jie.substringBefore("\\n")), "tongji" to "${gc.size}",
                            "isfollow" to flag(store.favs.any { it.userid == uid && it.id == g.id }))
                    })
            }
        }
        on("forum", "banzhu") {
            val sec = store.section(s("idd")).known("版块")
            ok("成功", "section" to section(sec, uid), "banzhu" to sec.banzhu.mapNotNull { store.user(it) }.map { profile(it, uid) })
        }
        on("forum", "addfollow", "delfollow") { toggleFollow(this, "section", store.section(s("idd")).known("版块").idd) }
        on("forum", "sectionlist") {
            val sec = store.section(s("idd")).known("版块")
            val all = store.posts.filter { it.idd == sec.idd }
            val l = when (s("ordering")) {
                "1" -> all.filter { it.jh == 1 }
                "2" -> all.filter { it.lock == 1 }
                else -> all
            }.sortedByDescending { if (s("ordertime") == "1") it.retime else it.lasttime }
                .let { l -> if (s("ordering") == "3") l.sortedByDescending { p -> p.views + 10 * store.comments.count { it.kind == "forum" && it.id == p.id } } else l }
            list(l, page(), "section" to section(sec, uid), "banzhu" to sec.banzhu.mapNotNull { store.user(it) }.map { profile(it, uid) },
                "topic" to all.filter { it.toping == 1 }.map { post(it, uid) }) { post(it, uid) }
        }
        on("forum/push") {
            val me = me()
            val sec = store.section(s("idd")).known("版块")
            if (sec.locked == 1 && !moderator(sec, me.id)) throw Fail(403, "该版块仅版主可以发帖")
            val content = need("content", "内容不能为空")
            store.posts += Post(nextId(store.posts.map { it.id }), sec.idd, me.id, content, s("fileurl"), now(), now())
            ok("发布成功")
        }
        on("forum/edit", "del", "edit") {
            val me = me()
            val post = store.post(s("id")).known("帖子")
            if (post.userid != me.id && !moderator(store.section(post.idd), me.id)) throw Fail(403, "无权操作该帖子")
            if (s("ac") == "edit") {
                post.content = need("content", "内容不能为空")
                p["fileurl"]?.let { post.fileurl = it }
                return@on ok("修改成功")
            }
            store.posts.remove(post)
            store.comments.removeAll { it.kind == "forum" && it.id == post.id }
            store.follows.removeAll { it.kind == "post" && it.target == post.id }
            ok("删除成功")
        }
        on("forum/jubao") {
            val me = me()
            val typeid = s("typeid").toIntOrNull() ?: 1
            val content = need("content", "请填写举报内容")
            if (typeid == 3) store.user(s("idd").toIntOrNull() ?: 0).known("用户") else store.post(s("idd")).known("帖子")
            store.reports += Report(me.id, s("idd"), typeid, content, s("fileurl"), now())
            ok("举报成功，我们会尽快处理")
        }
        on("forum/view", "all", "louzhu") {
            val post = store.post(s("id")).known("帖子")
            if (page() == 1) post.views++
            val l = store.comments.filter { it.kind == "forum" && it.id == post.id && it.parent == "" && (s("ac") == "all" || it.userid == post.userid) }
                .let { if (s("ordering") == "1") it else it.reversed() }
            ok("成功", "count" to l.size, "data" to post(post, uid) + ("biaoti" to post.content), "comment" to l.page(page()).map { comment(it, uid) },
                "dashang" to store.donations.filter { it.postid == post.id }.groupBy { it.userid }.mapNotNull { (id, d) ->
                    store.user(id)?.let { u -> mapOf("headimg" to url(u.headimg), "mm" to d.sumOf { it.mm }, "userid" to "$id", "username" to u.username) }
                })
        }
        on("forum/view", "addzan", "delzan", "addtop", "deltop", "addjp", "deljp", "addrec", "delrec") {
            val me = me()
            val post = store.post(s("id")).known("帖子")
            val ac = s("ac")
            if (ac.endsWith("zan")) {
                val has = liked("post", me.id, post.id)
                if (ac == "addzan" && has) throw Fail(400, "已经赞过了")
                if (ac == "delzan" && !has) throw Fail(400, "尚未点赞")
                if (has) store.likes.removeAll { it.kind == "post" && it.userid == me.id && it.target == post.id } else store.likes += Like("post", me.id, post.id)
            } else {
                if (!moderator(store.section(post.idd), me.id)) throw Fail(403, "只有版主才能执行该操作")
                val v = flag(ac.startsWith("add"))
                when (ac.substring(3)) { "top" -> post.toping = v; "jp" -> post.jh = v; else -> post.lock = v }
            }
            ok("操作成功")
        }
        on("forum/follow", "addfollow", "delfollow") { toggleFollow(this, "post", store.post(s("id")).known("帖子").id) }
        on("forum/comment", "replylist", h = replies)
        on("forum/comment", "addcomment") { addComment(this, "forum", null) }
        on("forum/comment", "addreply") { addComment(this, "forum", store.comment(s("commentid")).known("评论")) }
        on("forum/comment", "addzan", h = zan)
        on("forum/comment", "delcomment") {
            val me = me()
            val c = store.comment(s("commentid")).known("评论")
            val post = store.post(c.id).takeIf { c.kind == "forum" }
            if (c.userid != me.id && !(post != null && (post.userid == me.id || moderator(store.section(post.idd), me.id)))) throw Fail(403, "无权删除该评论")
            store.comments.removeAll { it.commentid == c.commentid || it.parent == c.commentid }
            ok("删除成功", "data" to emptyList<Any>())
        }
        on("forum/search") {
            val kw = need("keyword", "请输入搜索关键词").trim()
            list(store.posts.filter { text(it.content).contains(kw, true) || store.section(it.idd)?.biaoti?.contains(kw) == true }.sortedByDescending { it.lasttime }, page()) { post(it, uid) }
        }
        on("my/forum") { val me = me(); list(store.posts.filter { it.userid == me.id }.sortedByDescending { it.retime }, page()) { post(it, me.id) } }
        on("my/followforum") { val me = me(); list(store.posts.filter { followed("post", me.id, it.id) }.sortedByDescending { it.lasttime }, page()) { post(it, me.id) } }
        on("forum/dashang", "list") {
            val post = store.post(s("id")).known("帖子")
            list(store.donations.filter { it.postid == post.id }.reversed().mapNotNull { d -> store.user(d.userid)?.let { d to it } }, page()) { (d, u) -> profile(u, uid) + ("mm" to "${d.mm}") }
        }
        on("forum/dashang", "dashang") {
            val me = me()
            val post = store.post(s("id")).known("帖子")
            val mm = s("mm").toIntOrNull() ?: 0
            if (mm <= 0) throw Fail(400, "打赏金币数必须大于0")
            if (post.userid == me.id) throw Fail(400, "不能打赏自己的帖子")
            if (me.mm < mm) throw Fail(400, "金币不足")
            me.mm -= mm
            store.user(post.userid)?.let { it.mm += mm }
            store.donations += Donation(post.id, me.id, mm, now())
            ok("打赏成功")
        }
    }

    companion object {
        const val PAGE = 10
        private val RANKS = mapOf("danji" to "单机榜", "wangyou" to "网游榜", "zong" to "总榜")
        private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    }
}
