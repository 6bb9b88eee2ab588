/*
 * Shows a game's detail screen: the static open helpers start it with two ids, and initVariables
 * fetches the detail with a token. updateDetail then binds text, links, screenshots and an
 * optional video, and initRecyclerView fills a horizontal topic list. Click handlers set in
 * updateDetail lead to the feedback, comment, share, gallery, agreement and advertised-game
 * screens, while the presenter forwards favourite and download clicks. playVideo builds an
 * ExoPlayer, wires its play, volume and fullscreen controls, and ties pausing and release to the
 * activity lifecycle. isFullscreen and isAddFavorite are the mutable state, changed only by
 * toggleFullScreen and fav.
 */
package com.g7233.android.box.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.adapter.DetailTopicAdapter
import com.g7233.android.box.adapter.HomeItemsAdapter
import com.g7233.android.box.common.Presenter
import com.g7233.android.box.databinding.ActivityGameDetailBinding
import com.g7233.android.box.dialog.ConfirmAlertDialog
import com.g7233.android.box.fragment.CommentsFragment
import com.g7233.android.box.fragment.GameFeedbackFragment
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.DatabaseCenter
import com.g7233.android.box.model.GameDetail
import com.g7233.android.box.model.GameDetailModel
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.model.HomeItem
import com.g7233.android.box.model.replaceWrapSymbol
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.utility.SPUtils
import com.g7233.android.box.utility.Utils
import com.g7233.android.box.utility.checkLoginAndRoute
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.getApp
import com.g7233.android.box.utility.getAttributeColor
import com.g7233.android.box.utility.isWifiConnected
import com.g7233.android.box.widget.DownloadButton
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import io.github.keep2iron.android.pomelo.AndroidSubscriber
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.concurrent.thread
import kotlin.text.isNullOrBlank

class GameDetailActivity : AbstractActivity<ActivityGameDetailBinding>() {

    /**
     * Static entry points that launch the screen through the application context, so callers need
     * no activity of their own.
     */
    companion object {
        /**
         * Starts the screen first and, for a HomeItem, stamps viewTime and inserts the item into
         * history on a background thread. The insert is not awaited, and runCatching swallows any
         * database failure.
         */
        fun open(item: GameItem) {
            open(item.id, item.idd)
            if (item is HomeItem) {
                item.viewTime = System.currentTimeMillis()
                thread {
                    runCatching {
                        DatabaseCenter.get().historyDao().insert(item)
                    }
                }
            }
        }

        /**
         * Returns silently if either id is null or blank, so nothing starts. Both extras are read
         * back in initVariables.
         */
        fun open(id: String?, idd: String?) {
            if (id.isNullOrBlank() || idd.isNullOrBlank()) {
                return
            }
            val intent = Intent(getApp(), GameDetailActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as the application.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("EXTRA_ID", id)
            intent.putExtra("EXTRA_IDD", idd)
            getApp().startActivity(intent)
        }
    }

    override val resId: Int = R.layout.activity_game_detail

    override fun buildImmerseState(): ImmerseState {
        return ImmerseState(0, false, true, false, getAttributeColor(R.attr.pageBackgroundColor))
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        dataBinding.root.findViewById<View>(R.id.headerBack)
            .setOnClickListener {
                onBackPressed()
            }
        dataBinding.presenter = presenter
        // Resizes the status bar spacer to statusBarHeight, so the header below it clears the
        // system bar.
        dataBinding.statusBar.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = statusBarHeight
            this.layoutParams = layoutParams
        }
        // If either extra is missing, initVariables stops here: no request is sent and the
        // download-progress hook below is never registered.
        val idd = intent.getStringExtra("EXTRA_IDD") ?: return
        val id = intent.getStringExtra("EXTRA_ID") ?: return
        // The token arrives asynchronously, so the detail request is built inside the callback.
        ApiTool.requestToken {
            GameService.get().getGameDetail(id = id, idd = idd, token = it)
                .doNetwork()
                .subscribe(object : AndroidSubscriber<GameDetailModel>() {
                    override fun onSuccess(resp: GameDetailModel) {
                        super.onSuccess(resp)
                        // data and topic are handled separately, so a response missing one still
                        // binds the other.
                        resp.data?.also {
                            updateDetail(it)
                        }
                        resp.topic?.also {
                            initRecyclerView(it)
                        }
                    }
                })
        }
        // Refreshes the download button when progress is reported. gameDetail stays null until
        // updateDetail runs, and the safe call makes earlier updates no-ops.
        HomeItemsAdapter.registDownloadProgressUpdate(this, dataBinding.rvTopic) {
            dataBinding.gameDetail?.renderDownload(dataBinding.gameDownload, detail = true)
        }
    }

