/*
 * Login response adding user type, status, last time and an optional mobile number.
 */
package com.g7233.android.box.model

class LoginModel(val usertype: Int, val userstatus: Int, val lasttime: String, val mobile: String?) : BaseModel()
