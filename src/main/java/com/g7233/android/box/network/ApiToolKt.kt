/*
 * Extension doNetwork subscribes upstream on the io scheduler and delivers results on the Android
 * main thread.
 */
package com.g7233.android.box.network

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.doNetwork(): Observable<T> {
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Both functions would compile to a static doNetwork taking one Observable, so this one is renamed
 * on the JVM.
 */
@JvmName("doNetworkOf")
fun <T> doNetwork(observable: Observable<T>): Observable<T> = observable.doNetwork()
