/*
 * Position of a list item within a bordered block: top, middle, bottom, or single.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

enum class BorderDrawItemType {
    TOP,
    MIDDLE,
    BOTTOM,
    SINGLE
}