    /**
     * Bound to the layout in initVariables. fav ignores a null item, and download only acts when
     * the item is a GameItem, treating the clicked view as a DownloadButton.
     */
    private val presenter = object : Presenter() {
        override fun fav(view: View, item: GameItem?) {
            item?.also { fav(it) }
        }

        override fun download(view: View, item: Any?) {
            (item as? GameItem)
                ?.downloadApk(supportFragmentManager, view as DownloadButton)
        }
    }

    /**
     * Hosts GameFeedbackFragment in CommonActivity, passing the same id/idd extra keys used to
     * open this screen plus the game title.
     */
    private fun openFeedbackPage(detail: GameDetail) {
        val intent =
            CommonActivity.getIntent(getApp(), GameFeedbackFragment::class.java)
        intent.putExtra("EXTRA_ID", detail.id)
        intent.putExtra("EXTRA_IDD", detail.idd)
        intent.putExtra(Intent.EXTRA_TITLE, detail.biaoti)
        startActivity(intent)
    }

    /**
     * Each call replaces both the layout manager and the adapter. The list is wrapped in an
     * ObservableField because DetailTopicAdapter takes one.
     */
    fun initRecyclerView(items: List<HomeItem>) {
        dataBinding.rvTopic.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        dataBinding.rvTopic.adapter = DetailTopicAdapter(supportFragmentManager, ObservableField(items))
    }

