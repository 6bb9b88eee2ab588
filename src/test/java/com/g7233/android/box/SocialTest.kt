/*
 * Robolectric tests of the social and account screens: user home pages, follows and friend
 * requests, private messages and unread badges, fans, friends, followed and own posts, own
 * comments, favourites and local view history. People supplies the fixtures. It adds users to the
 * shared store and logs the app in by binding the app's token to one of them and saving that
 * user's profile. It also builds CommonActivity screens from intents the app started. Each test
 * creates fresh users, with record ids built from their ids, so it neither relies on nor disturbs
 * other tests' data. Lists fill from network answers, so row() and waitUntil wait for the expected
 * text before any assertion on the screen or the store.
 */
package com.g7233.android.box

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.fragment.FavListFragment
import com.g7233.android.box.fragment.ForumDetailFragment
import com.g7233.android.box.fragment.HistoryFragment
import com.g7233.android.box.fragment.MeFragment
import com.g7233.android.box.fragment.MyCommentFragment
import com.g7233.android.box.fragment.MyFansFragment
import com.g7233.android.box.fragment.MyFollowFragment
import com.g7233.android.box.fragment.MyForumsFragment
import com.g7233.android.box.fragment.MyFriendsAskFragment
import com.g7233.android.box.fragment.MyFriendsFragment
import com.g7233.android.box.fragment.MyMessageFragment
import com.g7233.android.box.fragment.ReadMessageFragment
import com.g7233.android.box.fragment.UserHomeFragment
import com.g7233.android.box.fragment.UserSendMessageFragment
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.model.Profile
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.api.Comment
import standin.api.Fav
import standin.api.Follow
import standin.api.Friend
import standin.api.Message
import standin.api.Post
import standin.api.User

/** Fixtures of the social and account job tests: the stand-in's store, new users, a logged-in app, screens. */
internal object People {
    /**
     * A getter, so each use reads the store of the server TestServer holds at that moment.
     */
    val store get() = TestServer.server.store
    val app: AgentApplication get() = RuntimeEnvironment.getApplication() as AgentApplication

    /**
     * Gives the new user the highest existing id plus one, such as 1006 when the largest is 1005,
     * under the store's lock; maxOf throws on an empty user list, so the store must already hold a
     * user.
     */
    fun newUser(name: String): User = synchronized(store) {
        User(store.users.maxOf { it.id } + 1, name, "img/head-$name.png", firsttime = "2024-01-01 08:00:00").also { store.users += it }
    }

    /**
     * Asks ApiTool for a token and waits until its callback has set it, so the caller gets the
     * token the app sends with its later requests.
     */
    private fun token(): String {
        var token: String? = null
        ApiTool.requestToken { token = it }
        waitUntil { token != null }
        return token!!
    }

    /** The app's token bound to [u] in the stand-in and [u]'s profile saved, as a finished login leaves them. */
    fun loginAs(u: User) {
        val token = token()
        // Binding the app's own token to u's id makes the app's later requests count as u's.
        synchronized(store) { store.tokens[token] = u.id }
        var profile: Profile? = null
        // Waiting on the main looper also lets answers to earlier tests' requests land first.
        GameService.get().getProfile(token = token).doNetwork().subscribe { profile = it.data }
        waitUntil { profile != null }
        UserProfile.save(profile!!)
    }

    /** Logged out by the app's own logout, after answers to earlier tests' requests have landed. */
    fun logout() {
        ApiTool.logout()
        // The fresh token request is made for its wait only; its value is dropped.
        token()
        UserProfile.delete()
    }

    /**
     * Pops the oldest intent the app started that no earlier call took; the screen itself is not
     * launched.
     */
    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** Starts the CommonActivity screen the app just asked for and returns its fragment. */
    inline fun <reified F : Fragment> openNext(): F = open(nextStarted())

    /**
     * Without an intent argument the activity is built to host F directly; single() fails when the
     * activity holds no F fragment or more than one.
     */
    inline fun <reified F : Fragment> open(intent: Intent = CommonActivity.getIntent(app, F::class.java)): F =
        Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * requireView() throws when the fragment has no view yet.
     */
    fun Fragment.rows(): RecyclerView = requireView().findViewById(R.id.recyclerView)

    /** The shown row of this list holding [text]. */
    fun RecyclerView.row(text: String): View {
        // Only laid-out children are searched, so text in a row scrolled out of view is never
        // found; the wait ends as soon as any shown row holds the text.
        waitUntil { (0 until childCount).any { text in getChildAt(it).texts() } }
        return (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }
    }

