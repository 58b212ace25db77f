/*
 * Resolves Facebook content-blocker blocks in a list by fetching each one from the repository in
 * parallel on the background dispatcher. It then rebuilds the list, putting the fetched items in
 * place of the originals. Other items keep their order, and a list with no Facebook blocks is
 * returned as is.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.facebook

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.structured_body.IframeType
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.ContentBlockerBlock
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.features.content.feature_content_core.domain.repository.ContentRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class FacebookInteractorImpl(
    private val repository: ContentRepository,
    private val dispatcherProvider: CoroutineDispatchers,
) : FacebookInteractor {

    override suspend fun resolveFacebookEmbeds(data: List<ListItem>): List<ListItem> = coroutineScope {
        val facebookBlocks = data
            .filterIsInstance<ContentBlockerBlock>()
            .filter { it.iframeType == IframeType.FACEBOOK }

        if (facebookBlocks.isEmpty()) {
            return@coroutineScope data
        }

        // awaitAll waits for every fetch. If any fetch throws, coroutineScope cancels the others
        // and rethrows the error. Null results are dropped.
        val facebookSourcesEmbeds = facebookBlocks
            .map { tikTokSource ->
                async(dispatcherProvider.background) {
                    repository.fetch(tikTokSource)
                }
            }.awaitAll()
            .filterNotNull()

        // Nothing resolved: drop all Facebook blocks
        if (facebookSourcesEmbeds.isEmpty()) {
            return@coroutineScope data.filter {
                !(it is ContentBlockerBlock && it.iframeType == IframeType.FACEBOOK)
            }
        }

        // Replace each Facebook block with its resolved embed, dropping unresolved ones
        data.mapNotNull { item ->
            if (item is ContentBlockerBlock && item.iframeType == IframeType.FACEBOOK) {
                // A fetched item replaces a block only if it is also a ContentBlockerBlock with
                // the same url. If urls repeat, every copy gets the first match.
                facebookSourcesEmbeds.find { it is ContentBlockerBlock && it.url == item.url }
            } else {
                item
            }
        }
    }
}
