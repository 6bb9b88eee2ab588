/*
 * Response carrying one possibly null CoinShopItem with the inherited BaseModel status fields.
 */
package com.g7233.android.box.model

class CoinShopDetail(val data: CoinShopItem?)
    : BaseModel()
