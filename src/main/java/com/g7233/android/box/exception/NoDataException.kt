/*
 * Unchecked exception that only mirrors the four RuntimeException constructors and adds no state.
 */
package com.g7233.android.box.exception

class NoDataException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
