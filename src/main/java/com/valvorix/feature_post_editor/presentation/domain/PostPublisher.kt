package com.valvorix.feature_post_editor.presentation.domain

import com.valvorix.common.common_models.domain.Result2

/** Gives the address of the web post editor page. */
interface PostPublisher {
    suspend fun publishPost(languageCode: String): Result2<String>
}
