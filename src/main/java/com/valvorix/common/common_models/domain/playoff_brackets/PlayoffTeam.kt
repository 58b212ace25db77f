/*
 * A playoff team with name and logo; id reads back teamId.
 */
package com.valvorix.common.common_models.domain.playoff_brackets

data class PlayoffTeam(
    val teamId: String,
    val name: String,
    val logo: String,
) {
    val id: String get() = teamId
}
