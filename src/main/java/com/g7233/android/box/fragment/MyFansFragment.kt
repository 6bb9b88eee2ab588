/*
 * Shows a paged list of the user's fans, with a search box that filters the list locally. Setup
 * shows a loading state, watches the search field and binds the list adapter, then calls onLoad
 * for the first page. Each successful response goes through updateUI. It appends profiles to
 * dataList, which holds everything loaded so far, and to showData, which the adapter renders. It
 * also advances the pager and switches between the list and the no-data view. search rebuilds
 * showData from dataList on each text change without touching the network, and refreshData empties
 * both lists and resets the pager before loading again.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableArrayList
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentMyFansBinding
import com.g7233.android.box.model.Profile
import com.g7233.android.box.model.ProfileListModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import io.github.keep2iron.android.adapter.FastCommonListAdapter
import io.github.keep2iron.android.adapter.FastListCreator
import io.github.keep2iron.android.load.Pager
import io.github.keep2iron.android.load.RefreshLoadListener
import io.github.keep2iron.android.load.RefreshWithLoadMoreAdapter
import io.github.keep2iron.android.pomelo.AndroidSubscriber

open class MyFansFragment : AbstractFragment<FragmentMyFansBinding>(), RefreshLoadListener {

    override val resId: Int = R.layout.fragment_my_fans

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        setHeaderBarTitle("我的粉丝", true)

        dataBinding.pageStateLayout.displayLoading()

        // Every edit, deletions included, reruns the filter once the new text is in place.
        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                search(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        initRecyclerView()
    }


    /**
     * Set in initRecyclerView; refreshData reads its pager, so it must not be called before
     * initVariables has run.
     */
    lateinit var creator: FastCommonListAdapter
    /**
     * dataList keeps every loaded profile. showData is the list handed to FanListAdapter, so
     * filtering and loading work by mutating it in place.
     */
    val dataList = ObservableArrayList<Profile>()
    private var showData = ObservableArrayList<Profile>()
    /**
     * Open so a subclass can hand FanListAdapter a different list type.
     */
    open val type = FanListAdapter.TYPE_FANS

    private fun initRecyclerView() {
        creator = FastListCreator.createCommonAdapter(requireContext())
        creator.addAdapter(FanListAdapter(parentFragmentManager, showData, type))
            .setOnLoadListener(this)
            .bind(dataBinding.recyclerView, dataBinding.refreshLayout)
        // Loads the first page straight away rather than waiting for a pull gesture.
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    private fun search(keywords: String) {
        if (keywords.isBlank()) {
            showData.clear()
            showData.addAll(dataList)
        } else {
            showData.clear()
            // Case-insensitive substring match on username, and a null username never matches; for
            // example, "ab" matches "xABy".
            showData.addAll(dataList.filter {
                it.username?.contains(keywords, true) ?: false
            })
        }

        if (showData.isEmpty()) {
            dataBinding.pageStateLayout.displayNoData()
        } else {
            dataBinding.pageStateLayout.displayOriginView()
        }
    }

    fun refreshData() {
        dataList.clear()
        showData.clear()
        creator.refreshLoadMoreAdapter.pager.reset()
        onLoad(creator.refreshLoadMoreAdapter, creator.refreshLoadMoreAdapter.pager)
    }

    override fun onLoad(adapters: RefreshWithLoadMoreAdapter, pager: Pager) {
        ApiTool.requestToken {
            // Sends page pager.value + 1 together with the value requestToken passes to the block.
            // A pager at 0 asks for page 1; after a success, updateUI sets it to 1, so the next
            // load asks for page 2.
            doNetwork(GameService.get().myFans((pager.value as Int) + 1, it)
            ).subscribe(object : AndroidSubscriber<ProfileListModel>() {
                override fun onSuccess(resp: ProfileListModel) {
                    super.onSuccess(resp)
                    adapters.refreshComplete()
                    updateUI(pager, resp)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    adapters.refreshComplete()
                    // On failure the lists are left untouched, and the page state only reflects
                    // whether anything is already shown.
                    if (showData.isEmpty()) {
                        dataBinding.pageStateLayout.displayNoData()
                    } else {
                        dataBinding.pageStateLayout.displayOriginView()
                    }
                }
            })
        }
    }

    fun updateUI(pager: Pager, resp: ProfileListModel) {
        // A pager still at its default value marks the first page, so the shown list is replaced
        // instead of extended.
        if (pager.value == pager.defaultValue) {
            showData.clear()
        }
        if (resp.isSuccess && resp.data != null) {
            dataList.addAll(resp.data!!)
            showData.addAll(resp.data!!)
        }
        if (pager.value == pager.defaultValue) {
            // Only the first page jumps back to the top; later pages keep the scroll position.
            dataBinding.recyclerView.scrollToPosition(0)
        }
        // The pager advances after a successful response, even one with no data, so the same page
        // is not requested again; a failed page is asked for again.
        if (resp.isSuccess) {
            pager.value = (pager.value as Int) + 1
        }
        if (showData.isEmpty()) {
            dataBinding.pageStateLayout.displayNoData()
        } else {
            dataBinding.pageStateLayout.displayOriginView()
        }

        // Pull-to-refresh is switched off after every handled response, so reloading from the top
        // goes through refreshData.
        dataBinding.refreshLayout.setEnableRefresh(false)
    }
}
