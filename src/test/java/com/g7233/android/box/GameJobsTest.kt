/*
 * Robolectric tests that drive the game detail, comment, reply-thread and feedback screens against
 * the in-process TestServer, then check both the views and the server's store. Helpers build a
 * screen from an intent, wait until its data has arrived, and follow the intent it starts to the
 * next screen. signIn creates a user directly in the store, binds the app's token to it and saves
 * the profile, so screens behave as logged in. Each test starts logged out and closes its screens
 * afterwards. Every read or write of the store holds synchronized(store).
 */
package com.g7233.android.box

import com.g7233.android.box.fragment.LoadingDialogFragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.activity.ImageGalleryActivity
import com.g7233.android.box.activity.LoginActivity
import com.g7233.android.box.activity.SearchActivity
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.utility.SPUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.api.Comment
import standin.api.User
import java.io.File
import java.time.Duration
import kotlin.random.Random

/** Game detail page jobs J13-J16, game comments J20-J23 and feedback J24, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class GameJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = TestServer.server.store

    @Before
    fun start() {
        // The value is discarded; the property is read only so TestServer is touched before each
        // test runs.
        TestServer.url
        // Every test starts logged out; tests that need a user call signIn themselves.
        UserProfile.delete()
    }

    @After
    fun close() = closeScreens()

    /** A new user in the store, logged in: the app's token bound to it and its profile saved. */
    private fun signIn(): User {
        // The new id is one above the largest existing id, so it never collides with a seeded
        // user; maxOf needs store.users to be non-empty.
        val u = synchronized(store) { User(store.users.maxOf { it.id } + 1, "评论员", "img/head-new.png").also { store.users += it } }
        var token: String? = null
        // requestToken answers through a callback, so the token is polled for until it arrives.
        ApiTool.requestToken { token = it }
        waitUntil { token != null }
        // Binding the token to the new id makes the server treat the app's requests as this user.
        synchronized(store) { store.tokens[token!!] = u.id }
        // blockingFirst waits for the profile response; data!! throws if the response carries
        // none.
        UserProfile.save(GameService.get().getProfile(token = token!!).blockingFirst().data!!)
        return u
    }

    private fun detail(id: String, idd: String): Activity {
        // setup() runs the activity through create, start and resume before the id pair, such as
        // "101" and "1", is used to load the game.
        val a = Robolectric.buildActivity(GameDetailActivity::class.java, Intent().putExtra("EXTRA_ID", id).putExtra("EXTRA_IDD", idd)).setup().get()
        // A non-empty subtitle is the signal that the game's details have loaded.
        waitUntil { a.findViewById<TextView>(R.id.gameSubTitle).text.isNotEmpty() }
        return a
    }

    /**
     * Idling the main looper runs work the click posted, so assertions see its effects.
     */
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun follow(intent: Intent): Activity = openScreen(intent)

    /** The comments page as the detail page's comment tab opens it, once its first page is shown. */
    private fun comments(id: String, idd: String): Activity {
        val d = detail(id, idd)
        click(d, R.id.gameComment)
        // The comment tab only starts an intent; following it builds the comments screen, and the
        // wait lasts until its first page has rows.
        return follow(shadowOf(d).nextStartedActivity).also { waitUntil { rows(it).isNotEmpty() } }
    }

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * Only rows the RecyclerView has laid out as children are returned, not every adapter item.
     */
    private fun rows(a: Activity) = list(a).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    /**
     * Matches by substring against any text in a row and throws if no row matches.
     */
    private fun row(a: Activity, text: String) = rows(a).first { r -> r.texts().any { text in it } }
    /**
     * A flat list of row texts, so "x in shown(a)" needs an exact text, unlike row's substring
     * match.
     */
    private fun shown(a: Activity) = rows(a).flatMap { it.texts() }

    @Test
    fun j13_watchesGameVideo() {
        // The video starts paused; the play button starts it, the volume control mutes it, and
        // fullscreen moves the PlayerView between two containers while switching orientation.
        val a = detail("101", "1")
        val video = a.findViewById<PlayerView>(R.id.video)
        val player = video.player as SimpleExoPlayer
        assertFalse(player.playWhenReady)
        click(a, R.id.playVideo)
        assertTrue(player.playWhenReady)
        video.findViewById<View>(R.id.exo_volume).performClick()
        assertEquals(0f, player.volume)
        video.findViewById<View>(R.id.exo_fullscreen).performClick()
        // The PlayerView itself is reparented into videoFullscreen, so the same player keeps
        // playing.
        assertSame(a.findViewById(R.id.videoFullscreen), video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        video.findViewById<View>(R.id.exo_fullscreen).performClick()
        assertSame(a.findViewById(R.id.videoSmall), video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
    }

    @Test
    fun j13_autoPlaysOnlyOnWifiAndMutedWhenSet() {
        SPUtils.getInstance().put("PK_AUTO_PLAY_WIFI", true)
        SPUtils.getInstance().put("PK_PLAY_VIDEO_SILENT", true)
        // Both prefs are set but no wifi network has been set yet, so the player stays paused
        // while the mute pref already gives volume 0.
        val mobile = detail("105", "4").findViewById<PlayerView>(R.id.video).player as SimpleExoPlayer
        assertFalse(mobile.playWhenReady)
        assertEquals(0f, mobile.volume)
        // Making wifi the active connected network lets the next detail screen auto-play.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val a = detail("105", "4")
        assertTrue((a.findViewById<PlayerView>(R.id.video).player as SimpleExoPlayer).playWhenReady)
        // When playback starts on its own, the play button is hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.playVideo).visibility)
    }

    @Test
    fun j14_shareWithoutPlatformShowsNothingAndEarnsNoTask() {
        val u = signIn()
        val a = detail("101", "1")
        // No toast, no started activity and no task for the user: the share click leaves no trace.
        click(a, R.id.post)
        assertNull(ShadowToast.getLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(synchronized(store) { store.tasks.none { it.userid == u.id } })
    }

    @Test
    fun j15_addsGameToFavourites() {
        val u = signIn()
        val a = detail("103", "2")
        click(a, R.id.gameFav)
        // The favourite is written over the network, so the store is polled for a record with this
        // user and game 103.
        waitUntil { synchronized(store) { store.favs.any { it.userid == u.id && it.id == "103" } } }
        // The icon is checked by the resource it was created from, since the drawable itself
        // cannot be compared.
        waitUntil { shadowOf(a.findViewById<ImageView>(R.id.gameFav).drawable).createdFromResId == R.drawable.ic_fav_on }
    }

    @Test
    fun j15_favouriteAsksToLogInFirst() {
        // No signIn here, so the profile deleted in start leaves the app logged out.
        val before = synchronized(store) { store.favs.size }
        click(detail("103", "2"), R.id.gameFav)
        // The login screen is started through the application, so the app's started-activity queue
        // is checked rather than the detail activity's.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(before, synchronized(store) { store.favs.size })
    }

    @Test
    fun j16_viewsScreenshotsFullScreen() {
        val a = detail("101", "1")
        val shots = a.findViewById<ViewGroup>(R.id.screenshot)
        assertEquals(3, shots.childCount)
        // Clicking the second of three screenshots opens the gallery on page index 1.
        shots.getChildAt(1).performClick()
        val g = Robolectric.buildActivity(ImageGalleryActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        val pager = g.findViewById<ViewPager>(R.id.pager)
        assertEquals(1, pager.currentItem)
        // The label is one-based: page index 1 of 3 shows "2 / 3".
        assertEquals("2 / 3", g.findViewById<TextView>(R.id.index).text.toString())
        pager.currentItem = 2
        assertEquals("3 / 3", g.findViewById<TextView>(R.id.index).text.toString())
    }

    @Test
    fun j20_readsGameCommentsWithFilters() {
        val c = comments("101", "1")
        // The unfiltered list holds a player comment, an official reply and a nested reply shown
        // as "name：text".
        assertTrue(shown(c).containsAll(listOf("画面非常精美，星战体验很棒！", "感谢支持，新版本已上线跨服星域战。", "小明：同意，期待新星舰！")))
        click(c, R.id.filter7233)
        // Filtering refills the list asynchronously, so the wait needs the player comment gone and
        // rows back.
        waitUntil { "画面非常精美，星战体验很棒！" !in shown(c) && rows(c).isNotEmpty() }
        // Every row must have a text exactly equal to the official name.
        assertTrue(rows(c).all { "官方小编" in it.texts() })
        click(c, R.id.filterJP)
        // The second filter drops the official reply and brings the player comment back.
        waitUntil { "感谢支持，新版本已上线跨服星域战。" !in shown(c) && rows(c).isNotEmpty() }
        assertTrue("画面非常精美，星战体验很棒！" in shown(c))
    }

    @Test
    fun commentListLoadsMorePages() {
        // Top-level comments of game 106 are topped up to 13; with 4 already present, 9 are added
        // and total is 13, so the first page shows 10 and the second 3.
        val total = synchronized(store) {
            val l = store.comments.filter { it.kind == "game" && it.id == "106" && it.parent == "" }
            (l.size until 13).forEach { store.comments += Comment("p106-$it", "game", "106", "5", 1001, "第${it}条", uptime = "2024-05-0$it") }
            maxOf(l.size, 13)
        }
        val c = comments("106", "5")
        // itemCount counts adapter items, so rows not laid out still count toward the first page
        // of 10.
        assertEquals(10, list(c).adapter!!.itemCount)
        c.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitUntil { list(c).adapter!!.itemCount == total }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j21_writesCommentWithEmojiImageAndGameLink() {
        // The NATIVE graphics mode lets Bitmap encode real image bytes for the upload check below.
        val u = signIn()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val d = detail("103", "2")
        click(d, R.id.writeComment)
        val c = follow(shadowOf(d).nextStartedActivity)
        // The write box appears only after a delay, so 600 ms of main-looper time is run before
        // checking it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.VISIBLE, c.findViewById<View>(R.id.writeCommentLayout).visibility)
        // Random pixels barely compress, so the PNG stays large and the upload can only be smaller
        // if the app re-encodes it.
        val noise = Bitmap.createBitmap(IntArray(256 * 256) { Random.nextInt() }, 256, 256, Bitmap.Config.ARGB_8888)
        val png = File(app.cacheDir, "shot.png").apply { outputStream().use { noise.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        click(c, R.id.pickImage)
        // The picker's result is delivered by hand, returning the PNG's file Uri.
        shadowOf(c).receiveResult(shadowOf(c).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setDataAndType(Uri.fromFile(png), "image/png"))
        // The pick button's green tint is the sign that the image was accepted.
        waitUntil { c.findViewById<ImageView>(R.id.pickImage).colorFilter == PorterDuffColorFilter(app.getColor(R.color.primary_green), PorterDuff.Mode.SRC_ATOP) }
        click(c, R.id.emoji)
        // The escape is a surrogate pair, so the emoji is two UTF-16 chars in the text.
        c.findViewById<EditText>(R.id.etContent).setText("推荐\uD83D\uDE00")
        click(c, R.id.pickGame)
        val pick = shadowOf(c).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchActivity::class.java, pick).setup().get()
        search.findViewById<EditText>(R.id.etSearch).setText("像素")
        waitUntil { search.findViewById<RecyclerView>(R.id.searchResults).childCount > 0 }
        search.findViewById<RecyclerView>(R.id.searchResults).getChildAt(0).performClick()
        // The search screen's own result code and intent are passed back to the comments screen as
        // its pick result.
        shadowOf(c).receiveResult(pick, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        click(c, R.id.commit)
        waitUntil { synchronized(store) { store.comments.any { it.userid == u.id } } }
        val sent = synchronized(store) { store.comments.last { it.userid == u.id } }
        // The chosen game is appended as an HTML anchor whose text is its name and whose href
        // carries id=103 and idd=2.
        assertEquals("推荐\uD83D\uDE00<a href=\"https://m.gamebox.example/game/103.htm?id=103&idd=2\">像素地牢</a>", sent.content)
        // The stored file key is the part of the comment's img path after "/app/".
        val uploaded = synchronized(store) { store.files.getValue(sent.img.substringAfter("/app/")) }
        // The upload must be smaller than the PNG and start with the JPEG marker bytes 0xFF 0xD8.
        assertTrue(uploaded.size < png.length() && uploaded[0] == 0xFF.toByte() && uploaded[1] == 0xD8.toByte())
        // In the list the anchor renders as its text only, right after the typed words.
        waitUntil { "推荐\uD83D\uDE00像素地牢" in shown(c) }
        val text = row(c, "像素地牢").findViewById<TextView>(R.id.content)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
        // The one ClickableSpan from the anchor opens the detail screen for game 103.
        assertEquals(GameDetailActivity::class.java.name to "103", shadowOf(app).nextStartedActivity.let { it.component?.className to it.getStringExtra("EXTRA_ID") })
    }

    @Test
    fun commentNeedsLoginAndText() {
        val c = comments("104", "3")
        val before = synchronized(store) { store.comments.size }
        c.findViewById<EditText>(R.id.etContent).setText("没登录")
        // A logged-out commit goes to the login screen instead of sending.
        click(c, R.id.commit)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        signIn()
        // Text made only of spaces counts as empty, so no loading dialog appears and the store is
        // unchanged.
        c.findViewById<EditText>(R.id.etContent).setText("  ")
        click(c, R.id.commit)
        assertTrue((c as FragmentActivity).supportFragmentManager.fragments.none { it is LoadingDialogFragment })
        assertEquals(before, synchronized(store) { store.comments.size })
    }

    @Test
    fun j22_repliesToCommentAndReadsReplyThread() {
        val u = signIn()
        val c = comments("104", "3")
        // The reply count opens the reply box for this comment, whose store id is "5".
        row(c, "关卡设计很用心").findViewById<View>(R.id.replyCount).performClick()
        c.findViewById<EditText>(R.id.etReplyContent).setText("同感")
        click(c, R.id.commitReply)
        waitUntil { synchronized(store) { store.comments.any { it.userid == u.id && it.parent == "5" } } }
        // Inline replies show the signIn name, a full-width colon and the text.
        waitUntil { "评论员：同感" in shown(c) }
        row(c, "关卡设计很用心").findViewById<View>(R.id.more).performClick()
        // more opens the reply thread, which is started through the application.
        val t = follow(shadowOf(app).nextStartedActivity)
        waitUntil { "同感" in shown(t) }
        // In the thread screen the reply box opens from the bottom bar.
        click(t, R.id.bottomBar)
        t.findViewById<EditText>(R.id.etReplyContent).setText("第二条")
        click(t, R.id.commitReply)
        waitUntil { "第二条" in shown(t) && "同感" in shown(t) }
        // Both replies are stored under parent "5" for this user.
        assertEquals(2, synchronized(store) { store.comments.count { it.userid == u.id && it.parent == "5" } })
    }

    @Test
    fun j23_likesComment() {
        signIn()
        val c = comments("103", "2")
        // Counts comment likes on target "4", the comment this row shows.
        val likes = { synchronized(store) { store.likes.count { it.kind == "comment" && it.target == "4" } } }
        val before = likes()
        val like = row(c, "单机里最耐玩").findViewById<TextView>(R.id.likeCount)
        assertEquals("$before", like.text.toString())
        like.performClick()
        // The label updates after the network call, so it is polled until it reads one more than
        // before.
        waitUntil { like.text.toString() == "${before + 1}" }
        assertEquals(before + 1, likes())
    }

    @Test
    fun j24_sendsFeedbackAndRefusesEmptyContent() {
        val d = detail("101", "1")
        // Feedback needs no login; the detail screen's feedback icon opens the form.
        click(d, R.id.icFeedback)
        val f = follow(shadowOf(d).nextStartedActivity)
        // The version field is filled with the game's name, not an app version.
        assertEquals("星海远征", f.findViewById<TextView>(R.id.version).text.toString())
        val before = synchronized(store) { store.feedback.size }
        click(f, R.id.submit)
        // Submitting with no content only shows this toast; nothing is stored.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        f.findViewById<EditText>(R.id.content).setText("下载后闪退")
        f.findViewById<EditText>(R.id.email).setText("13800000000")
        // The first CheckBox among the title group's children picks the feedback type.
        val type = (f.findViewById<ViewGroup>(R.id.title)).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<CheckBox>().first() }
        type.isChecked = true
        click(f, R.id.submit)
        // A successful submit finishes the form, so finishing marks the send as done.
        waitUntil { f.isFinishing }
        // Exactly one new feedback record must follow those counted before.
        val sent = synchronized(store) { store.feedback.drop(before).single() }
        assertEquals(listOf(type.text.toString(), "星海远征", "下载后闪退", "13800000000"), listOf(sent.title, sent.version, sent.content, sent.lianxi))
    }
}
