/*
 * Binds forum posts from an observable list into feed rows showing avatar, section icon, follow
 * state and either one inline video or up to three image cells. A callback registered at
 * construction passes list changes to the adapter. Each bind resets all media views and releases
 * the holder's earlier player, then picks video when the first media entry ends in ".mp4" and
 * images otherwise. Click handlers are attached once per holder and read the binding's current
 * item, so they follow rebinds. The follow state changes locally only after the server reports
 * success.
 */
package com.g7233.android.box.fragment

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.g7233.android.box.GlideApp
import com.g7233.android.box.R
import com.g7233.android.box.adapter.RecyclerViewChangeAdapter
import com.g7233.android.box.databinding.ItemForumBinding
import com.g7233.android.box.model.BaseModel
import com.g7233.android.box.model.ForumItem
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.network.GameService
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.dp
import com.g7233.android.box.utility.gone
import com.g7233.android.box.utility.visible
import com.g7233.android.box.utility.SPUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import io.github.keep2iron.android.adapter.AbstractSubAdapter
import io.github.keep2iron.android.adapter.RecyclerViewHolder
import io.github.keep2iron.android.pomelo.AndroidSubscriber

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.min

open class ForumListAdapter(
    val fragmentManager: FragmentManager,
    val list: ObservableArrayList<ForumItem>,
    val showFollow: Boolean = false,
    val showHeader: Boolean = true
) :
    AbstractSubAdapter(270) {
    init {
        // Registered once for the adapter's lifetime, so changes made to list reach this adapter
        // through the callback.
        list.addOnListChangedCallback(RecyclerViewChangeAdapter(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val db = holder.viewDataBinding as ItemForumBinding

        // The handlers read db.item when clicked, not when attached, so a recycled holder acts on
        // the post it currently shows; a null item or useid does nothing.
        db.head.setOnClickListener {
            db.item?.useid?.let { useId ->
                UserHomeFragment.open(useId)
            }
        }

        db.follow.setOnClickListener {
            db.item?.apply {
                followForum(db, this)
            }
        }

        holder.itemView.setOnClickListener {
            ForumDetailFragment.open(db.item)
        }
        return holder
    }

    override fun render(holder: RecyclerViewHolder, position: Int) {
        val db = holder.viewDataBinding as ItemForumBinding
        val item = list[position]

        db.item = item

        GlideApp.with(db.root.context)
            .load(item.headimg)
            .circleCrop()
            .placeholder(R.drawable.head_none)
            .into(db.head)

        GlideApp.with(db.root.context)
            .load(item.tubiao)
            .placeholder(R.drawable.shape_placeholder_rect)
            .into(db.sectionIcon)
        // Only the row at position 0 is marked as header, and only when showHeader is true.
        db.isHeader = showHeader && position == 0
        db.showFollow = showFollow

        // Holders are recycled, so every media view is hidden first; otherwise a row could keep
        // the video or images of the post it showed before.
        db.medias.gone()
        db.images.gone()
        db.playVideo.gone()
        db.playerView.gone()

        // Releases the player created by this holder's previous bind; runCatching discards any
        // exception thrown by release.
        runCatching {
            db.playerView.player?.release()
        }

        val imageList = item.imageList ?: emptyList()
        // A null or empty imageList yields "", which is not a video, so such posts take the image
        // branch and end with both containers hidden.
        val media = imageList.getOrNull(0) ?: ""

        if (media.endsWith(".mp4")) {
            // 视频
            db.medias.visible()
            playVideo(db, media)
        } else {
            val inflater = LayoutInflater.from(db.root.context)
            // A lone image gets its own cell layout; two or more share the grid layout.
            val layoutId = if (imageList.size == 1) {
                R.layout.item_forum_image_single
            } else {
                R.layout.item_forum_image
            }

            db.images.removeAllViews()
            db.images.visibility = if (imageList.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            db.medias.visibility = if (imageList.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // At most three cells are shown. For example, five images give columnCount 3 and more
            // 2, so the third cell shows "+2".
            db.images.columnCount = min(3, imageList.size)
            val more = imageList.size - db.images.columnCount
            for (i in 0 until db.images.columnCount) {
                val imageUrl = imageList[i]
                val view = inflater.inflate(layoutId, db.images, false)
                val image = view.findViewById<AppCompatImageView>(R.id.image)
                image.setBackgroundResource(R.drawable.shape_placeholder)
                GlideApp.with(db.root.context)
                    .load(imageUrl)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                5.dp(),
                                0
                            )
                        )
                    )
                    .into(image)
                db.images.addView(view)

                // Cells are freshly inflated on each bind, so the "+n" label appears only on the
                // last cell and only when images were left out.
                val moreTv = view.findViewById<TextView>(R.id.more)
                if (i == db.images.columnCount - 1 && more > 0) {
                    moreTv.visible()
                    moreTv.text = "+$more"
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        runCatching {
            // Pauses playback when a row scrolls off screen. The player is only released on the
            // next bind. vlayout also hands over a removed row of the next adapter (the load-more
            // footer) by its old position, which has no ItemForumBinding.
            (holder.viewDataBinding as ItemForumBinding).playerView.player?.pause()
        }
    }

    override fun getItemCount(): Int = list.size

    private fun followForum(db: ItemForumBinding, item: ForumItem) {
        // The request action is taken from the current follow state, so each tap toggles it.
        val action = if (item.isfollowed) {
            "delfollow"
        } else {
            "addfollow"
        }
        // A post without id or idd returns here, before any request is sent.
        val id = item.id ?: return
        val idd = item.idd ?: return
        ApiTool.requestToken() {
            GameService.get().followForum(id, idd, action, it).doNetwork().subscribe(object :
                AndroidSubscriber<BaseModel>() {
                override fun onSuccess(resp: BaseModel) {
                    if (resp.isSuccess) {
                        // Sets isfollow to the opposite of isfollowed, then invalidateAll rebinds
                        // the row so the follow button shows the new state.
                        item.isfollow = if (!item.isfollowed) 1 else 0
                        db.invalidateAll()
                    }
                }
            })
        }
    }

    /**
     * Each bind builds a new player that is prepared but not started; playback begins only when
     * the play button is tapped.
     */
    private fun playVideo(db: ItemForumBinding, url: String) {
        db.playVideo.visible()
        db.playerView.visible()
        db.playVideo.setImageResource(R.drawable.ic_video_play)
        val player = SimpleExoPlayer.Builder(app).build()
        db.playerView.player = player

        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        player.setMediaItem(mediaItem)
        player.prepare()

        // When the silent preference is set, videos start muted.
        if (SPUtils.getInstance().getBoolean("PK_PLAY_VIDEO_SILENT")) {
            player.volume = 0f
        }

        val volumeBut = db.playerView.findViewById<ImageView>(R.id.exo_volume)
        volumeBut.setOnClickListener {
            // Any nonzero volume counts as on, so a tap moves between 0 and 1, and the icon is
            // refreshed afterwards.
            if (player.volume == 0f) {
                player.volume = 1f
            } else {
                player.volume = 0f
            }
            updateVolumeButton(volumeBut, player)
        }
        updateVolumeButton(volumeBut, player)
        db.playVideo.setOnClickListener {
            if (player.isPlaying.not()) {
                // A finished video is sought back to 0 so the next tap replays it instead of doing
                // nothing at the end.
                if (player.playbackState == Player.STATE_ENDED) {
                    player.seekTo(0)
                }
                player.play()
            } else {
                player.pause()
            }
        }

        player.addListener(object : Player.Listener {
            // The controller is enabled only once playback first starts, so before that the row
            // shows just the play button.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    db.playerView.useController = true
                    db.playerView.showController()
                    db.playVideo.setImageResource(R.drawable.ic_video_pause)
                } else {
                    db.playVideo.setImageResource(R.drawable.ic_video_play)
                }
            }
        })


        // The play button takes the controller's visibility value, so it shows and hides together
        // with the controls.
        db.playerView.setControllerVisibilityListener {
            db.playVideo.visibility = it
        }
    }

    /**
     * The icon shows muted only when the volume is exactly 0f.
     */
    private fun updateVolumeButton(imageView: ImageView, simpleExoPlayer: SimpleExoPlayer) {
        imageView.setImageResource(
            if (simpleExoPlayer.volume == 0f) {
                R.drawable.ic_volume_off
            } else {
                R.drawable.ic_volume_on
            }
        )
    }

    /**
     * render and onCreateViewHolder cast each holder's binding to ItemForumBinding, and this
     * layout is what makes that cast hold.
     */
    override fun getLayoutId(): Int = R.layout.item_forum
}
