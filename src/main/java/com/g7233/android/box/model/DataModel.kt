/*
 * Generic envelope pairing one payload of type T with BaseModel's code, msg and count.
 */
package com.g7233.android.box.model

class DataModel<T>(val data: T) : BaseModel()
