// Stand-in for keep2iron fast4android's AbstractSubAdapter (io.github.keep2iron.android.adapter): a vlayout sub-adapter inflating getLayoutId(), with data binding where the layout has it.
package io.github.keep2iron.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

abstract class AbstractSubAdapter(private val viewType: Int) : DelegateAdapter.Adapter<RecyclerViewHolder>() {

    abstract fun getLayoutId(): Int

    abstract fun render(holder: RecyclerViewHolder, position: Int)

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), parent, false)?.let { RecyclerViewHolder(it) }
            ?: RecyclerViewHolder(inflater.inflate(getLayoutId(), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        render(holder, position)
    }
}
