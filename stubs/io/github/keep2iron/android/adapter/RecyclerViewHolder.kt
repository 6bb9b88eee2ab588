// Stand-in for keep2iron fast4android's RecyclerViewHolder (io.github.keep2iron.android.adapter): a ViewHolder around an item view and its data binding, if the layout has one.
package io.github.keep2iron.android.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var viewDataBinding: ViewDataBinding? = null
        private set

    constructor(viewDataBinding: ViewDataBinding) : this(viewDataBinding.root) {
        this.viewDataBinding = viewDataBinding
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedViewDataBinding")
    fun <T : ViewDataBinding> getViewDataBinding(): T = viewDataBinding as T

    companion object {
        @JvmStatic
        fun <T : ViewDataBinding> bind(view: View): RecyclerViewHolder =
            RecyclerViewHolder(DataBindingUtil.bind<T>(view)!!)
    }
}
