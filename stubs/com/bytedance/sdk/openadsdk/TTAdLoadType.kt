// Stand-in for the Pangle ads SDK's TTAdLoadType (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk

enum class TTAdLoadType {
    LOAD
}
