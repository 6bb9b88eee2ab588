/*
 * Robolectric tests that drive account screens as a user would. AccountSteps signs a fresh user in
 * against the test server's store, opens a fragment inside CommonActivity, types and clicks,
 * follows the screen the app started and reads the last dialog. click idles the main looper so
 * posted work finishes before the next check, and assertions compare toast texts captured by
 * toastAfter. Server threads also write the store, so every access to it here holds its lock.
 */
package com.g7233.android.box

import com.g7233.android.box.fragment.LoadingDialogFragment
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.g7233.android.box.AccountSteps.awaitNewToken
import com.g7233.android.box.AccountSteps.click
import com.g7233.android.box.AccountSteps.dialog
import com.g7233.android.box.AccountSteps.follow
import com.g7233.android.box.AccountSteps.open
import com.g7233.android.box.AccountSteps.signIn
import com.g7233.android.box.AccountSteps.type
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.fragment.BindAccountFragment
import com.g7233.android.box.fragment.ProfileFragment
import com.g7233.android.box.fragment.SettingsFragment
import com.g7233.android.box.fragment.VerifyIdentityFragment
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.utility.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.api.User
import java.time.Duration
import kotlin.random.Random

/** Shared steps of the account, reward and settings job tests. */
internal object AccountSteps {
    /**
     * These are getters, not stored values, so each access reads the application and store of the
     * running test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val store get() = TestServer.server.store

    /** A new user in the stand-in's store, logged in through the login endpoints as LoginActivity does. */
    fun signIn(setup: User.() -> Unit = {}): User {
        TestServer.url
        // The new id is one above the largest existing id, computed and added under the lock so
        // concurrent sign-ins cannot take the same id; maxOf throws if the store has no users. The
        // mobile is 166 followed by eight zero-padded digits, so 42 gives 16600000042.
        val user = synchronized(store) {
            User(id = store.users.maxOf { it.id } + 1, username = "新玩家", mobile = "166%08d".format(Random.nextInt(100_000_000)),
                firsttime = "2024-01-01 08:00:00").apply(setup).also { store.users += it }
        }
        // Login needs a token first, and requestToken reports it through a callback, so the step
        // polls with waitUntil until it arrives.
        var token: String? = null
        ApiTool.requestToken { token = it }
        waitUntil { token != null }
        val api = GameService.get()
        // Fetches the code the server issued for this mobile and logs in with it; blockingFirst
        // holds the test until each reply arrives.
        api.login("mobile", api.getSmsCode(user.mobile, token!!).blockingFirst().smscode, user.mobile, token!!).blockingFirst()
        UserProfile.save(api.getProfile(token = token).blockingFirst().data!!)
        return user
    }

    /**
     * setup takes the activity through create, start and resume, so the fragment's views exist
     * when the call returns.
     */
    fun <T : Fragment> open(cls: Class<T>): FragmentActivity =
        Robolectric.buildActivity(CommonActivity::class.java, CommonActivity.getIntent(app, cls)).setup().get()

    /** The screen the app started last, opened. */
    fun follow(): FragmentActivity = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

    /**
     * Idling runs whatever the click posted to the main looper, such as dialogs or toasts, before
     * the test looks.
     */
    fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { idle() }

    fun type(a: Activity, id: Int, text: String?) = a.findViewById<EditText>(id).setText(text)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The view of the dialog the activity shows last. */
    fun dialog(a: FragmentActivity): View = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()

