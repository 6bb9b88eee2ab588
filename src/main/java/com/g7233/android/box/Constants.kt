package com.g7233.android.box

/** Authority of the FileProvider declared in the manifest. */
const val FILE_PROVIDER_AUTHOR = "com.g7233.android.box.fileprovider"

/** Mainland mobile number: 11 digits starting with 1. */
val REGEX_PHONE = Regex("^1\\d{10}$")
