/*
 * When the attached view detaches from its window, unregisters itself, calls removeCallbacks on
 * the posted view with the Runnable that was posted and runs that action at once; attaching does
 * nothing.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View

class ViewDetachListener(
    private val attachedView: View,
    private val postedView: View,
    private val action: Runnable
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        postedView.removeCallbacks(action)
        action.run()
    }

    override fun onViewAttachedToWindow(v: View) = Unit
}
