/*
 * Guesses a zip's entry-name charset by trial: it opens the file with UTF-8, touches every name,
 * and closes it through use. Any exception, including a missing or broken file, gives GBK.
 */
package com.g7233.android.box.utility

import java.io.File
import java.util.zip.ZipFile

object EncodeUtil {
    /**
     * Charset of the entry names in the zip at path: "UTF-8" when every name decodes as UTF-8,
     * otherwise "GBK". Callers always pass isZip = true.
     */
    fun getEncode(path: String, isZip: Boolean): String {
        val utf8 = runCatching {
            ZipFile(File(path), Charsets.UTF_8).use { zip -> zip.entries().asSequence().forEach { it.name } }
        }.isSuccess
        return if (utf8) "UTF-8" else "GBK"
    }
}
