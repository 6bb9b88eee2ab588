/*
 * Shows a paged list of donation records for the id passed in as an intent extra. Setup shows a
 * loading state, binds a list adapter to the recycler and refresh layouts, then loads the first
 * page through onLoad. Each request first obtains a token, asks for the page after pager.value,
 * and sends the result to DonateRecordSubscriber, which calls updateUI. The subscriber and
 * updateUI share the data list and the pager: updateUI clears the list on a first-page load and
 * advances the pager only after a successful response.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.activity.CommonActivity
import com.g7233.android.box.databinding.FragmentForumDonateRecordsBinding
import com.g7233.android.box.model.Profile
import com.g7233.android.box.model.ProfileListModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.app
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter

class ForumDonateRecordFragment : AbstractFragment<FragmentForumDonateRecordsBinding>(), RefreshLoadListener {

    companion object {
        fun open(id: String) {
            val intent = CommonActivity.getIntent(app, ForumDonateRecordFragment::class.java)
            intent.putExtra("EXTRA_ID", id)
            app.startActivity(intent)
        }
    }

    override val resId = R.layout.fragment_forum_donate_records

    private lateinit var creator: FastCommonListAdapter
    /**
     * The list the adapter renders, and which the subscriber checks on error to decide whether to
     * show the empty state.
     */
    var data = ObservableArrayList<Profile>()

    private var id: String = ""

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        id = activity?.intent?.getStringExtra("EXTRA_ID") ?: id
        setHeaderBarTitle("打赏记录", true)

        dataBinding.pageStateLayout.displayLoading()

        initRecyclerView()
    }

    private fun initRecyclerView() {
        creator = FastListCreator.createCommonAdapter(requireContext())
                .addAdapter(DonateListAdapter(data))
                .setOnLoadListener(this)

        creator.bind(dataBinding.recyclerView, dataBinding.refreshLayout)

        // Starts the first load directly, so the list fills without waiting for a pull to refresh.
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        ApiTool.requestToken {
            // The page sent is one past the pager value, so a pager holding 0 requests page 1;
            // pager.value must hold an Int or the cast throws.
            GameService.get().donateForumRecord(id = id, page = (pager.value as Int) + 1, token = it).doNetwork().subscribe(DonateRecordSubscriber(adapters, this, pager))
        }
    }

    fun updateUI(pager: Pager, resp: ProfileListModel) {
        // At the default pager value this is a fresh load, so old rows are dropped before the new
        // page is added.
        if (pager.value == pager.defaultValue) {
            data.clear()
        }

        if (resp.isSuccess) {
            // A failed response adds nothing, and the page advances below only on success.
            resp.data?.let { data.addAll(it) }
        }

        // Only a fresh load jumps back to the top; later pages keep the scroll position.
        if (pager.value == pager.defaultValue) {
            dataBinding.recyclerView.scrollToPosition(0)
        }
        if (resp.isSuccess) {
            // Because the pager advances only on success, a failed page is requested again with
            // the same number on the next load.
            pager.value = (pager.value as Int) + 1
        }

        if (data.isEmpty()) {
            dataBinding.pageStateLayout.displayNoData()
        } else {
            dataBinding.pageStateLayout.displayOriginView()
        }
    }
}
