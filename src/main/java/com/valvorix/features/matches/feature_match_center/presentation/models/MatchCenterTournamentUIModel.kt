/*
 * Holds the display values of one tournament row. Equality compares every constructor value,
 * including the private disabled flag, so two rows with the same id but a different tag, name,
 * logo or disabled state count as different.
 */
package com.valvorix.features.matches.feature_match_center.presentation.models

import com.valvorix.common.common_models.domain.ListItem

class MatchCenterTournamentUIModel(
    override val id: String,
    val tagId: String,
    val tournamentName: String,
    val tournamentLogo: String,
    val countryLogo: String,
    private val disabled: Boolean,
) : ListItem(id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCenterTournamentUIModel) return false
        if (id != other.id) return false
        if (tagId != other.tagId) return false
        if (tournamentName != other.tournamentName) return false
        if (tournamentLogo != other.tournamentLogo) return false
        if (countryLogo != other.countryLogo) return false
        if (disabled != other.disabled) return false
        return true
    }

    /**
     * Folds the same six fields that equals compares, each step multiplying by 31, so instances
     * that are equal always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + tagId.hashCode()
        result = 31 * result + tournamentName.hashCode()
        result = 31 * result + tournamentLogo.hashCode()
        result = 31 * result + countryLogo.hashCode()
        result = 31 * result + disabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchCenterTournamentUIModel(id=$id, tagId=$tagId, tournamentName=$tournamentName, tournamentLogo=$tournamentLogo, countryLogo=$countryLogo, disabled=$disabled)"
    }
}
