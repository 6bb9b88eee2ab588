/*
 * Shows locally stored browsing history as either game entries or forum entries, with a
 * batch-delete mode. The filter radios assign `type`, whose setter leaves selection mode and
 * reloads the matching list from the database. Each load replaces the RecyclerView adapter.
 * `toggleSelect`, `selectAll` and `askDelete` all act on whichever `BaseHistoryAdapter` is
 * currently attached. After a confirmed delete, the same path resets selection and reloads the
 * current type.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.g7233.android.box.R
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.databinding.FragmentHistoryBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.network.doNetwork
import io.reactivex.Observable

class HistoryFragment : AbstractFragment<FragmentHistoryBinding>() {

    private var TYPE_GAME = 0
    private val TYPE_FORUM = 1
    /**
     * Each assignment, even of the current value, turns selection off and reloads that type's
     * list, so switching tabs never keeps checked items.
     */
    private var type: Int = TYPE_GAME
        set(value) {
            field = value
            toggleSelect(false)
            if (field == TYPE_FORUM) {
                loadForumData()
            }else{
                loadData()
            }
        }

    override val resId: Int
        get() = R.layout.fragment_history

    override fun initVariables(container: View, savedInstanceState: Bundle?) {
        container.findViewById<TextView>(R.id.headerTitle).text = "历史浏览"
        container.findViewById<View>(R.id.headerBack).setOnClickListener {
            activity?.finish()
        }

        container.findViewById<View>(R.id.headerRight).let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                toggleSelect()
            }
        }

        dataBinding.delete.setOnClickListener {
            askDelete()
        }

        dataBinding.selectAll.setOnClickListener {
            selectAll()
        }

        // The first load calls `loadData` directly because the property's initial value does not
        // run the setter.
        loadData()

        HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.recyclerView)

        dataBinding.filterRadios.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.filterGame -> {
                    type = TYPE_GAME
                }
                R.id.filterForum -> {
                    type = TYPE_FORUM
                }
            }
        }
    }

    /**
     * Flips the select-all button's selected state and copies that state onto each item from
     * `getSelectItems`. Pressing it twice therefore checks and then unchecks everything.
     */
    private fun selectAll() {
        val temp = dataBinding.recyclerView.adapter
        if (temp is BaseHistoryAdapter) {
            val select = !dataBinding.selectAll.isSelected
            dataBinding.selectAll.isSelected = select
            temp.getSelectItems().forEach {
                it.isChecked = select
            }

            dataBinding.recyclerView.adapter?.notifyDataSetChanged()
            temp.notifySelectItems()
        }
    }

    /**
     * Both casts are tried, but only the array matching the current `type` is used; the other is
     * empty. With nothing checked, no dialog is shown.
     */
    private fun askDelete() {
        val adapter = dataBinding.recyclerView.adapter
        val gameAdapter = adapter as? HistoryAdapter
        val forumAdapter = adapter as? ForumHistoryAdapter
        val select =
            gameAdapter?.list?.filter { it.isChecked }?.toTypedArray() ?: arrayOf<HomeItem>()
        val selectForums =
            forumAdapter?.list?.filter { it.isChecked }?.toTypedArray() ?: arrayOf<ForumItem>()
        if (type == TYPE_GAME && select.isEmpty()) {
            return
        } else if (type == TYPE_FORUM && selectForums.isEmpty()) {
            return
        }

        CommonAlertDialog.show(parentFragmentManager, message = "确认删除选中的历史浏览记录吗？删除后将无法找回！")
            .setConfirmListener {
                // Database errors are swallowed by `runCatching` and `true` is still emitted. The
                // list is reloaded whether or not the delete succeeded.
                Observable.create<Boolean> {
                    if (type == TYPE_GAME) {
                        runCatching { DatabaseCenter.get().historyDao().delete(*select) }
                    }

                    if (type == TYPE_FORUM) {
                        runCatching { DatabaseCenter.get().forumDao().delete(*selectForums) }
                    }

                    it.onNext(true)
                }.doNetwork().subscribe {
                    toggleSelect(false)
                    if (type == TYPE_FORUM) {
                        loadForumData()
                    } else {
                        loadData()
                    }
                }
            }
    }

    /**
     * A null argument flips the adapter's selection mode and false forces it off. The delete label
     * and select-all state are reset either way. The bottom bar is shown only while selecting. If
     * no `BaseHistoryAdapter` is attached, only the label and button state change.
     */
    private fun toggleSelect(select: Boolean? = null) {
        dataBinding.delete.text = "批量删除"
        dataBinding.selectAll.isSelected = false
        val temp = dataBinding.recyclerView.adapter
        if (temp is BaseHistoryAdapter) {
            temp.select = select ?: !temp.select
            dataBinding.recyclerView.adapter?.notifyDataSetChanged()
            dataBinding.bottomBar.visibility = if (!temp.select) View.GONE else View.VISIBLE
        }
    }

    private fun loadData() {
        dataBinding.pageStateLayout.displayLoading()
        // A failed query yields an empty list, so errors show the same no-data state as an empty
        // history.
        Observable.create<List<HomeItem>> {
            it.onNext(runCatching {
                DatabaseCenter.get().historyDao().getAll()
            }.getOrNull() ?: listOf())
        }.doNetwork().subscribe {
            // An empty result stops here, before any adapter is built or assigned.
            if (it.isEmpty()) {
                dataBinding.pageStateLayout.displayNoData()
                return@subscribe
            } else {
                dataBinding.pageStateLayout.displayOriginView()
            }
            dataBinding.recyclerView.adapter =
                HistoryAdapter(
                    parentFragmentManager,
                    it
                ) { items ->
                    val size = items.count { it.isChecked }
                    dataBinding.delete.text = "批量删除" + if (size > 0) "($size)" else ""
                }
        }
    }

    private fun loadForumData() {
        dataBinding.pageStateLayout.displayLoading()
        // Mirrors `loadData` for forum entries, including the empty and failure handling and the
        // checked-count label callback.
        Observable.create<List<ForumItem>> {
            it.onNext(runCatching {
                DatabaseCenter.get().forumDao().getAll()
            }.getOrNull() ?: listOf())
        }.doNetwork().subscribe {
            if (it.isEmpty()) {
                dataBinding.pageStateLayout.displayNoData()
                return@subscribe
            } else {
                dataBinding.pageStateLayout.displayOriginView()
            }
            dataBinding.recyclerView.adapter =
                ForumHistoryAdapter(
                    parentFragmentManager,
                    it,
                ) { items ->
                    val size = items.count { it.isChecked }
                    dataBinding.delete.text = "批量删除" + if (size > 0) "($size)" else ""
                }
        }
    }
}
