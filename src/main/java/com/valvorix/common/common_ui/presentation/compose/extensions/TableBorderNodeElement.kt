/*
 * Describes a TableBorderNode for the modifier chain. create builds a node from the five settings,
 * and update copies the same five into an existing node. equals and hashCode compare exactly those
 * five values, which is how Compose decides whether an existing node needs updating when the
 * modifier is rebuilt.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

internal class TableBorderNodeElement(
    private val itemType: BorderDrawItemType,
    private val strokeWidth: Dp = 1.dp,
    private val color: Color,
    private val cornerPercent: Int,
    private val cornerRadius: Dp? = null
) : ModifierNodeElement<TableBorderNode>() {
    override fun create(): TableBorderNode =
        TableBorderNode(
            itemType = itemType,
            strokeWidth = strokeWidth,
            color = color,
            cornerPercent = cornerPercent,
            cornerRadius = cornerRadius
        )

    /**
     * Writes all five fields, so the node ends up matching this element whichever settings
     * changed.
     */
    override fun update(node: TableBorderNode) {
        node.color = color
        node.strokeWidth = strokeWidth
        node.itemType = itemType
        node.cornerPercent = cornerPercent
        node.cornerRadius = cornerRadius
    }

    /**
     * Compares the same fields that create and update pass on, so two elements with the same
     * settings count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableBorderNodeElement) return false

        if (itemType != other.itemType) return false
        if (strokeWidth != other.strokeWidth) return false
        if (color != other.color) return false
        if (cornerPercent != other.cornerPercent) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using the usual multiplier of 31; a null
     * cornerRadius adds 0, and cornerPercent is added as its own Int value.
     */
    override fun hashCode(): Int {
        var result = itemType.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + cornerPercent
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all five settings by name, in the order the constructor takes them.
     */
    override fun toString(): String {
        return "TableBorderNodeElement(itemType=$itemType, strokeWidth=${strokeWidth}, color=${color}, cornerPercent=$cornerPercent, cornerRadius=$cornerRadius)"
    }
}
