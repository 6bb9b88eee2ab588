/*
 * Gathers extension and top-level helpers: application and screen access, toasts, theme colors,
 * package queries, activity launching, unit conversion, view visibility, date and size formatting,
 * click spans and a login gate. Most helpers reach the application through ApplicationProxy, so
 * ApplicationProxy.init must run first or they throw IllegalStateException. Context helpers use
 * the receiver's PackageManager, but activityAvailable and Menu.inflate use the application's.
 * openBrowser, uninstall and checkLoginAndRoute add FLAG_ACTIVITY_NEW_TASK so they also work from
 * a non-Activity context. The function forms delegate to the extensions under distinct JVM names.
 */
package com.g7233.android.box.utility

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import com.g7233.android.box.R
import com.g7233.android.box.activity.LoginActivity
import com.g7233.android.box.network.UserProfile
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 通过Application & 定制化各种Application级别属性获取高效
 */
val Any.app: Application get() = ApplicationProxy.getApp()
val Any.appName: String get() = ApplicationProxy.getApp().getString(R.string.app_name)
/**
 * Returns the same Point instance that ApplicationProxy holds, so a caller that mutates it changes
 * the size for every other caller.
 */
val Any.screenSize: Point get() = ApplicationProxy.getScreenSize()

/**
 * Function forms of the properties above, for getApp(), getApp(x) and x.getApp(); the argument is
 * ignored. JVM names differ from the property getters they would clash with.
 */
@JvmName("appOf")
fun Any.getApp(any: Any? = null): Application = ApplicationProxy.getApp()

@JvmName("appNameOf")
fun getAppName(any: Any?): String = ApplicationProxy.getApp().getString(R.string.app_name)

@JvmName("screenSizeOf")
fun getScreenSize(any: Any?): Point = ApplicationProxy.getScreenSize()

/**
 * 显示Toast，text可以是字符串资源id或任意对象
 */
