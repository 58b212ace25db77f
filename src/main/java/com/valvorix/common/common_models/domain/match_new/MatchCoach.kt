/*
 * Holds a coach's ids, names, image and nationalities; the getters below are aliases that read
 * those stored fields.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.line_up.PlayerName

data class MatchCoach(
    val id: String,
    val idTag: String,
    val countryImage: String,
    val playerName: PlayerName,
    val coach: PlayerName = PlayerName(),
    val nationality: List<String> = emptyList(),
) {
    /**
     * firstName and lastName come from playerName, not from coach, so filling only coach leaves
     * them empty.
     */
    val tagId: String get() = idTag
    val firstName: String get() = playerName.firstName
    val lastName: String get() = playerName.lastName
    val image: String get() = countryImage
    val nationalities: List<String> get() = nationality
}