    /**
     * The texts of all laid-out rows in child order, flattened into one list; rows outside the
     * viewport are left out.
     */
    fun RecyclerView.shown(): List<String> = (0 until childCount).flatMap { getChildAt(it).texts() }

    /** Taps the "Me" tab of the main screen and returns its fragment once resumed. */
    fun MainActivity.meTab(): MeFragment {
        // The tab is picked by its label "我的", not by its position, then clicked; the call returns
        // only once the tab's fragment is resumed and its views can be clicked.
        val tabs = findViewById<ViewGroup>(R.id.bottomLayout)
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { "我的" in it.texts() }.performClick()
        waitUntil { supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
    }

    /** Presses OK on the CommonAlertDialog the screen is showing. */
    fun FragmentActivity.confirm() {
        // Idles first so a pending dialog fragment has been added and can be found by its tag, the
        // dialog's class name; if no dialog is showing, the cast of null throws.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (supportFragmentManager.findFragmentByTag(CommonAlertDialog::class.java.name) as DialogFragment)
            .requireView().findViewById<View>(R.id.ok).performClick()
    }
}

@RunWith(RobolectricTestRunner::class)
class SocialTest {
    private val store get() = People.store
    /** Posts of these tests sit in no section, so forum sections and game pages are left as seeded. */
    private val NO_SECTION = "jobsD"

    @Before
    fun start() {
        // Read only for the getter's side effect, before each test.
        TestServer.url
    }

    @Test
    fun j41_showsUserHomeWithVisitorsTabsAndPaging() = with(People) {
        val host = newUser("主页主人")
        val visitor = newUser("来访者")
        synchronized(store) {
            // Twelve posts dated May 10 to 21, so post 11 is the newest and post 0 the oldest,
            // plus one comment on post 0.
            repeat(12) { store.posts += Post("h${host.id}-$it", NO_SECTION, host.id, "<p>主人帖子$it</p>", retime = "2024-05-${10 + it} 10:00:00") }
            store.comments += Comment("hc${host.id}", "forum", "h${host.id}-0", NO_SECTION, host.id, "主人的评论")
        }
        loginAs(visitor)
        // Asks the app to start the host's home page; openNext then builds that screen from the
        // recorded intent.
        UserHomeFragment.open("${host.id}")
        val home = openNext<UserHomeFragment>()
        waitUntil { home.items.isNotEmpty() }
        val root = home.requireView()
        assertTrue(root.texts().containsAll(listOf("主页主人", "ID ${host.id}", "最近访客")))
        // The host is new, so the only visitor shown is the logged-in visitor, whose own visit the
        // opening recorded.
        assertEquals(1, root.findViewById<LinearLayout>(R.id.visitors).childCount)
        // The first page holds 10 of the 12 posts and the single comment.
        assertEquals(10 to 1, home.dataList.size to home.commentList.size)
        // Switching to comments empties the post list, and switching back reloads the 10 posts of
        // page 1.
        root.findViewById<View>(R.id.filterComments).performClick()
        waitUntil { home.dataList.isEmpty() && home.commentList.size == 1 }
        root.findViewById<View>(R.id.filterForum).performClick()
        waitUntil { home.dataList.size == 10 && home.commentList.isEmpty() }
        // Scrolling to the last row loads page 2, which adds posts 1 and 0; with the newest first,
        // post 0 ends the list.
        home.rows().scrollToPosition(home.rows().adapter!!.itemCount - 1)
        waitUntil { home.dataList.size == 12 }
        assertEquals("主人帖子0", home.dataList.last().biaoti)
    }

    @Test
    fun j42_followsAUserAndSendsAFriendRequest() = with(People) {
        val host = newUser("被关注者")
        val fan = newUser("关注者")
        loginAs(fan)
        UserHomeFragment.open("${host.id}")
        val home = openNext<UserHomeFragment>()
        waitUntil { home.items.isNotEmpty() }
        val root = home.requireView()
        root.findViewById<View>(R.id.sendMessage).performClick()
        // Sending a message is refused with this toast while the two are not friends.
        waitUntil { ShadowToast.showedToast("成为好友后，才能发送消息") }
        root.findViewById<View>(R.id.follow).performClick()
        waitUntil { "已关注" in root.texts() }
        root.findViewById<View>(R.id.addFriend).performClick()
        waitUntil { ShadowToast.showedToast("好友申请已发送") }
        // Both actions must reach the store: a user follow from fan to host, and a friend request
        // from fan to host whose or is still 0.
        synchronized(store) {
            assertTrue(store.follows.any { it.kind == "user" && it.userid == fan.id && it.target == "${host.id}" })
            assertTrue(store.friends.any { it.from == fan.id && it.to == host.id && it.or == 0 })
        }
    }

