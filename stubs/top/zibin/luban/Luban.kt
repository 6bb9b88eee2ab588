// Stand-in for Luban image compression (top.zibin.luban): samples the image down and re-encodes it as JPEG off the main thread.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil

object Luban {

    @JvmStatic
    fun with(context: Context): Builder = Builder()

    class Builder internal constructor() {
        private var source: File? = null
        private var targetDir: String? = null
        private var ignoreSizeKb = 100
        private var listener: OnCompressListener? = null
        private val handler = Handler(Looper.getMainLooper())

        fun load(file: File): Builder = apply { source = file }

        fun setTargetDir(targetDir: String): Builder = apply { this.targetDir = targetDir }

        fun ignoreBy(size: Int): Builder = apply { ignoreSizeKb = size }

        fun setCompressListener(listener: OnCompressListener): Builder = apply { this.listener = listener }

        fun launch() {
            // With no file loaded this returns without calling the listener, where Luban reports
            // an error to onError.
            val file = source ?: return
            handler.post { listener?.onStart() }
            Thread {
                try {
                    val result = compress(file)
                    handler.post { listener?.onSuccess(result) }
                } catch (e: Throwable) {
                    handler.post { listener?.onError(e) }
                }
            }.start()
        }

        private fun compress(file: File): File {
            if (file.length() <= ignoreSizeKb * 1024L) return file
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            file.inputStream().buffered().use { BitmapFactory.decodeStream(it, null, bounds) }
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight)
            }
            val bitmap = file.inputStream().buffered().use { BitmapFactory.decodeStream(it, null, options) }
                ?: throw IOException("cannot decode image ${file.path}")
            // Without a target folder the output goes beside the source, not into Luban's cache
            // folder.
            val dir = File(targetDir ?: file.parent!!).apply { mkdirs() }
            val target = File(dir, "${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}.jpg")
            // Always JPEG and never turned by EXIF orientation, unlike Luban, which rights rotated
            // JPEGs.
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
            bitmap.recycle()
            return target
        }

        private fun sampleSize(width: Int, height: Int): Int {
            val srcWidth = if (width % 2 == 1) width + 1 else width
            val srcHeight = if (height % 2 == 1) height + 1 else height
            val longSide = maxOf(srcWidth, srcHeight)
            val shortSide = minOf(srcWidth, srcHeight)
            if (longSide <= 0) return 1
            val scale = shortSide.toFloat() / longSide
            return if (scale > 0.5625f) {
                when {
                    longSide < 1664 -> 1
                    longSide < 4990 -> 2
                    longSide < 10240 -> 4
                    else -> maxOf(longSide / 1280, 1)
                }
            } else if (scale > 0.5f) {
                maxOf(longSide / 1280, 1)
            } else {
                ceil(longSide / (1280.0 / scale)).toInt().coerceAtLeast(1)
            }
        }
    }
}
