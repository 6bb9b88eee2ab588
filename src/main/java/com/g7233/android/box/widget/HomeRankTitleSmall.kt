/*
 * Subclass of HomeRankTitle whose constructors pass straight through. Its setChecked sets the text
 * size after the superclass call returns, so that size replaces any the call applied.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

/**
 * HomeRankTitle with smaller text: 14sp checked, 13sp otherwise.
 */
class HomeRankTitleSmall : HomeRankTitle {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (checked) 14f else 13f)
    }
}
