/*
 * Response pairing a nullable list of CoinShopItem with the inherited code, msg and count.
 */
package com.g7233.android.box.model

class CoinShopModel(val data: List<CoinShopItem>?)
    : BaseModel()
