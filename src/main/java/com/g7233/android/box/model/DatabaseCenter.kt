/*
 * Hands out the AppDatabase held by the application object; the cast throws unless app is an
 * AgentApplication.
 */
package com.g7233.android.box.model

import com.g7233.android.box.AgentApplication
import com.g7233.android.box.utility.app

object DatabaseCenter {
    fun get(): AppDatabase = (app as AgentApplication).db
}
