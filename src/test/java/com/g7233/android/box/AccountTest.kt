/*
 * Robolectric tests that drive the real login, me, profile and avatar screens against TestServer,
 * and check one DAO directly. Each test first sets its own login state through People's helpers
 * (logout, newUser, loginAs), acts on the views, and then compares what the screens show, and what
 * UserProfile has saved, with the users, SMS codes, messages and files in People.store. The server
 * answers on other threads, so every read or write of the store holds the store's own lock.
 * Results that depend on a reply are awaited with waitUntil rather than asserted at once.
 */
package com.g7233.android.box

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.g7233.android.box.activity.LoginActivity
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.dialog.LoginSuccessDialog
import com.g7233.android.box.dialog.ModifyProfileDialog
import com.g7233.android.box.fragment.ProfileFragment
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.utility.formatDate
import com.bumptech.glide.request.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.api.Message
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so People.store is read again on every use instead of being captured once when the
     * test instance is built.
     */
    private val store get() = People.store

    @Before
    fun start() {
        // Only the side effect of reading TestServer.url matters here; the value is discarded.
        TestServer.url
    }

    /** A phone number no user of the store has. */
    private fun freshMobile() = synchronized(store) {
        // Candidates start at the base number plus the current user count and rise by one, each
        // turned into a string, until one matches no user's mobile and has no pending SMS code.
        // For example, with 3 users the first try is 16600000003, then 16600000004. The lock keeps
        // the server from adding a user or code while the scan runs.
        generateSequence(16600000000L + store.users.size) { it + 1 }.map { "$it" }.first { m -> store.users.none { it.mobile == m } && m !in store.smsCodes }
    }

    /** The login screen with [mobile] typed in and its SMS code sent. */
    private fun loginScreen(mobile: String, intent: Intent = Intent(People.app, LoginActivity::class.java)): LoginActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are filled in.
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.etPhoneNum).setText(mobile)
        login.findViewById<View>(R.id.sendSmsCode).performClick()
        // The code shows up in smsCodes only after the send request reaches the server; returning
        // earlier would let callers read null.
        waitUntil { synchronized(store) { store.smsCodes[mobile] } != null }
        return login
    }

    /**
     * Starts logged out, opens the login screen from the me tab, signs in with the code the server
     * recorded, and checks that the me tab then shows the seeded unread message and the refreshed
     * name.
     */
    @Test
    fun j51_logsInByPhoneAndSmsCodeFromTheMeScreen() = with(People) {
        logout()
        // Clears the notice state held by the application, so the new-message badge checked below
        // has to come from this login.
        app.noticeModel = null
        val mobile = freshMobile()
        val u = newUser("老玩家")
        synchronized(store) {
            u.mobile = mobile
            // The new id is one above the highest existing one, which keeps ids unique; maxOf
            // throws if the store holds no messages at all.
            store.messages += Message(store.messages.maxOf { it.id } + 1, u.id, 0, "系统通知", "欢迎回来", "2024-05-01 08:00:00")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val me = main.get().meTab().requireView()
        assertEquals("立即登录", me.findViewById<TextView>(R.id.meName).text.toString())
        me.findViewById<View>(R.id.meInfoClick).performClick()
        // The intent the me tab started is handed to loginScreen, so the login screen runs with
        // what the click actually sent.
        val login = loginScreen(mobile, nextStarted())
        login.findViewById<EditText>(R.id.etVerifyCode).setText(synchronized(store) { store.smsCodes[mobile] })
        login.findViewById<CheckBox>(R.id.agreement2).isChecked = true
        login.findViewById<View>(R.id.phoneLogin).performClick()
        // The success dialog is added only after the login reply arrives.
        waitUntil { login.supportFragmentManager.fragments.any { it is LoginSuccessDialog } }
        val success = login.supportFragmentManager.fragments.filterIsInstance<LoginSuccessDialog>().single().requireView()
        assertTrue(success.texts().any { "手机号" in it })
        success.findViewById<View>(R.id.ok).performClick()
        assertTrue(login.isFinishing)
        waitUntil { me.findViewById<View>(R.id.meMessage).findViewById<View>(R.id.newMsg).visibility == View.VISIBLE }
        // Kept so the wait below can compare by identity and end only once a newer profile object
        // has been saved.
        val loggedIn = UserProfile.load()
        main.pause().resume()
        // the refresh that resume sends has saved its profile, so it cannot land in the next test
        waitUntil { UserProfile.load() !== loggedIn && me.findViewById<TextView>(R.id.meName).text.toString() == "老玩家" }
        // After the resume refresh, the saved profile belongs to the user whose mobile was used.
        assertEquals(u.id, UserProfile.load()!!.id)
    }

    /**
     * Three refusals in one flow: the agreement check with the box unticked, a code the server did
     * not send, and a social login whose platform is unavailable.
     */
    @Test
    fun loginIsRefusedForAWrongSmsCodeAnUntickedAgreementOrASocialPlatform() = with(People) {
        logout()
        val login = loginScreen(freshMobile())
        login.findViewById<EditText>(R.id.etVerifyCode).setText("000000")
        login.findViewById<View>(R.id.phoneLogin).performClick()
        // The box is still unticked, so this toast is expected on the first press.
        waitUntil { ShadowToast.showedToast("请先阅读并同意服务协议和隐私政策") }
        login.findViewById<CheckBox>(R.id.agreement2).isChecked = true
        login.findViewById<View>(R.id.phoneLogin).performClick()
        // The test expects "000000" not to match the code the server sent.
        waitUntil { ShadowToast.showedToast("验证码错误") }
        login.findViewById<View>(R.id.loginWX).performClick()
        waitUntil { ShadowToast.showedToast("授权失败: platform not available: WEIXIN") }
        // None of the refused attempts may leave a saved profile or open the success dialog.
        assertNull(UserProfile.load())
        assertFalse(login.supportFragmentManager.fragments.any { it is LoginSuccessDialog })
    }

    /**
     * A logged-out tap on the message entry must start LoginActivity and show the log-in-first
     * toast.
     */
    @Test
    fun loginGateSendsALoggedOutUserToTheLoginScreen() = with(People) {
        logout()
        val me = Robolectric.buildActivity(MainActivity::class.java).setup().get().meTab()
        me.requireView().findViewById<View>(R.id.meMessage).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        waitUntil { ShadowToast.showedToast("请先登录账号") }
    }

    @Test
    fun j52_meShowsMyProfileRefreshedFromTheServer() = with(People) {
        val u = newUser("资料主人")
        // Coins and experience are set before login, so the profile saved at login holds 66 coins.
        synchronized(store) { u.mm = 66; u.jy = 250 }
        loginAs(u)
        // Raised after login, so the screen shows 99 only if it fetched the profile again rather
        // than using the one saved at login.
        synchronized(store) { u.mm = 99 }
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().meTab().requireView()
        waitUntil { root.findViewById<TextView>(R.id.meId).text.toString() == "ID ${u.id}  |  金币 99" }
        assertEquals("资料主人", root.findViewById<TextView>(R.id.meName).text.toString())
        // LV3 is the level the app shows for the jy value of 250 set above.
        assertEquals("LV3", root.findViewById<TextView>(R.id.meLevel).text.toString())
        val avatar = root.findViewById<View>(R.id.meIcon)
        // Glide keeps its request in this view tag; the wait ends once the avatar load has
        // finished.
        waitUntil { (avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
    }

    /** Opens [row]'s ModifyProfileDialog on the profile screen, lets [fill] set it, then presses OK. */
    private fun ProfileFragment.edit(row: Int, fill: (View) -> Unit = {}) {
        requireView().findViewById<View>(row).performClick()
        // Showing the dialog goes through a fragment transaction; idling the main looper commits
        // it, so the lookup by tag below can find it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The dialog is tagged with its class name; the cast fails if the tapped row opened no
        // dialog.
        val dialog = parentFragmentManager.findFragmentByTag(ModifyProfileDialog::class.java.name) as DialogFragment
        fill(dialog.requireView())
        dialog.requireView().findViewById<View>(R.id.ok).performClick()
    }

    @Test
    fun j53_editsNicknameGenderBirthdayAndSignature() = with(People) {
        val u = newUser("旧昵称")
        // Starting from this value, confirming the gender dialog without changes is expected to
        // leave the other gender.
        synchronized(store) { u.sex = "男" }
        loginAs(u)
        val me = Robolectric.buildActivity(MainActivity::class.java).setup().get().meTab()
        me.requireView().findViewById<View>(R.id.meInfoClick).performClick()
        val profile = openNext<ProfileFragment>()
        // The birthday dialog is confirmed with no input, so the saved date is expected to be
        // today. Reading the date before and after lets the check pass even if midnight falls
        // between the two reads.
        val today = { System.currentTimeMillis().formatDate("yyyy-MM-dd") }
        val dayBefore = today()
        profile.edit(R.id.userNickName) { it.findViewById<EditText>(R.id.inputText).setText("新昵称") }
        waitUntil { "新昵称" in profile.requireView().texts() }
        profile.edit(R.id.userGender)
        waitUntil { "女" in profile.requireView().texts() }
        profile.edit(R.id.userBirth)
        val birthday = { synchronized(store) { u.birthday } }
        waitUntil { birthday() in profile.requireView().texts() }
        profile.edit(R.id.userAbout) { it.findViewById<EditText>(R.id.inputText).setText("只玩单机") }
        waitUntil { "只玩单机" in profile.requireView().texts() }
        assertTrue(birthday() in setOf(dayBefore, today()))
        // Read under the lock because the server thread writes these fields.
        synchronized(store) { assertEquals(listOf("新昵称", "女", "只玩单机"), listOf(u.username, u.sex, u.about)) }
        assertEquals("新昵称", UserProfile.load()!!.username)
    }

    /**
     * An empty nickname must not reach the server, while a later edit in the same screen still
     * does.
     */
    @Test
    fun anEmptyNicknameIsNotSent() = with(People) {
        val u = newUser("留着昵称")
        loginAs(u)
        val profile = open<ProfileFragment>()
        profile.edit(R.id.userNickName) { it.findViewById<EditText>(R.id.inputText).setText("") }
        profile.edit(R.id.userAbout) { it.findViewById<EditText>(R.id.inputText).setText("签名照改") }
        // Waiting for the later signature edit to arrive gives the earlier nickname edit time to
        // land, if it were sent at all.
        waitUntil { synchronized(store) { u.about == "签名照改" } }
        assertEquals("留着昵称", u.username)
        assertEquals("留着昵称", UserProfile.load()!!.username)
    }

    @Test
    fun j53_avatarPickedFromTheGalleryIsCroppedAndUploaded() = with(People) {
        val u = newUser("换头像的人")
        loginAs(u)
        // Storage permission is granted first, so the gallery path goes on without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = open<ProfileFragment>()
        val activity = shadowOf(profile.requireActivity())
        profile.requireView().findViewById<View>(R.id.userHead).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (profile.parentFragmentManager.findFragmentByTag(ModifyProfileDialog::class.java.name) as DialogFragment)
            .requireView().findViewById<View>(R.id.gallery).performClick()
        waitUntil { activity.peekNextStartedActivityForResult() != null }
        val pick = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick result carries a content URI; the fragment answers it by starting the crop
        // activity.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val crop = activity.nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        val cropped = byteArrayOf(1, 2, 3, 4)
        // The test writes the crop output itself, into the file that the crop intent's
        // EXTRA_OUTPUT points to.
        File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(cropped)
        activity.receiveResult(crop.intent, Activity.RESULT_OK, null)
        // The saved avatar changes to an upload URL only after the server has received the file.
        waitUntil { UserProfile.load()!!.headimg!!.contains("/upload/") }
        synchronized(store) { assertEquals(u.headimg, UserProfile.load()!!.headimg) }
        // Store files are keyed by the part of the URL after "/app/", and the stored bytes must
        // match what the crop wrote.
        synchronized(store) { assertTrue(store.files[u.headimg.substringAfter("/app/")]!!.contentEquals(cropped)) }
    }

    /**
     * The DAO keeps one row per game id: inserting 101 again with viewTime 4 replaces its row with
     * viewTime 1, so getAll orders 101 (4), 103 (3), 102 (2). Deleting with viewTime 0 still
     * removes 103, so a row is matched by id and not by time.
     */
    @Test
    fun historyDaoKeepsOneRowPerGameNewestFirstAndDeletes() {
        val dao = DatabaseCenter.get().historyDao()
        fun item(id: String, time: Long) = HomeItem().apply { this.id = id; idd = "1"; biaoti = "游戏$id"; viewTime = time }
        dao.insert(item("101", 1), item("102", 2), item("103", 3))
        dao.insert(item("101", 4))
        assertEquals(listOf("101", "103", "102"), dao.getAll().map { it.id })
        dao.delete(item("103", 0))
        assertEquals(listOf("101", "102"), dao.getAll().map { it.id })
    }
}
