// Stand-in for Umeng Share's SHARE_MEDIA platforms (com.umeng.socialize.bean).
package com.umeng.socialize.bean

enum class SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    MORE
}
