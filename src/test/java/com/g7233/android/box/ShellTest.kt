/*
 * Checks the app shell under Robolectric against the shared test server: launch routing, token
 * requests, tabs and exit, the version update offer and download, and fragment restore.
 * withServerVersion swaps the server's version string for one test and restores it in finally, so
 * the seeded value survives a failing assertion. shown() reports MainActivity's single resumed
 * content fragment, which the tab test polls until the expected type appears.
 */
package com.g7233.android.box

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.activity.PermissionActivity
import com.g7233.android.box.activity.SplashActivity
import com.g7233.android.box.dialog.VersionUpdateDialog
import com.g7233.android.box.fragment.CategoryFragment
import com.g7233.android.box.fragment.RankFragment
import com.g7233.android.box.fragment.SettingsFragment
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.utility.SPUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.bumptech.glide.manager.SupportRequestManagerFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val store get() = TestServer.server.store

    @Before
    fun start() {
        TestServer.url
    }

    private fun withServerVersion(version: String, block: () -> Unit) {
        // Remembered before the swap and written back in finally, so the old version returns even
        // when block throws.
        val old = store.version.banben
        synchronized(store) { store.version.banben = version }
        try {
            block()
        } finally {
            synchronized(store) { store.version.banben = old }
        }
    }

    /**
     * Glide's SupportRequestManagerFragment is also resumed and is left out. singleOrNull yields
     * null while zero or two pages are resumed, so waits keep polling through a tab change.
     */
    private fun MainActivity.shown(): Fragment? =
        supportFragmentManager.fragments.singleOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED && it !is SupportRequestManagerFragment }

    @Test
    fun j02_laterLaunchWithoutAdOpensMain() {
        // With privacy already agreed, the splash hides its pager and, with no ad, finishes and
        // starts MainActivity.
        SPUtils.getInstance().put("PK_PRIVACY_AGREED", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.pager).visibility)
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun j03_tokenRequestsQueueAndAStoredTokenIsSentBack() {
        val got = ArrayList<String>()
        ApiTool.logout()
        val tokensBefore = synchronized(store) { store.tokens.size }
        repeat(3) { ApiTool.requestToken { got += it } }
        waitUntil { got.size == 3 }
        // Three requests made with no token held must share one token, and the server's token map
        // must grow by exactly one.
        assertEquals(1, got.toSet().size)
        assertEquals(tokensBefore + 1, synchronized(store) { store.tokens.size })
        // a restarted app has only the stored token, sends it back and keeps it
        ApiTool::class.java.getDeclaredField("tokenModel").apply { isAccessible = true }.set(ApiTool, null)
        var again: String? = null
        ApiTool.requestToken { again = it }
        waitUntil { again != null }
        assertEquals(got[0], again)
        // The map staying at one more than before shows that the stored token was reused and no
        // new one was issued.
        assertEquals(tokensBefore + 1, synchronized(store) { store.tokens.size })
    }

    @Test
    fun j04_tabsSwitchByTapAndBroadcastAndBackTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<android.view.ViewGroup>(R.id.bottomLayout)
        // The child at index 2 of the bottom bar opens RankFragment; the broadcast with
        // EXTRA_INDEX 1 then selects CategoryFragment.
        tabs.getChildAt(2).performClick()
        waitUntil { main.shown() is RankFragment }
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("com.g7233.android.CHANGE_TAB").putExtra("EXTRA_INDEX", 1))
        waitUntil { main.shown() is CategoryFragment }
        main.onBackPressed()
        waitUntil { ShadowToast.getTextOfLatestToast() == "再次点击退出App" }
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun j05_newerVersionIsOfferedDownloadedAndHandedToTheInstaller() = withServerVersion("2.5") {
        forgetFileProviderRoots()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog appears on launch because 2.5 is newer than the app's version; it shows
        // "V2.5" and the server's rizhi text.
        waitUntil { main.supportFragmentManager.fragments.any { it is VersionUpdateDialog && it.view != null } }
        val dialog = main.supportFragmentManager.fragments.first { it is VersionUpdateDialog }.requireView()
        assertEquals("V2.5", dialog.findViewById<TextView>(R.id.version).text.toString())
        assertEquals(store.version.rizhi, dialog.findViewById<TextView>(R.id.message).text.toString())
        // the first download fails: the stand-in holds no file at the apk's url yet
        val bytes = synchronized(store) { store.files.remove(store.version.downurl)!! }
        val ok = dialog.findViewById<TextView>(R.id.ok)
        // checkedPerformClick throws unless the button is shown and enabled. The failed download
        // toasts a message starting "HTTP 404" and restores the button label, so the button can be
        // pressed again.
        assertTrue(toastAfter { shadowOf(ok).checkedPerformClick() }.startsWith("HTTP 404"))
        assertEquals("立即更新", ok.text.toString())
        // the file is in place, and 立即更新 tries again from the same dialog
        synchronized(store) { store.files[store.version.downurl] = bytes }
        shadowOf(ok).checkedPerformClick()
        val app = RuntimeEnvironment.getApplication()
        // A finished download hands over to PermissionActivity; the apk lies under Downloads as
        // biaoti-2.5.apk holding exactly the server's bytes.
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == PermissionActivity::class.java.name }
        val apk = File(app.getExternalFilesDir("Downloads"), "${store.version.biaoti}-2.5.apk")
        assertArrayEquals(store.files[store.version.downurl], apk.readBytes())
    }

    @Test
    fun j05_settingsSaysUpToDateWhenTheServerHasNoNewerVersion() = withServerVersion("2.4") {
        Robolectric.buildActivity(CommonActivity::class.java,
            CommonActivity.getIntent(RuntimeEnvironment.getApplication(), SettingsFragment::class.java)).setup().get()
            .findViewById<View>(R.id.update).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
    }

    @Test
    fun j05_settingsOffersAVersionWithATwoDigitPart() = withServerVersion("2.10") {
        val settings = Robolectric.buildActivity(CommonActivity::class.java,
            CommonActivity.getIntent(RuntimeEnvironment.getApplication(), SettingsFragment::class.java)).setup().get()
        settings.findViewById<View>(R.id.update).performClick()
        waitUntil { settings.supportFragmentManager.fragments.any { it is VersionUpdateDialog && it.view != null } }
    }

    @Test
    fun aRecreatedScreenHoldsItsPageOnce() {
        // After recreate() the settings page must be restored once, not added a second time over
        // the restored one.
        val screen = Robolectric.buildActivity(CommonActivity::class.java,
            CommonActivity.getIntent(RuntimeEnvironment.getApplication(), SettingsFragment::class.java)).setup().recreate().get()
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is SettingsFragment })
    }
}
