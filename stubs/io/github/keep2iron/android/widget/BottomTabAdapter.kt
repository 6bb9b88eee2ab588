// Stand-in for keep2iron fast4android's BottomTabAdapter (io.github.keep2iron.android.widget).
package io.github.keep2iron.android.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BottomTabAdapter(val activity: FragmentActivity, val tabs: ArrayList<TabHolder>) {

    class TabHolder(
        val unSelectColor: Int,
        val selectColor: Int,
        val title: String,
        val unSelectIcon: Int,
        val selectIcon: Int,
        val fragment: Fragment
    )
}
