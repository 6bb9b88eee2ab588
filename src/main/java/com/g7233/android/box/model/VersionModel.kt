/*
 * Holds five nullable string fields, all null until assigned.
 */
package com.g7233.android.box.model

class VersionModel : BaseModel() {
    var biaoti: String? = null
    var rizhi: String? = null
    var banben: String? = null
    var downurl: String? = null
    var retime: String? = null
}
