// Stand-in for keep2iron fast4android's PageStateLayout (io.github.keep2iron.android.widget): shows its content or a loading / no data / load error / no network view.
package io.github.keep2iron.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.g7233.android.box.R
import java.util.EnumMap

class PageStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val originViews = ArrayList<View>()
    private val stateViews = EnumMap<PageState, View>(PageState::class.java)

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) originViews.add(getChildAt(i))
    }

    fun displayLoading() = display(PageState.LOADING)

    fun displayOriginView() = display(PageState.ORIGIN)

    fun displayNoData() = display(PageState.NO_DATA)

    fun displayLoadError() = display(PageState.LOAD_ERROR)

    fun getView(state: PageState): View? =
        if (state == PageState.ORIGIN) originViews.firstOrNull() else stateView(state)

    internal fun display(state: PageState) {
        originViews.forEach { it.visibility = if (state == PageState.ORIGIN) View.VISIBLE else View.INVISIBLE }
        stateViews.values.forEach { it.visibility = View.GONE }
        if (state != PageState.ORIGIN) stateView(state).visibility = View.VISIBLE
    }

    private fun stateView(state: PageState): View = stateViews.getOrPut(state) {
        val view = if (state == PageState.LOADING) {
            ProgressBar(context)
        } else {
            TextView(context).apply {
                id = R.id.tvContent
                gravity = Gravity.CENTER
                text = when (state) {
                    PageState.LOAD_ERROR -> "加载失败"
                    PageState.NO_NETWORK -> "网络不可用"
                    else -> "暂无数据"
                }
            }
        }
        val size = if (state == PageState.LOADING) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        addView(view, LayoutParams(size, size, Gravity.CENTER))
        view
    }
}
