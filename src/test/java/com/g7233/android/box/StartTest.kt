/*
 * Checks the first launch. The splash shows its content, and tapping agree stores the
 * PK_PRIVACY_AGREED flag and queues a start of MainActivity.
 */
package com.g7233.android.box

import android.content.Intent
import android.view.View
import com.g7233.android.box.activity.MainActivity
import com.g7233.android.box.activity.SplashActivity
import com.g7233.android.box.utility.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchAsksForConsentAndAgreeingOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agree = splash.findViewById<View>(R.id.splashAgree)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.content).visibility)
        agree.performClick()
        // There is no waitUntil before this read, so it passes only if the click stores the flag
        // before performClick returns.
        assertTrue(SPUtils.getInstance().getBoolean("PK_PRIVACY_AGREED"))
        // nextStartedActivity takes the queued intent off Robolectric's record of started
        // activities instead of launching it.
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }
}
