/*
 * Holds the shared forum fixtures and the tests of the forum's lists and writing. ForumFx writes
 * users, sections, posts and comments straight into the test server's store under its lock. Each
 * new record gets the next numeric id and a time one second later than the previous record.
 * Logging in binds the app's token to a user and saves the profile the server returns. The view
 * helpers lay lists out on a tall fixed surface and flush data bindings, so rows can be read and
 * tapped at once. ForumTest opens screens from captured intents and checks both the screens and
 * the store.
 */
package com.g7233.android.box

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.ForumFx.app
import com.g7233.android.box.ForumFx.fragment
import com.g7233.android.box.ForumFx.laidOut
import com.g7233.android.box.ForumFx.loginAs
import com.g7233.android.box.ForumFx.nextStarted
import com.g7233.android.box.ForumFx.open
import com.g7233.android.box.ForumFx.row
import com.g7233.android.box.ForumFx.rows
import com.g7233.android.box.ForumFx.user
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.activity.SearchActivity
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.fragment.ForumDetailFragment
import com.g7233.android.box.fragment.ForumHomeFragment
import com.g7233.android.box.fragment.ForumSectionFragment
import com.g7233.android.box.fragment.ForumWriteFragment
import com.g7233.android.box.fragment.MeFragment
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.widget.UIRichEditor
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.api.Comment
import standin.api.Follow
import standin.api.Post
import standin.api.Section
import standin.api.User
import java.io.File
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Forum fixtures: users, sections, posts and comments made in the stand-in's store for each test, and the app's screens. */
internal object ForumFx {
    /**
     * A getter, so every access reaches the server's current store.
     */
    val store get() = TestServer.server.store
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Counter shared by time and picked, so each call moves it forward.
     */
    private var n = 0L
    /**
     * Returns one more than the largest id that parses as an Int, or 1 if none parse, as a string.
     * Non-numeric ids such as those starting j39- are skipped: for ["3", "7", "j39-5"] it gives
     * "8".
     */
    private fun next(ids: List<String>) = "${(ids.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 0) + 1}"
    /** Now, a second later on each call: newer than the seed and in the order made. */
    private fun time() = LocalDateTime.now().plusSeconds(++n).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /**
     * User ids are numeric, and the next one is the largest plus one. maxOf throws on an empty
     * list, so the store must already hold a user.
     */
    fun user(name: String, coins: Int = 0): User = synchronized(store) {
        User(store.users.maxOf { it.id } + 1, name, "img/head-$name.png", mm = coins, firsttime = "2024-01-01 08:00:00").also { store.users += it }
    }

    /** A section named [name] and its id. */
    fun section(name: String, vararg moderators: User): Section = synchronized(store) {
        // The title is the name followed by the id, e.g. 浏览版1, so sections with the same name
        // still get distinct biaoti.
        val idd = next(store.sections.map { it.idd })
        // Moderator ids go into a mutable list, which tests extend later to promote users.
        Section(idd, "$name$idd", "img/section.png", "$name 版规", moderators.map { it.id }.toMutableList()).also { store.sections += it }
    }

    fun post(s: Section, by: User, html: String, fileurl: String = ""): Post = synchronized(store) {
        val t = time()
        // A new post gets the same time t for both of its time fields.
        Post(next(store.posts.map { it.id }), s.idd, by.id, html, fileurl, t, t).also { store.posts += it }
    }

    fun comment(p: Post, by: User, text: String, parent: Comment? = null): Comment = synchronized(store) {
        // commentid is the comment's own id, and id holds the post's id under kind "forum". A
        // reply stores its parent's commentid, while a top-level comment stores an empty string.
        Comment(next(store.comments.map { it.commentid }), "forum", p.id, p.idd, by.id, text, "", time(), parent?.commentid ?: "").also { store.comments += it }
    }

    /** The app's token bound to [u] in the stand-in and [u]'s profile saved, as a finished login leaves them; null logs out. */
    fun loginAs(u: User?) {
        // Every login asks for a fresh token.
        val token = token()
        // Logging out binds the token to id 0 instead of removing it.
        synchronized(store) { store.tokens[token] = u?.id ?: 0 }
        // The profile is fetched from the server with that token, so the app holds what a real
        // login would save; !! fails the test if the response has no data.
        if (u == null) UserProfile.delete() else UserProfile.save(GameService.get().getProfile(token = token).blockingFirst().data!!)
    }

