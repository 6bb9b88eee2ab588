/*
 * Runs a search screen for either games or forum posts, picked by an intent extra read in
 * initVariables. Each text change calls searchSuggest, which shows live results below the field.
 * Enter, or a tap on a keyword chip, calls search, which records the keyword in historyList and
 * the "search_history" store and opens the result screen. In pick-game mode a chosen game comes
 * back to the caller either directly through onGamePicked or forwarded from the result screen by
 * onActivityResult. The isSearchForum flag decides the endpoints, the adapters and the
 * empty-result text.
 */
package com.g7233.android.box.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ObservableArrayList

import com.g7233.android.box.R
import com.g7233.android.box.databinding.ActivitySearchBinding
import com.g7233.android.box.dialog.CommonAlertDialog
import com.g7233.android.box.fragment.ForumListAdapter
import com.g7233.android.box.fragment.ForumSectionFragment
import com.g7233.android.box.fragment.SearchResultFragment
import com.g7233.android.box.model.ClassItem
import com.g7233.android.box.model.ClassModel
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.model.ForumModel
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.RankModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.gone
import com.google.gson.Gson

import io.github.keep2iron.android.pomelo.AndroidSubscriber
import io.github.keep2iron.android.widget.PageState

class SearchActivity : AbstractActivity<ActivitySearchBinding>() {
    /**
     * Request code for the result screen in pick mode; it is never reassigned, so onActivityResult
     * matches it against 0.
     */
    private var RQ_CHOOSE_GAME = 0
    protected override val resId: Int
        get() = R.layout.activity_search

