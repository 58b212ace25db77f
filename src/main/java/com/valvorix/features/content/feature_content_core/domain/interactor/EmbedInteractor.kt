package com.valvorix.features.content.feature_content_core.domain.interactor

import com.valvorix.common.common_models.domain.ListItem

/** Puts the embedded posts (Twitter, TikTok, Facebook, Instagram) of a content body in place. */
interface EmbedInteractor {
    suspend fun embed(list: List<ListItem>?): List<ListItem>?
}
