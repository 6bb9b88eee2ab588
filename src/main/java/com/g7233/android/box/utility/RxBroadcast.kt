/*
 * Bridges LocalBroadcastManager broadcasts into RxJava subjects tied to a LifecycleOwner. Each
 * register call builds a receiver that pushes every matching Intent into a new subject. It
 * registers that receiver for the given actions and adds an observer that unregisters it on
 * ON_DESTROY. register returns a PublishSubject that delivers only intents arriving after
 * subscription. registerAllAction returns a ReplaySubject that also replays earlier ones.
 * sendBordCast stays within this process, so only receivers registered through
 * LocalBroadcastManager get its intent.
 */
package com.g7233.android.box.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

/**
 * Receivers are unregistered on the owner's ON_DESTROY. Every receiver feeds only the subject
 * returned by the call that registered it.
 */
class RxBroadcast(private val lifecycleOwner: LifecycleOwner) {

    fun register(vararg actions: String): PublishSubject<Intent> {
        // Each call registers a new receiver that feeds its own subject.
        val subject = PublishSubject.create<Intent>()
        val receiver = getModifyEvent(subject)
        // Call before the owner is destroyed, because only a later ON_DESTROY triggers the
        // unregister.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
            }
        })

        val filter = IntentFilter()
        actions.forEach {
            filter.addAction(it)
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter)
        return subject
    }

    fun registerAllAction(vararg actions: String): ReplaySubject<Intent> {
        // The ReplaySubject keeps every received intent to replay to each new subscriber.
        val subject = ReplaySubject.create<Intent>()
        val receiver = getModifyEvent(subject)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
            }
        })

        val filter = IntentFilter()
        actions.forEach {
            filter.addAction(it)
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter)
        return subject
    }

    /**
     * LocalBroadcastManager calls onReceive on the main thread, so subscribers get intents there
     * unless they switch schedulers.
     */
    private fun getModifyEvent(subject: Subject<Intent>): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            subject.onNext(intent)
        }
    }

    companion object {
        fun sendBordCast(action: String, decor: ((Intent) -> Unit)? = null) {
            val intent = Intent(action)
            // decor runs before the send, so it can add extras or data to the intent.
            decor?.invoke(intent)
            LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
        }
    }

}
