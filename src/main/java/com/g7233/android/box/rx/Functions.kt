/*
 * Holds one shared function that ignores its input and returns a Completable failing with
 * CancellationException.
 */
package com.g7233.android.box.rx

import io.reactivex.Completable
import io.reactivex.functions.Function
import java.util.concurrent.CancellationException

object Functions {
    /** Turns any lifecycle emission into a cancellation. */
    val CANCEL_COMPLETABLE = Function<Any?, Completable> { Completable.error(CancellationException()) }
}
