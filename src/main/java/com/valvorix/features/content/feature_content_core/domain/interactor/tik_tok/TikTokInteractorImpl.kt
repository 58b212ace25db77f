/*
 * Replaces TikTok content-blocker blocks in a content list with the blocks the repository fills
 * with embed HTML.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.tik_tok

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.structured_body.IframeType
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.ContentBlockerBlock
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.features.content.feature_content_core.domain.repository.TikTokRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Resolves TikTok blocks concurrently on the background dispatcher; other items keep their order.
 * A TikTok block whose embed can't be had is left out.
 */
class TikTokInteractorImpl(
    private val repository: TikTokRepository,
    private val dispatcherProvider: CoroutineDispatchers,
) : TikTokInteractor {

    override suspend fun resolveTikTokEmbeds(data: List<ListItem>): List<ListItem> = coroutineScope {
        val tikTokBlocks = data
            .filterIsInstance<ContentBlockerBlock>()
            .filter { it.iframeType == IframeType.TIKTOK }
        // With no TikTok block, the input list comes back as is and no coroutine starts.
        if (tikTokBlocks.isEmpty()) return@coroutineScope data

        // One fetch per block runs in parallel. An exception from any fetch fails the whole call,
        // and null results are dropped.
        val embeds = tikTokBlocks
            .map { block -> async(dispatcherProvider.background) { repository.fetch(block) } }
            .awaitAll()
            .filterNotNull()

        data.mapNotNull { item ->
            if (item is ContentBlockerBlock && item.iframeType == IframeType.TIKTOK) {
                // Each block is matched to a fetched one by url, so two blocks sharing a url get
                // the same embed.
                embeds.find { it.url == item.url }
            } else {
                item
            }
        }
    }
}
