package com.g7233.android.box

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.network.GameService
import com.g7233.android.box.utility.SPUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class ApisrvScratchTest {
    companion object {
        val server by lazy {
            ApiServer().also {
                val url = it.start()
                System.setProperty("box.api.url", url)
                System.setProperty("box.portal.url", url)
            }
        }
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun homeTabListsSeedGames() {
        server
        SPUtils.getInstance().put("PK_PRIVACY_AGREED", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end && texts(activity.window.decorView).none { it == "星海远征" }) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val d = activity.window.decorView
            d.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
            d.layout(0, 0, 320, 470)
            Thread.sleep(50)
        }
        println("TEXTS " + texts(activity.window.decorView).filter { it.isNotBlank() })
        fun dump(v: View, d: String) {
            println("DUMP $d${v.javaClass.simpleName} vis=${v.visibility} ${v.width}x${v.height}" + ((v as? androidx.recyclerview.widget.RecyclerView)?.let { " items=${it.adapter?.itemCount} lm=${it.layoutManager}" } ?: "") + ((v as? TextView)?.text?.let { " '$it'" } ?: ""))
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ")
        }
        dump(activity.window.decorView, "")
        assertTrue(texts(activity.window.decorView).contains("星海远征"))
    }

    @Test
    fun directCalls() {
        server
        val api = GameService.get()
        val gson = Gson()
        val token = api.getToken(source = "test", token = "").blockingFirst().access_token!!
        println("TOKEN $token")
        val home = api.getHome(token = token).blockingFirst()
        println("HOME " + gson.toJson(home).take(1500))
        assertTrue(home.newsdata.any { it.biaoti == "王城守卫战" })
        val detail = api.getGameDetail(id = "101", idd = "1", token = token).blockingFirst()
        println("DETAIL " + gson.toJson(detail).take(1500))
        assertEquals("星海远征", detail.data!!.biaoti)
        val cl = api.getCommentList("list", "101", "1", 1, token).blockingFirst()
        println("COMMENTS " + gson.toJson(cl).take(1500))
        assertEquals(2, cl.count)
        val denied = api.addComment(id = "101", idd = "1", content = "好玩", access_token = token).blockingFirst()
        println("DENIED ${denied.code} ${denied.msg} ${denied.data}")
        assertEquals(402, denied.code)
        val bad = api.getHome(token = "nope").blockingFirst()
        println("BADTOKEN ${bad.code} ${bad.msg} ${bad.banner}")
        val sms = api.getSmsCode("13800138000", token).blockingFirst()
        println("SMS ${sms.code} ${sms.smscode}")
        val wrong = api.login("mobile", "000000", "13800138000", token).blockingFirst()
        println("WRONG ${wrong.code} ${wrong.msg}")
        val login = api.login("mobile", sms.smscode, "13800138000", token).blockingFirst()
        println("LOGIN ${login.code} ${login.msg} ${login.usertype} ${login.mobile}")
        assertTrue(login.isSuccess)
        val profile = api.getProfile(token = token).blockingFirst()
        println("PROFILE " + gson.toJson(profile))
        val added = api.addComment(id = "101", idd = "1", content = "<p>好玩</p>", access_token = token).blockingFirst()
        println("ADDED " + gson.toJson(added))
        assertTrue(added.isSuccess)
        assertEquals(3, api.getCommentList("list", "101", "1", 1, token).blockingFirst().count)
        assertTrue(server.store.comments.any { it.content == "<p>好玩</p>" && it.userid == 1001 })
        println("EMPTY " + gson.toJson(api.addComment(id = "101", idd = "1", content = " ", access_token = token).blockingFirst()))
        println("NAV " + gson.toJson(api.getNav("danji", token).blockingFirst()).take(600))
        println("RANK " + gson.toJson(api.getRank("zong", token, 1).blockingFirst()).take(600))
        println("FORUM " + gson.toJson(api.forum("section", 1, token).blockingFirst()).take(1500))
        println("FDETAIL " + gson.toJson(api.forumDetail("2", page = 1, token = token).blockingFirst()).take(2000))
        println("SECTION " + gson.toJson(api.forumSectionList("1", pageValue = 1, key = token).blockingFirst()).take(1500))
        println("USERHOME " + gson.toJson(api.getUserHome("1002", page = 1, access_token = token).blockingFirst()).take(1500))
        println("MSG " + gson.toJson(api.myMessageList(1, token = token).blockingFirst()).take(1200))
        println("NOTICE " + gson.toJson(api.myMessageNotice(token).blockingFirst()))
        println("FRIENDS " + gson.toJson(api.myFriends("listor", 1, token).blockingFirst()).take(800))
        println("SHOP " + gson.toJson(api.getCoinShopList(token).blockingFirst()).take(800))
        println("EXCHANGE " + gson.toJson(api.exchangeCoinShop(token, "2", "2").blockingFirst()))
        println("EXCHANGE1 " + gson.toJson(api.exchangeCoinShop(token, "1", "1").blockingFirst()))
        println("CHECKIN " + gson.toJson(api.checkIn(token).blockingFirst()) + gson.toJson(api.checkIn(token).blockingFirst()))
        println("TASK " + gson.toJson(api.todayTask(token).blockingFirst()))
        println("DONATE " + gson.toJson(api.donateForum("2", 5, token = token).blockingFirst()) + gson.toJson(api.donateForum("3", 5, token = token).blockingFirst()))
        println("OPERATE " + gson.toJson(api.operateForum("3", "addtop", token).blockingFirst()) + gson.toJson(api.operateForum("3", "addzan", token).blockingFirst()))
        println("REAL " + gson.toJson(api.editProfile("editreal", "张三", "110101199003070000", token).blockingFirst()).take(200) +
            gson.toJson(api.editProfile("editreal", "张三", "11010119900307001X", token).blockingFirst()).take(200))
        println("DOWN " + gson.toJson(api.getDownloadUrl("105", "4", token = token).blockingFirst()))
        println("VERSION " + gson.toJson(api.checkUpdate(token).blockingFirst()))
        println("GPS " + gson.toJson(api.getGpsList(token).blockingFirst()).take(500))
        println("CLASS " + gson.toJson(api.getClass(token = token).blockingFirst()).take(300) + gson.toJson(api.getListForClass("4", 1, token).blockingFirst()).take(300))
        println("SEARCH " + gson.toJson(api.searchGame(token, "三国", 1).blockingFirst()).take(300) + gson.toJson(api.getHotSearch(token).blockingFirst()).take(300))
        println("FAV " + gson.toJson(api.myFav(token = token).blockingFirst()).take(300))
        println("PUSH " + gson.toJson(api.pushForum("16", "<p>x</p>", token = token).blockingFirst()) + gson.toJson(api.pushForum("2", "<p>新帖</p>", token = token).blockingFirst()))
        println("HELP " + gson.toJson(api.getHelp(token = token).blockingFirst()).take(300))
    }
}
