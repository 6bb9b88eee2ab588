// Stand-in for keep2iron fast4android's BottomTabLayout (io.github.keep2iron.android.widget): a tab bar paging a ViewPager that keeps all the tabs' fragments.
package io.github.keep2iron.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class BottomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnTabChangeListener {
        fun onTabSelect(position: Int)
        fun onTabUnSelect(position: Int)
    }

    private lateinit var adapter: BottomTabAdapter
    private lateinit var container: ViewPager
    private var currentPosition = -1
    private val listeners = ArrayList<OnTabChangeListener>()

    fun setBottomTabAdapter(adapter: BottomTabAdapter, container: ViewPager, position: Int) {
        this.adapter = adapter
        this.container = container
        container.adapter = object : FragmentPagerAdapter(adapter.activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = adapter.tabs[position].fragment
            override fun getCount(): Int = adapter.tabs.size
        }
        container.offscreenPageLimit = adapter.tabs.size
        orientation = HORIZONTAL
        removeAllViews()
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        adapter.tabs.forEachIndexed { index, tab ->
            val tabView = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(ImageView(context), LayoutParams(iconSize, iconSize))
                addView(TextView(context).apply {
                    text = tab.title
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                })
                setOnClickListener { setCurrentPosition(index) }
            }
            addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        setCurrentPosition(position)
    }

    fun setCurrentPosition(position: Int) {
        if (position == currentPosition) return
        val previous = currentPosition
        currentPosition = position
        container.setCurrentItem(position, false)
        adapter.tabs.forEachIndexed { index, tab ->
            val tabView = getChildAt(index) as LinearLayout
            val selected = index == position
            (tabView.getChildAt(0) as ImageView).setImageResource(if (selected) tab.selectIcon else tab.unSelectIcon)
            (tabView.getChildAt(1) as TextView).setTextColor(if (selected) tab.selectColor else tab.unSelectColor)
        }
        if (previous >= 0) listeners.forEach { it.onTabUnSelect(previous) }
        listeners.forEach { it.onTabSelect(position) }
    }

    fun addOnTabSelectedListener(listener: OnTabChangeListener) {
        listeners.add(listener)
    }
}
