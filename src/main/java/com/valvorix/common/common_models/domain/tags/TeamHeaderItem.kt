/*
 * A team header's data and whether the content blocker shows, false by default.
 */
package com.valvorix.common.common_models.domain.tags

data class TeamHeaderItem(
    val data: TeamHeaderData,
    val showContentBlocker: Boolean = false,
)
