/*
 * A club by id, with its image and name.
 */
package com.valvorix.common.common_models.domain.team

data class TeamClub(
    val id: String,
    val image: String,
    val name: String,
)
