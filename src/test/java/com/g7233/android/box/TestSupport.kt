package com.g7233.android.box

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import standin.api.ApiServer

/** The API stand-in, started once per test JVM on this machine; the app is pointed at it. */
object TestServer {
    val server = ApiServer()
    val url: String = server.start().also {
        System.setProperty("box.api.url", it)
        System.setProperty("box.portal.url", it)
    }
}

/** Runs the main looper until [done] holds, letting the app's IO threads answer meanwhile. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** The texts of the shown TextViews under this view, in tree order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
