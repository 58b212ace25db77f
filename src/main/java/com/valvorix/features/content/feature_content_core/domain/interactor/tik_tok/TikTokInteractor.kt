/*
 * Contract for resolving TikTok embeds in a content list; suspends while fetching.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.tik_tok

import com.valvorix.common.common_models.domain.ListItem

interface TikTokInteractor {
    suspend fun resolveTikTokEmbeds(data: List<ListItem>): List<ListItem>
}
