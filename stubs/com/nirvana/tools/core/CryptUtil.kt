// Stand-in for the Aliyun number-auth SDK's CryptUtil (com.nirvana.tools.core): Base64 only.
package com.nirvana.tools.core

class CryptUtil {
    object Base64 {
        @JvmStatic
        fun encode(data: ByteArray): String = android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)
    }
}
