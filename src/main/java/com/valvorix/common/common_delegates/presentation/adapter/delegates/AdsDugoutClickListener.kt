/*
 * Pauses the web ad on click and briefly disables the clicked view; a delayed task re-enables it
 * after 500 ms, or at once if the view is detached, and whichever path runs first cancels the
 * other so it runs only once.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View
import com.valvorix.core.core_ads.presentation.control.WebAdControl

private const val ANTI_CLICK_DUGOUT_DELAY_MS = 500L

class AdsDugoutClickListener(
    private val webAdControl: WebAdControl,
) : View.OnClickListener {

    override fun onClick(view: View) {
        webAdControl.pause()
        // The view stays disabled for a short time to swallow repeated clicks.
        view.isEnabled = false
        var detachListener: View.OnAttachStateChangeListener? = null
        val enableTask = Runnable {
            view.isEnabled = true
            val listener = detachListener
            if (listener != null) view.removeOnAttachStateChangeListener(listener)
        }
        view.postDelayed(enableTask, ANTI_CLICK_DUGOUT_DELAY_MS)
        // Tasks posted to a detached view wait until it is attached again, so the pending task is
        // pulled back and the view is re-enabled right away.
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(enableTask)
            enableTask.run()
            return
        }
        view.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(attachedView: View) = Unit

                // Leaving the window cancels the delay and re-enables the view now.
                override fun onViewDetachedFromWindow(detachedView: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(enableTask)
                    enableTask.run()
                }
            }.also { detachListener = it }
        )
    }

}
