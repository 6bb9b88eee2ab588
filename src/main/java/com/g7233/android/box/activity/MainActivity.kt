/*
 * Hosts the app's five bottom tabs, each backed by a fragment, and on creation checks the server
 * for a newer APK and listens for a broadcast that switches tabs. setupTabLayout builds the tabs
 * from titleArray, pairing each index with an off and on icon and with a fragment from getItem, so
 * those three sources must stay in the same order. Both the broadcast and outside callers change
 * tabs through selectTab. Back presses are tracked in latestBackPressedTime, so the activity only
 * closes on a second press that comes soon after the first.
 */
package com.g7233.android.box.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ActivityMainBinding
import com.g7233.android.box.dialog.VersionUpdateDialog
import com.g7233.android.box.fragment.CategoryFragment
import com.g7233.android.box.fragment.ForumHomeFragment
import com.g7233.android.box.fragment.HomeFragment
import com.g7233.android.box.fragment.MeFragment
import com.g7233.android.box.fragment.RankFragment
import com.g7233.android.box.model.VersionModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.service.InnerDownloader
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.getAttributeColor
import io.github.keep2iron.android.pomelo.AndroidSubscriber
import io.github.keep2iron.android.widget.BottomTabAdapter
import io.github.keep2iron.android.widget.BottomTabLayout

class MainActivity : AbstractActivity<ActivityMainBinding>() {

    override val resId: Int = R.layout.activity_main

    /**
     * Tab titles from resources; their count sets how many tabs are built and the range of indexes
     * the tab-change broadcast accepts.
     */
    private val titleArray: Array<String> by lazy {
        resources.getStringArray(R.array.main_tab_titles)
    }
    /**
     * Selected icons, indexed by the title's position, so this array needs at least as many
     * entries as titleArray.
     */
    private val tabIconsOn by lazy {
        arrayOf(
            R.drawable.tab_home_on,
            R.drawable.tab_category_on,
            R.drawable.tab_rank_on,
            R.drawable.tab_forum_on,
            R.drawable.tab_me_on
        )
    }
    /**
     * Unselected counterparts of tabIconsOn, kept in the same order.
     */
    private val tabIconsOff by lazy {
        arrayOf(
            R.drawable.tab_home_off,
            R.drawable.tab_category_off,
            R.drawable.tab_rank_off,
            R.drawable.tab_forum_off,
            R.drawable.tab_me_off
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkUpdate()

        // Listens for the CHANGE_TAB broadcast, which names the target tab in EXTRA_INDEX.
        doNetwork(RxBroadcast(this)
            .register("com.g7233.android.CHANGE_TAB"))
            .subscribe({
                // The -1 default makes a missing extra fail the range check and be ignored; with
                // five titles, only 0 to 4 switch tabs.
                val index = it.getIntExtra("EXTRA_INDEX", -1)
                if (index in (0 until titleArray.size)) {
                    // The switch runs 300 ms later, posted to the root view, rather than directly
                    // inside the broadcast callback.
                    dataBinding.root.postDelayed({
                        selectTab(index)
                    }, 300)
                }
            })
    }

    override fun getCustomTheme(): Int? {
        // Dark mode selects the night theme; null requests no custom theme.
        return when {
            Utils.isDarkMode() -> R.style.Theme_MainActivity_Night
            else -> null
        }
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setupTabLayout()
    }

    fun selectTab(index: Int) {
        dataBinding.bottomLayout.setCurrentPosition(index)
    }

    private fun setupTabLayout() {
        val textColorSecondary = getAttributeColor(this, android.R.attr.textColorSecondary)
        val textColorPrimary = getAttributeColor(this, android.R.attr.textColorPrimary)
        val tabArray = ArrayList<BottomTabAdapter.TabHolder>()
        // Creates one TabHolder per title, with the secondary text colour for the unselected state
        // and the primary colour for the selected state.
        titleArray.forEachIndexed { index, title ->
            val drawableOff = tabIconsOff[index]
            val drawableOn = tabIconsOn[index]
            val item = getItem(index)
            tabArray.add(BottomTabAdapter.TabHolder(textColorSecondary, textColorPrimary, title = title, unSelectIcon = drawableOff, selectIcon = drawableOn, fragment = item))
        }
        val adapter = BottomTabAdapter(this, tabArray)
        // Binds the tabs to the container view and starts on position 0, the home tab.
        dataBinding.bottomLayout.setBottomTabAdapter(adapter, dataBinding.container, 0)
        dataBinding.bottomLayout.addOnTabSelectedListener(object : BottomTabLayout.OnTabChangeListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabUnSelect(position: Int) {
            }
        })
    }

    /**
     * Positions 1 to 4 map to their own fragments, while 0 and any other value get a HomeFragment.
     */
    private fun getItem(position : Int) : Fragment {
        return when(position) {
            1 -> CategoryFragment()
            2 -> RankFragment()
            3 -> ForumHomeFragment()
            4 -> MeFragment()
            else -> HomeFragment()
        }
    }

    private fun checkUpdate() {
        // The token from requestToken is passed straight into the update request.
        ApiTool.requestToken {
            doNetwork(GameService.get().checkUpdate(it))
                .subscribe(object : AndroidSubscriber<VersionModel>() {
                    override fun onSuccess(resp: VersionModel) {
                        val downloadUrl = resp.downurl.orEmpty()
                        // Nothing is shown when the server reports failure or sends a blank
                        // download link.
                        if (!resp.isSuccess || downloadUrl.isBlank()) {
                            return
                        }
                        // only offer an update when the server version is newer than 2.4
                        if (!Utils.isNewerVersion("2.4", resp.banben ?: "0")) {
                            return
                        }
                        // When banben is null, the version check above compares it as "0".
                        val versionVal = resp.banben.orEmpty()
                        val updateMessage = resp.rizhi.orEmpty()
                        // The download only starts once the dialog's confirm listener fires.
                        val versionUpdateDialog = VersionUpdateDialog.show(supportFragmentManager, versionVal, updateMessage)
                        versionUpdateDialog.setConfirmListener {
                            val innerDownloader = InnerDownloader()
                            // The file name joins biaoti and banben with a hyphen, so a title X
                            // with version 2.5 gives "X-2.5.apk"; the dialog is handed to the
                            // downloader as well.
                            innerDownloader.downloadApk(downloadUrl, app.packageName, "${resp.biaoti}-${resp.banben}.apk", versionUpdateDialog)
                        }
                    }
                })
        }

    }

    /**
     * Time of the previous back press in milliseconds; 0 means none yet, so the first press always
     * shows the toast.
     */
    private var latestBackPressedTime = 0L

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // A second press within 3000 ms exits: presses at 10000 and 12500 are 2500 apart and close
        // the app, but 10000 and 13500 do not.
        if (currentTimeMillis - latestBackPressedTime < 3 * 1000) {
            super.onBackPressed()
        } else {
            ToastUtil.S("再次点击退出App")
        }
        // Updated on every press, so each press starts a new 3-second window.
        latestBackPressedTime = currentTimeMillis
    }
}
