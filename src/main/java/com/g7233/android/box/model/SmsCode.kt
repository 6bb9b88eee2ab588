package com.g7233.android.box.model

/**
 * 接口返回实体
 */
class SmsCode(val smscode: String?) : BaseModel()
