// Stand-in for RxPermissions' headless RxPermissionsFragment (com.tbruyelle.rxpermissions2).
package com.tbruyelle.rxpermissions2

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

class RxPermissionsFragment : Fragment() {

    private var pending: AsyncSubject<Boolean>? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val subject = pending ?: return@registerForActivityResult
        pending = null
        subject.onNext(result.isNotEmpty() && result.values.all { it })
        subject.onComplete()
    }

    /**
     * A second call before the result leaves the first never emitting; RxPermissions shares one
     * subject per permission instead.
     */
    internal fun request(permissions: Array<String>): Observable<Boolean> {
        val subject = AsyncSubject.create<Boolean>().also { pending = it }
        launcher.launch(permissions)
        return subject
    }
}