    fun token(): String {
        var token: String? = null
        // requestToken answers through a callback, so the value is only available once the wait
        // sees it.
        ApiTool.requestToken { token = it }
        waitUntil { token != null }
        return token!!
    }

    /** What the editor's page reports after the user typed [html] into it. */
    fun type(editor: RichEditor, html: String) {
        // Encodes the HTML as a re-callback URL and replaces the + that URLEncoder writes for
        // spaces with %20. The URL is then handed to the editor's WebViewClient as if the page had
        // navigated there.
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode(html, "UTF-8").replace("+", "%20"))
    }

    /**
     * Robolectric removes the intent it returns, so each call consumes one, and tests must take
     * intents in the order they were started.
     */
    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** A post's page, opened as a post row opens it, once the post has loaded. */
    fun detail(p: Post): FragmentActivity {
        ForumDetailFragment.open(p.id)
        // Waits until item, the loaded post, is set, so callers can read the page straight away.
        return open(nextStarted()).also { a -> waitUntil { a.fragment<ForumDetailFragment>().item != null } }
    }

    /** Taps OK in the confirmation dialog the activity shows. */
    fun FragmentActivity.confirm() {
        waitUntil { supportFragmentManager.fragments.any { it is CommonAlertDialog } }
        // single fails if more than one confirmation dialog is showing.
        supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().single().requireView().findViewById<View>(R.id.ok).performClick()
    }

    /** A picked file as the screens get it from the gallery: a copy named by the time, without extension. */
    fun picked(): File = File(app.cacheDir, "${System.currentTimeMillis() + ++n}").apply { writeBytes(ByteArray(64) { it.toByte() }) }

    fun open(intent: Intent): FragmentActivity = openScreen(intent)

    /**
     * single fails if the activity holds no fragment of that type, or more than one.
     */
    inline fun <reified F : Fragment> FragmentActivity.fragment(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The list laid out on a tall screen, so that all its rows are views. */
    fun RecyclerView.laidOut(): RecyclerView = apply {
        // Exactly 1080 wide and at most 20000 high, so the lists used here fit and every row gets
        // a child view.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /** The rows, bound to their items now rather than at the next frame. */
    fun RecyclerView.rows(): List<View> = laidOut().let { (0 until childCount).map { getChildAt(it) } }
        .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings() }

    /** The row whose shown texts contain [text]. */
    fun RecyclerView.row(text: String): View = rows().first { r -> r.texts().any { it.contains(text) } }
}

/** Jobs of the forum's lists and writing: home tabs, sections, moderators, search, writing, game cards, inline video (J25-J29, J38-J40). */
@RunWith(RobolectricTestRunner::class)
class ForumTest {
    private val store get() = ForumFx.store
    private val author = user("作者")
    private val mod = user("管理员")
    /**
     * The section is made with mod as its moderator, for j28.
     */
    private val section = ForumFx.section("浏览版", mod)

    @After
    fun close() = closeScreens()

    /**
     * Hosts the forum home fragment in CommonActivity.
     */
    private fun forumHome(): FragmentActivity = open(CommonActivity.getIntent(app, ForumHomeFragment::class.java))

    private fun FragmentActivity.list(): RecyclerView = findViewById(R.id.recyclerView)

    private fun RecyclerView.has(text: String) = rows().any { r -> r.texts().any { text in it } }

    /**
     * Looked up again on every call, because rows are rebound after a change and the old view may
     * no longer show this title.
     */
    private fun FragmentActivity.followOf(title: String): TextView = list().row(title).findViewById(R.id.follow)

    /** Taps the follow label of the row showing [title], waits until it changes and returns the label it had. */
    private fun FragmentActivity.tapFollow(title: String): String {
        val label = followOf(title).text.toString()
        followOf(title).performClick()
        // The wait ends once the label differs, which happens only after the server accepts the
        // change.
        waitUntil { followOf(title).text.toString() != label }
        return label
    }

