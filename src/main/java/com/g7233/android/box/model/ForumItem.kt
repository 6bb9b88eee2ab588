/*
 * Room entity for the forum table, keyed by id and idd together, so one id may repeat under
 * different idd values. Fields marked @Ignore are not stored, so after a database load they keep
 * their defaults. Getters turn counters into display strings and 0/1 ints into flags. getHtml and
 * donateSuccess work on the stored text and the donation state.
 */
package com.g7233.android.box.model

import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore

import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.utility.Utils

@Entity(tableName = "forum", primaryKeys = ["id", "idd"])
class ForumItem : BaseItem() {
    var id: String = ""
    var biaoti: String? = null
    var idd: String = ""
    var ming: String? = null
    var tubiao: String? = null
    @Ignore val adid: String? = null
    @Ignore val adidd: String? = null
    @Ignore val adbiaoti: String? = null
    var headimg: String? = null
    var username: String? = null
    @Ignore var dashangsum = 0
    var tongji = 0
    var reply = 0
    var fileurl: String? = null
    val tongjiText: String
        get() = tongji.toString()
    /**
     * Example: "a.jpg|,b.jpg|," splits into a.jpg|, b.jpg| and an empty piece; stripping the
     * suffix and dropping blanks leaves a.jpg and b.jpg. The result is null when fileurl is null.
     */
    val imageList: List<String>?
        get() = fileurl?.split(",")
            ?.map { it.removeSuffix("|") }
            ?.filter { it.isNotBlank() }
    var zan = 0
    val mmText: String
        get() = dashangsum.toString()
    val zanText: String
        get() = zan.toString()
    var retime: String? = null
    var iszan = 0
    var toping = 0
    var jh = 0
    var lock = 0
    @Ignore var islouzhu = 0
    val replyCountText: String
        get() = reply.toString()
    @Ignore var dasang: List<Donate>? = null
    val isDasangEmpty: Boolean
        get() = dasang.isNullOrEmpty()
    var isdashang = 0
    @Ignore var isbanzhu = 0
    var useid: String? = null
    var isfollow = 0
    var viewTime = 0L
    val canEdit: Boolean
        get() = islouzhu == 1 || isbanzhu == 1

    val isfollowed: Boolean
        get() = isfollow == 1

    val hasAd: Boolean
        get() = !adbiaoti.isNullOrBlank()

    val isTop: Boolean
        get() = toping == 1

    val isJH: Boolean
        get() = jh == 1

    val isRecommend: Boolean
        get() = lock == 1

    fun getHtml(context: Context): String {
        return if (biaoti.isNullOrBlank()) {
            ""
        } else {
            "<html><head><link rel=\"stylesheet\" href=\"${Utils.getForumCss()}\"></head><body>${biaoti}</body></html>"
        }
    }

    /**
     * Builds a new list instead of adding to dasang, with the loaded profile appended as the last
     * donor; with no profile, only the sum and the flag change.
     */
    fun donateSuccess(coin: Int) {
        dashangsum += coin
        isdashang = 1
        val list = mutableListOf<Donate>()
        dasang?.let {
            list.addAll(it)
        }
        UserProfile.load()?.let {
            list.add(Donate().copy(it, coin))
        }
        dasang = list
    }
}
