/*
 * Two suspend reloads of a tag's data, one by tag id and one through reloadDataByTagHru; each
 * returns Result2.
 */
package com.valvorix.features.tags.feature_tags_main.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagModel

interface TagsMainRepository {
    suspend fun reloadDataByTagId(tagId: String): Result2<TagModel>

    suspend fun reloadDataByTagHru(tagId: String): Result2<TagModel>
}
