/*
 * Supplies the four intro pages shown before privacy agreement. Each page pairs an image with a
 * title and subtitle, taken from parallel arrays indexed by page position. Only the last page
 * shows a start button, and that button runs the callback supplied by the activity. Each page also
 * carries its own indicator, preset to that page's position.
 */
package com.g7233.android.box.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.g7233.android.box.R
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.getAppName
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.option.IndicatorOptions

class SplashAdapter(val callback: () -> Unit): PagerAdapter() {
    /**
     * The page count comes from this array, so titles and subTitles need at least as many entries.
     */
    private val images = arrayOf(
        R.drawable.splash_1,
        R.drawable.splash_2,
        R.drawable.splash_3,
        R.drawable.splash_4
    )

    private val titles = arrayOf( "分享更多好游戏", "最快最全", "专业权威", "有趣沟通")
    private val subTitles = arrayOf(getAppName(this), "每日更新上百款游戏", "最热门游戏排行榜", "优质玩家交流社区")

    override fun getCount(): Int = images.size

    /**
     * Works because instantiateItem returns the inflated page view itself as the page key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == (`object` as? View)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_splash, container, false)
        view.findViewById<ImageView>(R.id.image).setImageResource(images[position])
        view.findViewById<TextView>(R.id.text).setText(titles[position])
        view.findViewById<TextView>(R.id.subText).setText(subTitles[position])
        // With four images, only position 3 shows the start button.
        view.findViewById<View>(R.id.start).visibility =
            if (position == images.size - 1) View.VISIBLE else View.GONE

        view.findViewById<View>(R.id.start).setOnClickListener { callback() }

        // Each page configures its own indicator with its own currentPosition, so the highlighted
        // slot matches the page it sits on.
        view.findViewById<IndicatorView>(R.id.indicator).apply {
            setIndicatorOptions(IndicatorOptions().also {
                it.pageSize = count
                it.currentPosition = position
                it.sliderGap = dp(7)
                it.sliderHeight = dp(7)
                it.slideMode = 0
                it.indicatorStyle = 4
                it.setSliderWidth(dp(7), dp(21))
                it.setSliderColor(
                    Color.parseColor("#FFCED0D7"),
                    getApp(this).getColor(R.color.primary_green)
                )
            })
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Detaches the page view that instantiateItem added and returned as the key.
        container.removeView(`object` as View)
    }
}
