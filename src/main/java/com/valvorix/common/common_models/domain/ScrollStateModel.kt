/*
 * Scroll offsets x and y for an item id, defaulting to empty/zero.
 */
package com.valvorix.common.common_models.domain

data class ScrollStateModel(
    val itemId: String = "",
    val x: Int = 0,
    val y: Int = 0
)
