/*
 * Defines an IllegalStateException subtype that carries an optional detail message.
 */
package com.g7233.android.box.rx

class OutsideLifecycleException(detailMessage: String?) : IllegalStateException(detailMessage)
