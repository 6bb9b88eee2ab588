/*
 * Declares three status values: none, install and update.
 */
package com.g7233.android.box.utility

enum class AppStatus { none, install, update }
