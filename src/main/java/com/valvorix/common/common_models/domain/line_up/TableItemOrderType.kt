/*
 * Names an item's place in a run of items: top, middle, bottom or single.
 */
package com.valvorix.common.common_models.domain.line_up

enum class TableItemOrderType {
    TOP,
    MIDDLE,
    BOTTOM,
    SINGLE
}
