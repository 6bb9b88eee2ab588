// Stand-in for keep2iron fast4android's PageStateLayout (io.github.keep2iron.android.widget): shows its content or a loading / no data / load error / no network view.
package io.github.keep2iron.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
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
        if (state != PageState.ORIGIN) stateView(state).apply {
            visibility = View.VISIBLE
            // The no-data view's forum link shows only on screens that join it (the search screens).
            findViewById<View>(R.id.goForum)?.let { it.visibility = if (it.hasOnClickListeners()) View.VISIBLE else View.GONE }
        }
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
        }.let { text ->
            if (state != PageState.NO_DATA) text else LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(text)
                addView(TextView(context).apply {
                    id = R.id.goForum
                    this.text = "去论坛看看"
                    setTextColor(context.getColor(R.color.primary_green))
                })
            }
        }
        val size = if (state == PageState.LOADING) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        addView(view, LayoutParams(size, size, Gravity.CENTER))
        view
    }
}
