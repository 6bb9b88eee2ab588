package com.g7233.android.box.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.g7233.android.box.utility.Utils

/**
 * Base activity: applies the custom theme, binds resId with data binding, applies the bars of
 * buildImmerseState() and then calls initVariables.
 */
abstract class AbstractActivity<DB : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var dataBinding: DB

    protected val statusBarHeight: Int
        get() = Utils.getStatusBarHeight(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        getCustomTheme()?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, resId)
        dataBinding.lifecycleOwner = this
        val state = buildImmerseState()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = state.navigationBarColor
        if (state.isTrans) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.fitsSystemWindows = state.isFitSystem
        setStatusColorFromAnnotation()
        initVariables(savedInstanceState)
    }

    open fun buildImmerseState(): ImmerseState = ImmerseState()

    protected open fun getCustomTheme(): Int? = null

    /**
     * Restores the status bar colour and text colour this activity declares in buildImmerseState.
     */
    fun setStatusColorFromAnnotation() {
        val state = buildImmerseState()
        setStatusColor(if (state.isTrans) Color.TRANSPARENT else state.value)
        setStateTextColor(state.isDarkMode)
    }

    fun setStatusColor(@ColorInt color: Int) {
        window.statusBarColor = color
    }

    fun setStateTextColor(isDark: Boolean) {
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (isDark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @get:LayoutRes
    protected abstract val resId: Int

    abstract fun initVariables(savedInstanceState: Bundle?)
}
