/*
 * A person of a team, by id and name.
 */
package com.valvorix.common.common_models.domain.team

data class TeamPerson(
    val id: String,
    val name: String,
)
