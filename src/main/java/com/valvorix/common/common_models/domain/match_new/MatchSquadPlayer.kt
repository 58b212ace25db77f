/*
 * Models a squad player for the match screens. The getters below only rename or reshape stored
 * fields, so a copy() with new values keeps them in step.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchCoordinates
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.player.PlayerGroup

/**
 * A player of a match squad: names from the tag (player) and from the stats (playerName), the
 * flags of his nationalities, his place on the pitch and his match stats.
 */
data class MatchSquadPlayer(
    val id: String,
    val idTag: String,
    val countryImage: String,
    val player: PlayerName,
    val playerName: PlayerName,
    val nationality: List<MatchPlayerEventDomain> = emptyList(),
    val substitutions: List<MatchSquadPlayerModel> = emptyList(),
    val position: String? = null,
    val captain: Boolean? = null,
    val wasStarting: Boolean = false,
    val statistics: List<PlayerGroup> = emptyList(),
    val coordinates: MatchCoordinates? = null,
    val dateOfBirth: String? = null,
    val participationInMatch: Any? = null,
    val playersPosition: PlayersPosition? = null,
    val number: Int? = null,
    val starter: Boolean = false,
    val suspended: Boolean = false,
    val injured: Boolean = false,
) {
    val tagId: String get() = idTag
    /**
     * captain is nullable, and both null and false read as not captain.
     */
    val isCaptain: Boolean get() = captain == true
    /**
     * Reads wasStarting, not starter; the two are separate fields and can disagree.
     */
    val startedPrevMatch: Boolean get() = wasStarting
    val statGroups: List<PlayerGroup> get() = statistics
    val tagPlayer: PlayerName get() = player
    val statPlayer: PlayerName get() = playerName
    /**
     * firstName and lastName come from playerName, the stats name, not from player, the tag name.
     */
    val firstName: String get() = playerName.firstName
    val lastName: String get() = playerName.lastName
    val birthDate: String? get() = dateOfBirth
    /**
     * A number of 10 becomes "10", and a null number gives empty text.
     */
    val jerseyNumber: String get() = number?.toString().orEmpty()
    /**
     * image and logo both return countryImage, so the two always match.
     */
    val image: String get() = countryImage
    val logo: String get() = countryImage
}
