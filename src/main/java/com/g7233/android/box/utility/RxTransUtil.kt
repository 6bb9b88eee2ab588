/*
 * Supplies transformers for compose(): subscribeOn moves the upstream subscription onto an IO
 * thread, and observeOn delivers every emission, error and completion on the Android main thread.
 */
package com.g7233.android.box.utility

import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work runs on the IO scheduler and results arrive on the main thread.
 */
object RxTransUtil {
    fun <T> rxFlowableScheduler(): FlowableTransformer<T, T> =
        FlowableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    fun <T> rxObservableScheduler(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}
