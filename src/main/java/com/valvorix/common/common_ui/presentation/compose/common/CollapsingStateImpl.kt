/*
 * Holds callbacks that CollapsingLayout registers on start; reset() runs the latest expand action,
 * which returns the remembered offset to zero.
 */
package com.valvorix.common.common_ui.presentation.compose.common

internal class CollapsingStateImpl : Resettable {
    private var collapseAction: (() -> Unit)? = null
    private var expandAction: (() -> Unit)? = null

    /**
     * Does nothing if no expand action has been set yet.
     */
    override fun reset() {
        expandAction?.invoke()
    }

    fun setCollapseAction(run: () -> Unit) {
        this.collapseAction = run
    }

    fun setExpandAction(run: () -> Unit) {
        this.expandAction = run
    }
}
