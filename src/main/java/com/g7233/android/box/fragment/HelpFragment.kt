/*
 * Help screen that sets the header title, attaches a HelpItemsAdapter to the observable helpList
 * and fetches the help entries once the view is initialised.
 */
package com.g7233.android.box.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import com.g7233.android.box.R
import com.g7233.android.box.databinding.FragmentHelpBinding
import com.g7233.android.box.model.HelpItem
import com.g7233.android.box.model.HelpModel
import com.g7233.android.box.network.ApiTool
import com.g7233.android.box.network.GameService
import com.g7233.android.box.network.doNetwork
import io.github.keep2iron.android.pomelo.AndroidSubscriber

class HelpFragment : AbstractFragment<FragmentHelpBinding>(){

  /**
   * Shared with the adapter, which refreshes all rows whenever this field is set.
   */
  val helpList = ObservableField<List<HelpItem>>()

  override val resId: Int = R.layout.fragment_help

  override fun initVariables(container: View, savedInstanceState: Bundle?) {
    container.findViewById<TextView>(R.id.headerTitle).setText(R.string.help_center)
    dataBinding.recyclerView.adapter = HelpItemsAdapter(helpList) {

    }
    loadHelpList()
  }

  private fun loadHelpList() {
    // The request starts only after a token is obtained. On success the response data replaces
    // helpList, and the adapter observes that field, so no manual notify is needed.
    ApiTool.requestToken {
      doNetwork(GameService.get().getHelp(token = it))
        .subscribe(object : AndroidSubscriber<HelpModel>() {
          override fun onSuccess(resp: HelpModel) {
            super.onSuccess(resp)
            helpList.set(resp.data)
          }
        })
    }
  }

}
