// Stand-in for keep2iron fast4android's FastListCreator (io.github.keep2iron.android.adapter).
package io.github.keep2iron.android.adapter

import android.content.Context

object FastListCreator {
    @JvmStatic
    fun createCommonAdapter(context: Context): FastCommonListAdapter = FastCommonListAdapter(context)
}
