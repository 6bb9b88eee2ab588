/*
 * Pairs an optional game detail with topic items, and converts literal "\r" and "\n" escapes into
 * real breaks or HTML breaks.
 */
package com.g7233.android.box.model

class GameDetailModel(
    val data: GameDetail?,
    val topic: List<HomeItem>?
) : BaseModel()

fun String.replaceWrapSymbol(): String {
    return this.replace("\\r","\r").replace("\\n","\n")
}

fun String.replaceWrapSymbolHtml(): String {
    return this.replace("\\r","").replace("\\n","<br>")
}
