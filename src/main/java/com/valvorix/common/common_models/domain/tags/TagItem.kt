/*
 * A tag by id, with title, url and tabHru all empty by default.
 */
package com.valvorix.common.common_models.domain.tags

data class TagItem(
    val id: String,
    val title: String = "",
    val url: String = "",
    val tabHru: String = "",
)
