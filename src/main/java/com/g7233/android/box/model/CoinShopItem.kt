/*
 * Shop entry with mutable fields; its two helpers turn num into a label and jie into rendered HTML
 * for display.
 */
package com.g7233.android.box.model

import android.text.Html

class CoinShopItem(var id: String, var biaoti: String?,
                   var logo: String?,
                   var mm: String?,
                   var num: String?,
                   var jie: String?,
                   var shangxian: Int = 0,
                   var ismm: Int = 0,
                   var retime: String?) {
    /**
     * A null num shows up as the text null in the label.
     */
    fun getRemainNumber() = "剩余数量: $num"

    /**
     * A null jie renders as empty text rather than failing.
     */
    fun getJieHtml(): CharSequence = Html.fromHtml(jie ?: "")
}
