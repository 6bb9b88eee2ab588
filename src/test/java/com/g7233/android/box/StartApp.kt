/*
 * Runs the app the way a user opens it, under Robolectric. It builds the splash screen and
 * captures it, then taps agree. It builds the main screen from the intent that tap started and
 * captures it once enough text has loaded from TestServer. Each capture prints the window's
 * visible texts and writes a full-window PNG.
 */
package com.g7233.android.box

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): the launcher Activity through AgentApplication, pointed at the API
 * stand-in, opened as a user does. Prints each screen's texts and writes a PNG of it to
 * target/screens/. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
class StartApp {
    @Test
    fun start() {
        // Reading TestServer.url first starts the server and sets its URL properties, so they are
        // in place before any activity is built.
        println("API stand-in: " + TestServer.url)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("1-consent", splash)
        splash.findViewById<android.view.View>(R.id.splashAgree).performClick()
        // Robolectric does not launch the next activity by itself, so MainActivity is built from
        // the intent the agree click queued, with whatever that intent carries.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The home content comes from the server on other threads. More than 20 shown texts is
        // taken as a sign that the screen has filled in before it is captured.
        waitUntil { home.window.decorView.texts().size > 20 }
        show("2-home", home)
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName})")
        root.texts().forEach { println("  $it") }
        // The bitmap takes the window's laid-out size; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. mkdirs makes target/screens on first use,
        // and a file with the same name is overwritten.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // The quality argument is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }
}