fun Any.toast(text: Any, lengthLong: Boolean = false) {
    // Any Int is taken as a string resource id, so a plain number must be passed as a String such
    // as "5".
    val value = if (text is Int) app.getString(text) else text.toString()
    Toast.makeText(app, value, if (lengthLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * 获取Theme中的颜色
 */
fun Context.getAttributeColor(attr: Int): Int {
    val value = TypedValue()
    // resolveRefs = true follows references such as @color/x to the final value. If attr is absent
    // from the theme, data stays 0, which is fully transparent.
    theme.resolveAttribute(attr, value, true)
    return value.data
}

fun Context.getLaunchers(): HashMap<String, String> {
    val names = hashMapOf<String, String>()
    val intent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_HOME)
    }
    // The package name is both key and value, so several home activities from one package collapse
    // into a single entry.
    packageManager.queryIntentActivities(intent, 0).forEach {
        names[it.activityInfo.packageName] = it.activityInfo.packageName
    }
    names.remove(PKG_SETTINGS)
    return names

}

/**
 * 加载手机内所安装的全部应用
 */
fun Context.loadAllInstalledApps(): Collection<ResolveInfo> {
    val mainIntent = Intent(Intent.ACTION_MAIN)
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
    // Returns one ResolveInfo per launcher activity, so an app with two launcher icons appears
    // twice and an app with no launcher activity is left out.
    return packageManager.queryIntentActivities(mainIntent, 0)
}


/**
 * 打开浏览器中的某一个地址
 */
fun Context.openBrowser(url: String): Boolean {
    // runCatching turns any failure, such as no activity able to handle the URL, into false.
    return runCatching {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }.isSuccess
}

/**
 * 如果intent存在，才使用，否则忽略intent
 */
fun Context.startActivitySafety(intent: Intent): Boolean {
    // When nothing resolves, nothing is started and the method returns false instead of throwing.
    if (intent.activityAvailable()) {
        startActivity(intent)
        return true
    }
    return false
}

fun Context.isAppInstalled(packageName: String): Boolean {
    // getPackageInfo throws NameNotFoundException for an unknown package, and runCatching maps
    // that to false.
    return runCatching { packageManager.getPackageInfo(packageName, 0) }.getOrNull() != null
}

/**
 * 系统卸载
 */
fun Context.uninstall(packageName: String) {
    // The user confirms the removal in the system screen. This call returns as soon as that screen
    // starts, not when the removal finishes.
    val uri = Uri.fromParts("package", packageName, null)
    val intent = Intent(Intent.ACTION_DELETE, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * 减少View.inflate到LayoutInflater.from()书写的重复
 */
fun Context.inflate(layoutRes: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): View {
    return LayoutInflater.from(this).inflate(layoutRes, parent, attachToParent)
}


/**
 * wifi是否连通
 */
fun Context.isWifiConnected(): Boolean {
    // Returns false early if there is no manager, no active network or no info for it. Only an
    // active Wi-Fi network gives true.
    val connectivityManager = this.getSystemService(ConnectivityManager::class.java) ?: return false
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    return connectivityManager.getNetworkInfo(activeNetwork)?.type == ConnectivityManager.TYPE_WIFI
}


/**
 * 检查intent是否合法，由本生状态决定，存在返回true
 */
fun Intent.activityAvailable(): Boolean {
    return app.packageManager.resolveActivity(this, 0) != null
}

/**
 * dp与px之间的转换
 */
fun Int.dp(): Int {
    // toInt() truncates: at density 1.5, 3.dp() is 4.5 px and becomes 4.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), app.resources.displayMetrics).toInt()
}

fun Int.sp(): Float {
    // Keeps the fraction and applies the user's font scale as well as the density.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), app.resources.displayMetrics)
}

/**
 * Bitmap.recycle()的安全写法
 */
fun Bitmap.recycleSafety() {
    if (!isRecycled) recycle()
}

/**
 * 等待View的LayoutParams变更成真实的变更
 */
fun View.waitForLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself on the first callback, so action runs once, after the
            // next layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/**
 * View的gone扩展
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * View的visible扩展
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * View的invisible扩展
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Menu的inflate
 */
fun Menu.inflate(@MenuRes menuRes: Int) {
    MenuInflater(app).inflate(menuRes, this)
}

/**
 * 格式化时间
 */
fun Long.formatDate(patter: String): String {
    // A new instance per call avoids sharing SimpleDateFormat, which is not thread-safe. The Long
    // is read as epoch milliseconds in the device time zone, and Locale.ENGLISH fixes month and
    // day names.
    val sdf = SimpleDateFormat(patter, Locale.ENGLISH)
    return sdf.format(this)
}

/**
 * Uses the default locale, so 1.5 may print as "1,5" on some devices.
 */
val sizeFormatter = NumberFormat.getNumberInstance().apply {
    maximumFractionDigits = 2
}

const val PKG_SETTINGS = "com.android.settings"

/**
 * 文件大小的显示格式化
 */
fun Long.formatFileSize(div: Float = 1000.toFloat()): String {
    // The value is taken as kilobytes. With div 1000, 999 gives "999K", 1500 gives "1.5M" and
    // 2500000 gives "2.5G". Pass 1024 for binary units.
    val kSize = this * 1.toFloat()
    if (kSize < div) {
        return kSize.toInt().toString() + "K"
    }

    val mSize = kSize / div
    if (mSize < div) {
        return sizeFormatter.format(mSize) + "M"
    }

    return sizeFormatter.format(mSize / div) + "G"
}

fun SpanUtils.setClickSpan(@ColorInt color: Int, callback: (View) -> Unit): SpanUtils {
    return this.setClickSpan(object : ClickableSpan() {

        override fun onClick(widget: View) {
            callback.invoke(widget)
        }

        // Keeps the default span styling, then sets the given color and removes the underline.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    })
}

/**
 * 1.检查是否登录了
 * 2.没有登录，跳转登录页面登录
 */
fun checkLoginAndRoute(): Boolean {
    // A null profile means no user is logged in: a prompt is shown and LoginActivity starts in a
    // new task. The false result tells the caller to stop.
    val mUser = UserProfile.load()
    if (mUser == null) {
        ToastUtil.S("请先登录账号")
        ApplicationProxy.app.startActivity(
            Intent(
                ApplicationProxy.app,
                LoginActivity::class.java
            ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
        return false
    }
    return true
}

/**
 * Function forms of the extensions above, for the callers that pass the receiver as the first
 * argument. JVM names differ from the extensions they would clash with.
 */
@JvmName("dpOf")
fun dp(value: Int): Int = value.dp()

/**
 * Property form, so 8.dp and 8.dp() give the same pixels.
 */
val Int.dp: Int get() = dp()

@JvmName("attributeColorOf")
fun getAttributeColor(context: Context, attr: Int): Int = context.getAttributeColor(attr)

@JvmName("appInstalledOf")
fun isAppInstalled(context: Context, packageName: String): Boolean = context.isAppInstalled(packageName)

@JvmName("openBrowserOf")
fun openBrowser(context: Context, url: String): Boolean = context.openBrowser(url)
