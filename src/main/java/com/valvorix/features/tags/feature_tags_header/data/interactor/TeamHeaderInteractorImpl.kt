/*
 * Answers team header requests by passing the id straight to the tags header repository, with no
 * mapping, caching or error handling of its own.
 */
package com.valvorix.features.tags.feature_tags_header.data.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TeamHeaderData
import com.valvorix.features.tags.feature_tags_header.domain.interactor.TeamHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository

internal class TeamHeaderInteractorImpl(
    private val repository: TagsHeaderRepository,
) : TeamHeaderInteractor {

    /**
     * Returns the repository's Result2 unchanged, failures included.
     */
    override suspend fun getTeamHeader(id: String): Result2<TeamHeaderData> {
        return repository.getTeamHeader(id)
    }
}
