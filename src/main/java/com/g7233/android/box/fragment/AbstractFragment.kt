/*
 * Base fragment that inflates the layout given by resId, binds it with data binding when the
 * layout allows it, and pushes each lifecycle callback into a BehaviorSubject. Rx streams composed
 * with the two transformers switch schedulers and are bound to that subject with DESTROY as the
 * end event. Subclasses supply resId and initVariables, which runs from onViewCreated, and may
 * override lazyLoad, which runs on the first onResume. It also launches gallery and game pickers
 * and routes their results: a game is parsed from JSON, while a picked file is copied into the
 * external cache, sorted into video or image, and non-GIF images are compressed before reaching
 * onImagePicked.
 */
package com.g7233.android.box.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.g7233.android.box.R
import com.g7233.android.box.activity.AbstractActivity
import com.g7233.android.box.activity.SearchActivity
import com.g7233.android.box.model.GameItem
import com.g7233.android.box.network.doNetwork
import com.g7233.android.box.rx.LifecycleEvent
import com.g7233.android.box.rx.RxLifecycle
import com.g7233.android.box.utility.RxTransUtil
import com.g7233.android.box.utility.ToastUtil
import com.g7233.android.box.utility.app
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.Locale
import org.apache.commons.io.FileUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * DB is filled by an unchecked cast from whatever binding DataBindingUtil finds; for a layout
 * without data binding, dataBinding stays unset and reading it throws.
 */
abstract class AbstractFragment<DB : ViewDataBinding> : Fragment() {
    protected lateinit var contentView: View
    lateinit var dataBinding: DB
    protected lateinit var applicationContext: Context

    private var isOnAttach = false
    private var isInit = false

    private var baseActivity: AbstractActivity<*>? = null
    /**
     * Request codes that onActivityResult uses to tell gallery results from game-picker results.
     */
    private val CHOOSE_GALLERY = 257
    private val RQ_CHOOSE_GAME = 258


    //绑定生命周期
    private var subject: BehaviorSubject<LifecycleEvent> = BehaviorSubject.create()


    /**
     * Applies the RxTransUtil scheduler switch, then binds the stream to subject with DESTROY as
     * the end event passed to RxLifecycle.bindUntilEvent.
     */
    fun <T> flowableBindLifecycleWithSwitchSchedule(): FlowableTransformer<T, T> {
        return FlowableTransformer { upstream -> upstream.compose(RxTransUtil.rxFlowableScheduler()).compose(RxLifecycle.bindUntilEvent(subject, LifecycleEvent.DESTROY)) }
    }

    /**
     * Observable counterpart of the Flowable transformer above, with the same scheduling and
     * DESTROY binding.
     */
    fun <T> observableBindLifecycleWithSwitchSchedule(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream -> upstream.compose(RxTransUtil.rxObservableScheduler()).compose(RxLifecycle.bindUntilEvent(subject, LifecycleEvent.DESTROY)) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isOnAttach = true
        // Set here, so subclasses reading applicationContext before onAttach get an
        // uninitialized-property exception.
        applicationContext = context.applicationContext
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val layout: View = inflater.inflate(resId, container, false)
        try {
            // bind throws IllegalArgumentException for a layout without data binding tags;
            // catching it lets plain layouts work, with dataBinding left unset.
            val binding = DataBindingUtil.bind<ViewDataBinding>(layout)
            if (binding != null) {
                dataBinding = binding as DB
                // Lets LiveData expressions in the layout observe this fragment's lifecycle.
                dataBinding.lifecycleOwner = this;
            }
        } catch (ign: IllegalArgumentException) {
            //ignore
        }
        contentView = layout
        // A clickable view with a white background keeps touches from reaching views underneath
        // and hides them, which matters when fragments are stacked.
        contentView.isClickable = true
        contentView.setBackgroundColor(this.resources.getColor(android.R.color.white))
        // baseActivity is only set when the host is an AbstractActivity; otherwise the status
        // color helpers below do nothing.
        with(context) {
            if (this is AbstractActivity<*>) {
                baseActivity = this
                setStatusColorFromAnnotation()
            }
        }
        return contentView
    }

