/*
 * Signals a failed login, with a message and an optional cause.
 */
package com.g7233.android.box.exception

class LoginFailedException(message: String, throwable: Throwable? = null) : Exception(message, throwable)
