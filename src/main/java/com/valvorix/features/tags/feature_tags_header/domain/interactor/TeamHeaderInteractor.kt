package com.valvorix.features.tags.feature_tags_header.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TeamHeaderData

/** A team tag's header data, by tag id. */
interface TeamHeaderInteractor {
    suspend fun getTeamHeader(id: String): Result2<TeamHeaderData>
}
