/*
 * Identifies the favorites promo list entry by id alone: equality needs the same class and an
 * equal id, and hashCode uses only the id, so equal instances always hash alike.
 */
package com.valvorix.features.matches.feature_match_center.presentation.models

import com.valvorix.common.common_models.domain.ListItem

class MatchCenterFavoritePromoUIModel(
    override val id: String
) : ListItem(id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCenterFavoritePromoUIModel) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "MatchCenterFavoritePromoUIModel(id=$id)"
    }
}
