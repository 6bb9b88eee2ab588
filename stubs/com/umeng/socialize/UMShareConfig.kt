// Stand-in for Umeng Share's UMShareConfig (com.umeng.socialize).
package com.umeng.socialize

class UMShareConfig {
    fun isNeedAuthOnGetUserInfo(need: Boolean): UMShareConfig = this
}
