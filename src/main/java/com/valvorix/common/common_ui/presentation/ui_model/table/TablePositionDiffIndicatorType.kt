/*
 * Direction a table position moved: up, down, or unchanged.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

enum class TablePositionDiffIndicatorType {
    UP,
    DOWN,
    STAYED
}
