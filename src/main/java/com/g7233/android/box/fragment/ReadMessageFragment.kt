/*
 * Shows the detail of one message: it reads an id from the host activity's intent and fetches that
 * message using a token. The result is bound to the layout, and the send button opens a reply
 * screen for the message's user.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentReadMessageBinding
import com.g7233.android.box.model.ReadMessageModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class ReadMessageFragment : AbstractFragment<FragmentReadMessageBinding>() {

    override val resId: Int = R.layout.fragment_read_message

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }

        container.findViewById<TextView>(R.id.headerTitle).text = "消息详情"

        // Without the EXTRA_ID extra no request is made, so the binding's item stays unset and the
        // send button below does nothing.
        val id = activity?.intent?.getStringExtra("EXTRA_ID")
        if (id != null) {
            readMessage(id)
        }

        dataBinding.sendMessage.setOnClickListener {
            // The tap is ignored until a message has loaded, since item or its user may still be
            // null.
            UserSendMessageFragment.open(dataBinding.item?.user ?: return@setOnClickListener)
        }
    }

    private fun readMessage(id: String) {
        ApiTool.requestToken {
            doNetwork(GameService.get().readMessage(id, token = it))
                .subscribe(object : AndroidSubscriber<ReadMessageModel>() {
                    override fun onSuccess(resp: ReadMessageModel) {
                        super.onSuccess(resp)
                        // The user arrives beside data in the response, so it is copied onto data
                        // before binding, which is where the send button reads it.
                        resp.data?.user = resp.user
                        resp.data?.let { dataBinding.item = it }
                    }
                })
        }
    }

}
