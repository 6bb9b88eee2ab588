package com.g7233.android.box.fragment

import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import com.g7233.android.box.AgentApplication
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.adapter.RecyclerViewChangeAdapter
import com.g7233.android.box.databinding.ItemMessageBinding
import com.g7233.android.box.model.MessageItem
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.getApp

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class MessageListAdapter(val list: ObservableArrayList<MessageItem>) : AbstractSubAdapter(258) {

    init {
        list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            (viewDataBinding as ItemMessageBinding).read.setOnClickListener {
                val binding = (viewDataBinding as ItemMessageBinding)
                val id = binding.item?.id?.toString() ?: return@setOnClickListener
                val intent = CommonActivity.getIntent(getApp(), ReadMessageFragment::class.java)
                intent.putExtra("EXTRA_ID", id)
                getApp().startActivity(intent)

                binding.item?.reador = 1
                binding.invalidateAll()
                (getApp() as AgentApplication).noticeModel?.let {
                    it.smsnum = it.smsnum - 1
                }
                RxBroadcast.sendBordCast("com.g7233.android.MESSAGE_NOTIFY")
            }
        }
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        (holder.viewDataBinding as ItemMessageBinding).item = list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getLayoutId(): Int {
        return R.layout.item_message
    }
}