    /**
     * The night theme is chosen when Utils.isDarkMode reports dark mode.
     */
    override fun getCustomTheme(): Int? =
        if (Utils.isDarkMode()) R.style.Theme_SearchActivity_Night else R.style.Theme_SearchActivity
    /**
     * When true, a picked game is returned to the caller with RESULT_OK instead of only browsing
     * results.
     */
    var forPickGame = false
    private var isSearchForum = false
    /**
     * In-memory copy of the stored keywords, rebuilt by loadHistory and grown at the front by
     * search; expandKeywordsData renders it into historyKeywords.
     */
    private val historyList = ArrayList<ClassItem>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard reappears when returning from the result screen.
        dataBinding.etSearch.requestFocus()
        Utils.showInputMethod(dataBinding.etSearch)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // Any sender of this broadcast action closes the screen.
        RxBroadcast(this).register("com.g7233.android.FINISH_ACTIVITY").subscribe {
            finish()
        }
        // Both extras default to false, so a plain launch is a non-pick game search.
        isSearchForum = intent.getBooleanExtra("EXTRA_FORUM", false)
        forPickGame = intent.getBooleanExtra("EXTRA_PICK_GAME", false)
        if (isSearchForum) {
            dataBinding.etSearch.hint = "搜索你要找的帖子"
        }
        dataBinding.isSearchForum = isSearchForum
        // History, hot keywords and the delete button are only wired in game mode.
        if (!isSearchForum) {
            loadHistory()
            ApiTool.requestToken { token ->
                GameService.get().getHotSearch(token).doNetwork()
                    .subscribe(object : AndroidSubscriber<ClassModel>() {
                        override fun onSuccess(resp: ClassModel) {
                            super.onSuccess(resp)
                            // Responses with any code other than 200 are ignored and leave the hot
                            // keyword area unchanged.
                            if (resp.code != 200) return
                            if (resp.data != null) {
                                expandKeywordsData(resp.data!!, dataBinding.hotKeywords)
                            }
                        }
                    })
            }
            dataBinding.delete.setOnClickListener {
                CommonAlertDialog.show(supportFragmentManager, message = "确定要删除历史搜索记录吗？")
                    .setConfirmListener {
                        // Clears the entire store; loadHistory then re-reads the now-empty set so
                        // the list and chips match it.
                        SPUtils.getInstance("search_history").clear()
                        loadHistory()
                    }
            }
        }
        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString()
                // Blank or cleared text hides the suggestion area instead of sending a request;
                // any other change sends one.
                if (keyword.isNullOrBlank()) {
                    dataBinding.pageStateLayout.gone()
                } else {
                    searchSuggest(keyword)
                }
                dataBinding.clearText.visibility = if (keyword.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            }

        })
        dataBinding.clearText.setOnClickListener {
            dataBinding.etSearch.setText("")
        }

        // Only ACTION_UP of Enter triggers search; other keys and the DOWN event return false and
        // fall through to the field.
        dataBinding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                search(dataBinding.etSearch.text.toString().trim())
                return@setOnKeyListener true
            }
            return@setOnKeyListener false

        }
        dataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun search(keyword: String) {
        if (keyword.trim().isBlank()) {
            return
        }
        Utils.hideInputMethod(dataBinding.etSearch)
        // In forum mode Enter only hides the keyboard; nothing is stored or opened.
        if (isSearchForum) {

            return
        }
        // Only new keywords are added to the front of the stored history
        val exists = historyList.indexOfFirst { it.biaoti.trim() == keyword.trim() }
        // Matching uses trimmed text, so a keyword already present keeps its position and is not
        // written again.
        if (exists < 0) {
            historyList.add(0, ClassItem("0", keyword, "", ""))
            expandKeywordsData(historyList, dataBinding.historyKeywords)
            // The history is stored as a set of keyword strings.
            SPUtils.getInstance("search_history").put("keywords",
                historyList.map { it.biaoti }.toSet())
        }
        // The result screen receives the trimmed keyword and the pick flag.
        val intent = CommonActivity.getIntent(this, SearchResultFragment::class.java, false)
            .apply {
                putExtra("EXTRA_PICK_GAME", forPickGame)
                putExtra("EXTRA_KEYWORD", keyword.trim())
            }
        // Pick mode waits for a result so onActivityResult can pass the chosen game on.
        if (forPickGame) {
            startActivityForResult(intent, RQ_CHOOSE_GAME)
        } else {
            startActivity(intent)
        }
    }

    internal fun loadHistory() {
        // Clearing first keeps repeated calls from duplicating entries.
        historyList.clear()
        historyList.addAll(SPUtils.getInstance("search_history")
            .getStringSet("keywords")
            .map {
                ClassItem("0", it, "", "")
            })
        expandKeywordsData(historyList, dataBinding.historyKeywords)
    }

    /**
     * Removes all existing chips, then inflates one per item. A tap runs search with that item's
     * text, so tapping a hot keyword not yet in history puts it first and re-renders the history
     * chips.
     */
    internal fun expandKeywordsData(data: List<ClassItem>, container: ViewGroup) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        data.forEach { item ->
            val itemView = inflater.inflate(R.layout.item_search_keyword, container, false)
            itemView.findViewById<TextView>(android.R.id.text1).text = item.biaoti
            itemView.setOnClickListener {
                search(item.biaoti)
            }
            container.addView(itemView)
        }
    }

    /**
     * Requests page 1 of matches for the current text, using forum or game search depending on
     * isSearchForum.
     */
    private fun searchSuggest(text: String) {
        ApiTool.requestToken { token ->
            if (isSearchForum) {
                GameService.get().searchForum(token, text, 1).doNetwork()
                    .subscribe(
                        object : AndroidSubscriber<ForumModel>() {
                            override fun onSuccess(resp: ForumModel) {
                                // Visibility is checked again when the response arrives, because
                                // the field may have been cleared while the request was pending.
                                dataBinding.pageStateLayout.visibility = if (dataBinding.etSearch.text.isNullOrBlank()) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                                // Results are shown only when count is positive and data is
                                // non-empty; otherwise the empty notice is filled and displayed.
                                if (resp.count > 0 && !resp.data.isNullOrEmpty()) {
                                    dataBinding.pageStateLayout.displayOriginView()
                                    // The response list is copied into an ObservableArrayList for
                                    // ForumListAdapter.
                                    val list = ObservableArrayList<ForumItem>()
                                    list.addAll(resp.data!!)
                                    dataBinding.searchResults.adapter =
                                        ForumListAdapter(supportFragmentManager, list, showHeader = false)
                                } else {
                                    (changeEmptyDataNotice())

                                    dataBinding.pageStateLayout.displayNoData()
                                }
                            }
                        }
                    )
            } else {
                GameService.get().searchGame(token, text, 1).doNetwork()
                    .subscribe(
                        object : AndroidSubscriber<RankModel>() {
                            override fun onSuccess(resp: RankModel) {
                                dataBinding.pageStateLayout.visibility = if (dataBinding.etSearch.text.isNullOrBlank()) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                                if (resp.count > 0 && !resp.data.isNullOrEmpty()) {
                                    dataBinding.pageStateLayout.displayOriginView()
                                    dataBinding.searchResults.adapter = SearchSuggestAdapter(
                                        supportFragmentManager, resp.data!!
                                    ).apply {
                                        // The callback is only set in pick mode; it makes a tapped
                                        // suggestion return that game at once.
                                        if (forPickGame) {
                                            callback = { data ->
                                                onGamePicked(data)
                                            }
                                        }
                                    }
                                } else {
                                    changeEmptyDataNotice()
                                    dataBinding.pageStateLayout.displayNoData()
                                }
                            }
                        }
                    )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with data is forwarded to this screen's caller before finishing; anything
        // else goes to super.
        if (RQ_CHOOSE_GAME == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            setResult(resultCode, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    internal fun onGamePicked(data: GameItem) {
        // The game is serialized with Gson under EXTRA_JSON for the caller to read.
        val intent = Intent().also {
            it.putExtra("EXTRA_JSON", Gson().toJson(data))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    internal fun changeEmptyDataNotice() {
        // The same message setup is applied to the no-data, load-error and no-network views, each
        // only if the layout has it.
        dataBinding.pageStateLayout.getView(PageState.NO_DATA)?.apply {
            setupEmptyDataView(this)
        }
        dataBinding.pageStateLayout.getView(PageState.LOAD_ERROR)?.apply {
            setupEmptyDataView(this)
        }
        dataBinding.pageStateLayout
            .getView(PageState.NO_NETWORK)?.apply {
                setupEmptyDataView(this)
            }
    }

    private fun setupEmptyDataView(emptyView: View) {
        // The message is formatted with the current field text, so it names the keyword that found
        // nothing.
        val textRes = if (isSearchForum) R.string.no_forum_search_result else R.string.no_search_result
        val s = app.getString(textRes, dataBinding.etSearch.text.toString())
        emptyView.findViewById<TextView>(R.id.tvContent)?.text = s
        // The optional button opens ForumSectionFragment with "25".
        emptyView.findViewById<TextView>(R.id.goForum)?.setOnClickListener {
            ForumSectionFragment.open("25")
        }

        // Adds 300 dp of bottom padding to the state view.
        emptyView.setPadding(0, 0, 0, dp(300))
    }
}
