/*
 * Builds a modifier lambda that makes a table cell report clicks with its own model and, when a
 * coordinates holder is given, records layout coordinates for only the first cell that shares the
 * given flag.
 */
package com.valvorix.common.common_ui.presentation.compose.common.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import com.valvorix.common.common_ui.presentation.compose.extensions.captureCoordinates
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel
import com.valvorix.common.common_utils.logger.Logger
import kotlin.jvm.internal.Ref

// Makes a position cell clickable; the first cell with coordinates is also captured once
internal fun tablePositionClickModifier(
    coordinates: MutableState<LayoutCoordinates?>?,
    onCellClick: (TableCellUIModel) -> Unit,
    cell: TableCellUIModel,
    captured: Ref.BooleanRef
): @Composable Modifier.() -> Modifier = {
    var modifier = this
    if (coordinates != null && !captured.element) {
        // The flag is set before capturing and never reset here, so later cells sharing this ref
        // skip capture.
        captured.element = true
        Logger.log("TablePositionStatUIModel.TextValue")
        modifier = modifier.captureCoordinates(coordinates)
    }
    modifier.clickableWithNoEffect {
        // Every click passes this cell, whether or not coordinates were captured.
        onCellClick(cell)
    }
}