    fun setStatusColor(@ColorInt color: Int) {
        baseActivity?.setStatusColor(color)
    }

    fun setStatusTextColor(isDark: Boolean) {
        baseActivity?.setStateTextColor(isDark)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contentView is the same view returned from onCreateView.
        initVariables(contentView, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle callback forwards its event to subject, so bound streams can react to it.
        subject.onNext(LifecycleEvent.START)
    }

    override fun onResume() {
        super.onResume()
        subject.onNext(LifecycleEvent.RESUME)
        // isFirstLoad is public; setting it back to true makes the next onResume call lazyLoad
        // again.
        if (isFirstLoad) {
            isFirstLoad = false
            lazyLoad(contentView)
        }
    }

    override fun onPause() {
        super.onPause()
        subject.onNext(LifecycleEvent.PAUSE)
    }

    override fun onStop() {
        super.onStop()
        subject.onNext(LifecycleEvent.STOP)
    }

    override fun onDestroy() {
        // DESTROY is emitted before super.onDestroy so bound streams end before the fragment
        // finishes tearing down.
        subject.onNext(LifecycleEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        isOnAttach = false
        super.onDetach()
    }

    /**
     * Unchecked cast: asking for the wrong view type throws ClassCastException at the caller, and
     * calling before onCreateView throws because contentView is unset.
     */
    fun <T : View> findViewById(viewId: Int): T {
        return contentView.findViewById<View>(viewId) as T
    }

    /**
     * Passes the hidden change on to child fragments that are not hidden themselves and whose
     * userVisibleHint is true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isAdded) {
            val fragments: List<Fragment> = childFragmentManager.fragments
            for (fragment in fragments) {
                if (!fragment.isHidden && fragment.userVisibleHint) {
                    fragment.onHiddenChanged(hidden)
                }
            }
        }
    }
    var isFirstLoad = true

    var waitingForUser = false


    open fun lazyLoad(container: View?) {

    }

    /**
     * Missing headerTitle or headerBack views are skipped; with setBack true, tapping headerBack
     * calls onBackPressed.
     */
    fun setHeaderBarTitle(title: String?, setBack: Boolean = false) {
        dataBinding.root.findViewById<TextView>(R.id.headerTitle)?.let {
            it.text = title
        }
        if (setBack) {
            dataBinding.root.findViewById<View>(R.id.headerBack)?.let {
                it.setOnClickListener { onBackPressed() }
            }
        }
    }

    /**
     * The picker only opens once storage permission is granted; a denial does nothing, and the
     * result comes back under CHOOSE_GALLERY.
     */
    @SuppressLint("CheckResult")
    open fun takeGallery(type: String = "image/*") {
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setType(type)
                        startActivityForResult(intent, CHOOSE_GALLERY)
                    }
                }
    }

    @SuppressLint("CheckResult")
    open fun pickGame() {
        // SearchActivity is asked to act as a picker and is expected to return the game as JSON in
        // EXTRA_JSON.
        startActivityForResult(Intent(app, SearchActivity::class.java).also {
            it.putExtra("EXTRA_PICK_GAME", true)
        }, RQ_CHOOSE_GAME)
    }

    open fun onGamePicked(item: GameItem) {
    }

    open fun onImagePicked(file: File) {
    }

