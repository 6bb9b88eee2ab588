/*
 * Wires the header bar's search, message and download buttons to open their screens, and keeps a
 * new-message dot in step with the app's notice count. The setup runs in onFinishInflate, so the
 * child views must already exist. The dot is refreshed once there. It is refreshed again on each
 * message-notify broadcast, but only when the host context is an AppCompatActivity.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.g7233.android.box.AgentApplication
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.activity.SearchActivity
import com.g7233.android.box.fragment.DownloadsFragment
import com.g7233.android.box.fragment.MyMessageFragment
import com.g7233.android.box.utility.ApplicationProxy
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.getApp

class UIHeaderBar : ConstraintLayout {

	/**
	 * Read at click time, so it can change after inflation; when true, the search screen gets
	 * EXTRA_FORUM set to true.
	 */
	var isSearchForum = false

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun onFinishInflate() {
		super.onFinishInflate()
		findViewById<View>(R.id.headerSearch).setOnClickListener {
			context.run {
				val intent = Intent(context, SearchActivity::class.java)
				if (isSearchForum) intent.putExtra("EXTRA_FORUM", true)
				// The view's context may not be an Activity, and starting an activity from a
				// non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
				startActivity(intent)
			}
		}
		findViewById<View>(R.id.headerMsg).setOnClickListener { getApp().startActivity(CommonActivity.getIntent(getApp(), MyMessageFragment::class.java)) }
		findViewById<View>(R.id.headerDownload).setOnClickListener { getApp().startActivity(CommonActivity.getIntent(getApp(), DownloadsFragment::class.java)) }

		updateMessageUI()

		(context as? AppCompatActivity)?.run {
			RxBroadcast(this).register("com.g7233.android.MESSAGE_NOTIFY").subscribe { updateMessageUI() }
		}
	}

	private fun updateMessageUI() {
		val noticeModel = (ApplicationProxy.getApp() as AgentApplication).noticeModel
		// A null notice model counts as 0, so the dot shows only when smsnum is at least 1;
		// INVISIBLE keeps its layout space.
		findViewById<View>(R.id.newMsg).visibility = if ((noticeModel?.smsnum ?: 0) <= 0) View.INVISIBLE else View.VISIBLE
	}
}
