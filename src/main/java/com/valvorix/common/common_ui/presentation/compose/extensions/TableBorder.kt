/*
 * Provides two modifiers that attach a TableBorderNodeElement so that a row draws its part of a
 * rounded table outline. drawBorder first pads the row by the stroke width on the sides listed for
 * its item type and passes a fixed corner radius. drawTableBorder maps a TableItemOrderType to the
 * matching BorderDrawItemType, adds no padding, and lets the node size its corners as a percentage
 * of its own height.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

fun Modifier.drawBorder(
    itemType: BorderDrawItemType,
    color: Color,
    strokeWidth: Dp = 1.dp,
    cornerRadius: Dp = 8.dp
): Modifier {
    // The padding comes before then, so the border node sits inside it, and the node's size, which
    // sets where its edges are drawn, is the area left after padding.
    return when (itemType) {
        BorderDrawItemType.TOP -> this
            .padding(
                start = strokeWidth,
                top = strokeWidth,
                end = strokeWidth
            )

        BorderDrawItemType.MIDDLE -> this
            .padding(
                start = strokeWidth,
                top = strokeWidth,
                end = strokeWidth
            )

        BorderDrawItemType.BOTTOM -> this
            .padding(
                end = strokeWidth,
                bottom = strokeWidth,
                start = strokeWidth
            )

        BorderDrawItemType.SINGLE -> this
            .padding(strokeWidth)
    }.then(
        TableBorderNodeElement(
            itemType = itemType,
            strokeWidth = strokeWidth,
            color = color,
            cornerRadius = cornerRadius,
            cornerPercent = 0
        )
    )
}

/**
 * With the default of 16 percent, a row 50 px tall gets corners with an 8 px radius.
 */
fun Modifier.drawTableBorder(
    strokeWidth: Dp,
    color: Color,
    tableItem: TableItemOrderType,
    cornerPercent: Int = 16
): Modifier = this.then(
    TableBorderNodeElement(
        itemType = when (tableItem) {
            // Each order type maps one to one onto the draw type of the same name.
            TableItemOrderType.TOP -> BorderDrawItemType.TOP
            TableItemOrderType.MIDDLE -> BorderDrawItemType.MIDDLE
            TableItemOrderType.BOTTOM -> BorderDrawItemType.BOTTOM
            TableItemOrderType.SINGLE -> BorderDrawItemType.SINGLE
        },
        strokeWidth = strokeWidth,
        color = color,
        cornerRadius = null,
        cornerPercent = cornerPercent
    )
)
