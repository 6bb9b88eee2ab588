/*
 * Holds helpers shared by the Robolectric tests. TestServer starts one local API server and
 * publishes its URL through system properties. waitUntil pumps the main looper while the app's
 * background threads work. View.texts reads what a screen shows, and toastAfter catches a toast.
 * openScreen and closeScreens must be paired in each test so its CommonActivity screens are torn
 * down before the next one starts, and forgetFileProviderRoots clears FileProvider's static cache
 * between tests.
 */
package com.g7233.android.box

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.g7233.android.box.activity.CommonActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import standin.api.ApiServer

/** The API stand-in, started once per test JVM on this machine; the app is pointed at it. */
object TestServer {
    val server = ApiServer()
    /**
     * The properties are set while the object initializes, so the first touch of TestServer starts
     * the server and sets both properties together, once per JVM.
     */
    val url: String = server.start().also {
        System.setProperty("box.api.url", it)
        System.setProperty("box.portal.url", it)
    }
}

/** Runs the main looper (20 ms of its clock a turn, so views get laid out) until [done] holds, letting the app's IO threads answer meanwhile. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor moves the paused main looper's clock on 20 ms and runs every task due by then,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        // done() is tested before the deadline, so a condition met on the last turn still passes.
        // The limit counts wall-clock time, not looper time.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // Looper time advances without real time passing, so this sleep is what gives other
        // threads time to post their answers.
        Thread.sleep(20)
    }
}

/** The texts of the shown TextViews under this view, in tree order. */
fun View.texts(): List<String> = when {
    // Anything not VISIBLE (INVISIBLE or GONE) drops its whole subtree, even children that are
    // themselves marked visible.
    visibility != View.VISIBLE -> emptyList()
    // Null or blank text adds nothing, so empty labels do not count toward size checks such as the
    // one in StartApp.
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Makes FileProvider forget the directories it cached in an earlier test (each test has its own). */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Runs [action] and returns the text of the toast it shows. */
fun toastAfter(action: () -> Unit): String {
    // Clearing earlier toasts first makes the latest toast the one this action showed.
    ShadowToast.reset()
    action()
    // If the action never shows a toast, this throws after waitUntil's 10 second default.
    waitUntil { ShadowToast.getTextOfLatestToast() != null }
    return ShadowToast.getTextOfLatestToast()
}

/** The screens opened through [openScreen] and not yet closed. */
private val openScreens = mutableListOf<ActivityController<CommonActivity>>()

/** Opens [intent] in a CommonActivity, kept until [closeScreens]. */
fun openScreen(intent: Intent): FragmentActivity =
    Robolectric.buildActivity(CommonActivity::class.java, intent).setup().also { openScreens += it }.get()

/**
 * Takes the screens a test opened through pause, stop and destroy, so that a main-thread post arriving
 * after the test can no longer lay out a window of theirs while the next test is being set up.
 */
fun closeScreens() {
    // Screens are closed newest first, each taken through pause, stop and destroy in that order.
    openScreens.asReversed().forEach { it.pause().stop().destroy() }
    // Emptying the list stops the next test's closeScreens from touching screens that are already
    // destroyed.
    openScreens.clear()
}
