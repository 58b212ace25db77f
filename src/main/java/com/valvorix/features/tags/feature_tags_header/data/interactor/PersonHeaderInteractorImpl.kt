/*
 * Answers person header requests by passing the id straight to the tags header repository, with no
 * mapping, caching or error handling of its own.
 */
package com.valvorix.features.tags.feature_tags_header.data.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.features.tags.feature_tags_header.domain.interactor.GetTagPersonHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository

internal class PersonHeaderInteractorImpl(
    private val repository: TagsHeaderRepository,
) : GetTagPersonHeaderInteractor {

    /**
     * Returns the repository's Result2 unchanged, failures included.
     */
    override suspend fun execute(id: String): Result2<PersonHeaderData> {
        return repository.getPersonHeader(id)
    }
}
