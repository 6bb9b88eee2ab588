/*
 * Subscriber that runs the base handling first, then dismisses the loading dialog after each item
 * and after an error, even when state loss is allowed.
 */
package com.g7233.android.box.utility

import com.g7233.android.box.fragment.LoadingDialogFragment
import io.github.keep2iron.android.pomelo.AndroidSubscriber

open class AndroidLoadingSubscriber<T>(val dialog: LoadingDialogFragment): AndroidSubscriber<T>(){

    override fun onNext(t: T) {
        super.onNext(t)
        dialog.dismissAllowingStateLoss()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        dialog.dismissAllowingStateLoss()
    }
}
