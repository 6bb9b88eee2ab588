// Stand-in for zhpan ViewPagerIndicator's IndicatorOptions (com.zhpan.indicator.option).
package com.zhpan.indicator.option

class IndicatorOptions {
    var pageSize = 0
    var currentPosition = 0
    var sliderGap = 0
    var sliderHeight = 0
    var slideMode = 0
    var indicatorStyle = 0
    var normalSliderWidth = 0
        private set
    var checkedSliderWidth = 0
        private set
    var normalSliderColor = 0
        private set
    var checkedSliderColor = 0
        private set

    fun setSliderWidth(normalSliderWidth: Int, checkedSliderWidth: Int) {
        this.normalSliderWidth = normalSliderWidth
        this.checkedSliderWidth = checkedSliderWidth
    }

    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        normalSliderColor = normalColor
        checkedSliderColor = checkedColor
    }
}
