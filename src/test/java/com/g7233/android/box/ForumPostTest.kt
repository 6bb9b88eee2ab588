/*
 * Runs the jobs on a forum post's page under Robolectric. Each test seeds users, a section, a post
 * and comments into the test server's store through ForumFx, and logs in as one of those users. It
 * then opens screens from the intents the app starts, taps their views, and checks both what the
 * screens show and what the store holds. The server thread also writes the store, so every direct
 * read or write of it here goes through synchronized(store), either via locked or written out.
 * Screens opened during a test are closed after it, so each test only sees the intents it
 * triggered itself.
 */
package com.g7233.android.box

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.g7233.android.box.ForumFx.confirm
import com.g7233.android.box.ForumFx.detail
import com.g7233.android.box.ForumFx.fragment
import com.g7233.android.box.ForumFx.loginAs
import com.g7233.android.box.ForumFx.nextStarted
import com.g7233.android.box.ForumFx.open
import com.g7233.android.box.ForumFx.row
import com.g7233.android.box.ForumFx.rows
import com.g7233.android.box.ForumFx.user
import com.g7233.android.box.activity.LoginActivity
import com.g7233.android.box.dialog.ForumDonateDialog
import com.g7233.android.box.fragment.CommentsDetailFragment
import com.g7233.android.box.fragment.ForumDetailFragment
import com.g7233.android.box.fragment.ForumDonateRecordFragment
import com.g7233.android.box.fragment.ForumReportFragment
import com.g7233.android.box.fragment.ForumSectionFragment
import com.g7233.android.box.fragment.UserHomeFragment
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.widget.UIRichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.Donation

/** Jobs on a post's page: reading, commenting, replying, deleting, liking, moderating, donating, reporting (J30-J37). */
@RunWith(RobolectricTestRunner::class)
class ForumPostTest {
    /**
     * A getter rather than a stored value, so each access reaches the server's current store
     * instead of one captured at construction.
     */
    private val store get() = ForumFx.store
    /**
     * JUnit builds a new ForumPostTest for every test, so each test gets its own author, reader,
     * section and post, numbered after whatever the store already holds.
     */
    private val author = user("楼主")
    private val reader = user("读者")
    private val section = ForumFx.section("帖子版")
    /**
     * This body HTML is what j30 expects to find wrapped in a body tag in the WebView, and what
     * j35 expects the editor to load unchanged.
     */
    private val post = ForumFx.post(section, author, "<p>正文<b>加粗</b></p>")

    /**
     * Runs after every test, whether it passed or failed, so activities left open cannot leak into
     * the next test.
     */
    @After
    fun close() = closeScreens()

    /** Reads the stand-in's store under its lock, as its server thread writes it. */
    private fun <T> locked(read: () -> T): T = synchronized(store) { read() }

    /** Taps 打赏 on the post's page and returns the donate dialog's view. */
    private fun FragmentActivity.donateDialog(): View {
        findViewById<View>(R.id.donate).performClick()
        // The dialog is added through the fragment manager after the click, so the lookup must
        // wait for it to appear.
        waitUntil { supportFragmentManager.fragments.any { it is ForumDonateDialog } }
        // single() fails if no donate dialog or more than one is showing, and requireView throws
        // if the dialog has no view yet.
        return supportFragmentManager.fragments.filterIsInstance<ForumDonateDialog>().single().requireView()
    }

    @Test
    fun j30_readsPostWithBodyDonorsAndComments() {
        // One donation of 20 coins from a separate user, so the page should list exactly one donor
        // and show the figure 20.
        locked { store.donations += Donation(post.id, user("打赏者").id, 20, "2024-06-01 10:00:00") }
        // Twelve comments, two more than the ten the first load is expected to hold; the count
        // label must still say 12 and the newest comment must be floor 12.
        repeat(12) { ForumFx.comment(post, reader, "评论$it") }
        loginAs(reader)
        ForumSectionFragment.open(section.idd)
        // Opening a section only starts an intent; open builds the activity from it.
        val list = open(nextStarted()).findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are matched by substring because the list shows the post's text, not its raw HTML.
        waitUntil { list.rows().any { r -> r.texts().any { "正文" in it } } }
        list.row("正文").performClick()
        val a = open(nextStarted())
        val f = a.fragment<ForumDetailFragment>()
        // Ten rather than twelve: the remaining two arrive only after scrolling, which the next
        // test checks.
        waitUntil { f.dataList.size == 10 }
        // The shadow of the WebView returns the last loadDataWithBaseURL call, where the post HTML
        // must appear inside a body tag.
        assertTrue(shadowOf(a.findViewById<WebView>(R.id.content)).lastLoadDataWithBaseURL.data.contains("<body><p>正文<b>加粗</b></p></body>"))
        assertTrue(a.findViewById<View>(R.id.container1).texts().contains("楼主"))
        assertEquals(1, a.findViewById<ViewGroup>(R.id.donateUsers).childCount)
        assertTrue(a.findViewById<View>(R.id.container2).texts().contains("20"))
        assertEquals("发表评论(12)", a.findViewById<TextView>(R.id.writeComment).text.toString())
        // The first row is the newest comment: 评论11 was made last, so it has the latest time and
        // is numbered 12楼 out of 12.
        assertTrue(a.findViewById<RecyclerView>(R.id.recyclerView).rows().first().texts().containsAll(listOf("12楼", "评论11")))
        // Opening the post also writes it to the local forumDao as the newest entry; the write is
        // not immediate, hence the wait.
        waitUntil { DatabaseCenter.get().forumDao().getAll().firstOrNull()?.id == post.id }
    }

