/*
 * When run, hides the progress overlay's root view through the given activity's UI thread, so a
 * delayed handler or any other thread may run it.
 */
package com.welvilor.foxtrot.ui.home.shop

import com.welvilor.foxtrot.binding.ProgressBarWithTextBinding
import com.welvilor.foxtrot.util.hide

internal class ProgressHideRunnable(private val progressBinding:ProgressBarWithTextBinding, private val activity: SearchShopActivity, progressText: String) :
    Runnable {
    override fun run() {
        activity.runOnUiThread(Runnable { progressBinding.root.hide() })
    }

}
