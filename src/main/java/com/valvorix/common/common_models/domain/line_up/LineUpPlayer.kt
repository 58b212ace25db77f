/*
 * Describes one squad member with profile, club, nationality and loan details and optional stats.
 * Every field but playerId has a default, so a mapper can fill only what its source gives.
 */
package com.valvorix.common.common_models.domain.line_up

import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.match.PlayersPosition

data class LineUpPlayer(
    val playerId: String,
    val firstName: String = "",
    val lastName: String = "",
    val nickname: String = "",
    val role: String = "",
    val position: PlayersPosition? = null,
    val image: String = "",
    val jerseyNumber: String = "",
    val isCaptain: Boolean = false,
    val birthDate: String? = null,
    val weight: Int? = null,
    val height: Int? = null,
    val timeInTeamInYears: Int? = null,
    val trophies: Int? = null,
    val clubFlagEnabled: Boolean = false,
    val clubFlag: String? = null,
    val note: String? = null,
    val nationalities: List<Country>? = null,
    val countryCode: String = "",
    val description: String? = null,
    val isOnLoan: Boolean = false,
    val stats: LineUpPlayerStats? = null,
) {
    /**
     * These getters rename stored fields, so they cannot drift from them: imageUrl and avatar both
     * return image, and copy(image = ...) changes both.
     */
    val id: String get() = playerId
    val number: String get() = jerseyNumber
    val dateOfBirth: String? get() = birthDate
    val imageUrl: String get() = image
    val avatar: String get() = image
}
