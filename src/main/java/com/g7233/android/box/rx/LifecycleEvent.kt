/*
 * Names six lifecycle stages in order, from creation through destruction.
 */
package com.g7233.android.box.rx

enum class LifecycleEvent {
    CREATE,

    START,

    RESUME,

    PAUSE,

    STOP,

    DESTROY
}
