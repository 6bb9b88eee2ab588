/*
 * Robolectric tests of the discovery screens: the home feed and its sections, section "more"
 * lists, nav channels, categories, rankings, search with its saved history, and game detail.
 * Expectations are worked out from TestServer.server.store. Visible games are those with gps 0,
 * "newest" means the highest retime, and a ranking's first entry is the game with the most
 * downloads within its wy group. withGames adds games only for one block, and rowWith scrolls a
 * RecyclerView down until a laid-out row holds the wanted texts. Lists load 10 rows per page and
 * fetch more as they are scrolled, so counts above 10 are reached with scrollUntilCount.
 */
package com.g7233.android.box

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.activity.AgreementActivity
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.GameDetailActivity
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.activity.SearchActivity
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.dialog.ConfirmAlertDialog
import com.g7233.android.box.fragment.CategoryFragment
import com.g7233.android.box.fragment.ForumSectionFragment
import com.g7233.android.box.fragment.HomeFragment
import com.g7233.android.box.fragment.RankFragment
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.utility.SPUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.Game

@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private val store get() = TestServer.server.store

    @Before
    fun start() {
        TestServer.url
    }

    /** Adds games to the stand-in for the duration of [block]. */
    private fun withGames(vararg games: Game, block: () -> Unit) {
        // Added under the store's lock because the server reads the game list on its own thread.
        synchronized(store) { store.games += games }
        try {
            block()
        } finally {
            // Done in finally, so a failing block still leaves the catalogue as it was for later
            // tests.
            synchronized(store) { store.games -= games.toSet() }
        }
    }

    /**
     * Defaults to category 5 and an early retime; callers pass a later retime when a game must
     * come first.
     */
    private fun game(id: String, title: String, idd: String = "5", retime: String = "2001-01-01 00:00:00") =
        Game(id = id, idd = idd, biaoti = title, banben = "1.0", baoming = "test.game$id", retime = retime, daxiao = 1024)

    /** Scrolls the list down until a row shows all of [text], and returns that row. */
    private fun RecyclerView.rowWith(vararg text: String): View {
        var row: View? = null
        // Each check looks only at the rows laid out now and scrolls 200 pixels further down if
        // none holds every text. A timeout becomes an AssertionError listing every text on screen.
        // The scroll only goes down, so callers scroll back to position 0 before looking for a row
        // near the top.
        runCatching {
            waitUntil {
                row = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.texts().containsAll(text.toList()) }
                if (row == null) scrollBy(0, 200)
                row != null
            }
        }.onFailure { throw AssertionError("no row with ${text.toList()} in ${rootView.texts()}") }
        return row!!
    }

    private fun Activity.list(): RecyclerView = findViewById(R.id.recyclerView)

    /**
     * nextStartedActivity takes the intent out of the queue, so each started intent can be read
     * only once.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    private fun open(intent: Intent): Activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun MainActivity.tab(index: Int): View {
        // Taps bottom-bar child index, then waits for the resumed fragment of the class at the
        // same index in tabClasses to have a view.
        findViewById<ViewGroup>(R.id.bottomLayout).getChildAt(index).performClick()
        var f: Fragment? = null
        waitUntil { f = supportFragmentManager.fragments.firstOrNull { it.isResumed && it.javaClass == tabClasses[index] }; f?.view != null }
        return f!!.requireView()
    }

    private val tabClasses = listOf(HomeFragment::class.java, CategoryFragment::class.java, RankFragment::class.java)

    /**
     * The adapter's count, which includes rows not laid out on screen.
     */
    private fun RecyclerView.count() = adapter!!.itemCount

    /** Scrolls down as a user would until the list holds [n] rows. */
    private fun RecyclerView.scrollUntilCount(n: Int) = waitUntil { scrollBy(0, 200); count() == n }

    @Test
    fun j06_homeFeedShowsItsSectionsSwitchesRanksAndRefreshes() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().tab(0)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // The home feed is expected to show only games with gps 0.
        val visible = store.games.filter { it.gps == 0 }
        waitUntil { list.getChildAt(0)?.findViewById<View>(R.id.homeBannerImage) != null }
        list.getChildAt(0).findViewById<View>(R.id.homeBannerImage).performClick()
        // The banner tap must open an id from the server's banner list.
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("EXTRA_ID") in store.home.banners)
        // The nav row's texts must equal the nav titles, in the same order.
        list.rowWith("单机").texts().let { assertEquals(store.navs.map { it.biaoti }, it) }
        list.rowWith(visible.maxBy { it.retime }.biaoti)
        list.rowWith("手机网游")
        list.rowWith("单机游戏")
        // Switches the ranking block to its online list; the expected first entry is then the wy 1
        // game with the most downloads.
        list.rowWith("总榜").findViewById<View>(R.id.gameWRank).performClick()
        val onlineTop = visible.filter { it.wy == 1 }.maxBy { it.downloads }.biaoti
        list.rowWith("1", onlineTop)
        // The added game's retime is later than any other, so after a refresh it leads the newest
        // block.
        withGames(game("190", "刷新后的新游", retime = "2099-01-01 00:00:00")) {
            home.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            // rowWith only scrolls down, so the list is put back at the top before searching.
            list.scrollToPosition(0)
            list.rowWith("刷新后的新游")
        }
        // after the refresh the block still shows the online ranking it had
        assertTrue(list.rowWith("总榜").findViewById<CompoundButton>(R.id.gameWRank).isChecked)
        list.rowWith("1", onlineTop)
    }

    @Test
    fun j07_homeSectionMoreListSwitchesTabsAndLoadsMore() {
        withGames(*(1..5).map { game("19$it", "老游戏$it") }.toTypedArray()) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.tab(0).findViewById<RecyclerView>(R.id.recyclerView).rowWith("最新上线").performClick()
            // The section's more list opens a CommonActivity whose EXTRA_ACTION is "new".
            val more = open(started(main).also { assertEquals("new", it.getStringExtra("EXTRA_ACTION")) })
            val visible = store.games.filter { it.gps == 0 }
            more.list().rowWith(visible.maxBy { it.retime }.biaoti)
            // Scrolling pulls in the pages after the first until every visible game is listed,
            // including the five added ones.
            more.list().scrollUntilCount(visible.size)
            more.list().rowWith("老游戏5")
            more.findViewById<View>(R.id.radioJing).performClick()
            // The featured filter leaves only games with jh 1.
            waitUntil { more.list().count() == visible.count { it.jh == 1 } }
            more.list().rowWith(visible.filter { it.jh == 1 }.maxBy { it.retime }.biaoti)
        }
    }

    @Test
    fun j08_navChannelShowsItsSectionsAndASectionsFullList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first nav of type "wangyou" supplies both the grid cell to tap and the sections to
        // expect.
        val nav = store.navs.first { it.type == "wangyou" }
        val cells = main.tab(0).findViewById<RecyclerView>(R.id.recyclerView).rowWith(nav.biaoti).findViewById<ViewGroup>(R.id.navGrid)
        (0 until cells.childCount).map { cells.getChildAt(it) }.first { nav.biaoti in it.texts() }.performClick()
        val channel = open(shadowOf(app).nextStartedActivity)
        nav.sections.forEach { channel.list().rowWith(it.title) }
        val ranking = nav.sections.indexOfFirst { it.isranking == 1 }
        channel.list().scrollToPosition(0)
        channel.list().rowWith(nav.sections[ranking].title).performClick()
        // EXTRA_ACTION is the ranking section's index plus one; for example, the section at index
        // 2 opens with "3".
        val section = open(started(channel).also { assertEquals("${ranking + 1}", it.getStringExtra("EXTRA_ACTION")) })
        // Ids the store does not know give null and are dropped; the section's first entry is its
        // game with the most downloads.
        val top = nav.sections[ranking].games.mapNotNull { store.game(it) }.maxBy { it.downloads }
        section.list().rowWith("1", top.biaoti)
        assertEquals(nav.sections[ranking].games.size, section.list().count())
    }

    @Test
    fun j09_categoriesShowTheirGamesPageByPage() {
        // Eleven games are added to category 5, so that category is sure to be longer than one
        // 10-row page.
        withGames(*(1..11).map { game("18$it", "竞速新作$it") }.toTypedArray()) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val inCat = store.games.filter { it.gps == 0 && it.idd == "5" }
            val cat = store.categories.first { it.idd == "5" }
            // The category row shows the number of visible games in category 5, for example "14 款"
            // if it held 3 before the eleven were added.
            main.tab(1).findViewById<RecyclerView>(R.id.recyclerView).rowWith(cat.biaoti, "${inCat.size} 款").performClick()
            val list = open(shadowOf(app).nextStartedActivity).list()
            list.rowWith(inCat.maxBy { it.retime }.biaoti)
            // The first page holds exactly 10 rows; the rest arrive only after scrolling.
            waitUntil { list.count() == 10 }
            list.scrollUntilCount(inCat.size)
            list.rowWith("竞速新作11")
        }
    }

    @Test
    fun j10_rankTabsAndTheFullRankingLoadUntilAnEmptyPage() {
        // Seven extra wy 0 games, so the single-player ranking runs to more than one page.
        withGames(*(1..7).map { game("17$it", "冷门游戏$it", idd = "3") }.toTypedArray()) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val visible = store.games.filter { it.gps == 0 }
            val rank = main.tab(2)
            // The rank tab opens on the wy 0 ranking; gameWRank switches it to wy 1.
            rank.findViewById<RecyclerView>(R.id.recyclerView).rowWith("1", visible.filter { it.wy == 0 }.maxBy { it.downloads }.biaoti)
            rank.findViewById<View>(R.id.gameWRank).performClick()
            rank.findViewById<RecyclerView>(R.id.recyclerView).rowWith("1", visible.filter { it.wy == 1 }.maxBy { it.downloads }.biaoti)
            val home = main.tab(0).findViewById<RecyclerView>(R.id.recyclerView)
            // gameDRank switches the home ranking block to single-player, so its "more" link opens
            // the "danji" list.
            home.rowWith("总榜").findViewById<View>(R.id.gameDRank).performClick()
            home.rowWith("查看更多").findViewById<View>(R.id.more).performClick()
            val more = open(started(main).also { assertEquals("danji", it.getStringExtra("EXTRA_TYPE")) })
            assertEquals("单机排行", more.findViewById<TextView>(R.id.headerTitle).text.toString())
            // The full ranking keeps loading pages until it holds every visible wy 0 game.
            more.list().scrollUntilCount(visible.count { it.wy == 0 })
            more.list().rowWith("冷门游戏7")
        }
    }

    /**
     * Types the text, sends Enter as a key-up event, and returns the intent this starts, taking it
     * out of the queue.
     */
    private fun SearchActivity.enter(text: String): Intent {
        findViewById<EditText>(R.id.etSearch).apply {
            setText(text)
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        return started(this)
    }

    private fun SearchActivity.history() = findViewById<View>(R.id.historyKeywords).texts()

    @Test
    fun j11_searchShowsHotWordsSuggestionsAndPagedResults() {
        withGames(*(1..12).map { game("16$it", "分页游戏$it") }.toTypedArray()) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.tab(0).findViewById<View>(R.id.headerSearch).performClick()
            val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // The hot-word list must equal the server's hotwords, in order.
            waitUntil { search.findViewById<View>(R.id.hotKeywords).texts() == store.hotwords }
            search.findViewById<EditText>(R.id.etSearch).setText("星海")
            waitUntil { "星海远征" in search.findViewById<View>(R.id.searchResults).texts() }
            // Twelve matching games: the first page shows 10, and scrolling loads the other 2.
            val results = open(search.enter("分页").also { assertEquals("分页", it.getStringExtra("EXTRA_KEYWORD")) }).list()
            assertEquals(listOf("分页"), search.history())
            results.rowWith("分页游戏1")
            waitUntil { results.count() == 10 }
            results.scrollUntilCount(12)
            results.rowWith("分页游戏12")
            val none = open(search.enter("没有这个游戏"))
            // A search with no results shows the forum link; it opens ForumSectionFragment for idd
            // "25".
            waitUntil { none.findViewById<View>(R.id.goForum)?.isShown == true }
            none.findViewById<View>(R.id.goForum).performClick()
            assertEquals(ForumSectionFragment::class.java.name to "25", shadowOf(app).nextStartedActivity.let { it.getStringExtra("EXTRA_CLASS_NAME") to it.getStringExtra("EXTRA_IDD") })
        }
    }

    @Test
    fun searchHistoryKeepsOneEntryPerKeywordNewestFirstAndAnEmptyResultSaysSo() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The spaces around the keyword are trimmed, so the second entry counts as the same
        // keyword and history keeps it only once.
        search.enter(" 三国 ")
        search.enter("三国")
        val none = search.enter("没有这个游戏")
        // The screen lists history newest first.
        assertEquals(listOf("没有这个游戏", "三国"), search.history())
        // The history is saved as a string set under "keywords" in the "search_history"
        // preferences, which keeps no order.
        assertEquals(setOf("没有这个游戏", "三国"), SPUtils.getInstance("search_history").getStringSet("keywords"))
        val empty = open(none)
        waitUntil { "没有找到与“没有这个游戏”相关的游戏" in empty.window.decorView.texts() }
        // A new SearchActivity reads the saved set back; the check is as a set because stored
        // order is not kept.
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertEquals(setOf("没有这个游戏", "三国"), again.history().toSet())
        // The delete button asks for confirmation first; only pressing OK clears the screen and
        // the saved set.
        again.findViewById<View>(R.id.delete).performClick()
        waitUntil { again.supportFragmentManager.fragments.any { it is CommonAlertDialog && it.view != null } }
        (again.supportFragmentManager.fragments.first { it is CommonAlertDialog } as CommonAlertDialog).requireView().findViewById<View>(R.id.ok).performClick()
        assertEquals(emptyList<String>(), again.history())
        assertEquals(emptySet<String>(), SPUtils.getInstance("search_history").getStringSet("keywords"))
    }

    @Test
    fun j12_gameDetailIsRecordedShownAndOpensPermissionsPrivacyAndRelatedGames() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The newest visible game leads the newest block, so rowWith finds it near the top.
        val g = store.games.filter { it.gps == 0 }.maxBy { it.retime }
        main.tab(0).findViewById<RecyclerView>(R.id.recyclerView).rowWith(g.biaoti).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, intent.component?.className)
        // Tapping the row records the game in view history even before the detail screen is built.
        waitUntil { DatabaseCenter.get().historyDao().getAll().any { it.id == g.id } }
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.gameTitle).text.toString() == g.biaoti }
        assertTrue(detail.findViewById<TextView>(R.id.gameSubTitle).text.startsWith("版本 ${g.banben}"))
        // The server's text holds a backslash followed by n, which the detail screen shows as a
        // line break.
        assertEquals(g.jie.replace("\\n", "\n"), detail.findViewById<TextView>(R.id.gameDesc).text.toString())
        val related = detail.findViewById<RecyclerView>(R.id.rvTopic)
        waitUntil { related.childCount > 0 }
        // The first related game is the first other store game in the same idd.
        assertTrue(related.getChildAt(0).texts().containsAll(store.games.filter { it.idd == g.idd && it.id != g.id }.take(1).map { it.biaoti }))
        assertEquals("下载", related.getChildAt(0).findViewById<TextView>(R.id.gameDownload).text.toString().trim())
        detail.findViewById<View>(R.id.viewPermissions).performClick()
        waitUntil { detail.supportFragmentManager.fragments.any { it is ConfirmAlertDialog && it.view != null } }
        assertEquals(g.qxsm.replace("\\n", "\n"),
            detail.supportFragmentManager.fragments.first { it is ConfirmAlertDialog }.requireView().findViewById<TextView>(R.id.message).text.toString())
        detail.findViewById<View>(R.id.viewPrivacy).performClick()
        val privacy = Robolectric.buildActivity(AgreementActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("隐私政策", privacy.findViewById<TextView>(R.id.headerTitle).text.toString())
        // The privacy screen loads the server's privacy/ page in its WebView.
        assertEquals("${TestServer.url}privacy/", shadowOf(privacy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