    @Test
    fun j43_sendsAPrivateMessageToAFriendFromTheirHome() = with(People) {
        val friend = newUser("好友收信人")
        val me = newUser("发信人")
        // The friendship is seeded with or 1, so the send button leads to the message screen.
        synchronized(store) { store.friends += Friend(me.id, friend.id, 1) }
        loginAs(me)
        UserHomeFragment.open("${friend.id}")
        val home = openNext<UserHomeFragment>()
        waitUntil { home.items.isNotEmpty() }
        home.requireView().findViewById<View>(R.id.sendMessage).performClick()
        val send = openNext<UserSendMessageFragment>()
        assertTrue("好友收信人" in send.requireView().texts())
        send.requireView().findViewById<EditText>(R.id.content).setText("周末一起玩")
        send.requireView().findViewById<View>(R.id.submit).performClick()
        // A successful send closes the screen; the store is then checked for the message.
        waitUntil { send.requireActivity().isFinishing }
        synchronized(store) { assertTrue(store.messages.any { it.to == friend.id && it.from == me.id && it.content == "周末一起玩" }) }
    }

    @Test
    fun j44_readingAMessageMarksItAndLowersTheUnreadBadges() = with(People) {
        val sender = newUser("私信来者")
        val me = newUser("收信者")
        synchronized(store) {
            val last = store.messages.maxOf { it.id }
            // Two messages for the new user: a system notice built with a trailing 1 and a private
            // one from sender without it; the app should then count exactly one unread message
            // (smsnum 1).
            store.messages += Message(last + 1, me.id, 0, "系统通知", "欢迎", "2024-05-01 08:00:00", 1)
            store.messages += Message(last + 2, me.id, sender.id, "私信来者给你发来私信", "晚上开黑吗", "2024-05-02 08:00:00")
        }
        loginAs(me)
        app.loadNotice()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { app.noticeModel?.smsnum == 1 }
        // Both the header and the Me row hold a view with id newMsg, so the header's dot is looked
        // up inside the parent of the header button.
        val headerBadge = (main.findViewById<View>(R.id.headerMsg).parent as View).findViewById<View>(R.id.newMsg)
        assertEquals(View.VISIBLE, headerBadge.visibility)
        val meMessage = main.meTab().requireView().findViewById<View>(R.id.meMessage)
        assertEquals(View.VISIBLE, meMessage.findViewById<View>(R.id.newMsg).visibility)
        meMessage.performClick()
        openNext<MyMessageFragment>().rows().row("私信来者给你发来私信").findViewById<View>(R.id.read).performClick()
        // The intent is taken before the wait so that the read screen can be built from it
        // afterwards.
        val reading = nextStarted()
        // Reading lowers both counts: the Me row's dot becomes GONE, while the header's becomes
        // INVISIBLE.
        waitUntil { meMessage.findViewById<View>(R.id.newMsg).visibility == View.GONE }
        assertEquals(0, app.noticeModel!!.smsnum)
        assertEquals(View.INVISIBLE, headerBadge.visibility)
        val detail = open<ReadMessageFragment>(reading)
        waitUntil { "晚上开黑吗" in detail.requireView().texts() }
        // After reading, both of the user's messages have reador 1.
        synchronized(store) { assertEquals(listOf(1, 1), store.messages.filter { it.to == me.id }.map { it.reador }) }
        detail.requireView().findViewById<View>(R.id.sendMessage).performClick()
        // Replying from the read screen opens the send screen addressed to the sender.
        assertTrue("私信来者" in openNext<UserSendMessageFragment>().requireView().texts())
    }

