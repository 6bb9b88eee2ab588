// Stand-in for keep2iron fast4android's PageState (io.github.keep2iron.android.widget).
package io.github.keep2iron.android.widget

enum class PageState {
    LOADING, ORIGIN, NO_DATA, LOAD_ERROR, NO_NETWORK
}
