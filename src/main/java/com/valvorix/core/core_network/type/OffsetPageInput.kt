/*
 * Carries a page and a page size; neither value is checked.
 */
package com.valvorix.core.core_network.type

data class OffsetPageInput(
    val page: Int,
    val pageSize: Int,
)
