// Stand-in for keep2iron fast4android's PageStateObservable (io.github.keep2iron.android.databinding): a page state shown by a PageStateLayout.
package io.github.keep2iron.android.databinding

import io.github.keep2iron.android.widget.PageState
import io.github.keep2iron.android.widget.PageStateLayout

class PageStateObservable(private val layout: PageStateLayout, state: PageState) {

    var pageState: PageState = state
        set(value) {
            field = value
            layout.display(value)
        }

    init {
        layout.display(state)
    }
}
