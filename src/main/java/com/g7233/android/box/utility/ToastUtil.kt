/*
 * Posts each toast to a handler on the main looper, so a caller on a worker thread returns at once
 * and the toast appears when the main thread runs the post.
 */
package com.g7233.android.box.utility

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Toasts that may be raised from any thread; they are shown on the main thread.
 */
object ToastUtil {
    private val handler = Handler(Looper.getMainLooper())

    /** Short toast; a null text shows nothing. */
    fun S(text: String?) {
        if (text != null) handler.post { toast(text) }
    }

    fun L(text: String) {
        handler.post { toast(text, true) }
    }

    /**
     * Builds the Toast itself so that gravity and offsets are applied before show.
     */
    fun showLong(gravity: Int, xOffset: Int, yOffset: Int, text: String) {
        handler.post {
            Toast.makeText(app, text, Toast.LENGTH_LONG).apply { setGravity(gravity, xOffset, yOffset) }.show()
        }
    }
}