    @Test
    fun j45_listsMyFansAndFiltersThemByName() = with(People) {
        val me = newUser("偶像")
        val keen = newUser("铁杆粉丝")
        val passer = newUser("路过的人")
        // Both new users follow me, so both should be listed among my fans.
        synchronized(store) { listOf(keen, passer).forEach { store.follows += Follow("user", it.id, "${me.id}") } }
        loginAs(me)
        val fans = open<MyFansFragment>()
        // Waits until the list has loaded, then checks that the other fan is shown too.
        fans.rows().row("路过的人")
        assertTrue("铁杆粉丝" in fans.rows().shown())
        // Typing filters the shown fans by name, so the fan without the typed text must disappear.
        fans.requireView().findViewById<EditText>(R.id.etSearch).setText("铁杆")
        waitUntil { "路过的人" !in fans.rows().shown() }
        fans.rows().row("铁杆粉丝").performClick()
        // Tapping a fan starts a screen for that fan's id, passed under EXTRA_UID.
        assertEquals("${keen.id}", nextStarted().getStringExtra("EXTRA_UID"))
    }

    @Test
    fun j46_blocksAFriendAndAcceptsAFriendRequest() = with(People) {
        val me = newUser("交友者")
        val old = newUser("老朋友")
        val asker = newUser("求加好友")
        synchronized(store) {
            // An accepted friendship with old (or 1) and a pending request from asker (or 0).
            store.friends += Friend(old.id, me.id, 1)
            store.friends += Friend(asker.id, me.id, 0)
        }
        loginAs(me)
        val friends = open<MyFriendsFragment>()
        // Blocking asks for confirmation first; after confirming, the row leaves the list.
        friends.rows().row("老朋友").findViewById<View>(R.id.blockFan).performClick()
        friends.requireActivity().confirm()
        waitUntil { "老朋友" !in friends.rows().shown() }
        // headerRight2 opens the list of friend requests.
        friends.requireView().findViewById<View>(R.id.headerRight2).performClick()
        val asks = openNext<MyFriendsAskFragment>()
        asks.rows().row("求加好友").findViewById<View>(R.id.accept).performClick()
        waitUntil { "已通过" in asks.rows().shown() }
        // After accepting, asker shows up in the friends list, which stays open.
        friends.rows().row("求加好友")
        synchronized(store) {
            // Neither record is removed: the block leaves or 2 and the accept leaves or 1, and
            // single() also fails if a duplicate appeared.
            assertEquals(2, store.friends.single { it.from == old.id }.or)
            assertEquals(1, store.friends.single { it.from == asker.id }.or)
        }
    }

    @Test
    fun j47_listsFollowedPostsAndMyPosts() = with(People) {
        val me = newUser("发帖人")
        val other = newUser("楼主")
        synchronized(store) {
            // The ids contain me.id, so the posts belong to this run of the test alone.
            store.posts += Post("mine${me.id}", NO_SECTION, me.id, "<p>我自己的帖子</p>", retime = "2024-05-01 10:00:00", lasttime = "2024-05-01 10:00:00")
            store.posts += Post("theirs${me.id}", NO_SECTION, other.id, "<p>我关注的帖子</p>", retime = "2024-05-02 10:00:00", lasttime = "2024-05-02 10:00:00")
            // Only the other user's post is followed.
            store.follows += Follow("post", me.id, "theirs${me.id}")
        }
        loginAs(me)
        val followed = open<MyFollowFragment>()
        waitUntil { followed.data.isNotEmpty() }
        assertEquals(listOf("theirs${me.id}"), followed.data.map { it.id })
        // The follow button in the row unfollows the post, and the wait checks the store, not the
        // screen.
        followed.rows().getChildAt(0).findViewById<View>(R.id.follow).performClick()
        waitUntil { synchronized(store) { store.follows.none { it.kind == "post" && it.userid == me.id } } }
        val mine = open<MyForumsFragment>()
        waitUntil { mine.data.isNotEmpty() }
        assertEquals(listOf("mine${me.id}"), mine.data.map { it.id })
    }

