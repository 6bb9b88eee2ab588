/*
 * Cuts off a stream of any RxJava type once a shared signal observable emits, so one instance can
 * be passed to compose on Observable, Flowable, Single, Maybe or Completable. Each apply method
 * adapts the signal to the upstream's type and ends the upstream on the first signal. Equality and
 * hashing rest only on the signal observable, so two transformers built on the same signal compare
 * equal.
 */
package com.g7233.android.box.rx

import androidx.core.util.Preconditions
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

class LifecycleTransformer<T>(private val observable : Observable<*>) : ObservableTransformer<T, T>,
    FlowableTransformer<T, T>,
    SingleTransformer<T, T>,
    MaybeTransformer<T, T>,
    CompletableTransformer {

    init{
        Preconditions.checkNotNull(observable, "observable == null")
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.takeUntil(observable)
    }

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        // The signal is converted to a Flowable with LATEST backpressure; takeUntil only needs its
        // first item, so dropped signals do not matter.
        return upstream.takeUntil(observable.toFlowable(BackpressureStrategy.LATEST))
    }

    override fun apply(upstream: Single<T>): SingleSource<T> {
        // When the signal's first item arrives, the Single fails with a CancellationException; a
        // signal that completes empty makes firstOrError fail, which also ends it.
        return upstream.takeUntil(observable.firstOrError())
    }

    override fun apply(upstream: Maybe<T>): MaybeSource<T> {
        // Unlike the Single case, the Maybe completes empty when the signal emits or completes.
        return upstream.takeUntil(observable.firstElement())
    }

    override fun apply(upstream: Completable): CompletableSource {
        // Races the upstream against the completables that the mapper builds from each signal
        // item; whichever terminates first decides the result, and the other is disposed.
        return Completable.ambArray(upstream, observable.flatMapCompletable(Functions.CANCEL_COMPLETABLE))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || javaClass != other.javaClass) return false
        val that = other as LifecycleTransformer<*>
        return observable == that.observable
    }

    override fun hashCode(): Int {
        return observable.hashCode()
    }

    override fun toString(): String {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}'
    }


}
