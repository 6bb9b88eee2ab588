/*
 * Gson exclusion rule that skips no field on its own account but skips any value whose class is
 * Disposable or implements it, such as an RxJava subscription handle.
 */
package com.g7233.android.box.network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import io.reactivex.disposables.Disposable

/**
 * Keeps runtime handles held by models (DownloadModel.disposable) out of JSON.
 */
class GsonExcludeStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = false

    override fun shouldSkipClass(clazz: Class<*>): Boolean = Disposable::class.java.isAssignableFrom(clazz)
}
