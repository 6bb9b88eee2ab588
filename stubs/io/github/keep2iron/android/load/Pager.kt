// Stand-in for keep2iron fast4android's Pager (io.github.keep2iron.android.load): the page counter of a paged list.
package io.github.keep2iron.android.load

class Pager(defaultValue: Int) : AbstractPager(defaultValue) {

    internal var onReset: (() -> Unit)? = null

    @JvmName("getAnyValue")
    fun getValue(): Any? = value

    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedValue")
    fun <T> getValue(): T = value as T

    fun reset() {
        value = defaultValue
        onReset?.invoke()
    }

    fun step() {
        value += 1
    }
}