    open fun onVideoPicked(file: File) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == RQ_CHOOSE_GAME) {
            // A missing EXTRA_JSON leaves item null, so onGamePicked is not called.
            val item = data?.getStringExtra("EXTRA_JSON")?.let {
                Gson().fromJson(it, GameItem::class.java)
            }
            if (item != null) {
                onGamePicked(item)
            }
        } else if (requestCode == CHOOSE_GALLERY) {
            // Without a data URI, the method returns before any dialog is shown.
            var cropUri: Uri? = data?.data ?: return

            val dir: File = File(app.getExternalCacheDir(), "images")
            if (!dir.exists()) dir.mkdirs()

            // The copy is named by the current time in milliseconds and has no extension.
            val outputFile: File = File(dir,
                    System.currentTimeMillis().toString())

            // Each branch of the subscriber below, including the Luban callbacks, dismisses this
            // dialog.
            val loadingDialogFragment = LoadingDialogFragment.show(parentFragmentManager)
            // Emits -1 when no copy was made, 0 for video and 1 for anything else.
            doNetwork(Observable.create<Int> { ob ->
                try {
                    cropUri?.let {
                        app.contentResolver.openInputStream(it)
                    }?.let {
                        // available() serves as the size check; the limit is 150 * 1024 * 1024 =
                        // 157,286,400 bytes, and a larger file is never copied, so -1 follows.
                        if (it.available() < 150 * 1024 * 1024)
                            it.use {
                                FileUtils.copyInputStreamToFile(it, outputFile)
                            }
                        else {
                            ToastUtil.S("照片/视频大小超过150M上限")
                        }
                    }
                } catch (e: Throwable) {

                }
                if (outputFile.exists()) {
                    var sate = -1;
                    try {
                        val mmr = MediaMetadataRetriever()
                        mmr.setDataSource(outputFile.absolutePath)
                        // A MIME type starting with "video" gives 0; any other type, or a failure
                        // to read metadata, gives 1.
                        sate = if (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)?.startsWith("video") == true) {
                            0
                        } else 1
                    } catch (eee: Throwable) {
                        sate = 1
                    }


                    ob.onNext(sate)
                } else {
                    ob.onNext(-1)
                }
            }).subscribe { state: Int ->
                if (state <= 0) {
                    loadingDialogFragment.dismissAllowingStateLoss()
                    if (state == 0) {
                        onVideoPicked(outputFile)
                    }
                } else if (data.type?.lowercase(Locale.ROOT)?.endsWith("gif") == true) {
                    loadingDialogFragment.dismissAllowingStateLoss()
                    onImagePicked(outputFile)
                } else {
                    // Luban writes into the same images dir; ignoreBy(100) leaves files under 100
                    // KB as they are.
                    Luban.with(app).load(outputFile).setTargetDir(dir.path).ignoreBy(100)
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {

                                }

                                override fun onSuccess(file: File) {
                                    loadingDialogFragment.dismissAllowingStateLoss()
                                    // Only when Luban produced a new file is the uncompressed copy
                                    // deleted; otherwise the copy itself is what gets delivered.
                                    if (file.path != outputFile.path)
                                        FileUtils.deleteQuietly(outputFile)
                                    onImagePicked(file)
                                }

                                // On failure the copy is deleted and onImagePicked is not called.
                                override fun onError(e: Throwable) {
                                    loadingDialogFragment.dismissAllowingStateLoss()
                                    FileUtils.deleteQuietly(outputFile)
                                }
                            }).launch();
                }
            }
        }
    }


    /**
     * Gives the view key focus so the listener receives key events; the first back key-down calls
     * onBackPressed, and its return value decides whether the event is consumed.
     */
    fun handleBackPressed(view: View? = null) {
        (view ?: dataBinding.root).also {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { v, keyCode, event ->
                if (event.repeatCount == 0 && keyCode == KeyEvent.KEYCODE_BACK
                        && event.action == KeyEvent.ACTION_DOWN) {
                    onBackPressed()
                } else false
            }

        }
    }

    /**
     * Returns true if you take charge of back pressed events, false if you want Activity to handle it
     */
    open fun onBackPressed(): Boolean {
        // The default hands the press to the activity and reports it as handled.
        activity?.onBackPressed();
        return true
    }

    /**
     * Returns the resource id of layout to inflate
     *
     * @return Layout resource id
     */
    @get:LayoutRes
    protected abstract val resId: Int

    /**
     * Init all of your instance variables using this listener. Called once the content view
     * has been created.
     *
     * @param container The inflated content view
     * @param savedInstanceState Saved instance's state
     */
    abstract fun initVariables(container: View, savedInstanceState: Bundle?)

}
