/*
 * Converts favourite matches to Room rows and back, copying matchId and timeMs both ways.
 */
package com.valvorix.core.core_database.data.mapper

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_database.data.entitiy.FavoriteMatchDbModel

class FavoriteMapper {
    fun toEntity(match: FavoriteMatch): FavoriteMatchDbModel =
        FavoriteMatchDbModel(matchId = match.matchId, timeMs = match.timeMs)

    /**
     * The LinkedHashSet keeps row order and collapses entries that are equal to each other.
     */
    fun toDomainList(entities: List<FavoriteMatchDbModel>): Set<FavoriteMatch> =
        entities.mapTo(LinkedHashSet()) { FavoriteMatch(matchId = it.matchId, timeMs = it.timeMs) }
}
