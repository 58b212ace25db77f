/*
 * Answers tournament header requests by passing the id straight to the tags header repository,
 * with no mapping, caching or error handling of its own.
 */
package com.valvorix.features.tags.feature_tags_header.data.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TournamentHeaderData
import com.valvorix.features.tags.feature_tags_header.domain.interactor.TournamentHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository

internal class TournamentHeaderInteractorImpl(
    private val repository: TagsHeaderRepository,
) : TournamentHeaderInteractor {

    /**
     * Returns the repository's Result2 unchanged, failures included.
     */
    override suspend fun getTournamentHeader(id: String): Result2<TournamentHeaderData> {
        return repository.getTournamentHeader(id)
    }
}