    @Test
    fun j48_listsMyCommentsAndOpensWhatTheyAreAbout() = with(People) {
        val me = newUser("评论者")
        val section = ForumFx.section("求助")
        synchronized(store) {
            // A post in the section, a comment on game "107", and a comment on that post.
            store.posts += Post("p${me.id}", section.idd, me.id, "<p>求助帖</p>")
            store.comments += Comment("g${me.id}", "game", "107", "3", me.id, "宠物好可爱")
            store.comments += Comment("f${me.id}", "forum", "p${me.id}", section.idd, me.id, "同问第五层怎么过")
        }
        loginAs(me)
        val mine = open<MyCommentFragment>()
        fun desc(row: View) = row.findViewById<TextView>(R.id.gameDesc).text.toString()
        // Game comment rows describe the game by its category name followed by " | ".
        assertTrue(desc(mine.rows().row("宠物好可爱")).startsWith("休闲益智 | "))
        mine.rows().row("宠物好可爱").findViewById<View>(R.id.gameInfo).performClick()
        nextStarted().let {
            assertEquals(GameDetailActivity::class.java.name, it.component!!.className)
            assertEquals("107", it.getStringExtra("EXTRA_ID"))
        }
        // The forum filter switches to comments on posts; their rows start with the section title
        // and open the post's detail fragment.
        mine.requireView().findViewById<View>(R.id.filterForum).performClick()
        assertTrue(desc(mine.rows().row("同问第五层怎么过")).startsWith("${section.biaoti} | "))
        mine.rows().row("同问第五层怎么过").findViewById<View>(R.id.gameInfo).performClick()
        nextStarted().let {
            assertEquals(ForumDetailFragment::class.java.name, it.getStringExtra("EXTRA_CLASS_NAME"))
            assertEquals("p${me.id}", it.getStringExtra("EXTRA_ID"))
        }
        // a pull to refresh on a list of one page asks again
        synchronized(store) { store.comments += Comment("n${me.id}", "forum", "p${me.id}", section.idd, me.id, "刷新后的评论") }
        mine.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        assertTrue("刷新后的评论" in mine.rows().row("刷新后的评论").texts())
    }

    @Test
    fun j49_deletesACheckedFavourite() = with(People) {
        val me = newUser("收藏者")
        synchronized(store) {
            // Favourites of games 103 and 104 for this user only.
            store.favs += Fav("a${me.id}", me.id, "103", "2")
            store.favs += Fav("b${me.id}", me.id, "104", "3")
        }
        loginAs(me)
        val favs = open<FavListFragment>()
        // The checked row is game 103, so after the delete only 104 remains, both in the screen's
        // data and in the store.
        favs.rows().row("像素地牢").findViewById<CheckBox>(R.id.gameCheckMark).performClick()
        favs.requireView().findViewById<View>(R.id.delete).performClick()
        favs.requireActivity().confirm()
        waitUntil { favs.data.map { it.id } == listOf("104") }
        synchronized(store) { assertEquals(listOf("104"), store.favs.filter { it.userid == me.id }.map { it.id }) }
        // deleting the last one leaves an empty list
        favs.rows().row("方块消消乐").findViewById<CheckBox>(R.id.gameCheckMark).performClick()
        favs.requireView().findViewById<View>(R.id.delete).performClick()
        favs.requireActivity().confirm()
        waitUntil { favs.data.isEmpty() }
    }

    @Test
    fun j50_listsHistoryNewestFirstAndDeletesTheSelection() = with(People) {
        // History lives in the app's local database, not in the store, so this test needs no
        // login.
        val games = DatabaseCenter.get().historyDao()
        // viewTime 1 and 2 make 104 the newer game; the forum entry gets 3.
        games.insert(HomeItem().apply { id = "103"; idd = "2"; biaoti = "像素地牢"; viewTime = 1 },
            HomeItem().apply { id = "104"; idd = "3"; biaoti = "方块消消乐"; viewTime = 2 })
        DatabaseCenter.get().forumDao().insert(ForumItem().apply { id = "3"; idd = "2"; biaoti = "第五层的Boss"; viewTime = 3 })
        val history = open<HistoryFragment>()
        val root = history.requireView()
        history.rows().row("像素地牢")
        // Newest first: the game viewed at time 2 comes before the one viewed at time 1.
        assertEquals(listOf("方块消消乐", "像素地牢"), history.rows().shown().filter { it == "方块消消乐" || it == "像素地牢" })
        // headerRight enters selection mode; select all then picks both games, and the delete
        // label counts them.
        root.findViewById<View>(R.id.headerRight).performClick()
        root.findViewById<View>(R.id.selectAll).performClick()
        assertTrue("批量删除(2)" in root.texts())
        root.findViewById<View>(R.id.delete).performClick()
        history.requireActivity().confirm()
        // Waits until the games table is empty and the bottom bar is hidden after the delete.
        waitUntil { games.getAll().isEmpty() && root.findViewById<View>(R.id.bottomBar).visibility == View.GONE }
        // The forum tab still shows its entry, and the deleted game is not listed there.
        root.findViewById<View>(R.id.filterForum).performClick()
        history.rows().row("第五层的Boss")
        assertFalse("像素地牢" in history.rows().shown())
    }
}
