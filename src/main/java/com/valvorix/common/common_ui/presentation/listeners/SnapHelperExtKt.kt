/*
 * Returns the adapter position of the view a SnapHelper would snap to. It returns NO_POSITION when
 * the RecyclerView has no layout manager or there is no snap view.
 */
package com.valvorix.common.common_ui.presentation.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.findSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
