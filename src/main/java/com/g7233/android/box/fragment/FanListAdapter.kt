/*
 * Shows a list of user profiles as fan, friend or friend-request rows, depending on the mode
 * passed in `type`. Accept and reject act at once, while block and delete first ask for
 * confirmation; all four end in `verifyFriend`. `verifyFriend` shows a loading dialog, fetches a
 * token and sends the relation value. On success it either updates the row in place or removes it
 * from `list`. A change callback on `list` keeps the RecyclerView in step with that removal.
 */
package com.g7233.android.box.fragment

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.AgentApplication
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.adapter.RecyclerViewChangeAdapter
import com.g7233.android.box.databinding.ItemMyFansBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.Profile
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.AndroidLoadingSubscriber
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.getApp
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder

class FanListAdapter(
    val fm: FragmentManager,
    val list: ObservableArrayList<Profile>,
    val type: Int = TYPE_FANS
) : AbstractSubAdapter(258) {

    /**
     * Registered once per adapter, so every change to `list`, including removals in
     * `verifyFriend`, is forwarded to this adapter.
     */
    init {
        list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    override fun getLayoutId(): Int = R.layout.item_my_fans

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val db = holder.viewDataBinding as ItemMyFansBinding
        db.root.setOnClickListener {
            // The user id is converted to a string before opening the home page; nothing happens
            // if the row has no item or no id.
            db.item?.useid?.let { userId ->
                UserHomeFragment.open(userId.toString())
            }
        }
        db.accept.setOnClickListener {
            db.item?.let {
                verifyFriend(db, it, 1)
            }
        }
        db.reject.setOnClickListener {
            db.item?.let {
                verifyFriend(db, it, 2)
            }
        }
        db.blockFan.setOnClickListener {
            db.item?.let {
                // Block sends 2, the same value as reject, but only after the confirmation dialog.
                askSetFriendRelation(db, it, 2)
            }
        }
        db.deleteFan.setOnClickListener {
            db.item?.let {
                askSetFriendRelation(db, it, 3)
            }
        }
        // `type` is fixed for the adapter's lifetime, so the action bar's visibility is set once
        // per holder rather than on every bind.
        db.actions.visibility = if (type == TYPE_FRIEND) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val db = holder.viewDataBinding as ItemMyFansBinding
        // Switches the row layout to its request form only in the verify-friend mode.
        db.forAsk = type == TYPE_VERIFY_FRIEND
        list[position].let { item ->
            db.item = item
            GlideApp.with(db.root.context)
                .load(item.headimg)
                .circleCrop()
                .placeholder(R.drawable.head_none)
                .into(db.avatar)
        }
    }

    private fun verifyFriend(db: ItemMyFansBinding, item: Profile, value: Int) {
        // The loading dialog is passed to the subscriber, which is expected to close it when the
        // request ends.
        val loading = LoadingDialogFragment.show(fm)
        ApiTool.requestToken {
            doNetwork(GameService.get().verifyFriend(value, item.id, token = it))
                .subscribe(object : AndroidLoadingSubscriber<BaseModel>(loading) {
                    override fun onSuccess(resp: BaseModel) {
                        if (resp.isSuccess) {
                            // The item is changed in place, so `invalidateAll` is needed to make
                            // the binding re-read it.
                            item.or = value
                            db.invalidateAll()
                            // Requests stay visible with their new state, while in the other modes
                            // the row is dropped. For example, accepting sends 1, lowers `vernum`
                            // by one and broadcasts a friends reload.
                            if (type == TYPE_VERIFY_FRIEND) {
                                (getApp() as AgentApplication).noticeModel?.let {
                                    it.vernum = it.vernum - 1
                                }

                                if (value == 1) {
                                    RxBroadcast.sendBordCast("com.g7233.android.RELOAD_FRIENDS")
                                }
                            } else {
                                // Removing the item triggers the list callback, which removes the
                                // row from the view.
                                list.remove(item)
                            }
                        }
                    }
                })
        }
    }

    private fun askSetFriendRelation(db: ItemMyFansBinding, item: Profile, value: Int) {
        // Value 2 selects the block wording; any other value selects the delete wording.
        val title = if (value == 2) {
            "拉黑"
        } else {
            "删除"
        }
        CommonAlertDialog.show(fm, message = "您确定要${title}该好友吗？")
            .setConfirmListener {
                verifyFriend(db, item, value)
            }
    }

    override fun getItemCount(): Int = list.size

    companion object {
        val TYPE_FANS = 0
        val TYPE_FRIEND = 1
        val TYPE_VERIFY_FRIEND = 2
    }
}
