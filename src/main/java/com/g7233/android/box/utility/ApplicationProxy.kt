/*
 * Keeps the Application and the display size in a private singleton that init fills. getApp and
 * getScreenSize throw IllegalStateException until init has run. The size is read once at init and
 * is never refreshed.
 */
package com.g7233.android.box.utility

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.view.WindowManager

class ApplicationProxy {

    private var app: Application? = null
    /**
     * One exception instance is built here and reused by every throw.
     */
    private val isException = IllegalStateException("ApplicationProxy.init() must be called in Application.onCreate()")
    private val screenSize = Point()

    companion object {
        private val proxy = ApplicationProxy()

        fun init(app: Application) {
            proxy.app = app
            (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(proxy.screenSize)
        }

        fun getApp(): Application {
            return proxy.app ?: throw proxy.isException
        }

        fun getScreenSize(): Point {
            proxy.app ?: throw proxy.isException
            return proxy.screenSize
        }
    }
}
