/*
 * An id, logo and name; TeamInfo lists its tournaments with it.
 */
package com.valvorix.common.common_models.domain.team

data class TeamMember(
    val id: String,
    val logo: String,
    val name: String,
)
