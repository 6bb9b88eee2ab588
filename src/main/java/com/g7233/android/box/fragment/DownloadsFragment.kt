package com.g7233.android.box.fragment

private const val ACTION_DELETE = 0
private const val ACTION_CANCEL = 1
