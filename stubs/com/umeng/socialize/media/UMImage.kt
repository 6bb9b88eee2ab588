// Stand-in for Umeng Share's UMImage (com.umeng.socialize.media).
package com.umeng.socialize.media

import android.content.Context

class UMImage(context: Context, imageUrl: String?)
