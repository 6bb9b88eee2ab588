/*
 * GameComment extended with a follow flag and derived values for display.
 */
package com.g7233.android.box.model

import com.g7233.android.box.R
import com.g7233.android.box.utility.SpanUtils
import com.g7233.android.box.utility.app

class ForumGame : GameComment() {
    var isfollow = 0

    val tongjiText: String
        get() = tongji.toString()

    /**
     * Only isfollow equal to 1 counts as followed; any other value reads as not followed.
     */
    val isfollowed: Boolean
        get() = isfollow == 1

    /**
     * Rebuilt on each read: the 【新】 prefix in the warning colour, followed by content.
     */
    val contentNew: CharSequence
        get() = SpanUtils(app)
                .append("【新】")
                .setForegroundColor(app.getColor(R.color.textColorWarn))
                .append(content)
                .create()
}
