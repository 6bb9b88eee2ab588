/*
 * Shows the user's messages in a paged list with refresh and load-more. The loading state appears
 * until the first response arrives. initVariables sets up the header and calls initRecyclerView,
 * which binds MessageListAdapter to the shared data list and starts the first load directly. Each
 * load gets a token and requests page pager.value + 1. It clears data when the pager is at its
 * default, appends new items and advances the pager only on success. On error, items that were
 * already loaded stay, and only an empty list switches to the no-data view.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ObservableArrayList

import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentMyMesageBinding
import com.g7233.android.box.model.MessageItem
import com.g7233.android.box.model.MessageModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork

import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class MyMessageFragment : AbstractFragment<FragmentMyMesageBinding>(), RefreshLoadListener {
    override val resId: Int = R.layout.fragment_my_mesage

    /**
     * This is the same instance handed to MessageListAdapter, so onLoad fills and clears it in
     * place.
     */
    val data = ObservableArrayList<MessageItem>()

    /**
     * Assigned in initRecyclerView, which must run before anything reads it.
     */
    private lateinit var creator: FastCommonListAdapter

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }
        container.findViewById<TextView>(R.id.headerTitle).text = "我的消息"
        dataBinding.pageStateLayout.displayLoading()

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The onLoad call below reads the adapter's pager, so the adapter has to be built and
        // bound before that call.
        creator = FastListCreator.createCommonAdapter(requireContext())
        creator.addAdapter(MessageListAdapter(data))
            .setOnLoadListener(this@MyMessageFragment)
            .bind(dataBinding.recyclerView, dataBinding.refreshLayout)

        // The first page uses the same onLoad path as refresh and load-more.
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        ApiTool.requestToken {
            // the second parameter keeps its default value
            doNetwork(GameService.get().myMessageList(pager.value as Int + 1, token = it))
                .subscribe(object : AndroidSubscriber<MessageModel>() {
                    override fun onSuccess(resp: MessageModel) {
                        super.onSuccess(resp)
                        adapters.refreshComplete()
                        // The pager at its default value marks a first page. Clearing only then
                        // lets a refresh replace the list while later pages append to it.
                        if (pager.value == pager.defaultValue) {
                            data.clear()
                        }
                        // A failed, empty or null-data response adds nothing, but refresh has
                        // already been stopped.
                        if (resp.isSuccess && resp.count > 0 && resp.data != null) {
                            data.addAll(resp.data)
                        }
                        if (pager.value == pager.defaultValue) {
                            // After a first page the list jumps back to the top, so a refresh does
                            // not leave the user scrolled into old items.
                            dataBinding.recyclerView.scrollToPosition(0)
                        }
                        // Advances after every successful response, even an empty one; from
                        // default 0, the next call asks for page 2. A failed page is asked for
                        // again.
                        if (resp.isSuccess) {
                            pager.value = pager.value as Int + 1
                        }
                        // The list view is shown even when no items came back. The no-data view
                        // appears only in onError.
                        dataBinding.pageStateLayout.displayOriginView()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        adapters.refreshComplete()
                        // A failed load-more keeps the loaded items on screen. Only when nothing
                        // has loaded does the no-data view replace them.
                        if (data.isEmpty()) {
                            dataBinding.pageStateLayout.displayNoData()
                        }
                    }
                })
        }
    }
}
