// Stand-in for zhpan BannerViewPager (com.zhpan.bannerview): a looping ViewPager2 with auto play and a dots indicator.
package com.zhpan.bannerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.option.IndicatorOptions

class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private val indicatorView = IndicatorView(context)
    private val indicatorOptions = IndicatorOptions()
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var autoPlay = false
    private var scrollDuration = 0
    /**
     * Auto play waits a fixed 3000 ms with no setter, while the library lets callers set the
     * interval.
     */
    private val interval = 3000L
    private var normalRadius = 0
    private var checkedRadius = 0

    private val loopTask = Runnable {
        val adapter = bannerAdapter
        if (adapter != null && adapter.isLooping) {
            showNextPage()
            startLoop()
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(
            indicatorView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        )
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                bannerAdapter?.let { indicatorView.setCurrentPosition(it.realPosition(position)) }
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>) {
        bannerAdapter = adapter
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (autoPlay) startLoop() else stopLoop()
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                else -> {}
            }
        })
    }

    fun setIndicatorStyle(style: Int) {
        indicatorOptions.indicatorStyle = style
    }

    fun setIndicatorSliderGap(gap: Int) {
        indicatorOptions.sliderGap = gap
    }

    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int) {
        (indicatorView.layoutParams as LayoutParams).setMargins(left, top, right, bottom)
        indicatorView.requestLayout()
    }

    fun setIndicatorSlideMode(slideMode: Int) {
        indicatorOptions.slideMode = slideMode
    }

    fun setIndicatorSliderRadius(normalRadius: Int, checkedRadius: Int) {
        this.normalRadius = normalRadius
        this.checkedRadius = checkedRadius
    }

    fun setScrollDuration(scrollDuration: Int) {
        this.scrollDuration = scrollDuration
    }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int) {
        indicatorOptions.setSliderColor(normalColor, checkedColor)
    }

    fun create(data: List<T>) {
        viewPager.adapter = bannerAdapter
        refreshData(data)
    }

    fun refreshData(data: List<T>) {
        val adapter = bannerAdapter ?: return
        stopLoop()
        adapter.data = ArrayList(data)
        adapter.notifyDataSetChanged()
        val start = if (adapter.isLooping) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % data.size else 0
        viewPager.setCurrentItem(start, false)
        indicatorOptions.pageSize = data.size
        indicatorOptions.currentPosition = 0
        indicatorOptions.setSliderWidth(normalRadius * 2, checkedRadius * 2)
        indicatorOptions.sliderHeight = maxOf(normalRadius, checkedRadius) * 2
        indicatorView.setIndicatorOptions(indicatorOptions)
        indicatorView.visibility = if (adapter.isLooping) VISIBLE else GONE
        startLoop()
    }

    private fun startLoop() {
        stopLoop()
        if (autoPlay && isAttachedToWindow && bannerAdapter?.isLooping == true) {
            postDelayed(loopTask, interval)
        }
    }

    private fun stopLoop() {
        removeCallbacks(loopTask)
    }

    private fun showNextPage() {
        val width = viewPager.width
        if (scrollDuration <= 0 || width == 0 || !viewPager.beginFakeDrag()) {
            viewPager.currentItem = viewPager.currentItem + 1
            return
        }
        var dragged = 0
        ValueAnimator.ofInt(0, width).apply {
            duration = scrollDuration.toLong()
            addUpdateListener {
                val value = it.animatedValue as Int
                viewPager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                }
            })
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> stopLoop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startLoop()
        }
        return super.dispatchTouchEvent(ev)
    }
}
