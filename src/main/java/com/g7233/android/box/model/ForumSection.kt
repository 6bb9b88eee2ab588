/*
 * Holds a forum section's display data and toggles whether the user follows it. copy fills idd,
 * title and logo from a ForumItem's idd, ming and tubiao. follow shows a loading dialog, gets a
 * token and calls the follow API with the section's idd. On success it flips isfollow locally and
 * then runs the callback.
 */
package com.g7233.android.box.model

import androidx.fragment.app.FragmentManager

import com.g7233.android.box.fragment.LoadingDialogFragment
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.ToastUtil

open class ForumSection {
    var id: String? = null
    var idd: String? = null
    var guiding: String? = null
    var biaoti: String? = null
    var logo: String? = null
    var tongji: Int = 0
    val tongjiText: String
        get() = tongji.toString()
    var isbanzhu: Int = 0
    var pltongji: Int = 0
    val pltongjiText: String
        get() = pltongji.toString()
    val formatGuiding: String
        get() = guiding?.replaceWrapSymbol() ?: ""
    var banzhu: List<Profile>? = null
    var isfollow: Int = 0

    val isfollowed: Boolean
        get() = isfollow == 1

    /**
     * Mutates and returns this rather than creating a new section; id is left unchanged.
     */
    fun copy(item: ForumItem): ForumSection {
        this.idd = item.idd
        this.biaoti = item.ming
        this.logo = item.tubiao
        return this
    }

    fun follow(fm: FragmentManager, callback: () -> Unit) {
        val dialog = LoadingDialogFragment.show(fm)
        idd?.let {
            val ac = if (isfollowed) "delfollow" else "addfollow"
           ApiTool.requestToken { tk ->
               doNetwork(GameService.get().followForumSection(it, ac, tk))
                   .subscribe(object : AndroidLoadingSubscriber<BaseModel>(dialog) {
                       override fun onSuccess(resp: BaseModel) {
                           if (resp.isSuccess) {
                               // Flipping only after a successful reply keeps local state matching
                               // the server; a failure with a blank msg shows nothing and skips
                               // the callback.
                               isfollow = if (isfollowed) 0 else 1
                               callback()
                           } else if (!resp.msg.isNullOrBlank()) {
                               ToastUtil.S(resp.msg)
                           }
                       }
                   })
           }
        }
    }
}
