/*
 * Holds four integer fields, idd1 through idd4, each starting at zero.
 */
package com.g7233.android.box.model

class TodayTaskItem {
    var idd1 = 0
    var idd2 = 0
    var idd3 = 0
    var idd4 = 0
}
