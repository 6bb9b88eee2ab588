/*
 * A RecyclerView sub-adapter that draws a user's profile header, with the avatar, a row of visitor
 * avatars, follow, add-friend and report actions, and a filter radio group. The
 * ObservableArrayList of Profile sets the item count, and the change callback registered in init
 * turns list edits into adapter notifications. Click listeners are attached once per holder and
 * read binding.item when clicked, so they act on whichever profile render last bound. The follow
 * and add-friend actions check login, obtain a token and then send the request. The host supplies
 * filterCallback and otherCallback to react to filter changes and the back button.
 */
package com.g7233.android.box.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.ImageGalleryActivity
import com.g7233.android.box.adapter.RecyclerViewChangeAdapter
import com.g7233.android.box.databinding.ItemUserHomeHeaderBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.Profile
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.UserProfile
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.gone
import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder
import io.github.keep2iron.android.pomelo.AndroidSubscriber

/**
 * statusBarHeight is a pixel offset added to the user-info top padding so the header content sits
 * below the status bar.
 */
class UserHomeHeaderAdapter(
    val fragmentManager: FragmentManager,
    val items: ObservableArrayList<Profile>,
    private val statusBarHeight: Int
) :
    AbstractSubAdapter(266) {

    /**
     * Receives "list", "topic" or "comment" when the matching filter radio is checked; while null,
     * filter changes are ignored.
     */
    var filterCallback: ((String) -> Unit)? = null
    var otherCallback: (() -> Unit)? = null

    init {
        // Every add, remove or change on items is forwarded to this adapter, so callers edit the
        // list rather than calling notify methods.
        items.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.viewDataBinding as ItemUserHomeHeaderBinding

        binding.follow.setOnClickListener {
            followUser(binding)
        }
        binding.head.setOnClickListener {
            // Nothing opens if no profile is bound yet or it has no headimg; otherwise the gallery
            // gets a one-element array.
            binding.item?.headimg?.let {
                holder.getApp().startActivity(ImageGalleryActivity.open(arrayOf(it)))
            }
        }

        binding.report.setOnClickListener {
            binding.item?.id?.let {
                ForumReportFragment.open(it.toString(), 3)
            }
        }

        binding.addFriend.setOnClickListener {
            binding.item?.id?.let {
                addFriend(it)
            }
        }
        // The top padding is statusBarHeight plus 8.dp(), set once per holder rather than on each
        // bind.
        binding.userInfo.updatePadding(top = statusBarHeight + 8.dp())

        binding.headerBack.setOnClickListener {
            otherCallback?.invoke()
        }

        // Any checked id other than the three filters falls through without invoking the callback.
        binding.filterRadios.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.filterHome -> {
                    filterCallback?.invoke("list")
                }
                R.id.filterForum -> {
                    filterCallback?.invoke("topic")
                }
                R.id.filterComments -> {
                    filterCallback?.invoke("comment")
                }
            }
        }

        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val binding = holder.viewDataBinding as ItemUserHomeHeaderBinding
        val item = items[position]
        binding.item = item

        GlideApp.with(binding.root.context)
            .load(item.headimg)
            .circleCrop()
            .placeholder(R.drawable.head_none)
            .into(binding.head)

        // A null visitors list is treated as empty, so the row is simply cleared.
        expandVisitorLayout(item.visitors ?: listOf(), binding.visitors)

        // With no stored profile, self?.id is null and the buttons keep their current visibility.
        val self = UserProfile.load()
        if (self?.id == item.id) {
            binding.follow.gone()
            binding.addFriend.gone()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun expandVisitorLayout(users: List<Profile>, parent: LinearLayout) {
        // Clearing first keeps a rebind from stacking new avatars on top of the old ones.
        parent.removeAllViews()
        // The row is capped at six, so 9 visitors give 6 avatars and 2 visitors give 2.
        for (i in 0 until minOf(users.size, 6)) {
            val item: Profile? = users.getOrNull(i)
            val head = ImageView(parent.context)
            val layoutParams = LinearLayout.LayoutParams(24.dp(), 24.dp())
            layoutParams.marginStart = 10.dp()
            parent.addView(head, layoutParams)
            GlideApp.with(parent.context)
                .load(item?.headimg)
                .placeholder(R.drawable.head_none)
                .circleCrop()
                .into(head)
            head.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun followUser(db: ItemUserHomeHeaderBinding) {
        if (!checkLoginAndRoute()) {
            return
        }
        // Without a bound profile there is nothing to follow, so the click is dropped.
        val item = db.item ?: return
        // The action sent depends on the current state: a followed user gets "delfollow", and one
        // who isn't gets "addfollow".
        val isfollow = if (item.isfollowed) "delfollow" else "addfollow"
        ApiTool.requestToken { token ->
            doNetwork(GameService.get().followUserHome(item.id, isfollow, token))
                .subscribe(object : AndroidSubscriber<BaseModel>() {
                    override fun onSuccess(resp: BaseModel) {
                        if (resp.isSuccess) {
                            // The state only changes after the server reports success. isfollow is
                            // set to 0 if the user was followed and to 1 if not, and invalidateAll
                            // rebinds the header so it shows the new state.
                            item.isfollow = if (item.isfollowed) 0 else 1
                            db.invalidateAll()
                        }
                    }
                })
        }
    }

    private fun addFriend(id: Int) {
        if (!checkLoginAndRoute()) {
            return
        }
        ApiTool.requestToken { token ->
            doNetwork(GameService.get().addFriend(id, token = token))
                .subscribe(object : AndroidSubscriber<BaseModel>() {

                    override fun onSuccess(resp: BaseModel) {
                        // Whatever message the server returns is shown, whether the request
                        // succeeded or not. Null or blank messages produce no toast.
                        val msg = resp.msg
                        if (msg.isNullOrBlank()) {
                            return
                        }
                        ToastUtil.S(msg)
                    }
                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_user_home_header
    }
}
