/*
 * Loads a TagModel for a tag identifier by picking a repository lookup from its type: ID and HRU
 * map directly, while UNKNOWN guesses the type and falls back to the other lookup.
 */
package com.valvorix.features.tags.feature_tags_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_utils.result_api.recoverSuspend
import com.valvorix.features.tags.feature_tags_main.domain.repository.TagsMainRepository

class TagsMainInteractorImpl(
    private val tagsMainRepository: TagsMainRepository
) : TagsMainInteractor {

    override suspend fun execute(model: TagIdModel): Result2<TagModel> = when (model.type) {
        TagIdModel.Type.ID -> tagsMainRepository.reloadDataByTagId(model.value)
        TagIdModel.Type.HRU -> tagsMainRepository.reloadDataByTagHru(model.value)
        TagIdModel.Type.UNKNOWN -> loadAsUnknownType(model)
    }

    private suspend fun loadAsUnknownType(model: TagIdModel): Result2<TagModel> {
        val idTag = model.value
        // A value that parses as Long, e.g. "123", is tried as an id first; anything else, e.g.
        // "news", is tried as HRU first, with the other lookup given to recoverSuspend.
        return when (idTag.toLongOrNull()) {
            null -> { // not id
                tagsMainRepository.reloadDataByTagHru(idTag).recoverSuspend { tagsMainRepository.reloadDataByTagId(idTag) }
            }
            else -> tagsMainRepository.reloadDataByTagId(idTag).recoverSuspend { tagsMainRepository.reloadDataByTagHru(idTag) }
        }
    }
}
