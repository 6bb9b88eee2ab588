/*
 * Open base whose download and favorite hooks do nothing unless a subclass overrides them.
 */
package com.g7233.android.box.common

import android.view.View
import com.g7233.android.box.model.GameItem

open class Presenter {

    open fun download(view: View, item: Any?) {

    }

    open fun fav(view: View, item: GameItem?) {

    }
}