    @Test
    fun j30_filtersOwnerOrdersAndLoadsMoreOnScroll() {
        // Every fourth comment is the author's, at indices 0, 4 and 8, so the owner filter must
        // leave exactly 评论0, 评论4 and 评论8.
        repeat(12) { ForumFx.comment(post, if (it % 4 == 0) author else reader, "评论$it") }
        val a = detail(post)
        val f = a.fragment<ForumDetailFragment>()
        waitUntil { f.dataList.size == 10 }
        val scroll = a.findViewById<ConsecutiveScrollerLayout>(R.id.scrollLayout)
        // Scrolling far past any content height reaches the end, which loads the second page of
        // two.
        scroll.scrollTo(0, 100_000)
        waitUntil { f.dataList.size == 12 }
        // Scrolls back to the top, where the filter and order controls sit.
        scroll.scrollTo(0, 0)
        a.findViewById<View>(R.id.filterOwner).performClick()
        // The default order is newest first, so the author's three comments come back as 8, 4, 0.
        waitUntil { f.dataList.map { it.content } == listOf("评论8", "评论4", "评论0") }
        a.findViewById<View>(R.id.orderAsc).performClick()
        // orderAsc switches to oldest first while the owner filter stays on.
        waitUntil { f.dataList.map { it.content } == listOf("评论0", "评论4", "评论8") }
    }

