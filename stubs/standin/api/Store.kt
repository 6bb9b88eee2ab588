// Stands in for the app's API server: its tables, seeded from seed.json on the class path.
package standin.api

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** daxiao: the download's size in bytes (answers give it in KB, the unit the app formats); url: an H5 game's page, played in the browser. */
class Game(var id: String = "", var idd: String = "", var biaoti: String = "", var banben: String = "",
           var baoming: String = "", var retime: String = "", var wy: Int = 0, var jh: Int = 0, var gps: Int = 0,
           var xingji: Int = 5, var filetype: String = "apk", var daxiao: Long = 0, var logo: String = "",
           var image: String = "", var fileurl2: String = "", var shipin: String = "", var jie: String = "",
           var wxts: String = "", var gxts: String = "", var qxsm: String = "", var downloads: Int = 0, var url: String = "")

class Category(var idd: String = "", var biaoti: String = "", var color: String = "", var image: String = "")
class NavSection(var title: String = "", var isranking: Int = 0, var games: MutableList<String> = mutableListOf())
class Nav(var type: String = "", var biaoti: String = "", var image: String = "", var sections: MutableList<NavSection> = mutableListOf())
class Ad(var biaoti: String = "", var image: String = "", var url: String = "")
class Home(var banners: MutableList<String> = mutableListOf(), var ads: MutableList<Ad> = mutableListOf())

/** usertype 2 is an official account: it shows under the official comment filter and moderates every section. */
class User(var id: Int = 0, var username: String = "", var headimg: String = "", var mobile: String = "",
           var weixin: String = "", var qq: String = "", var sex: String = "", var birthday: String = "",
           var about: String = "", var mm: Int = 0, var jy: Int = 0, var usertype: Int = 1, var realname: String = "",
           var idnum: String = "", var firsttime: String = "", var lasttime: String = "")

/** kind: "user", "section" or "post"; target is the followed id. */
class Follow(var kind: String = "", var userid: Int = 0, var target: String = "", var time: String = "")
/** kind: "comment" or "post". */
class Like(var kind: String = "", var userid: Int = 0, var target: String = "")
/** A friend request; or: 0 waiting, 1 accepted, 2 refused. */
class Friend(var from: Int = 0, var to: Int = 0, var or: Int = 0)
/** from 0 is a system message. */
class Message(var id: Int = 0, var to: Int = 0, var from: Int = 0, var biaoti: String = "", var content: String = "",
              var retime: String = "", var reador: Int = 0)
class Fav(var favid: String = "", var userid: Int = 0, var id: String = "", var idd: String = "", var time: String = "")
/** locked 1: only the section's moderators may post. */
class Section(var idd: String = "", var biaoti: String = "", var logo: String = "", var guiding: String = "",
              var banzhu: MutableList<Int> = mutableListOf(), var locked: Int = 0)
/** lock 1 is "recommended". */
class Post(var id: String = "", var idd: String = "", var userid: Int = 0, var content: String = "", var fileurl: String = "",
           var retime: String = "", var lasttime: String = "", var views: Int = 0, var toping: Int = 0, var jh: Int = 0,
           var lock: Int = 0)
/** kind "game" (id/idd = game) or "forum" (id = post, idd = section); parent is the replied comment. */
class Comment(var commentid: String = "", var kind: String = "game", var id: String = "", var idd: String = "",
              var userid: Int = 0, var content: String = "", var img: String = "", var uptime: String = "",
              var parent: String = "", var jp: Int = 0)
class Donation(var postid: String = "", var userid: Int = 0, var mm: Int = 0, var time: String = "")
class Report(var userid: Int = 0, var idd: String = "", var typeid: Int = 1, var content: String = "", var fileurl: String = "", var time: String = "")
class Goods(var id: String = "", var biaoti: String = "", var logo: String = "", var mm: Int = 0, var num: Int = 0,
            var jie: String = "", var shangxian: Int = 0, var retime: String = "")
