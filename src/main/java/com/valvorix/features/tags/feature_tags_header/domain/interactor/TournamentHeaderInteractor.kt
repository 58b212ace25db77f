package com.valvorix.features.tags.feature_tags_header.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TournamentHeaderData

/** A tournament tag's header data, by tag id. */
interface TournamentHeaderInteractor {
    suspend fun getTournamentHeader(id: String): Result2<TournamentHeaderData>
}
