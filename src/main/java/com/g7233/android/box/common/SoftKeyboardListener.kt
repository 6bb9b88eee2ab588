/*
 * Detects the soft keyboard by comparing the decor view's visible window height on each global
 * layout pass with the last settled height. A drop of more than 90 dp is reported as shown, and a
 * rise of more than 90 dp as hidden. The first pass only records a baseline. Callers go through
 * setListener, which attaches the callback after construction has registered the layout listener.
 */
package com.g7233.android.box.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import com.g7233.android.box.utility.dp

class SoftKeyboardListener(activity: Activity) {

    var rootViewVisibleHeight = 0

    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    private val rootView: View = activity.window.decorView

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前窗口可视区域的大小
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            // Zero means no baseline yet, so this pass stores the height without reporting
            // anything.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            // Example: with a baseline of 1800 and a visible height of 1000, the difference is
            // 800; if that is above dp(90), it is reported as shown with height 800. Smaller
            // changes leave the baseline untouched.
            if (rootViewVisibleHeight - visibleHeight > dp(90)) {
                onSoftKeyBoardChangeListener?.keyBoardVisibleChanged(
                        rootViewVisibleHeight - visibleHeight, true)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            if (visibleHeight - rootViewVisibleHeight > dp(90)) {
                onSoftKeyBoardChangeListener?.keyBoardVisibleChanged(
                        visibleHeight - rootViewVisibleHeight, false)
                rootViewVisibleHeight = visibleHeight
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardVisibleChanged(height: Int, show: Boolean)
    }

    companion object {

        fun setListener(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            SoftKeyboardListener(activity).apply {
                this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
            }
        }
    }
}
