package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_utils.result_api.getOrThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun MainFeedSportsViewModel.getTeaserOptional(sportModel: Category): Flow<TeaserModel?> {
    return flow {
        // An unselected sport emits one null and skips the fetch; otherwise a failed result throws
        // to the collector.
        if (!sportModel.isSelected) {
            emit(null)
            return@flow
        } else {
            val value = matchesFetchUseCase().getOrThrow()
            emit(value)
        }
    }
}
