/*
 * Shows a black full-screen pager of images with an "n / total" counter in the header. open()
 * packs the image strings and the starting index into an intent and returns it without starting
 * anything, so the caller must launch it. initVariables reads those extras, configures the pager,
 * and keeps the counter in step with the selected page.
 */
package com.g7233.android.box.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.g7233.android.box.R
import com.g7233.android.box.databinding.ActivityImageGalleryBinding
import com.g7233.android.box.utility.app
import com.g7233.android.box.utility.dp

class ImageGalleryActivity : AbstractActivity<ActivityImageGalleryBinding>() {
    override val resId: Int
        get() = R.layout.activity_image_gallery

    override fun buildImmerseState(): ImmerseState {
        return ImmerseState(
            value = Color.BLACK,
            isDarkMode = false,
            isTrans = true,
            isFitSystem = false,
            navigationBarColor = Color.BLACK
        )
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // The header is padded by the status bar height because the immerse state does not fit
        // system windows.
        dataBinding.headerBar.setPadding(0, statusBarHeight, 0, 0)
        dataBinding.headerBack.setOnClickListener { onBackPressed() }

        // A missing extra gives an empty array, and the counter then reads "1 / 0".
        val images = intent.getStringArrayExtra("EXTRA_IMAGES") ?: emptyArray<String>()
        val index = intent.getIntExtra(Intent.EXTRA_INDEX, 0)

        dataBinding.pager.adapter = ImagesAdapter(images)
        // This keeps every page around instead of dropping offscreen ones.
        dataBinding.pager.offscreenPageLimit = images.size
        dataBinding.pager.pageMargin = dp(10)
        dataBinding.pager.currentItem = index
        // The index is zero-based but shown one-based, so index 2 of 5 images reads "3 / 5"; it is
        // not checked against the array size.
        dataBinding.index.text = "${index + 1} / ${images.size}"

        dataBinding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                dataBinding.index.text = "${position + 1} / ${images.size}"
            }
        })
    }

    companion object {
        fun open(images: Array<String>, index: Int = 0): Intent {
            val intent = Intent(app, ImageGalleryActivity::class.java)
            intent.putExtra("EXTRA_IMAGES", images)
            intent.putExtra(Intent.EXTRA_INDEX, index)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
