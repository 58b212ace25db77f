package com.valvorix.features.tags.feature_tags_header.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.common.common_models.domain.tags.TeamHeaderData
import com.valvorix.common.common_models.domain.tags.TournamentHeaderData

/** The three header loads (person, team and tournament tags), each keyed by the tag id. */
interface TagsHeaderRepository {
    suspend fun getPersonHeader(id: String): Result2<PersonHeaderData>

    suspend fun getTeamHeader(id: String): Result2<TeamHeaderData>

    suspend fun getTournamentHeader(id: String): Result2<TournamentHeaderData>
}