    /** After a logout the app fetches a new token; waits for it so that no request is left hanging. */
    fun awaitNewToken() = waitUntil { SPUtils.getInstance().getString("PK_ACCESS_TOKEN") != null }
}

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val store = AccountSteps.store

    @Test
    fun j54_verifiesRealName() {
        val user = signIn()
        val profile = open(ProfileFragment::class.java)
        assertTrue(profile.window.decorView.texts().contains("未实名认证，去认证"))
        click(profile, R.id.userVerify)
        val verify = follow()
        type(verify, R.id.name, "张三")
        type(verify, R.id.idNo, "11010519491231002x")
        // The stored number ends in a capital X although a lowercase x was typed, and success
        // closes the screen.
        assertEquals("认证成功", toastAfter { click(verify, R.id.submit) })
        assertEquals("11010519491231002X", user.idnum)
        assertTrue(verify.isFinishing)
    }

    @Test
    fun j54_badIdNumbersAreRefused() {
        val user = signIn()
        val verify = open(VerifyIdentityFragment::class.java)
        type(verify, R.id.name, "张三")
        // A 16-character number and an 18-character number that the check rejects raise different
        // toasts. Neither is stored, and the screen stays open.
        type(verify, R.id.idNo, "1101051949123100")
        assertEquals("请正确填写实名信息", toastAfter { click(verify, R.id.submit) })
        type(verify, R.id.idNo, "110101199003074478")
        assertEquals("认证失败", toastAfter { click(verify, R.id.submit) })
        assertEquals("", user.idnum)
        assertFalse(verify.isFinishing)
    }

    @Test
    fun j55_unbindsAndBindsPhoneWithSmsCode() {
        val user = signIn()
        val accounts = open(BindAccountFragment::class.java)
        click(accounts, R.id.bindMobile)
        val unbind = follow()
        // With a mobile on file, the bind entry opens the unbind form, told apart by its submit
        // label; after unbinding, the same entry opens the bind form.
        assertEquals("解绑", unbind.findViewById<TextView>(R.id.submit).text.toString())
        sendAndEnterCode(unbind, user.mobile)
        assertEquals("解除手机绑定成功", toastAfter { click(unbind, R.id.submit) })
        assertEquals("", user.mobile)
        click(accounts, R.id.bindMobile)
        val bind = follow()
        assertEquals("绑定", bind.findViewById<TextView>(R.id.submit).text.toString())
        type(bind, R.id.mobile, "16600001111")
        sendAndEnterCode(bind, "16600001111")
        assertEquals("手机绑定成功", toastAfter { click(bind, R.id.submit) })
        assertEquals("16600001111", user.mobile)
        // Binding updates both the server record and the locally saved profile.
        assertEquals("16600001111", UserProfile.load()!!.mobile)
    }

    private fun sendAndEnterCode(a: FragmentActivity, mobile: String) {
        // Clearing any earlier code means the wait below succeeds only on a code sent by this
        // click.
        synchronized(store) { store.smsCodes.remove(mobile) }
        click(a, R.id.sendSmsCode)
        // Also waits for the loading dialog to close, so the send request has finished before the
        // code is typed.
        waitUntil { a.supportFragmentManager.fragments.none { it is LoadingDialogFragment } && synchronized(store) { store.smsCodes[mobile] } != null }
        type(a, R.id.smscode, synchronized(store) { store.smsCodes[mobile] })
    }

    @Test
    fun j55_wrongSmsCodeIsRefused() {
        val user = signIn()
        click(open(BindAccountFragment::class.java), R.id.bindMobile)
        val unbind = follow()
        sendAndEnterCode(unbind, user.mobile)
        // A real code was sent first, so the refusal comes from the mismatch rather than a missing
        // code; the mobile stays bound and the screen stays open.
        type(unbind, R.id.smscode, "000000x")
        assertEquals("请输入正确的验证码", toastAfter { click(unbind, R.id.submit) })
        assertTrue(user.mobile.isNotEmpty())
        assertFalse(unbind.isFinishing)
    }

    @Test
    fun j56_unbindsQqAndWechatIsNotAvailable() {
        // setup runs before the user is stored, so the account starts with qq already set.
        val user = signIn { qq = "qq-openid-j56" }
        val accounts = open(BindAccountFragment::class.java)
        click(accounts, R.id.bindQQ)
        val ok = dialog(accounts).findViewById<View>(R.id.ok)
        assertEquals("解除QQ绑定成功", toastAfter { ok.performClick() })
        assertEquals("", user.qq)
        assertEquals(0, UserProfile.load()!!.isqq)
        // createdFromResId shows the icon was swapped to the off drawable.
        assertEquals(R.drawable.ic_login_qq_off, shadowOf(accounts.findViewById<ImageView>(R.id.icQQ).drawable).createdFromResId)
        // The other link button fails with a toast and leaves weixin unset.
        assertTrue(toastAfter { click(accounts, R.id.bindWX) }.startsWith("授权失败"))
        assertEquals("", user.weixin)
    }

    @Test
    fun j57_logsOut() {
        signIn()
        var old: String? = null
        ApiTool.requestToken { old = it }
        val profile = open(ProfileFragment::class.java)
        click(profile, R.id.logout)
        dialog(profile).findViewById<View>(R.id.ok).performClick()
        // Logout drops the saved profile and fetches a new token; waiting here keeps that request
        // from running into the checks below or the next test.
        awaitNewToken()
        assertNull(UserProfile.load())
        assertTrue(profile.isFinishing)
        var fresh: String? = null
        ApiTool.requestToken { fresh = it }
        assertTrue(fresh != old && synchronized(store) { store.tokens[fresh] } == 0)
    }

    @Test
    fun j58_destroysAccountAfterCountdown() {
        val user = signIn()
        val settings = open(SettingsFragment::class.java)
        click(settings, R.id.about)
        val about = follow()
        click(about, R.id.destroy)
        val ok = dialog(about).findViewById<TextView>(R.id.ok)
        // The confirm button starts disabled, with a countdown in its label.
        assertEquals("销毁账号(5)", ok.text.toString())
        assertFalse(ok.isEnabled)
        // Advances the main looper's clock one second at a time and stops as soon as the button
        // enables, allowing at most 20 seconds.
        repeat(20) { if (!ok.isEnabled) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("销毁账号", ok.text.toString())
        assertEquals("注销成功", toastAfter { ok.performClick() })
        awaitNewToken()
        // Destroying removes the user from the store and the saved profile, and closes both the
        // about screen and the settings screen beneath it.
        assertNull(synchronized(store) { store.user(user.id) })
        assertNull(UserProfile.load())
        assertTrue(about.isFinishing && settings.isFinishing)
    }
}
