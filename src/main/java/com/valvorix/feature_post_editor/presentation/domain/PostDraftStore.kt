package com.valvorix.feature_post_editor.presentation.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.LanguageValue

/** What the editor page address is built from: the app's language and a tag's readable id. */
interface PostDraftStore {
    suspend fun getLanguage(): Result2<LanguageValue>

    suspend fun getTagHru(tagId: String): Result2<String>
}
