// Stand-in for keep2iron fast4android's RecyclerViewHolder (io.github.keep2iron.android.adapter): a ViewHolder around a data binding.
package io.github.keep2iron.android.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedViewDataBinding")
    fun <T : ViewDataBinding> getViewDataBinding(): T = viewDataBinding as T

    companion object {
        @JvmStatic
        fun <T : ViewDataBinding> bind(view: View): RecyclerViewHolder =
            RecyclerViewHolder(DataBindingUtil.bind<T>(view)!!)
    }
}
