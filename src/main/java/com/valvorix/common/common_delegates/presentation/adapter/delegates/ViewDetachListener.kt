/*
 * When the attached view detaches from its window, unregisters itself and calls removeCallbacks on
 * the posted view with a FunctionRunnableE wrapping the action; attaching does nothing.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View
import com.valvorix.common.common_ui.presentation.extensions.FunctionRunnableE

class ViewDetachListener(
    private val attachedView: View,
    private val postedView: View,
    private val action: () -> Unit
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        postedView.removeCallbacks(FunctionRunnableE(action))
    }

    override fun onViewAttachedToWindow(v: View) = Unit
}
