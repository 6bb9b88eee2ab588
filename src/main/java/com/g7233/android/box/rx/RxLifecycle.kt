/*
 * Builds a LifecycleTransformer fed only by lifecycle emissions equal to the given event, compared
 * with ==.
 */
package com.g7233.android.box.rx

import io.reactivex.Observable

object RxLifecycle {
    /**
     * Ends the bound stream when lifecycle emits event.
     */
    fun <T, R> bindUntilEvent(lifecycle: Observable<R>, event: R): LifecycleTransformer<T> =
        LifecycleTransformer(lifecycle.filter { it == event })
}
