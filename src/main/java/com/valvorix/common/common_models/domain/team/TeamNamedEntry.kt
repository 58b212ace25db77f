/*
 * A plain id and name pair; TeamInfo uses it for leaders and groups.
 */
package com.valvorix.common.common_models.domain.team

data class TeamNamedEntry(
    val id: String,
    val name: String,
)
