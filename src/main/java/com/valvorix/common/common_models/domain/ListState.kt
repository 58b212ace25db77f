/*
 * Result of loading a list: items, whether more remain, any error.
 */
package com.valvorix.common.common_models.domain

class ListState(
    val data: List<*> = emptyList<ListItem>(),
    val hasMore: Boolean = false,
    val error: Throwable? = null
)
