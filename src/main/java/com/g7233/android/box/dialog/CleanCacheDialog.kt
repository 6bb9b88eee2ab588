/*
 * Dialog fragment that lists download, ROM and other cache sizes beside checkboxes and reports
 * which ones the user ticked. The companion's show packs the three byte counts into the arguments
 * and displays the dialog. onCreateView reads the counts back, appends each formatted size to its
 * checkbox label and wires both buttons. The caller sets the confirm listener on the returned
 * instance; only OK calls it, after dismissing.
 */
package com.g7233.android.box.dialog

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R
import com.g7233.android.box.utility.app

class CleanCacheDialog : DialogFragment() {

    companion object {
        fun show(fm: FragmentManager, download:Long, rom:Long, other: Long): CleanCacheDialog {
            val dialog = CleanCacheDialog()
            val args = Bundle()
            args.putLong("EXTRA_DOWNLOAD", download)
            args.putLong("EXTRA_ROM", rom)
            args.putLong("EXTRA_OTHER", other)
            dialog.arguments = args
            dialog.show(fm, CleanCacheDialog::class.java.name)
            return dialog
        }
    }

    /**
     * This is a plain field, not kept in the arguments, so a recreated fragment starts without a
     * listener.
     */
    private var confirmListener: ((download: Boolean, rom: Boolean, other: Boolean) -> Unit)? = null
    fun setConfirmListener(listener: ((download: Boolean, rom: Boolean, other: Boolean) -> Unit)?) { confirmListener = listener }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_clean_cache, container)
        arguments?.getString(Intent.EXTRA_TITLE)?.also {
            root.findViewById<TextView>(R.id.title).text = it
        }

        // A missing key reads back as 0, which is then formatted as a zero size.
        val download =  arguments?.getLong("EXTRA_DOWNLOAD")?:0L
        val rom =  arguments?.getLong("EXTRA_ROM")?:0L
        val other =  arguments?.getLong("EXTRA_OTHER")?:0L

        val downloadCB = root.findViewById<CheckBox>(R.id.download)
        // Keeps the label text from the layout and appends the size produced by the platform file
        // size formatter.
        downloadCB.text = "${downloadCB.text} ${Formatter.formatFileSize(downloadCB.app, download)}"

        val romCB = root.findViewById<CheckBox>(R.id.rom)
        romCB.text = "${romCB.text} ${Formatter.formatFileSize(romCB.app, rom)}"

        val otherCB = root.findViewById<CheckBox>(R.id.other)
        otherCB.text = "${otherCB.text} ${Formatter.formatFileSize(otherCB.app, other)}"


        root.findViewById<View>(R.id.cancel)?.setOnClickListener { v ->
            dismissAllowingStateLoss()
        }
        root.findViewById<View>(R.id.ok)?.setOnClickListener { v ->
            dismissAllowingStateLoss()
            // The checkbox states are read at click time, so the listener receives whatever was
            // ticked when OK was pressed.
            confirmListener?.invoke(downloadCB.isChecked, romCB.isChecked, otherCB.isChecked)
        }

        return root
    }
}
