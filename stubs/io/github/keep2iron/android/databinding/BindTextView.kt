// Stand-in for keep2iron fast4android's BindTextView binding adapters (io.github.keep2iron.android.databinding).
package io.github.keep2iron.android.databinding

import android.graphics.drawable.Drawable
import android.widget.TextView

object BindTextView {

    @JvmStatic
    fun drawableLeft(view: TextView, drawable: Drawable?, width: Int, height: Int) {
        val density = view.resources.displayMetrics.density
        drawable?.setBounds(0, 0, (width * density).toInt(), (height * density).toInt())
        val drawables = view.compoundDrawables
        view.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3])
    }
}