    @Test
    fun j30_openedPostsAreRecordedNewestFirst() {
        // A second post in the same section, so the history must keep two distinct entries.
        val other = ForumFx.post(section, reader, "<p>另一帖</p>")
        ForumSectionFragment.open(section.idd)
        val list = open(nextStarted()).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.rows().count { r -> r.texts().any { "正文" in it || "另一帖" in it } } == 2 }
        val dao = DatabaseCenter.get().forumDao()
        // Opens 正文, then 另一帖, then 正文 again. Reopening must move 正文 back to the top instead of
        // adding a second row, so the result is [post, other].
        for (text in listOf("正文", "另一帖", "正文")) {
            val before = System.currentTimeMillis()
            // Waits for the clock to move past the previous open, so each record gets a strictly
            // later time and the order depends only on the sequence of opens.
            waitUntil { System.currentTimeMillis() > before }
            list.row(text).performClick()
            // Takes the detail intent off the queue without opening it, so the next nextStarted
            // reads the next open and not this one.
            nextStarted()
            // The newest record's biaoti must contain the tapped text before the next open starts.
            waitUntil { dao.getAll().firstOrNull()?.biaoti?.contains(text) == true }
        }
        assertEquals(listOf(post.id, other.id), dao.getAll().map { it.id })
    }

    @Test
    fun j31_commentsWithEmojiImageAndGameLink() {
        // Only a logged-in user can send; the reader is the expected author of the stored comment.
        loginAs(reader)
        val a = detail(post)
        val f = a.fragment<ForumDetailFragment>()
        a.findViewById<View>(R.id.writeComment).performClick()
        // The text ends with an emoji written as a UTF-16 surrogate pair, to check that it reaches
        // the server unchanged.
        a.findViewById<EditText>(R.id.etContent).setText("好帖\uD83D\uDE00")
        // Hands the fragment a file as if it came from the gallery; it must be uploaded and its
        // URL stored in the comment's img.
        f.onImagePicked(ForumFx.picked())
        a.findViewById<View>(R.id.pickGame).performClick()
        // The game picker is started for a result, and the flag EXTRA_PICK_GAME marks it as a
        // picker.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertTrue(pick.intent.getBooleanExtra("EXTRA_PICK_GAME", false))
        // Returns the picker's JSON result. The comment must gain a link built from id and idd,
        // with biaoti as the link text.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_JSON", """{"id":"101","idd":"1","biaoti":"星海远征"}"""))
        a.findViewById<View>(R.id.commit).performClick()
        // Sending reloads the list, so a non-empty list means the server has taken the comment.
        waitUntil { f.dataList.isNotEmpty() }
        // A comment stores its post's id in id; single fails if the comment was stored twice or
        // not at all.
        val c = locked { store.comments.single { it.id == post.id } }
        assertEquals(reader.id, c.userid)
        assertTrue(c.content.startsWith("好帖\uD83D\uDE00"))
        // With id 101 and idd 1, the link is the game page 101.htm with both values in its query
        // and 星海远征 as its text.
        assertTrue(c.content.contains("<a href=\"https://m.gamebox.example/game/101.htm?id=101&idd=1\">星海远征</a>"))
        assertTrue(c.img.contains("/upload/"))
        assertEquals("发表评论(1)", a.findViewById<TextView>(R.id.writeComment).text.toString())
        // After a successful send the write panel is hidden and the count label reads 1.
        assertEquals(View.GONE, a.findViewById<View>(R.id.writeCommentLayout).visibility)
    }

    @Test
    fun j31_emptyOrLoggedOutCommentIsNotSent() {
        loginAs(reader)
        val a = detail(post)
        a.findViewById<View>(R.id.writeComment).performClick()
        // A whitespace-only comment must not be sent, and the same screen stays open for the next
        // attempt.
        a.findViewById<EditText>(R.id.etContent).setText("  ")
        a.findViewById<View>(R.id.commit).performClick()
        // Logs out mid-test: the token is now bound to id 0 and the saved profile is deleted.
        loginAs(null)
        a.findViewById<EditText>(R.id.etContent).setText("没登录的评论")
        a.findViewById<View>(R.id.commit).performClick()
        // Sending while logged out opens the login screen instead of posting.
        assertEquals(LoginActivity::class.java.name, nextStarted().component?.className)
        waitUntil { true }
        // Neither attempt may have reached the store.
        assertTrue(locked { store.comments.none { it.id == post.id } })
    }

    @Test
    fun j32_repliesToCommentAndInItsThread() {
        // The parent comment; its commentid is what both replies must carry in parent.
        val c = ForumFx.comment(post, author, "原评论")
        loginAs(reader)
        val a = detail(post)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.rows().isNotEmpty() }
        // Tapping the reply count opens the inline reply box for that comment.
        list.row("原评论").findViewById<View>(R.id.replyCount).performClick()
        a.findViewById<EditText>(R.id.etReplyContent).setText("楼下回复")
        a.findViewById<View>(R.id.commitReply).performClick()
        // The reply is shown under its parent's row in the post's list.
        waitUntil { list.row("原评论").texts().any { "楼下回复" in it } }
        // more opens the comment's own thread page.
        list.row("原评论").findViewById<View>(R.id.more).performClick()
        val t = open(nextStarted())
        val thread = t.fragment<CommentsDetailFragment>()
        waitUntil { thread.replyData.map { it.content } == listOf("楼下回复") }
        // On the thread page, the bottom bar opens a reply box for the thread's comment.
        t.findViewById<View>(R.id.bottomBar).performClick()
        t.findViewById<EditText>(R.id.etReplyContent).setText("再回一条")
        t.findViewById<View>(R.id.commitReply).performClick()
        waitUntil { thread.replyData.size == 2 }
        // Both replies are stored as children of c, in the order they were sent.
        assertEquals(listOf("楼下回复", "再回一条"), locked { store.comments.filter { it.parent == c.commentid }.map { it.content } })
    }

    @Test
    fun j33_postOwnerDeletesCommentAndReply() {
        ForumFx.comment(post, reader, "要删的评论")
        val parent = ForumFx.comment(post, reader, "留下的评论")
        // A reply under the second comment, so the post's list shows only the two top-level
        // comments.
        ForumFx.comment(post, reader, "要删的回复", parent)
        // The post's author, not the comments' writer, is the one deleting here.
        loginAs(author)
        val a = detail(post)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.rows().size == 2 }
        list.row("要删的评论").findViewById<View>(R.id.delete).performClick()
        // Deleting asks for confirmation first, and nothing is removed until OK is tapped.
        a.confirm()
        waitUntil { list.rows().size == 1 }
        list.row("留下的评论").findViewById<View>(R.id.more).performClick()
        val t = open(nextStarted())
        val replies = t.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { t.fragment<CommentsDetailFragment>().replyData.size == 1 }
        replies.row("要删的回复").findViewById<View>(R.id.delete).performClick()
        t.confirm()
        waitUntil { t.fragment<CommentsDetailFragment>().replyData.isEmpty() }
        // Replies also carry the post's id, so this filter covers both levels: only the kept
        // comment must remain.
        assertEquals(listOf(parent.commentid), locked { store.comments.filter { it.id == post.id }.map { it.commentid } })
    }

    @Test
    fun j33_othersSeeNoDeleteIcons() {
        val c = ForumFx.comment(post, author, "楼主的评论")
        ForumFx.comment(post, author, "楼主的回复", c)
        loginAs(reader)
        val a = detail(post)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.rows().isNotEmpty() }
        // The icon is hidden with INVISIBLE rather than GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, list.row("楼主的评论").findViewById<View>(R.id.delete).visibility)
        list.row("楼主的评论").findViewById<View>(R.id.more).performClick()
        val t = open(nextStarted())
        waitUntil { t.fragment<CommentsDetailFragment>().replyData.size == 1 }
        // The same holds for a reply on the thread page when the viewer is not its writer.
        assertEquals(View.INVISIBLE, t.findViewById<RecyclerView>(R.id.recyclerView).row("楼主的回复").findViewById<View>(R.id.delete).visibility)
    }

    @Test
    fun j34_likesAndFollowsPost() {
        loginAs(reader)
        val a = detail(post)
        val good = a.findViewById<TextView>(R.id.good)
        val like = a.findViewById<TextView>(R.id.like)
        // The follow label is captured before tapping because its text, not a count, shows whether
        // the post is followed.
        val follow = like.text.toString()
        good.performClick()
        // good shows the like count, which goes from none to 1.
        waitUntil { good.text.toString() == "1" }
        like.performClick()
        waitUntil { like.text.toString() != follow }
        // Both actions are stored with kind "post", the reader's id and the post's id as target.
        locked {
            assertTrue(store.likes.any { it.kind == "post" && it.userid == reader.id && it.target == post.id })
            assertTrue(store.follows.any { it.kind == "post" && it.userid == reader.id && it.target == post.id })
        }
        // A second tap undoes the like, and the like must then be gone from the store.
        good.performClick()
        waitUntil { good.text.toString() != "1" }
        assertFalse(locked { store.likes.any { it.kind == "post" && it.target == post.id } })
    }

    @Test
    fun j35_moderatorPinsJingsAndRecommends() {
        val mod = user("版主")
        // Adding the id to the section's banzhu list makes this user a moderator; it is locked
        // because the server reads that list.
        locked { section.banzhu += mod.id }
        loginAs(mod)
        val a = detail(post)
        val top = a.findViewById<TextView>(R.id.topForum)
        // The pin label before pinning, used to check that it changes and later comes back.
        val pinText = top.text.toString()
        top.performClick()
        // post is the same object that was added to store.posts, so the server's changes to it
        // show up here. Both the flag and the label must change.
        waitUntil { locked { post.toping } == 1 && top.text.toString() != pinText }
        a.findViewById<View>(R.id.jhForum).performClick()
        waitUntil { locked { post.jh } == 1 }
        a.findViewById<View>(R.id.lockForum).performClick()
        waitUntil { locked { post.lock } == 1 }
        // A second tap unpins, setting toping back to 0 and restoring the original label.
        top.performClick()
        waitUntil { locked { post.toping } == 0 && top.text.toString() == pinText }
    }

    @Test
    fun j35_moderationIsForModeratorsOnly() {
        loginAs(reader)
        // A plain reader gets no moderation bar at all.
        assertEquals(View.GONE, detail(post).findViewById<View>(R.id.permissonButtons).visibility)
        loginAs(author)
        val a = detail(post)
        // The author gets the bar for editing and deleting, but its pin button is hidden.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.permissonButtons).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.topForum).visibility)
        // A click on the hidden pin button is still refused with a toast, and toping stays 0.
        assertEquals("只有版主才能执行该操作", toastAfter { a.findViewById<View>(R.id.topForum).performClick() })
        assertEquals(0, locked { post.toping })
    }

    @Test
    fun j35_ownerEditsAndModeratorDeletesPost() {
        loginAs(author)
        val a = detail(post)
        a.findViewById<View>(R.id.editForum).performClick()
        // Editing closes the post page and starts the writer.
        assertTrue(a.isFinishing)
        val w = open(nextStarted())
        val editor = w.findViewById<UIRichEditor>(R.id.editor)
        // The writer loads the post's stored HTML unchanged.
        assertEquals(post.content, editor.html)
        // type feeds HTML back as the editor page's callback, as if the user had typed it.
        ForumFx.type(editor, "<p>改过的正文</p>")
        w.findViewById<View>(R.id.commit).performClick()
        // Committing updates the same Post object in the store.
        waitUntil { locked { post.content } == "<p>改过的正文</p>" }
        val mod = user("删帖版主")
        locked { section.banzhu += mod.id }
        loginAs(mod)
        val b = detail(post)
        b.findViewById<View>(R.id.deleteForum).performClick()
        b.confirm()
        // After the confirmed delete, the page closes once the server has answered.
        waitUntil { b.isFinishing }
        assertTrue(locked { store.posts.none { it.id == post.id } })
    }

    @Test
    fun j36_donatesCoinsAndListsDonors() {
        // 100 coins: donating 30 must leave the donor 70 and give the author 30, since the author
        // started with 0.
        val donor = user("金主", coins = 100)
        loginAs(donor)
        val a = detail(post)
        val d = a.donateDialog()
        // Finds the radio button labelled 自定义 among the group's children and taps it, so the typed
        // amount is used. single fails if there is no such button or more than one.
        d.findViewById<ViewGroup>(R.id.radios).let { g -> (0 until g.childCount).map { g.getChildAt(it) as RadioButton }.single { it.text == "自定义" } }.performClick()
        d.findViewById<EditText>(R.id.coinInput).setText("30")
        d.findViewById<View>(R.id.ok).performClick()
        waitUntil { locked { donor.mm } == 70 }
        assertEquals(30, locked { author.mm })
        // The total shown on the page becomes 30, and there is one donor.
        waitUntil { a.findViewById<View>(R.id.container2).texts().contains("30") }
        assertEquals(1, a.findViewById<ViewGroup>(R.id.donateUsers).childCount)
        a.findViewById<View>(R.id.donateRecords).performClick()
        val r = open(nextStarted())
        waitUntil { r.fragment<ForumDonateRecordFragment>().data.isNotEmpty() }
        // The single record row shows the donor's name and +30.
        assertTrue(r.findViewById<RecyclerView>(R.id.recyclerView).rows().single().texts().containsAll(listOf("金主", "+30")))
    }

    @Test
    fun j36_tooFewCoinsIsRefused() {
        // With only 5 coins, OK on the dialog's preselected choice is refused; the balance must
        // stay 5 and no donation may be stored.
        val poor = user("穷人", coins = 5)
        loginAs(poor)
        val a = detail(post)
        val ok = a.donateDialog().findViewById<View>(R.id.ok)
        assertEquals("打赏失败", toastAfter { ok.performClick() })
        assertEquals(5, locked { poor.mm })
        assertTrue(locked { store.donations.none { it.postid == post.id } })
    }

    @Test
    fun j37_reportsPostWithImageAndUser() {
        loginAs(reader)
        val a = detail(post)
        // headerRight2 opens the report screen for this post.
        a.findViewById<View>(R.id.headerRight2).performClick()
        val r = open(nextStarted())
        val content = r.findViewById<EditText>(R.id.content)
        // Submitting with no text shows the field's own hint as the toast.
        assertEquals(content.hint.toString(), toastAfter { r.findViewById<View>(R.id.submit).performClick() })
        content.setText("广告帖")
        r.fragment<ForumReportFragment>().onImagePicked(ForumFx.picked())
        r.findViewById<View>(R.id.submit).performClick()
        waitUntil { r.isFinishing }
        val report = locked { store.reports.single { it.idd == post.id } }
        // Values are compared as strings so that numeric and string fields line up; a post report
        // is expected to carry typeid 1.
        assertEquals(listOf("${reader.id}", "1", "广告帖"), listOf("${report.userid}", "${report.typeid}", report.content))
        assertTrue(report.fileurl.contains("/upload/"))
        // Reporting a user starts from that user's home page.
        UserHomeFragment.open("${author.id}")
        val home = open(nextStarted())
        val header = home.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { header.rows().isNotEmpty() }
        // The report button sits in the first row of the home page's list.
        header.rows().first().findViewById<View>(R.id.report).performClick()
        val u = open(nextStarted())
        u.findViewById<EditText>(R.id.content).setText("冒充官方")
        u.findViewById<View>(R.id.submit).performClick()
        // A user report stores the user's id in idd and carries typeid 3.
        waitUntil { locked { store.reports.any { it.idd == "${author.id}" && it.typeid == 3 && it.content == "冒充官方" } } }
    }
}
