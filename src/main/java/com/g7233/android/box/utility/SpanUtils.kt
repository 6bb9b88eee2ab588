/*
 * Each append records in start where its text begins. A set* call then spans from start to the
 * current end, and create returns the live builder, not a copy.
 */
package com.g7233.android.box.utility

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.annotation.ColorInt

/**
 * Builds styled text part by part; each set* call styles the part appended last.
 */
class SpanUtils(private val context: Context) {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        // For example, append("ab") then append("cd") leaves start at 2 and length at 4, so
        // setBold covers only cd. Before any append both are 0, and a span would cover nothing.
        start = builder.length
        builder.append(text)
        return this
    }

    private fun span(what: Any): SpanUtils {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span, so the next part
        // does not inherit this style.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun setClickSpan(clickSpan: ClickableSpan): SpanUtils = span(clickSpan)

    /** size is in sp when isSp, otherwise in px. */
    fun setFontSize(size: Int, isSp: Boolean): SpanUtils {
        // applyDimension scales by the display's sp factor and toInt truncates: 13 sp at a factor
        // of 2.5 gives 32.5, stored as 32 px.
        val px = if (isSp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), context.resources.displayMetrics).toInt() else size
        return span(AbsoluteSizeSpan(px))
    }

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    fun create(): SpannableStringBuilder = builder
}