    @Test
    fun j25_forumTabShowsNewMyAndFollowedPosts() {
        val me = user("版友")
        ForumFx.post(section, me, "<p>我发的帖</p>")
        val other = ForumFx.post(section, author, "<p>别人的新帖</p>")
        // me follows the section and the other user's post, but not their own post. The follow tab
        // must therefore show the section block and 别人的新帖 only.
        synchronized(store) { store.follows += listOf(Follow("section", me.id, section.idd), Follow("post", me.id, other.id)) }
        loginAs(me)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taps the bottom bar's child at index 3; the wait below checks that this brings
        // ForumHomeFragment up and resumed.
        main.findViewById<ViewGroup>(R.id.bottomLayout).getChildAt(3).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is ForumHomeFragment && it.isResumed } }
        val home = main.fragment<ForumHomeFragment>().requireView()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // The default tab lists newest first, so 别人的新帖, made after 我发的帖, must head the list.
        waitUntil { list.rows().firstOrNull()?.texts()?.any { "别人的新帖" in it } == true }
        home.findViewById<View>(R.id.threadMine).performClick()
        // The mine tab shows only me's own post.
        waitUntil { list.has("我发的帖") && !list.has("别人的新帖") }
        home.findViewById<View>(R.id.threadFollow).performClick()
        waitUntil { list.has("关注的板块") && list.has(section.biaoti) && list.has("别人的新帖") && !list.has("我发的帖") }
    }

    @Test
    fun j26_browsesSectionHeaderPinnedPostsAndPages() {
        // Eleven posts, one more than the first page of ten.
        val posts = (1..11).map { ForumFx.post(section, author, "<p>帖子$it</p>") }
        // 帖子3 is pinned, so it must be the only entry in topicList.
        synchronized(store) { posts[2].toping = 1 }
        ForumSectionFragment.open(section.idd)
        val a = open(nextStarted())
        val f = a.fragment<ForumSectionFragment>()
        waitUntil { f.dataList.size == 10 }
        // The header row shows the section's title and its post count of 11.
        assertTrue(a.list().rows().first().texts().containsAll(listOf(section.biaoti, "11")))
        assertEquals(listOf("帖子3"), f.topicList.map { it.biaoti })
        // 帖子11 was made last, so it comes first.
        assertEquals("帖子11", f.dataList.first().biaoti)
        // Laying the list out tall brings its end into view, which loads the next page and brings
        // the total to 11.
        a.list().laidOut()
        waitUntil { f.dataList.size == 11 }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.write).visibility)
    }

    @Test
    fun j26_filtersAndOrdersSectionPosts() {
        val posts = (1..4).map { ForumFx.post(section, author, "<p>帖子$it</p>") }
        // Each post gets one distinct mark: 帖子2 jh, 帖子3 lock, 帖子4 99 views, and 帖子1 a lasttime far
        // in the future.
        synchronized(store) { posts[1].jh = 1; posts[2].lock = 1; posts[3].views = 99; posts[0].lasttime = "2099-01-01 00:00:00" }
        ForumSectionFragment.open(section.idd)
        val a = open(nextStarted())
        val f = a.fragment<ForumSectionFragment>()
        fun shown() = f.dataList.map { it.biaoti }
        // The default order follows lasttime, so 帖子1, with its future time, comes first.
        waitUntil { shown().firstOrNull() == "帖子1" }
        // Waits for the loading text to go before touching the header's controls.
        waitUntil { !a.list().has("加载中") }
        val header = a.list().rows().first()
        // Order choice 1 sorts by creation, newest first, giving 4, 3, 2, 1.
        header.findViewById<Spinner>(R.id.order).setSelection(1)
        waitUntil { shown() == listOf("帖子4", "帖子3", "帖子2", "帖子1") }
        header.findViewById<View>(R.id.filterJing).performClick()
        // filterJing keeps only the post with jh set, 帖子2.
        waitUntil { shown() == listOf("帖子2") }
        header.findViewById<View>(R.id.filterRecommend).performClick()
        // filterRecommend keeps only 帖子3, the post with lock set.
        waitUntil { shown() == listOf("帖子3") }
        header.findViewById<View>(R.id.filterHot).performClick()
        // filterHot puts 帖子4, with 99 views, first.
        waitUntil { shown().firstOrNull() == "帖子4" }
    }

    @Test
    fun j27_followsSectionFromForumHomeAndUnfollowsInIt() {
        val me = user("关注者")
        loginAs(me)
        val home = forumHome()
        // The section tab lists sections with their follow labels.
        home.findViewById<View>(R.id.threadSection).performClick()
        waitUntil { home.list().has(section.biaoti) }
        // The label before following, which unfollowing must bring back.
        val label = home.tapFollow(section.biaoti)
        assertTrue(synchronized(store) { store.follows.any { it.kind == "section" && it.userid == me.id && it.target == section.idd } })
        home.list().row(section.biaoti).performClick()
        val a = open(nextStarted())
        waitUntil { a.fragment<ForumSectionFragment>().items.isNotEmpty() }
        val headerFollow = a.list().rows().first().findViewById<TextView>(R.id.follow)
        // The home list and the section header must show the same followed state.
        assertEquals(home.followOf(section.biaoti).text.toString(), headerFollow.text.toString())
        headerFollow.performClick()
        // Unfollowing from the header restores the original label and removes the follow from the
        // store.
        waitUntil { headerFollow.text.toString() == label }
        assertTrue(synchronized(store) { store.follows.none { it.kind == "section" && it.userid == me.id } })
    }

    @Test
    fun j28_showsSectionModerators() {
        ForumSectionFragment.open(section.idd)
        val a = open(nextStarted())
        waitUntil { a.fragment<ForumSectionFragment>().items.isNotEmpty() }
        // banzhu opens the page listing the section's moderators.
        a.list().rows().first().findViewById<View>(R.id.banzhu).performClick()
        val o = open(nextStarted())
        val members = o.findViewById<ViewGroup>(R.id.members)
        waitUntil { members.texts().contains("管理员") }
        assertEquals(section.biaoti, o.findViewById<TextView>(R.id.name).text.toString())
        members.getChildAt(0).performClick()
        // Tapping a moderator starts their page, with the id as a string in EXTRA_UID.
        assertEquals("${mod.id}", nextStarted().getStringExtra("EXTRA_UID"))
    }

    @Test
    fun j29_searchesForumPostsFromForumHeader() {
        ForumFx.post(section, author, "<p>独一无二的攻略</p>")
        forumHome().findViewById<View>(R.id.headerSearch).performClick()
        val intent = nextStarted()
        // The header search starts the search screen with EXTRA_FORUM set.
        assertTrue(intent.getBooleanExtra("EXTRA_FORUM", false))
        // The search activity is built from the captured intent, so its extras apply.
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.searchResults)
        search.findViewById<EditText>(R.id.etSearch).setText("独一无二")
        // The adapter exists only once results have arrived, so both conditions are needed.
        waitUntil { results.adapter != null && results.has("独一无二的攻略") }
        results.row("独一无二").performClick()
        // Tapping a result starts an intent naming ForumDetailFragment in EXTRA_CLASS_NAME.
        assertEquals(ForumDetailFragment::class.java.name, nextStarted().getStringExtra("EXTRA_CLASS_NAME"))
        search.findViewById<EditText>(R.id.etSearch).setText("没有这种帖子")
        // With no match, the page state shows a message containing the query.
        waitUntil { search.findViewById<View>(R.id.pageStateLayout).texts().any { "没有这种帖子" in it } }
    }

    @Test
    fun j34_unfollowsPostInFollowedList() {
        val me = user("收藏者")
        val post = ForumFx.post(section, author, "<p>收藏的帖</p>")
        // The follow is seeded directly, so only the unfollow goes through the app.
        synchronized(store) { store.follows += Follow("post", me.id, post.id) }
        loginAs(me)
        val home = forumHome()
        home.findViewById<View>(R.id.threadFollow).performClick()
        waitUntil { home.list().has("收藏的帖") }
        home.tapFollow("收藏的帖")
        // Tapping the label in the follow tab removes me's post follow from the store.
        assertTrue(synchronized(store) { store.follows.none { it.kind == "post" && it.userid == me.id } })
    }

    @Test
    fun j38_writesPostWithImageVideoAndGameCard() {
        loginAs(author)
        ForumSectionFragment.open(section.idd)
        val sec = open(nextStarted())
        val f = sec.fragment<ForumSectionFragment>()
        waitUntil { f.items.isNotEmpty() }
        sec.findViewById<View>(R.id.write).performClick()
        // write starts the writer for a result; the request is kept so that a result can be sent
        // back to sec later.
        val request = shadowOf(sec).nextStartedActivityForResult
        val w = open(request.intent)
        val editor = w.findViewById<UIRichEditor>(R.id.editor)
        // Reports the editor page as loaded, so that later insertions are run as JavaScript.
        shadowOf(editor).webViewClient.onPageFinished(editor, "file:///android_asset/editor.html")
        // Uploads land in the store's files map under keys that start with upload/.
        val uploads = { synchronized(store) { store.files.keys.filter { it.startsWith("upload/") } } }
        val known = uploads().toMutableSet()
        // Runs a pick, waits for exactly one new upload and adds it to known. It then waits until
        // the editor's last JavaScript contains the upload's full URL; single fails if one pick
        // uploaded two files.
        fun inserted(pick: () -> Unit): String {
            pick()
            waitUntil { (uploads() - known).isNotEmpty() }
            val url = TestServer.url + (uploads() - known).single().also { known += it }
            waitUntil { shadowOf(editor).lastEvaluatedJavascript?.contains(url) == true }
            return url
        }
        val image = inserted { w.fragment<ForumWriteFragment>().onImagePicked(ForumFx.picked()) }
        val video = inserted { w.fragment<ForumWriteFragment>().onVideoPicked(ForumFx.picked()) }
        w.findViewById<View>(R.id.pickGame).performClick()
        shadowOf(w).receiveResult(shadowOf(w).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_JSON", """{"id":"101","idd":"1","biaoti":"星海远征"}"""))
        // The picked game is inserted as a card linking to the game page for id 101.
        assertTrue(shadowOf(editor).lastEvaluatedJavascript.contains("https://m.gamebox.example/game/101.htm"))
        // This HTML is typed over what the editor built, and holds both uploaded URLs.
        val html = "<p>新帖</p><video src=\"$video\"></video><a href=\"$image\"><img src=\"$image\"></a>"
        ForumFx.type(editor, html)
        w.findViewById<View>(R.id.commit).performClick()
        waitUntil { w.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(w).resultCode)
        val post = synchronized(store) { store.posts.single { it.idd == section.idd } }
        // fileurl lists the video, then the image, each followed by |, — and the writer is the
        // post's userid.
        assertEquals(listOf(html, "$video|,$image|,", "${author.id}"), listOf(post.content, post.fileurl, "${post.userid}"))
        // Returning RESULT_OK to the section makes it reload, so the new post heads its list.
        shadowOf(sec).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil { f.dataList.firstOrNull()?.biaoti == "新帖" }
        // A post with a video shows a player in its row.
        assertEquals(View.VISIBLE, sec.list().row("新帖").findViewById<View>(R.id.playerView).visibility)
    }

    @Test
    fun j38_savesDraftAndContinuesItFromMe() {
        loginAs(author)
        ForumSectionFragment.open(section.idd)
        val sec = open(nextStarted())
        waitUntil { sec.fragment<ForumSectionFragment>().items.isNotEmpty() }
        sec.findViewById<View>(R.id.write).performClick()
        val w = open(shadowOf(sec).nextStartedActivityForResult.intent)
        ForumFx.type(w.findViewById(R.id.editor), "<p>草稿</p>")
        // Saving shows 已保存到草稿 and keeps the draft locally.
        assertEquals("已保存到草稿", toastAfter { w.findViewById<View>(R.id.save).performClick() })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taps the bottom bar's child at index 4; the wait below checks that MeFragment comes up
        // and is resumed.
        main.findViewById<ViewGroup>(R.id.bottomLayout).getChildAt(4).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        main.findViewById<View>(R.id.meDraft).performClick()
        val d = open(nextStarted())
        // The draft reopens with its HTML and its section's title in the header.
        assertEquals("<p>草稿</p>", d.findViewById<UIRichEditor>(R.id.editor).html)
        assertEquals(section.biaoti, d.findViewById<TextView>(R.id.headerTitle).text.toString())
        d.findViewById<View>(R.id.commit).performClick()
        waitUntil { d.isFinishing }
        // Committing the draft posts it into the section it was saved for.
        assertEquals("<p>草稿</p>", synchronized(store) { store.posts.single { it.idd == section.idd }.content })
        main.findViewById<View>(R.id.meDraft).performClick()
        // Posting cleared the draft, so opening drafts again only toasts 暂无草稿.
        assertEquals("暂无草稿", toastAfter { open(nextStarted()) })
    }

    @Test
    fun j38_emptyPostIsNotSentAndOfficialSectionHidesWrite() {
        loginAs(author)
        ForumSectionFragment.open(section.idd)
        val sec = open(nextStarted())
        waitUntil { sec.fragment<ForumSectionFragment>().items.isNotEmpty() }
        sec.findViewById<View>(R.id.write).performClick()
        val w = open(shadowOf(sec).nextStartedActivityForResult.intent)
        // An empty post is refused with 请输入内容, and the writer stays open.
        assertEquals("请输入内容", toastAfter { w.findViewById<View>(R.id.commit).performClick() })
        assertFalse(w.isFinishing)
        // Section "16" is opened straight by its id; its write button is expected to be INVISIBLE.
        ForumSectionFragment.open("16")
        val official = open(nextStarted())
        waitUntil { official.fragment<ForumSectionFragment>().items.isNotEmpty() }
        assertEquals(View.INVISIBLE, official.findViewById<View>(R.id.write).visibility)
    }

    @Test
    fun j39_followsGameCardAndOpensItsComments() {
        // A game comment added directly. Its commentid is not numeric, so next() ignores it when
        // numbering later comments.
        synchronized(store) { store.comments += Comment("j39-${store.comments.size}", "game", "106", "5", author.id, "漂移手感很棒", "", "2024-06-01 10:00:00") }
        val me = user("玩家")
        loginAs(me)
        val home = forumHome()
        home.findViewById<View>(R.id.threadSection).performClick()
        waitUntil { home.list().has("极速狂飙") }
        home.tapFollow("极速狂飙")
        // Following a game card stores a fav with the game's id, not a follow.
        assertTrue(synchronized(store) { store.favs.any { it.userid == me.id && it.id == "106" } })
        home.list().row("极速狂飙").performClick()
        val intent = nextStarted()
        // Tapping the card starts an intent with EXTRA_FORUM set, whose screen shows the game's
        // comments.
        assertTrue(intent.getBooleanExtra("EXTRA_FORUM", false))
        val comments = open(intent)
        waitUntil { comments.window.decorView.texts().any { "漂移手感很棒" in it } }
    }

    @Test
    fun j40_playsPostVideoInTheList() {
        // The silent-play preference is on, so the list's player starts muted at volume 0.
        SPUtils.getInstance().put("PK_PLAY_VIDEO_SILENT", true)
        // fileurl uses the same |, form that writing a post produces; the row plays its first
        // entry from the test server.
        ForumFx.post(section, author, "<p>视频帖</p>", "files/clip.mp4|,")
        ForumSectionFragment.open(section.idd)
        val a = open(nextStarted())
        waitUntil { a.list().has("视频帖") }
        val row = a.list().row("视频帖")
        val view = row.findViewById<PlayerView>(R.id.playerView)
        val player = view.player as SimpleExoPlayer
        assertEquals(View.VISIBLE, view.visibility)
        // The media item's URI is the test server's base URL followed by the stored path.
        assertEquals(TestServer.url + "files/clip.mp4", player.currentMediaItem?.playbackProperties?.uri.toString())
        assertEquals(0f, player.volume)
        row.findViewById<View>(R.id.playVideo).performClick()
        // playVideo sets the player to play.
        assertTrue(player.playWhenReady)
        view.findViewById<View>(R.id.exo_volume).performClick()
        // exo_volume turns the sound on, taking the volume from 0 to 1.
        assertEquals(1f, player.volume)
    }
}
