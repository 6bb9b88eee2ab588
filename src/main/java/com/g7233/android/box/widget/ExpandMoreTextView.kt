/*
 * Shortens plain text to a set number of lines and ends it with an ellipsis and a green,
 * non-underlined link that brings back the full text when tapped. setText records the text and
 * runs calculate straight away if layout is current. Otherwise it waits for the next layout pass
 * through a one-shot listener, because calculate reads line ends from layout. Spanned or blank
 * text is left as it is.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.g7233.android.box.R
import com.g7233.android.box.utility.SpanUtils
import com.g7233.android.box.utility.getApp
import kotlin.math.min

class ExpandMoreTextView : AppCompatTextView {
    private var finalText: CharSequence? = null
    private var showMaxLine: Int = 3

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        finalText = text
        if (text !is Spannable && !text.isNullOrBlank()) {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                calculate()
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so it runs only once for each
                        // setText.
                        v.removeOnLayoutChangeListener(this)
                        calculate()
                    }
                })
            }
        }
    }

    /**
     * This only stores the limit. The limit takes effect the next time calculate runs, which
     * happens only from setText.
     */
    fun setTextLine(maxLine: Int) {
        this.showMaxLine = maxLine
        postInvalidate()
    }

    private fun calculate() {
        if (finalText !is Spannable && !finalText.isNullOrBlank()) {
            // If the text has fewer lines than the limit, this picks the last line, whose end
            // equals the text length, so the check below skips truncation.
            var end: Int = layout.getLineEnd(min(showMaxLine - 1, layout.lineCount - 1))
            if (end < layout.text.length && end > 12) {
                setMaxLines(showMaxLine)
                val originalText: CharSequence = layout.text
                highlightColor = Color.TRANSPARENT
                // LinkMovementMethod lets the ClickableSpan receive taps. The transparent
                // highlight hides the tap flash.
                movementMethod = LinkMovementMethod.getInstance()
                // The end > 12 check keeps this cut positive. Example: with a limit of 3 and a
                // third line ending at 80, the first 71 characters are kept, followed by the
                // ellipsis and the link.
                end -= 9
                val sp =
                    SpanUtils(getApp(this)).append(originalText.subSequence(0, end).toString())
                sp.append("...").append("查看更多")
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Lifts the line cap and shows the text that was captured from layout
                            // before truncation.
                            setMaxLines(Int.MAX_VALUE)
                            text = SpanUtils(getApp(this)).append(originalText)
                                .create()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color =
                                ContextCompat.getColor(getApp(this), R.color.primary_green)
                            ds.isUnderlineText = false
                        }
                    })
                // This goes back through the setText override, so finalText now holds the
                // truncated text.
                setText(sp.create())
            }
        }
    }
}
