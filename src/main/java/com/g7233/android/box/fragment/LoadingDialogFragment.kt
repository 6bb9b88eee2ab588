/*
 * Shows a loading dialog whose message comes from its arguments. The show helpers put the text in
 * a Bundle under Intent.EXTRA_TEXT, attach it, and show the dialog tagged with the class name.
 * onCreateView reads the text back and writes it into the layout's text1 view. The returned
 * instance is what a caller can later dismiss.
 */
package com.g7233.android.box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.g7233.android.box.R
import com.g7233.android.box.utility.ApplicationProxy
import com.g7233.android.box.utility.app

class LoadingDialogFragment : DialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_loading, container)

    arguments?.also {
      // With no text, as after show(null, fm), the layout's own text is kept.
      it.getString(Intent.EXTRA_TEXT)?.also { text ->
        view.findViewById<TextView>(android.R.id.text1).text = text
      }
    }

    return view
  }

  companion object {
    fun show(fm: FragmentManager): LoadingDialogFragment {
      // The default message is the app's loading string.
      return show(ApplicationProxy.app.getString(R.string.loading), fm)
    }

    fun show(text: String?, fm: FragmentManager): LoadingDialogFragment {
      return LoadingDialogFragment().also {
        val bundle = Bundle()
        bundle.putString(Intent.EXTRA_TEXT, text)
        it.arguments = bundle
        it.show(fm, LoadingDialogFragment::class.java.name)
      }
    }
  }
}
