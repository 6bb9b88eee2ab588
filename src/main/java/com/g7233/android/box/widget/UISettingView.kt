/*
 * A self-contained settings row that inflates its layout into itself and then styles the child
 * views from XML attributes. The init block reads only the attributes that are actually set and
 * passes each one to a setter. Every setter or getter looks up its child view by id on each call
 * instead of keeping a reference. The public setters let code change the text, colours, icons,
 * switch, custom content and new-message indicator after inflation.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.g7233.android.box.R
import com.g7233.android.box.utility.dp

/**
 * 可单独使用设置条目样式
 */
class UISettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // inflate 布局
        LayoutInflater.from(context).inflate(R.layout.ui_layout_setting_view, this, true)
        // attrs may be null when the view is built in code; then no attributes are read and the
        // inflated layout keeps its own look.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UISettingView)

        // Only attributes present in the XML are visited, so a setter runs only for attributes
        // that are written there. The defaults passed to getColor, getBoolean and the others apply
        // only when a present value cannot be read as that type.
        val indexCount = typedArray.indexCount

        for (i in 0 until indexCount) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                R.styleable.UISettingView_leftIcon -> {
                    // If the attribute gives no drawable, the icon is shown as a plain white
                    // ColorDrawable instead.
                    val leftIconDrawable = typedArray.getDrawable(attr)
                        ?: ColorDrawable(ContextCompat.getColor(context, R.color.white))
                    // The default padding and size are used, so the left text gets a start margin
                    // of dp(16).
                    setLeftDrawable(leftIconDrawable)
                }
                R.styleable.UISettingView_leftText -> {
                    setLeftText(typedArray.getString(attr) ?: "")
                }
                R.styleable.UISettingView_leftTextColor -> {
                    setLeftTextColor(
                        typedArray.getColor(attr, Color.parseColor("#333333"))
                    )
                }
                R.styleable.UISettingView_rightText -> {
                    setRightText(typedArray.getString(attr) ?: "")
                }
                R.styleable.UISettingView_rightIconSize -> {
                    // getDimensionPixelSize already returns pixels, so the value passed on is a
                    // pixel count. The fallback dp(24) is 24dp converted to pixels.
                    setRightIconSize(
                        typedArray.getDimensionPixelSize(
                            attr,
                            dp(24)
                        )
                    )
                }
                R.styleable.UISettingView_rightTextColor -> {
                    setRightTextColor(
                        typedArray.getColor(attr, Color.parseColor("#777777"))
                    )
                }
                R.styleable.UISettingView_rightIcon -> {
                    // An empty or missing attribute falls back to the ic_arrow_right drawable.
                    val drawable = typedArray.getDrawable(attr)
                        ?: ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)
                    setRightIconResources(drawable!!)
                }
                R.styleable.UISettingView_showRightIcon -> {
                    visibilityRightIcon(typedArray.getBoolean(attr, true))
                }
                R.styleable.UISettingView_showLine -> {
                    visibilityLine(typedArray.getBoolean(attr, true))
                }
                R.styleable.UISettingView_showSwitch -> {
                    visibilitySwitchView(typedArray.getBoolean(attr, false))
                }
                R.styleable.UISettingView_showArrow -> {
                    visibilityArrow(typedArray.getBoolean(attr, true))
                }
                R.styleable.UISettingView_rightBold -> {
                    setRightTextBold(typedArray.getBoolean(attr, false))
                }
            }
        }
        // The TypedArray is returned to its pool after the loop and must not be read after this.
        typedArray.recycle()
    }

    private fun setRightTextBold(b: Boolean) {
        // This turns on synthetic bolding in the text paint instead of switching to a bold
        // typeface.
        findViewById<TextView>(R.id.tvRightText).paint.isFakeBoldText = b
    }

    private fun setRightIconResources(drawable: Drawable) {
        findViewById<AppCompatImageView>(R.id.iv_right).setImageDrawable(drawable)
    }

    private fun setRightIconSize(dp: Int) {
        findViewById<AppCompatImageView>(R.id.iv_right).apply {
            // The cast means iv_right must sit directly inside a ConstraintLayout. The width and
            // height are set to the same value, so the icon is square.
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = dp
                height = dp
            }
        }
    }

    val rightIconView: AppCompatImageView
        get() {
            return findViewById(R.id.iv_right)
        }

    fun setLeftText(leftText: String) {
        findViewById<TextView>(R.id.tvLeftText).text = leftText
    }

    fun setRightText(rightText: String) {
        findViewById<TextView>(R.id.tvRightText).text = rightText
    }

    val rightTextView: TextView
        get() {
            return findViewById(R.id.tvRightText)
        }

    fun setLeftDrawable(
        drawable: Drawable,
        padding: Int = 16,
        size: Int = 26
    ) {
        val leftText = findViewById<TextView>(R.id.tvLeftText)

        // The left icon is always made visible here, whatever its state in the layout.
        findViewById<AppCompatImageView>(R.id.ivLeft).apply {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
        }

        (leftText.layoutParams as ConstraintLayout.LayoutParams).setMargins(dp(padding), 0, 0, 0)
    }

    fun setSwitch(on: Boolean) {
        findViewById<UISwitchView>(R.id.svSwitchView).toggleSwitch(on)
    }

    fun setSwitchListener(listener: UISwitchView.OnStateChangedListener) {
        findViewById<UISwitchView>(R.id.svSwitchView).setOnStateChangedListener(listener)
    }

    /**
     * Flips the switch based on its current isOpened state.
     */
    fun toggle() {
        findViewById<UISwitchView>(R.id.svSwitchView).apply {
            toggleSwitch(!isOpened)
        }
    }

    private fun visibilityLine(boolean: Boolean) {
        findViewById<View>(R.id.line).apply {
            visibility = if (boolean) View.VISIBLE else View.GONE
        }
    }

    fun visibilityArrow(boolean: Boolean) {
        findViewById<AppCompatImageView>(R.id.iv_arrow).apply {
            visibility = if (boolean) View.VISIBLE else View.GONE
        }
    }

    fun visibilitySwitchView(boolean: Boolean) {
        findViewById<UISwitchView>(R.id.svSwitchView).apply {
            visibility = if (boolean) View.VISIBLE else View.GONE
        }
    }

    fun visibilityRightIcon(boolean: Boolean) {
        findViewById<AppCompatImageView>(R.id.iv_right).apply {
            visibility = if (boolean) View.VISIBLE else View.GONE
        }
    }

    fun setRightTextColor(color: Int) {
        findViewById<TextView>(R.id.tvRightText).setTextColor(color)
    }

    fun setRightTextMargin(margin: Int) {
        // The margin is given in dp and converted to pixels. It becomes the right margin of the
        // left text view.
        findViewById<TextView>(R.id.tvLeftText).updateLayoutParams<ConstraintLayout.LayoutParams> {
            rightMargin = dp(margin)
        }
    }

    fun setLeftTextColor(color: Int) {
        findViewById<TextView>(R.id.tvLeftText).setTextColor(color)
    }

    fun setCustomView(view: View) {
        // Each call adds one more child. Repeated calls stack views inside svCustomView and do not
        // replace earlier ones.
        findViewById<ViewGroup>(R.id.svCustomView).addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun setNewMessageVisible(visible: Boolean) {
        // Shows or hides the new-message indicator. GONE removes it from layout as well as from
        // view.
        findViewById<View>(R.id.newMsg).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
