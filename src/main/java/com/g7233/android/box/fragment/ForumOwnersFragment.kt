/*
 * Shows one forum section's details and a grid of its owners. initVariables reads the section id
 * from the launching intent and then calls loadData. loadData gets a token and fetches the section
 * model. On success, updateUI binds the section and expandBanZhuLayout fills the grid with owner
 * cells. The companion's open starts the hosting activity with that id as an extra.
 */
package com.g7233.android.box.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentForumOwnerDetailBinding
import com.g7233.android.box.model.ForumSection
import com.g7233.android.box.model.ForumSectionModel
import com.g7233.android.box.model.Profile
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app

import io.github.keep2iron.android.pomelo.AndroidSubscriber

class ForumOwnersFragment : AbstractFragment<FragmentForumOwnerDetailBinding>() {

    override val resId = R.layout.fragment_forum_owner_detail

    private fun loadData() {
        // The token arrives first and the request is built inside its callback, so idd must
        // already hold the intent's id by this point.
        ApiTool.requestToken { tk ->
            doNetwork(GameService.get().forumBanzhu(idd, token = tk)).subscribe(object : AndroidSubscriber<ForumSectionModel>() {

                override fun onSuccess(resp: ForumSectionModel) {
                    // The section and the owner list are handled separately, so a null section or
                    // a null owner list skips only that part of the screen.
                    resp.section?.let { updateUI(it) }
                    resp.banzhu?.let { expandBanZhuLayout(dataBinding.root.context, it, dataBinding.members) }
                }
            })
        }
    }


    fun updateUI(item: ForumSection) {
        dataBinding.item = item
        dataBinding.follow.setOnClickListener {
            // Once the follow action completes, invalidateAll rebinds every view so they reread
            // the item.
            item.follow(parentFragmentManager) {
                dataBinding.invalidateAll()
            }
        }
        Utils.displayGameLogo(dataBinding.logo, item.logo)
    }

    fun expandBanZhuLayout(context: Context, banzhu: List<Profile>, parent: GridLayout) {
        val layoutInflater = LayoutInflater.from(context)
        // Always fills at least four slots; slots without an owner stay invisible
        for (i in 0 until banzhu.size.coerceAtLeast(4)) {
            // getOrNull yields null past the end of the list: with two owners, i = 2 and i = 3
            // give null and become empty cells.
            val item = banzhu.getOrNull(i)
            // The cell is inflated without attaching so that addView below is the only place it
            // joins the grid.
            val child = layoutInflater.inflate(R.layout.item_forum_owner, parent, false)
            GlideApp.with(context).load(item?.headimg).also {
                it.circleCrop().placeholder(R.drawable.head_none).into(child.findViewById<ImageView>(R.id.image))
            }
            child.setOnClickListener {
                // For an empty cell, or an owner with no useid, the click does nothing.
                item?.useid?.let { id -> UserHomeFragment.open(id) }
            }
            child.findViewById<TextView>(R.id.name).text = item?.username
            // INVISIBLE rather than GONE keeps the empty cell's space, so the grid keeps its slot
            // positions.
            child.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
            parent.addView(child)
        }
    }

    /**
     * Stays empty until initVariables copies in the intent extra.
     */
    private var idd: String = ""

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("版主详情", false)
        // If the extra is missing, the current value is kept.
        idd = activity?.intent?.getStringExtra("EXTRA_IDD") ?: idd
        loadData()
    }

    companion object {
        fun open(idd: String) {
            val intent = CommonActivity.getIntent(app, ForumOwnersFragment::class.java).also {
                it.putExtra("EXTRA_IDD", idd)
            }
            app.startActivity(intent)
        }
    }
}