    /**
     * Every listener set here captures this detail, so calling the method again rebinds the
     * handlers to the new detail. The screenshot strip is cleared first, so images are not
     * duplicated.
     */
    fun updateDetail(detail: GameDetail) {
        dataBinding.gameDetail = detail
        Utils.displayGameLogo(dataBinding.gameIcon, detail.logo)
        dataBinding.gameSubTitle.text = "版本 ${detail.banben}  |  ${detail.sizeText}"
        dataBinding.gameSubTitle2.text =
            "${detail.ming}  |  ${detail.language} | ${detail.networkRequired}"
        detail.renderDownload(dataBinding.gameDownload, detail = true)

        findViewById<View>(R.id.viewPermissions).setOnClickListener {
            if (detail.qxsm.isNullOrBlank()) {
                return@setOnClickListener
            }
            ConfirmAlertDialog.show(
                supportFragmentManager,
                "权限说明",
                detail.qxsm.replaceWrapSymbol()
            )
        }
        findViewById<View>(R.id.viewPrivacy).setOnClickListener {
            if (detail.privacy.isNullOrBlank()) {
                return@setOnClickListener
            }
            AgreementActivity.open(detail.privacy, "隐私政策")
        }
        findViewById<View>(R.id.copyright).setOnClickListener {
            if (detail.copyright.isNullOrBlank()) {
                return@setOnClickListener
            }
            AgreementActivity.open(detail.copyright, "版权声明")
        }

        dataBinding.post.setOnClickListener {
            shareGame(detail)
        }
        dataBinding.icFeedback.setOnClickListener {
            openFeedbackPage(detail)
        }
        dataBinding.tvFeedback.setOnClickListener {
            openFeedbackPage(detail)
        }
        dataBinding.gameComment.setOnClickListener {
            openCommentPage(detail, false)
        }
        dataBinding.writeComment.setOnClickListener {
            openCommentPage(detail, true)
        }

        // Limits the description to five lines before its text is set.
        dataBinding.gameDesc.setTextLine(5)
        dataBinding.gameDesc.text = detail.jieText

        // With no video, the header background is fully opaque and the video views are hidden. The
        // content is padded down by the header's height so it does not start underneath the
        // header.
        if (detail.shipin.isNullOrBlank()) {
            dataBinding.headerBarBackground.alpha = 1.0f
            dataBinding.videoSmall.visibility = View.GONE
            dataBinding.playVideo.visibility = View.GONE
            dataBinding.content.setPadding(
                dataBinding.content.paddingLeft,
                dataBinding.headerBarContainer.height,
                dataBinding.content.paddingRight,
                dataBinding.content.paddingBottom
            )
        } else {
            dataBinding.videoSmall.visibility = View.VISIBLE
            dataBinding.playVideo.visibility = View.VISIBLE
            // Fade distance is twice the header height. For example, with a 56px header the offset
            // is 112: scrollY 0 gives -0.25, clamped to 0; scrollY 56 gives 0.25; scrollY 140
            // gives 1.0.
            val offset = dataBinding.headerBarContainer.height * 2
            // Fade the header background in as the content scrolls over the video
            dataBinding.content.setOnScrollChangeListener { v, _, _, _, _ ->
                val alpha = v.scrollY * 1.0f / offset - 0.25f
                dataBinding.headerBarBackground.alpha =
                    if (alpha < 0) 0f else alpha
            }

            // Makes the header bar transparent so the video shows through until the scroll fade
            // takes over.
            dataBinding.root.findViewById<View>(R.id.headerBar).setBackgroundColor(0)
            playVideo(detail.shipin)
        }

        dataBinding.screenshot.removeAllViews()
        // fileurl2 is a comma-separated list, and blank entries are dropped. For example,
        // "a.jpg,,b.jpg," yields [a.jpg, b.jpg], and an empty string yields no images.
        val ss = detail.fileurl2.split(",").filter { it.isNotBlank() }.toTypedArray()
        ss.forEachIndexed { index, s ->
            val imageView = ImageView(dataBinding.root.context)
            imageView.setOnClickListener {
                // Passes the whole array plus the tapped index, so the gallery opens on that
                // screenshot.
                startActivity(ImageGalleryActivity.open(ss, index))
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.minimumWidth = 100.dp()
            layoutParams.marginStart = 8.dp()
            imageView.setBackgroundResource(R.drawable.shape_placeholder)
            // Every image gets an 8dp start margin, and only the last one also gets an 8dp end
            // margin, so the strip is padded on both outer edges.
            if (index == ss.size - 1) {
                layoutParams.marginEnd = 8.dp()
            }

            GlideApp.with(dataBinding.root.context)
                .load(s)
                .transform(RoundedCornersTransformation(5.dp(), 0))
                .into(imageView)
            dataBinding.screenshot.addView(imageView, layoutParams)
        }
        dataBinding.gameAdLabel.setOnClickListener {
            // Opens another game's detail from the ad ids. open repeats the same blank check.
            if (detail.adid.isNullOrBlank() || detail.adidd.isNullOrBlank()) {
                return@setOnClickListener
            }
            open(detail.adid, detail.adidd)
        }
    }

    /**
     * Shares a web link through the share board. The title and description fall back to biaoti and
     * jieText only when the share fields are null, not when they are blank.
     */
    private fun shareGame(detail: GameDetail) {
        val web = UMWeb(detail.shareurl)
        web.title = detail.sharetitle ?: detail.biaoti
        web.setThumb(UMImage(getApp(), detail.logo))
        web.description = detail.sharedecs ?: detail.jieText

        // Colours the share board from theme attributes so it follows the current theme.
        val config = ShareBoardConfig()
        val itemBackgroundColor = getAttributeColor(R.attr.dialogButtonCancelBackground)
        config.setShareboardBackgroundColor(getAttributeColor(R.attr.dialogBackgroundColor))
        config.setMenuItemBackgroundColor(itemBackgroundColor, itemBackgroundColor)
        config.setTitleTextColor(getAttributeColor(android.R.attr.textColorPrimary))
        config.setMenuItemTextColor(getAttributeColor(android.R.attr.textColorPrimary))
        config.setCancelButtonBackground(getAttributeColor(R.attr.dialogButtonCancelBackground))
        config.setCancelButtonTextColor(getAttributeColor(android.R.attr.textColorSecondary))
        config.setIndicatorVisibility(false)
        ShareAction((this))
            .withMedia(web)
            .setDisplayList(
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.MORE
            )
            .setCallback(object : UMShareListener {
                // A successful share reports the "share" daily task. Both success and failure of
                // that report are ignored by the empty lambdas.
                override fun onResult(p0: SHARE_MEDIA?) {
                    ApiTool.requestToken {
                        GameService.get().reportTodayTask("share", it)
                            .doNetwork()
                            .subscribe({}, {})
                    }
                }

                override fun onCancel(p0: SHARE_MEDIA?) {

                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                }

                override fun onStart(p0: SHARE_MEDIA?) {
                }
            })
            .open(config)
    }

    /**
     * Passes the whole detail as JSON. EXTRA_ACTION is set to WRITE only when the comment page
     * should open in writing mode.
     */
    private fun openCommentPage(detail: GameDetail, writeComment: Boolean) {
        val intent =
            CommonActivity.getIntent(getApp(), CommentsFragment::class.java)
        intent.putExtra("EXTRA_JSON", Gson().toJson(detail))
        if (writeComment) {
            intent.putExtra("EXTRA_ACTION", "WRITE")
        }
        startActivity(intent)
    }

    /**
     * Creates a new player, binds it to the video view and wires every control to that instance.
     * The lifecycle observer below releases it when the activity is destroyed.
     */
    private fun playVideo(url: String) {
        val player = SimpleExoPlayer.Builder(getApp())
            .build()
        dataBinding.video.player = player
        val item = MediaItem.fromUri(Uri.parse(url))
        player.setMediaItem(item)
        player.prepare()
        // Autoplays only when the auto-play preference is on and Wi-Fi is connected.
        player.playWhenReady =
            SPUtils.getInstance().getBoolean("PK_AUTO_PLAY_WIFI") && getApp().isWifiConnected()
        // The silent preference mutes only the starting volume; the volume button can still
        // unmute.
        if (SPUtils.getInstance().getBoolean("PK_PLAY_VIDEO_SILENT")) {
            player.volume = 0.0f
        }

        val volumeImageView = dataBinding.video.findViewById<ImageView>(R.id.exo_volume)
        volumeImageView.setOnClickListener {
            // Toggles between mute and full volume. Any nonzero volume is treated as unmuted and
            // goes to 0.
            player.volume = if (player.volume == 0.0f) 1.0f else 0.0f
            updateVolumeButton(volumeImageView, player)
        }
        updateVolumeButton(volumeImageView, player)

        dataBinding.video.findViewById<View>(R.id.exo_fullscreen)
            .setOnClickListener {
                toggleFullScreen()
            }
        // The second play button just triggers the main one, so both share one handler.
        dataBinding.playVideo2.setOnClickListener {
            dataBinding.playVideo.performClick()
        }
        dataBinding.playVideo.setOnClickListener {
            if (!player.isPlaying) {
                // After playback ends, the player seeks back to 0 so that play restarts the video
                // instead of doing nothing.
                if (player.playbackState == Player.STATE_ENDED) {
                    player.seekTo(0)
                }
                player.play()
            } else {
                player.pause()
            }
        }
        // The play overlay is hidden when playback starts automatically.
        dataBinding.playVideo.visibility =
            if (player.playWhenReady) View.GONE else View.VISIBLE

        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    // The controller is enabled only once playback actually starts, then shown
                    // immediately.
                    dataBinding.video.useController = true
                    dataBinding.video.showController()
                    dataBinding.playVideo.setImageResource(R.drawable.ic_video_pause)
                    dataBinding.playVideo2.setImageResource(R.drawable.ic_video_pause)
                } else {
                    dataBinding.playVideo.setImageResource(R.drawable.ic_video_play)
                    dataBinding.playVideo2.setImageResource(R.drawable.ic_video_play)
                }
            }
        })

        // Both play buttons follow the controller's visibility value, so they appear and hide
        // together with it.
        dataBinding.video.setControllerVisibilityListener {
            dataBinding.playVideo.visibility = it
            dataBinding.playVideo2.visibility = it
        }

        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // Pausing the activity stops playback and shows the play button so the user can
                // resume.
                if (player.isPlaying) {
                    dataBinding.playVideo.visibility = View.VISIBLE
                    player.pause()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Frees the player's resources. The player must not be used after this.
                player.release()
            }
        })
    }

    /**
     * True while the video view sits in videoFullscreen rather than videoSmall.
     */
    private var isFullscreen = false

    /**
     * Moves the video view between the small and fullscreen containers and switches the
     * orientation to match. The view must be removed from its current parent first, because
     * Android throws when adding a view that already has a parent.
     */
    private fun toggleFullScreen() {
        (dataBinding.video.parent as ViewGroup).removeView(dataBinding.video)
        if (isFullscreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            dataBinding.videoSmall.addView(dataBinding.video, 0)
            dataBinding.videoFullscreen.visibility = View.INVISIBLE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            dataBinding.videoFullscreen.addView(dataBinding.video, 0)
            dataBinding.videoFullscreen.visibility = View.VISIBLE
        }
        isFullscreen = !isFullscreen
    }

    /**
     * Shows the muted icon only when the volume is exactly 0.
     */
    private fun updateVolumeButton(imageView: ImageView, simpleExoPlayer: SimpleExoPlayer) {
        imageView.setImageResource(
            if (simpleExoPlayer.volume == 0f) R.drawable.ic_volume_off
            else R.drawable.ic_volume_on
        )
    }

    /**
     * Set only after a successful add, and never cleared here, so later taps send no repeat
     * requests.
     */
    var isAddFavorite: Boolean = false

    private fun fav(detail: GameItem) {
        if (isAddFavorite) {
            return
        }
        // Stops when checkLoginAndRoute returns false, so the favourite request is sent only when
        // that check passes.
        if (!checkLoginAndRoute()) return
        ApiTool.requestToken {
            GameService.get().addFav(id = detail.id.toString(), idd = detail.idd.toString(), token = it)
                .doNetwork()
                .subscribe(object : AndroidSubscriber<BaseModel>() {
                    override fun onSuccess(resp: BaseModel) {
                        super.onSuccess(resp)
                        // Updates state and the icon only when the response reports success; a
                        // failed response leaves the button tappable again.
                        if (resp.isSuccess) {
                            isAddFavorite = true
                            dataBinding.gameFav.setImageResource(R.drawable.ic_fav_on)
                        }
                    }
                })
        }
    }
}
