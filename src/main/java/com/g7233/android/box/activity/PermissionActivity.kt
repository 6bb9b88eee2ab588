package com.g7233.android.box.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.g7233.android.box.utility.Utils

/**
 * Asks for the install-unknown-apps permission, then installs the apk at EXTRA_URL.
 */
class PermissionActivity : AppCompatActivity() {
    private val RQ_INSTALL_PERMISSION = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName")),
                RQ_INSTALL_PERMISSION
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings screen gives no result code, so the permission itself is checked.
        if (requestCode == RQ_INSTALL_PERMISSION && packageManager.canRequestPackageInstalls()) {
            intent.getParcelableExtra<Uri>("EXTRA_URL")?.let { Utils.installApk(this, it) }
        }
        finish()
    }
}
