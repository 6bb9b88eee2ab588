/*
 * A settings row that inflates its own layout and applies UISettingView XML attributes to a left
 * label, right text, sub text, arrow, switch and divider. Child views are looked up on every
 * access through getters, not cached. After inflation, a non-null contentDescription becomes a
 * preference key: the switch starts from the stored boolean (false if absent), and each state
 * change is written back under that key. Showing the switch also hides the arrow.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.g7233.android.box.R
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.dp

class UIPreferenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
	private val tvLeftText: TextView get() = findViewById(R.id.tvLeftText)
	private val tvRightText: TextView get() = findViewById(R.id.tvRightText)
	private val tvSubText: TextView get() = findViewById(R.id.tvSubText)
	private val svSwitchView: UISwitchView get() = findViewById(R.id.svSwitchView)
	private val line: View get() = findViewById(R.id.line)
	private val iv_right: View get() = findViewById(R.id.iv_right)

	init {
		//填充布局
		LayoutInflater.from(context).inflate(R.layout.ui_preference_view, this, true)
		//获取自定义属性
		val ta = context.obtainStyledAttributes(attrs, R.styleable.UISettingView)
		// Only attributes that have a value are visited, so setters run just for those and every
		// other child keeps its inflated state.
		for (i in 0 until ta.indexCount) {
			when (ta.getIndex(i)) {
				R.styleable.UISettingView_leftText -> {
					val leftText = ta.getString(ta.getIndex(i)) ?: ""
					setLeftText(leftText)
				}
				R.styleable.UISettingView_leftTextColor -> {
					val leftTextColor = ta.getColor(ta.getIndex(i), Color.parseColor("#333333"))
					setLeftTextColor(leftTextColor)
				}
				// Showing the switch hides the arrow, but a showArrow=true entry handled later in
				// this loop shows it again.
				R.styleable.UISettingView_showSwitch -> {
					val showSwitch = ta.getBoolean(ta.getIndex(i), false)
					visibilitySwitchView(showSwitch)
				}
				R.styleable.UISettingView_rightText -> {
					val rightText = ta.getString(ta.getIndex(i)) ?: ""
					setRightText(rightText)
				}
				R.styleable.UISettingView_rightTextColor -> {
					val rightTextColor = ta.getColor(ta.getIndex(i), Color.parseColor("#777777"))
					setRightTextColor(rightTextColor)
				}
				R.styleable.UISettingView_rightBold -> {
					val rightBold = ta.getBoolean(ta.getIndex(i), false)
					setRightTextBold(rightBold)
				}
				R.styleable.UISettingView_subText -> {
					val subText = ta.getString(ta.getIndex(i)) ?: ""
					setSubText(subText)
				}
				R.styleable.UISettingView_showArrow -> {
					val showArrow = ta.getBoolean(ta.getIndex(i), true)
					visibilityArrow(showArrow)
				}
				R.styleable.UISettingView_showLine -> {
					val showLine = ta.getBoolean(ta.getIndex(i), true)
					visibilityLine(showLine)
				}
			}
		}
		// Must come after the last read from ta, since recycling hands the array back.
		ta.recycle()
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		findViewById<TextView>(R.id.tvLeftText)
		// Rows without a contentDescription return here and keep a switch with no stored state or
		// listener.
		bindSwitchKey(contentDescription?.toString() ?: return)
	}

	private fun setRightTextBold(isBold: Boolean) {
		tvRightText.paint.isFakeBoldText = isBold
	}

	fun setLeftText(leftText: String) {
		tvLeftText.text = leftText
	}

	fun setSubText(subText: String) {
		// Blank or whitespace-only text hides the sub text (GONE via isVisible) while still
		// assigning it, so "  " leaves the row with no sub line.
		tvSubText.isVisible = subText.isNotBlank()
		tvSubText.text = subText
	}

	fun setRightText(rightText: String) {
		tvRightText.text = rightText
	}

	fun getRightTextView(): TextView = tvRightText

	fun setSwitch(isOpened: Boolean) {
		findViewById<UISwitchView>(R.id.svSwitchView).toggleSwitch(isOpened)
	}

	fun setSwitchListener(listener: UISwitchView.OnStateChangedListener) {
		svSwitchView.setOnStateChangedListener(listener)
	}

	private fun bindSwitchKey(key: String) {
		val switchView = svSwitchView
		switchView.setOpened(SPUtils.getInstance().getBoolean(key, false))
		// On each change the switch is set to the reported state and the value is stored under
		// key. For example, turning on a row keyed "push" stores true for "push".
		setSwitchListener { _, isOpened ->
			switchView.toggleSwitch(isOpened)
			SPUtils.getInstance().put(key, isOpened)
		}
	}

	fun toggle() {
		// Flips whatever state the switch currently shows.
		svSwitchView.toggleSwitch(!svSwitchView.isOpened)
	}

	private fun visibilityLine(isShow: Boolean) {
		line.visibility = if (isShow) {
			View.VISIBLE
		} else {
			// INVISIBLE keeps the divider's space so the row height stays the same; the arrow uses
			// GONE and frees its space.
			View.INVISIBLE
		}
	}

	fun visibilityArrow(isShow: Boolean) {
		iv_right.visibility = if (isShow) {
			View.VISIBLE
		} else {
			View.GONE
		}
	}

	fun visibilitySwitchView(isShow: Boolean) {
		if (isShow) {
			svSwitchView.visibility = View.VISIBLE
			visibilityArrow(false)
		} else {
			// Hiding the switch does not bring the arrow back; call visibilityArrow(true) for
			// that.
			svSwitchView.visibility = View.INVISIBLE
		}
	}

	fun setRightTextColor(color: Int) {
		tvRightText.setTextColor(color)
	}

	fun setRightTextMargin(dimen: Int) {
		val view = tvLeftText
		// The cast requires the label's parent to be a ConstraintLayout; other layout params throw
		// ClassCastException.
		val params = view.layoutParams as ConstraintLayout.LayoutParams
		params.rightMargin = dp(dimen)
		view.layoutParams = params
	}

	fun setLeftTextColor(color: Int) {
		tvLeftText.setTextColor(color)
	}
}
