/*
 * Holds one user's profile and turns its raw fields into display text, using fixed defaults when
 * strings are null or blank. bindMobile and unbindMobile change isshouji and mobile together, and
 * visitors nests further Profile objects.
 */
package com.g7233.android.box.model

class Profile(
    val id: Int = 0,
    var useid: String? = null,
    var userid: String? = null,
    var username: String? = null,
    var headimg: String? = null,
    var mobile: String? = null,
    val mail: String? = null,
    var about: String? = null,
    val address: String? = null,
    val age: Int = 0,
    var sex: String? = null,
    var birthday: String? = null,
    val firsttime: String = "",
    val lasttime: String = "",
    val rettime: String = "",
    val ip: String? = null,
    var isshouji: Int = 0,
    var isweixin: Int = 0,
    var isqq: Int = 0,
    var mm: String? = null,
    var isreal: Int = 0,
    var jy: String? = null,
    var lv: String? = null,
    var days: String? = null,
    var isfollow: Int = 0,
    var isfriend: Int = 0,
    var fansnum: Int = 0,
    var follownum: Int = 0,
    var smsnum: Int = 0,
    var or: Int = 0,//交友问答 1通过 2拒绝
    var isverify: Int = 0,
    var visitors: List<Profile>? = null,
) {
    val idStr: String get() = id.toString()
    val idText: String get() = "ID $id"
    /**
     * days and lv go into their templates as they are, so a null value shows as the text null.
     */
    val daysText: String get() = "${days}天"
    val lvText: String get() = "LV$lv"
    /**
     * Reads sexText, not sex, so a null or blank sex also counts as male.
     */
    val isMale: Boolean get() = sexText == "男"
    val followNumText: String get() = follownum.toString()
    val fansNumText: String get() = fansnum.toString()

    val sexText: String
        get() {
            // The !! runs only after the blank check has failed, so sex is not null at that point.
            return if (sex.isNullOrBlank()) "男" else sex!!
        }

    val birthText: String get() = if (birthday.isNullOrBlank()) "未知" else birthday!!
    val aboutText: String get() = if (about.isNullOrBlank()) "这家伙很懒，什么都没有留下！" else about!!
    val isfollowed: Boolean get() = isfollow == 1
    val isAddFriend: Boolean get() = isfriend == 1
    val isVisitorEmpty: Boolean get() = visitors.isNullOrEmpty()
    /**
     * Any value other than 1 or 2, including the default 0, gives an empty string.
     */
    val askFriendStatus: String
        get() = when (or) {
            1 -> "已通过"
            2 -> "已拒绝"
            else -> ""
        }

    fun unbindMobile() {
        isshouji = 0
        mobile = null
    }

    fun bindMobile(number: String) {
        isshouji = 1
        mobile = number
    }

    /**
     * True only when forAsk is set and or is still 0; with or = 2 the result is false even when
     * forAsk is true.
     */
    fun needVerify(forAsk: Boolean): Boolean {
        return forAsk && or == 0
    }

}
