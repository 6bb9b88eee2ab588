/*
 * Robolectric tests that build the app's real activities and fragments, tap their views and check
 * what follows: toasts, coin and task records in the shared store, started intents, saved
 * preferences and files. Screens get their data from the test server over the network, so a check
 * that depends on an answer first waits through waitUntil or toastAfter. A tap that starts an
 * activity does not launch it; next() pops the intents the application recorded, in the order the
 * taps produced them. When a test must look inside the new screen, it builds an activity from that
 * intent. Each test signs in or reads TestServer.url before building any screen.
 */
package com.g7233.android.box

import android.content.ClipboardManager
import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.g7233.android.box.AccountSteps.app
import com.g7233.android.box.AccountSteps.click
import com.g7233.android.box.AccountSteps.dialog
import com.g7233.android.box.AccountSteps.follow
import com.g7233.android.box.AccountSteps.idle
import com.g7233.android.box.AccountSteps.open
import com.g7233.android.box.AccountSteps.signIn
import com.g7233.android.box.AccountSteps.store
import com.g7233.android.box.activity.AgreementActivity
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.activity.SearchActivity
import com.g7233.android.box.fragment.AboutFragment
import com.g7233.android.box.fragment.CoinShopDetailFragment
import com.g7233.android.box.fragment.CoinShopFragment
import com.g7233.android.box.fragment.DownloadsFragment
import com.g7233.android.box.fragment.ForumSectionFragment
import com.g7233.android.box.fragment.GameFeedbackFragment
import com.g7233.android.box.fragment.HelpFragment
import com.g7233.android.box.fragment.MyMessageFragment
import com.g7233.android.box.fragment.SettingsFragment
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.widget.UIPreferenceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.Message
import standin.api.Task
import java.io.File
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RewardsSettingsTest {
    /**
     * Removes and returns the oldest started intent not yet taken, so calls must come in the same
     * order as the taps that started them; when nothing is pending the platform value is null and
     * the declared non-null return makes the call throw.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The fragment class a CommonActivity intent carries under "EXTRA_CLASS_NAME", or null when
     * the extra is absent; tests compare it with a fragment's class name to learn which screen a
     * tap asked for.
     */
    private fun Intent.hosted() = getStringExtra("EXTRA_CLASS_NAME")

    /**
     * setup() takes the activity through create, start and resume; tab 4 is then selected and the
     * main looper idled so that views such as meCheckIn and meTask exist before a test clicks
     * them.
     */
    private fun meTab(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { it.selectTab(4); idle() }

    @Test
    fun j59_checksInOnceADay() {
        // mm starts at 5 so that one check-in's payout shows as the step to 15.
        val user = signIn { mm = 5 }
        val main = meTab()
        assertEquals("签到成功，金币+10", toastAfter { click(main, R.id.meCheckIn) })
        // 5 + 10 = 15, the amount named in the toast.
        assertEquals(15, user.mm)
        // A second check-in on the same day is refused, and the unchanged 15 below shows that the
        // refusal pays nothing.
        assertEquals("今天已经签到过了", toastAfter { click(main, R.id.meCheckIn) })
        assertEquals(15, user.mm)
    }

    @Test
    fun j60_showsDailyTasksAndTheirButtons() {
        val user = signIn()
        // Three "comment" task records dated today, added under the store's lock; the task screen
        // should then show the comment task as 3 of 3.
        synchronized(store) { repeat(3) { store.tasks += Task(user.id, LocalDate.now().toString(), "comment") } }
        val main = meTab()
        click(main, R.id.meTask)
        val tasks = follow()
        waitUntil { tasks.window.decorView.texts().contains("每日评论（3/3）") }
        // With the comment task full, its button is expected to be disabled.
        assertFalse(tasks.findViewById<View>(R.id.button3).isEnabled)
        // The ad fails to load here, so button4 only gives the failure toast, and the next line
        // checks that no "ads" task was counted.
        assertEquals("广告加载失败", toastAfter { click(tasks, R.id.button4) })
        assertEquals(0, synchronized(store) { store.tasks.count { it.userid == user.id && it.kind == "ads" } })
        click(tasks, R.id.button2)
        // button2 opens the game detail activity for the id "7233".
        assertEquals(GameDetailActivity::class.java.name to "7233", next().let { it.component?.className to it.getStringExtra("EXTRA_ID") })
        click(tasks, R.id.button1)
        // Advances the main looper's clock by 300 ms, so work that button1 posts with a delay of
        // up to that long has run before the pager and finishing checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0, main.findViewById<ViewPager>(R.id.container).currentItem)
        assertTrue(tasks.isFinishing)
    }

    @Test
    fun j61_exchangesAnItemForCoins() {
        val user = signIn { mm = 60 }
        // The stock of goods "1" is read before the exchange so that a drop of exactly one can be
        // checked.
        val goods = store.goods.first { it.id == "1" }
        val stock = goods.num
        val shop = open(CoinShopFragment::class.java)
        val list = shop.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until every goods item has a laid-out row; this succeeds only while all items fit
        // on screen, and the first row is expected to be goods "1".
        waitUntil { list.childCount == store.goods.size }
        list.getChildAt(0).performClick()
        val detail = follow()
        // The button shows this label only after the detail has loaded and found the coins
        // sufficient.
        waitUntil { detail.findViewById<TextView>(R.id.buttonSubmit).text == "立即兑换" }
        assertEquals("兑换成功，消耗50金币", toastAfter { click(detail, R.id.buttonSubmit) })
        // 60 - 50 = 10, the cost named in the toast.
        assertEquals(10, user.mm)
        assertEquals(stock - 1, goods.num)
        // The newest exchange record is expected to carry the user's mobile in its zh field.
        assertEquals(user.mobile, store.exchanges.last().zh)
    }

    @Test
    fun j61_tooFewCoinsIsRefused() {
        val user = signIn { mm = 60 }
        // Opens the detail of goods "2" directly, without the shop list; the 60 given here are
        // expected not to cover its price.
        val detail = Robolectric.buildActivity(CommonActivity::class.java,
            CommonActivity.getIntent(app, CoinShopDetailFragment::class.java).putExtra("EXTRA_ID", "2")).setup().get()
        // The label changes to the refusal text once the detail has loaded, and the tap then only
        // toasts the same text.
        waitUntil { detail.findViewById<TextView>(R.id.buttonSubmit).text == "金币不足" }
        assertEquals("金币不足", toastAfter { click(detail, R.id.buttonSubmit) })
        assertEquals(60, user.mm)
    }

    @Test
    fun j62_settingsCacheSwitchesAndLinks() {
        // Read only for the getter's side effect, before any screen is built.
        TestServer.url
        // 2048 bytes at the top of the Downloads folder plus 1024 bytes in a nested folder: the
        // cache row should add both to 3072 bytes, formatted the way the platform formats file
        // sizes.
        val apk = File(app.getExternalFilesDir("Downloads"), "a.apk").apply { writeBytes(ByteArray(2048)) }
        File(app.getExternalFilesDir("Downloads"), "b.zip.unzip/b.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1024)) }
        val settings = open(SettingsFragment::class.java)
        val size = settings.findViewById<UIPreferenceView>(R.id.cache).getRightTextView()
        waitUntil { size.text.isNotEmpty() }
        assertEquals(Formatter.formatFileSize(app, 3072), size.text.toString())
        click(settings, R.id.cache)
        // Confirming the dialog clears the cache; the size then reads as 0 bytes and the top-level
        // file is gone.
        dialog(settings).findViewById<View>(R.id.ok).performClick()
        waitUntil { size.text == Formatter.formatFileSize(app, 0) }
        assertFalse(apk.exists())
        // The auto-install row is found by its content description; single() fails unless exactly
        // one view carries it.
        val rows = ArrayList<View>().also { settings.window.decorView.findViewsWithText(it, "PK_AUTO_INSTALL", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        rows.single().findViewById<View>(R.id.svSwitchView).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("PK_AUTO_INSTALL"))
        click(settings, R.id.help)
        assertEquals(HelpFragment::class.java.name, next().hosted())
        click(settings, R.id.feedback)
        assertEquals("26", next().getStringExtra("EXTRA_IDD"))
        // With no newer version available, the update check only shows a toast.
        assertEquals("当前已是最新版本", toastAfter { click(settings, R.id.update) })
    }

    @Test
    fun j63_helpCenterExpandsAnswersAndLinks() {
        TestServer.url
        val help = open(HelpFragment::class.java)
        val list = help.findViewById<RecyclerView>(R.id.recyclerView)
        val n = store.help.size
        // Every help entry must be laid out, so the wait is for one row per entry.
        waitUntil { list.childCount == n }
        list.getChildAt(0).performClick()
        // Idles after the tap so the expanded answer is laid out before its visibility is read.
        idle()
        val answer = list.getChildAt(0).findViewById<TextView>(R.id.helpDesc)
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals(store.help[0].daan, answer.text.toString())
        // The last two rows are links rather than answers: row n - 2 opens game feedback and row n
        // - 1 opens a forum section with EXTRA_IDD "25"; with 8 entries these would be rows 6 and
        // 7.
        list.getChildAt(n - 2).performClick()
        assertEquals(GameFeedbackFragment::class.java.name, next().hosted())
        list.getChildAt(n - 1).performClick()
        assertEquals(ForumSectionFragment::class.java.name to "25", next().let { it.hosted() to it.getStringExtra("EXTRA_IDD") })
    }

    @Test
    fun j64_aboutLinksTermsAndErrorLog() {
        TestServer.url
        val about = open(AboutFragment::class.java)
        assertEquals("v2.4", about.findViewById<TextView>(R.id.version).text.toString())
        click(about, R.id.website)
        assertEquals("https://" + app.getString(R.string.official_website), next().dataString)
        click(about, R.id.email)
        val email = app.getString(R.string.about_email_address)
        // One tap on the email row both copies the address to the clipboard and starts a mailto
        // intent.
        assertEquals(email, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("mailto:$email", next().dataString)
        click(about, R.id.privacy)
        // The intent from the privacy tap is built into a real AgreementActivity so its title and
        // the URL its WebView loaded can be checked.
        val terms = Robolectric.buildActivity(AgreementActivity::class.java, next()).setup().get()
        assertEquals("隐私政策", terms.findViewById<TextView>(R.id.headerTitle).text.toString())
        assertEquals(TestServer.url + "privacy/", shadowOf(terms.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        // Writes an error log holding a marker text that is later looked for in the shared file.
        Utils.writeErrorLog(IllegalStateException("j64 failure"))
        forgetFileProviderRoots()
        // A long press on kefu shares the error log; the content Uri in EXTRA_STREAM is read back
        // through the content resolver.
        about.findViewById<View>(R.id.kefu).performLongClick()
        val log = next().getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(app.contentResolver.openInputStream(log)!!.reader().readText().contains("j64 failure"))
    }

    @Test
    fun j65_switchesToDarkTheme() {
        TestServer.url
        val main = meTab()
        click(main, R.id.theme)
        assertEquals("确定要切换到深色模式吗？", dialog(main).findViewById<TextView>(R.id.message).text.toString())
        // Confirming saves PK_DARK_MODE and finishes the main screen, which hands its relaunch
        // intent to next().
        dialog(main).findViewById<View>(R.id.ok).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("PK_DARK_MODE"))
        assertTrue(main.isFinishing)
        // The relaunch intent is built into a new MainActivity, which should come up with the
        // night theme.
        val night = Robolectric.buildActivity(MainActivity::class.java, next()).setup().get()
        assertEquals(R.style.Theme_MainActivity_Night, night.themeResId)
        night.selectTab(4)
        idle()
        // In dark mode the theme button shows the day icon, checked by the resource id the
        // drawable was made from.
        assertEquals(R.drawable.ic_theme_day, shadowOf(night.findViewById<ImageView>(R.id.theme).drawable).createdFromResId)
    }

    @Test
    fun j66_headerShortcutsAndUnreadBadge() {
        val user = signIn()
        // A new message for the signed-in user, with an id one above the highest so far so that it
        // stays unique.
        synchronized(store) { store.messages += Message(store.messages.maxOf { it.id } + 1, user.id, 0, "系统通知", "欢迎来到游戏盒", "2024-05-01 08:00:00") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (app as AgentApplication).loadNotice()
        // Notices are loaded explicitly after the screen exists, and the header's newMsg dot is
        // then awaited.
        waitUntil { main.findViewById<View>(R.id.newMsg).visibility == View.VISIBLE }
        // Each header shortcut starts its own screen: search as an activity, and messages and
        // downloads as fragments named through EXTRA_CLASS_NAME.
        click(main, R.id.headerSearch)
        assertEquals(SearchActivity::class.java.name, next().component?.className)
        click(main, R.id.headerMsg)
        assertEquals(MyMessageFragment::class.java.name, next().hosted())
        click(main, R.id.headerDownload)
        assertEquals(DownloadsFragment::class.java.name, next().hosted())
    }
}
