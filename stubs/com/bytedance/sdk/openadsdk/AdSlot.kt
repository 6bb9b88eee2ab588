// Stand-in for the Pangle ads SDK's AdSlot (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk

class AdSlot private constructor() {

    class Builder {
        /**
         * The setters drop their arguments, unlike the SDK's builder, which keeps them for the ad
         * request.
         */
        fun setCodeId(codeId: String): Builder = this

        fun setImageAcceptedSize(width: Int, height: Int): Builder = this

        fun setUserID(userId: String): Builder = this

        fun setOrientation(orientation: Int): Builder = this

        fun setExpressViewAcceptedSize(width: Float, height: Float): Builder = this

        fun setSupportDeepLink(support: Boolean): Builder = this

        fun setAdCount(count: Int): Builder = this

        fun setIsAutoPlay(autoPlay: Boolean): Builder = this

        fun setAdLoadType(loadType: TTAdLoadType): Builder = this

        fun build(): AdSlot = AdSlot()
    }
}