class Exchange(var userid: Int = 0, var goodsid: String = "", var zh: String = "", var time: String = "")
class Help(var idd: Int = 0, var biaoti: String = "", var daan: String = "")
class Version(var biaoti: String = "", var banben: String = "", var rizhi: String = "", var downurl: String = "", var retime: String = "")
/** How often a day a task pays, and how many coins. */
class TaskRule(var limit: Int = 1, var coins: Int = 0)
/** A task done; kind: "signin", "down", "share", "comment" or "ads"; date is yyyy-MM-dd. */
class Task(var userid: Int = 0, var date: String = "", var kind: String = "")
class Feedback(var userid: Int = 0, var title: String = "", var version: String = "", var content: String = "", var lianxi: String = "", var time: String = "")
class Visit(var host: Int = 0, var visitor: Int = 0, var time: String = "")

class Store(
    val games: MutableList<Game> = mutableListOf(),
    val categories: MutableList<Category> = mutableListOf(),
    val navs: MutableList<Nav> = mutableListOf(),
    var home: Home = Home(),
    val hotwords: MutableList<String> = mutableListOf(),
    val users: MutableList<User> = mutableListOf(),
    val follows: MutableList<Follow> = mutableListOf(),
    val likes: MutableList<Like> = mutableListOf(),
    val friends: MutableList<Friend> = mutableListOf(),
    val messages: MutableList<Message> = mutableListOf(),
    val favs: MutableList<Fav> = mutableListOf(),
    val sections: MutableList<Section> = mutableListOf(),
    val posts: MutableList<Post> = mutableListOf(),
    val comments: MutableList<Comment> = mutableListOf(),
    val donations: MutableList<Donation> = mutableListOf(),
    val reports: MutableList<Report> = mutableListOf(),
    val goods: MutableList<Goods> = mutableListOf(),
    val exchanges: MutableList<Exchange> = mutableListOf(),
    val help: MutableList<Help> = mutableListOf(),
    var version: Version = Version(),
    val taskRules: MutableMap<String, TaskRule> = mutableMapOf(),
    val tasks: MutableList<Task> = mutableListOf(),
    val feedback: MutableList<Feedback> = mutableListOf(),
    val visits: MutableList<Visit> = mutableListOf(),
    /** access token -> user id bound to it (0 = not logged in). */
    val tokens: MutableMap<String, Int> = mutableMapOf(),
    /** mobile -> last SMS code issued for it. */
    val smsCodes: MutableMap<String, String> = mutableMapOf(),
    /** Served bytes by path under the base URL: "files/101.apk", "upload/1-a.jpg". */
    @Transient val files: MutableMap<String, ByteArray> = mutableMapOf(),
) {
    fun user(id: Int) = users.find { it.id == id }
    fun game(id: String?) = games.find { it.id == id }
    fun post(id: String?) = posts.find { it.id == id }
    fun section(idd: String?) = sections.find { it.idd == idd }
    fun comment(id: String?) = comments.find { it.commentid == id }

    /** Writes the game's download (an APK-like zip, or a data-pack zip holding the APK and its obb) and trailer stub, and sets daxiao to the download's size. */
    fun makeGameFile(g: Game) {
        val apk = zip("AndroidManifest.xml" to "<manifest package=\"${g.baoming}\" versionName=\"${g.banben}\"/>".toByteArray(),
            "classes.dex" to "dex\n035\u0000".toByteArray(),
            "assets/${g.id}.dat" to ByteArray(g.daxiao.toInt().coerceAtLeast(1024)).also { Random(g.id.hashCode().toLong()).nextBytes(it) })
        val bytes = if (g.filetype == "zip") zip("${g.baoming}.apk" to apk, "Android/obb/${g.baoming}/main.1.${g.baoming}.obb" to ByteArray(4096) { it.toByte() }) else apk
        files["files/${g.id}.${g.filetype}"] = bytes
        if (g.shipin.isNotBlank()) files[g.shipin] = byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp41".toByteArray()
        g.daxiao = bytes.size.toLong()
    }

    companion object {
        fun zip(vararg entries: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z -> entries.forEach { (n, b) -> z.putNextEntry(ZipEntry(n)); z.write(b); z.closeEntry() } }
        }.toByteArray()

        /** A fresh store from the seed data shipped next to this class. */
        fun seed(): Store = Store::class.java.getResourceAsStream("seed.json")!!.reader(Charsets.UTF_8).use {
            Gson().fromJson(it, Store::class.java)
        }.also { s -> s.games.forEach(s::makeGameFile) }
    }
}
