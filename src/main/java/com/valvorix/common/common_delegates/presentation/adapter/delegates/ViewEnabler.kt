/*
 * Re-enables the given view when invoked, ending the click debounce.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View

class ViewEnabler(private val view: View) : () -> Unit {
    override fun invoke() {
        view.isEnabled = true
    }
}
