/*
 * Passes an unsigned donation amount straight to the detail fragment's donate method.
 */
package com.g7233.android.box.fragment

class UpdateDetailDonateAction(private val fragment: ForumDetailFragment) : (UInt) -> Unit {
    override operator fun invoke(p1: UInt) {
        fragment.donate(p1)
    }
}
