/*
 * Loads a tag's data for a TagIdModel in one suspend call and returns the outcome as Result2.
 */
package com.valvorix.features.tags.feature_tags_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.tags.TagIdModel

interface TagsMainInteractor {
    suspend fun execute(model: TagIdModel): Result2<TagModel>
}
