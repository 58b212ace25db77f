package com.valvorix.features.tags.feature_tags_header.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.PersonHeaderData

/** A person tag's (player, coach, referee) header data, by tag id. */
interface GetTagPersonHeaderInteractor {
    suspend fun execute(id: String): Result2<PersonHeaderData>
}
