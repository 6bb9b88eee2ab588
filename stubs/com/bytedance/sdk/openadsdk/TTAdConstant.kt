// Stand-in for the Pangle ads SDK's TTAdConstant (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk

interface TTAdConstant {
    enum class RitScenes {
        CUSTOMIZE_SCENES
    }
}
