/*
 * Hosts any Fragment whose class name arrives in the intent and places it in the container.
 * getIntent builds that intent from a Fragment class. initVariables instantiates the class by
 * reflection and closes the activity when the name is blank or creation fails. The decor view is
 * padded by the status bar height unless the full-screen extra is set. A finish broadcast also
 * closes the activity, and activity results are forwarded to the share SDK.
 */
package com.g7233.android.box.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ActivityCommonBinding
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.getAttributeColor
import com.umeng.socialize.UMShareAPI

class CommonActivity : AbstractActivity<ActivityCommonBinding>() {
    override val resId: Int
        get() = R.layout.activity_common

    /**
     * The status bar is transparent and does not fit system windows, so the top padding in
     * initVariables keeps content below it.
     */
    override fun buildImmerseState(): ImmerseState {
        return ImmerseState(
            value = getAttributeColor(R.attr.colorPrimaryDark),
            isDarkMode = false,
            isTrans = true,
            isFitSystem = false,
            navigationBarColor = getAttributeColor(R.attr.pageBackgroundColor)
        )
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        val fullScreen = intent.getBooleanExtra("EXTRA_FULL_SCREEN", false)
        window.decorView.setBackgroundColor(getAttributeColor(R.attr.colorPrimaryDark))
        window.decorView.setPadding(0, if (fullScreen) 0 else statusBarHeight, 0, 0)
        val clsName = intent.getStringExtra("EXTRA_CLASS_NAME")
        if (clsName.isNullOrBlank()) {
            finish()
            return
        }

        // Host the fragment named in the intent; close if it can't be created
        val fragment = try {
            // This needs a public no-argument constructor; an exception, or a class that is not a
            // Fragment, ends as null.
            Class.forName(clsName).newInstance() as? Fragment
        } catch (e: Throwable) {
            null
        }

        if (fragment != null) {
            // The fragment is added only on first creation, because after recreation the fragment
            // manager restores it itself and adding it again would duplicate it.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.container, fragment, fragment.javaClass.name).commitAllowingStateLoss()
        } else {
            finish()
        }

        // Each instance registers separately, so one broadcast of this action finishes every open
        // CommonActivity.
        RxBroadcast(this).register("com.g7233.android.FINISH_ACTIVITY").subscribe { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun <T : Fragment> getIntent(context: Context, clazz: Class<T>, newTask: Boolean = true): Intent {
            val intent = Intent(context, CommonActivity::class.java)
            if (newTask) {
                // Assigning flags replaces any existing ones; the new-task flag is needed when the
                // context is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("EXTRA_CLASS_NAME", clazz.name)
            return intent
        }
    }
}
