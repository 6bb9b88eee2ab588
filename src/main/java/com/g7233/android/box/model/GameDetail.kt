/*
 * Holds one game's detail fields and turns raw codes into display text. Fee, language and network
 * codes become fixed Chinese labels. Nullable text fields become empty strings or are unescaped
 * with replaceWrapSymbol, which turns literal backslash sequences into real line breaks.
 */
package com.g7233.android.box.model

data class GameDetail(

    val jie: String?,           //简介
    val lock: Int,          //1中文 其他非中文                 语言
    val kaifa: String,         //安卓开放(固定安卓)            开发商
    val zifei: String,         // 0 免费  1 收费              收费
    val xitong: String,        // 6.0以上                   系统
    val huawei: String,
    val guanggao: Int,     //0无广告   1有广告
    val wangluo: String,   //0免网络   1需要网络     需要网络的游戏
    val guge: String,      //全部/陕西/安徽
    val xingji: Int,
    val shipin: String?,
    val wxts: String?,
    val gxts: String?,
    val qxsm: String?,
    val shuoming: String?,

    val xg: Int,
    val jh: Int,
    val sharetitle: String?,
    val sharedecs: String?,
    val shareurl: String?,

    val privacy: String?,
    val copyright: String?,
    val pltongji: Int,
    val adid: String?,  //广告id
    val adidd: String?,//广告类型  1 代表文字广告  2 为图片广告
    val adbiaoti: String?,//广告标题

) : HomeItem() {


    //收费情况
    val feeText: String
        get() {
            // Only the exact string "0" counts as free; any other value, including an empty
            // string, shows the paid label.
            return if (zifei == "0") { "完全免费" } else { "收费" }
        }
    //系统要求
    val systemRequired: String
        get() {
            // The stored version is inserted as it stands, so "6.0" gives "安卓6.0以上".
            return "安卓" + xitong + "以上"
        }
    //语言
    val language: String
        get() {
            // Any value other than 1 falls to the non-Chinese label.
            return if (lock == 1) { "中文" } else { "非中文" }
        }
    //是否需要网络
    val networkRequired: String
        get() {
            // Only "1" means a network is needed; "0" or any other value reads as no network.
            return if (wangluo == "1") { "需要网络" } else { "无需网络" }
        }
    //更新说明，可能为空
    val gxtsText: String
        get() {
            // A literal "\n" in the update notes becomes a real line break here.
            return if (gxts == null) { "" } else gxts.replaceWrapSymbol()
        }
    //注意事项，可能为空
    val wxtsText: String
        get() {
            return if (wxts == null) { "" } else wxts.replaceWrapSymbol()
        }
    //简介
    val jieText: String
        get() {
            return if (jie == null) {""} else jie.replaceWrapSymbol()
        }

    //评论量
    val pltj: String
        get() {
            // A count of 0 or below shows nothing, so 12 gives "12" and 0 gives "".
            return if (pltongji > 0) { pltongji.toString() } else {""}
        }

    //是否有广告
    val hasAd: Boolean
        get() {
            // Only the title decides this: a null, empty or whitespace-only title means no ad,
            // whatever adid or adidd hold.
            return !(adbiaoti == null || adbiaoti.isBlank() )
        }

}
