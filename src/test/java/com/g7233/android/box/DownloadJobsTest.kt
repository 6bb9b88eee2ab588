/*
 * Robolectric tests of game downloads, from the download button through DownloadCenter's queue,
 * DownloadService, the download table and installation, and of the downloads manager and the
 * bundle screen for the three system packages. A test usually opens a list screen, taps a download
 * button, and then runs DownloadService itself with runService, because Robolectric only records
 * the start request. Waiting rows live both in DownloadCenter's process-wide queue and in the
 * download table, so emptyQueue clears the queue before and after every test. Installs are faked
 * through the shadow package manager, and the package broadcasts are sent by hand.
 */
package com.g7233.android.box

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.PermissionActivity
import com.g7233.android.box.fragment.CategoryListFragment
import com.g7233.android.box.fragment.DownloadsFragment
import com.g7233.android.box.fragment.GpsFragment
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.model.DownloadModel
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.service.DownloadCenter
import com.g7233.android.box.service.DownloadService
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.widget.HomeRankTitle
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
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Downloads J17-J19 and the download queue and table they rest on, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DownloadJobsTest {
    /**
     * Getters, so every use fetches the current singleton rather than one kept from an earlier
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = DatabaseCenter.get().downloadDao()
    private val center get() = DownloadCenter.get()

    /**
     * The download queue is a process-wide singleton: each test starts and leaves it empty. FileProvider
     * keeps the roots of the first Application it served, so they are dropped for this test's one.
     */
    @Before
    @After
    fun emptyQueue() {
        TestServer.url
        forgetFileProviderRoots()
        // Each job's subscription is disposed before the job leaves the queue, so no transfer
        // keeps running into the next test.
        center.all().forEach { it.disposable?.dispose(); center.remove(it) }
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Install permission starts out refused, so the first install tap goes to
        // PermissionActivity until a test grants it.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
    }

    private fun game(id: String, idd: String): GameItem {
        var token: String? = null
        // The token arrives through a callback; waitUntil holds the test until it has been set.
        ApiTool.requestToken { token = it }
        waitUntil { token != null }
        // blockingFirst waits for the detail reply; the !! fails if the reply holds no data.
        return GameService.get().getGameDetail(id = id, idd = idd, token = token!!).blockingFirst().data!!
    }

    /** Runs the download service the app asked for until its queue is done. */
    private fun runService() {
        // Robolectric only records startService, so the test builds the service from the recorded
        // intent and runs one start command by hand.
        waitUntil { shadowOf(app).peekNextStartedService()?.component?.className == DownloadService::class.java.name }
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The queue empties only when every job has finished, which can take up to 20 seconds
        // here.
        waitUntil(20_000) { center.all().isEmpty() }
    }

    private fun downloaded(vararg games: GameItem) {
        games.forEach { DownloadCenter.startDownload(it) {} }
        waitUntil { center.all().size == games.size }
        runService()
        // At least as many completed rows as games, since the table is not cleared between tests
        // and may hold rows from earlier ones.
        waitUntil { dao.getAllCompleted().size >= games.size }
    }

    /** The package as the system would list it after an install, with a launcher activity. */
    private fun installed(pkg: String, version: String) {
        val pm = shadowOf(app.packageManager)
        // A launcher activity is added along with the package info, so the app finds a main intent
        // to open the game.
        pm.installPackage(PackageInfo().apply { packageName = pkg; versionName = version })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun open(cls: Class<out androidx.fragment.app.Fragment>, vararg extras: Pair<String, String>): FragmentActivity =
        Robolectric.buildActivity(CommonActivity::class.java, CommonActivity.getIntent(app, cls).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Only rows that are laid out count; rows scrolled out of view are missed, which the tall
     * h2000dp screen keeps from happening here.
     */
    private fun rows(a: FragmentActivity) = a.findViewById<RecyclerView>(R.id.recyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    private fun row(a: FragmentActivity, title: String) = rows(a).first { title in it.texts() }
    /**
     * Idling the main looper runs what the click posted, such as dialogs or started activities,
     * before the test goes on.
     */
    private fun click(v: View) = v.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Presses OK on the most recently added dialog fragment.
     */
    private fun confirm(a: FragmentActivity) = click(a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById(R.id.ok))
    /**
     * Takes the latest started intent and clears the queue, so the next call sees only intents
     * started after this one.
     */
    private fun lastStarted(): Intent = shadowOf(app).nextStartedActivity.also { shadowOf(app).clearNextStartedActivities() }

    @Test
    fun j17_downloadsUnzipsAndInstallsAGame() {
        // Auto-delete is turned on, so installing the game later removes both the zip and its
        // unzipped folder.
        SPUtils.getInstance().put("PK_AUTO_DELETE_APK", true)
        val a = open(CategoryListFragment::class.java, "EXTRA_IDD" to "4")
        waitUntil { rows(a).isNotEmpty() }
        val button = row(a, "王城守卫战").findViewById<TextView>(R.id.gameDownload)
        click(button)
        runService()
        assertEquals(DownloadsFragment::class.java.name, lastStarted().getStringExtra("EXTRA_CLASS_NAME"))
        waitUntil { dao.getAllCompleted().any { it.id == "105" } }
        // Files are named from the game's id and idd and the version, as in 105-4-1.3.2.zip; the
        // zip is unpacked into a folder ending in .unzip, with its obb directory beside the apk.
        val apk = File(app.getExternalFilesDir("Downloads"), "105-4-1.3.2.zip.unzip/com.standin.wangcheng.apk")
        assertTrue(apk.isFile && File(apk.parentFile, "Android/obb/com.standin.wangcheng").isDirectory)
        waitUntil { button.text.toString() == "安装" }
        click(button)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Package installs are still refused, so the tap leads to PermissionActivity instead of
        // the installer.
        assertEquals(PermissionActivity::class.java.name, lastStarted().component!!.className)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        click(button)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val install = lastStarted()
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().endsWith("/105-4-1.3.2.zip.unzip/com.standin.wangcheng.apk"))
        installed("com.standin.wangcheng", "1.3.2")
        // The package-added broadcast is what starts the file cleanup checked below.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.standin.wangcheng")))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(apk.parentFile!!.exists() || File(app.getExternalFilesDir("Downloads"), "105-4-1.3.2.zip").exists())
        click(button)
        assertEquals(ComponentName("com.standin.wangcheng", "com.standin.wangcheng.Main"), lastStarted().component)
        // A game in category 3 has no download; its button shows "开始玩" and opens the game's page
        // on the server.
        val h5 = open(CategoryListFragment::class.java, "EXTRA_IDD" to "3")
        waitUntil { rows(h5).any { "泡泡龙" in it.texts() } }
        val play = row(h5, "泡泡龙").findViewById<TextView>(R.id.gameDownload)
        assertEquals("开始玩", play.text.toString())
        click(play)
        assertEquals(Intent.ACTION_VIEW to "${TestServer.url}game/109.htm", lastStarted().let { it.action to it.dataString })
    }

    @Test
    fun tappingADownloadPausesItAndTappingAgainResumes() {
        val a = open(CategoryListFragment::class.java, "EXTRA_IDD" to "2")
        waitUntil { rows(a).isNotEmpty() }
        val button = row(a, "像素地牢").findViewById<TextView>(R.id.gameDownload)
        click(button)
        waitUntil { center.find("103", "2") != null }
        // A first tap queues the game, and the button shows it waiting.
        assertEquals("等待中", button.text.toString())
        click(button)
        // A second tap pauses the job in the queue and saves it to the table with pause status.
        assertEquals(DownloadCenter.STATUS_PAUSE, center.find("103", "2")!!.status)
        assertEquals("继续", button.text.toString())
        waitUntil { dao.getAllWaiting().singleOrNull()?.status == DownloadCenter.STATUS_PAUSE }
        click(button)
        // A third tap puts it back to waiting; the service then finishes it and the button offers
        // install.
        waitUntil { center.find("103", "2")?.isWaiting == true }
        runService()
        waitUntil { button.text.toString() == "安装" }
    }

    @Test
    fun queueStartsOneDownloadAtATimeOrThreeWithMultiDownload() {
        // Rows are inserted q4 to q1 with addTime 4 to 1; load orders them by addTime, so the
        // queue becomes q1, q2, q3, q4.
        dao.insert(*(4 downTo 1).map { n -> DownloadModel().apply { id = "q$n"; idd = "9"; addTime = n.toLong(); status = DownloadCenter.STATUS_PAUSE } }.toTypedArray())
        center.load()
        val q = center.all()
        assertEquals(listOf("q1", "q2", "q3", "q4"), q.map { it.id })
        // Paused rows count as waiting too, so all four can be chosen by next().
        assertTrue(q.all { it.isWaiting })
        assertSame(q[0], center.next())
        q[0].status = DownloadCenter.STATUS_DOWNLOADING
        // With one download at a time, next() keeps returning the job already downloading instead
        // of starting another.
        assertSame(q[0], center.next())
        SPUtils.getInstance().put("PK_MULTI_DOWNLOAD", true)
        // Multi-download allows three at once, so the next waiting job, q1, is returned.
        assertSame(q[1], center.next())
        q[1].status = DownloadCenter.STATUS_DOWNLOADING
        q[2].status = DownloadCenter.STATUS_DOWNLOADING
        // With q0, q1 and q2 downloading, all three slots are taken and next() gives null.
        assertNull(center.next())
        center.downloadComplete(q[0])
        // Completing q0 frees a slot, and q3 is the only job still waiting.
        assertSame(q[3], center.next())
    }

    @Test
    fun downloadTableKeepsWaitingAndCompletedRows() {
        fun row(n: String, time: Long, s: Int) = DownloadModel().apply { id = n; idd = "1"; biaoti = n; addTime = time; status = s }
        // Status 3 rows are listed as completed, newest addTime first, and status 0 rows as
        // waiting.
        dao.insert(row("a", 1, 3), row("b", 2, 3), row("c", 3, 0))
        assertEquals(listOf("b", "a"), dao.getAllCompleted().map { it.id })
        assertEquals(listOf("c"), dao.getAllWaiting().map { it.id })
        // Updating c to status 3 moves it into the completed list, ahead of a because of its later
        // addTime.
        dao.update(row("c", 3, 3))
        dao.delete(row("b", 2, 3))
        assertEquals(listOf("c", "a"), dao.getAllCompleted().map { it.id })
        assertTrue(dao.getAllWaiting().isEmpty())
    }

    @Test
    fun j18_managesDownloadingInstalledAndUpdateTabs() {
        // Game 108's package is then installed at 6.0.0; the test expects the server to offer a
        // newer version, giving the update tab a badge of 1.
        downloaded(game("103", "2"), game("108", "4"))
        installed("com.standin.sanguo", "6.0.0")
        DownloadCenter.startDownload(game("104", "3")) {}
        waitUntil { center.find("104", "3") != null }
        val a = open(DownloadsFragment::class.java)
        val update = a.findViewById<HomeRankTitle>(R.id.radioUpdate)
        // The downloading tab holds the queued game 104 and the downloaded but not installed game
        // 103.
        waitUntil { rows(a).size == 2 && update.badgeNumber == 1 }
        click(row(a, "方块消消乐").findViewById(R.id.cancelDownload))
        confirm(a)
        assertNull(center.find("104", "3"))
        waitUntil { rows(a).size == 1 }
        val pixel = row(a, "像素地牢")
        // A downloaded game not yet installed offers delete and install.
        assertEquals(listOf("删除", "安装"), listOf(R.id.gameUninstall, R.id.gameOpen).map { pixel.findViewById<TextView>(it).text.toString() })
        click(pixel.findViewById(R.id.gameUninstall))
        confirm(a)
        waitUntil { rows(a).isEmpty() }
        // Deleting the row also removes its apk from the Downloads folder.
        assertFalse(File(app.getExternalFilesDir("Downloads"), "103-2-2.0.5.apk").exists())
        click(a.findViewById(R.id.radioInstall))
        waitUntil { rows(a).size == 1 }
        click(row(a, "三国群雄传").findViewById(R.id.gameOpen))
        assertEquals("com.standin.sanguo", lastStarted().component!!.packageName)
        click(row(a, "三国群雄传").findViewById(R.id.gameUninstall))
        // Uninstalling an installed game starts the system delete activity for its package.
        assertEquals(Intent.ACTION_DELETE to Uri.parse("package:com.standin.sanguo"), lastStarted().let { it.action to it.data })
        click(a.findViewById(R.id.radioUpdate))
        // The update tab lists the installed game with the server's version.
        waitUntil { rows(a).size == 1 && "V6.6.6" in rows(a)[0].texts().joinToString() }
    }

    @Test
    fun installedTabReloadsWhenAPackageIsRemoved() {
        downloaded(game("108", "4"))
        installed("com.standin.sanguo", "6.6.6")
        val a = open(DownloadsFragment::class.java)
        click(a.findViewById(R.id.radioInstall))
        waitUntil { rows(a).size == 1 }
        shadowOf(app.packageManager).removePackage("com.standin.sanguo")
        // The removed-package broadcast makes the installed tab reload, and the game disappears
        // from it.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.standin.sanguo")))
        waitUntil { rows(a).isEmpty() }
    }

    @Test
    fun j19_installsAndUninstallsGoogleServicesBundle() {
        val screen = Robolectric.buildActivity(CommonActivity::class.java, CommonActivity.getIntent(app, GpsFragment::class.java)).setup()
        val a = screen.get()
        // The bundle screen lists three packages, all not installed, and shows 0%.
        waitUntil { rows(a).size == 3 }
        assertTrue(rows(a).all { "未安装" in it.texts() })
        assertEquals("0%", a.findViewById<TextView>(R.id.percent).text.toString())
        click(a.findViewById(R.id.install))
        // One install tap queues all three downloads.
        waitUntil { center.all().size == 3 }
        runService()
        waitUntil { rows(a).all { "已下载" in it.texts() } }
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        click(row(a, "谷歌Play服务"))
        // With install permission granted, tapping the row opens the installer for its downloaded
        // apk, here 902-0-23.45.apk.
        assertTrue(lastStarted().data.toString().endsWith("/902-0-23.45.apk"))
        val packages = listOf("com.google.android.gsf", "com.google.android.gms", "com.android.vending")
        packages.forEach { installed(it, "1") }
        // The screen recounts installed packages only when it resumes, so pause and resume bring
        // it to 100% and disable the install button.
        screen.pause().resume()
        assertEquals("100%", a.findViewById<TextView>(R.id.percent).text.toString())
        assertFalse(a.findViewById<View>(R.id.install).isEnabled)
        click(a.findViewById(R.id.headerRight))
        confirm(a)
        // The header button, once confirmed, starts one delete activity per package; the sequence
        // takes started intents until none is left, and they are compared as a set because their
        // order is not fixed.
        val removed = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action to it.data?.schemeSpecificPart }.toList()
        assertEquals(packages.map { Intent.ACTION_DELETE to it }.toSet(), removed.toSet())
    }
}
