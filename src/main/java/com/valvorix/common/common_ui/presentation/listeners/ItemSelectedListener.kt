/*
 * Adapts AdapterView item selection to a lambda that receives only the selected position. The
 * parent, view and id are dropped.
 */
package com.valvorix.common.common_ui.presentation.listeners

import android.view.View
import android.widget.AdapterView

class ItemSelectedListener(private val onItemSelected: (position: Int) -> Unit) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        onItemSelected.invoke(position)
    }

    /**
     * Clearing the selection is ignored, so the callback only ever receives a selected position.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
