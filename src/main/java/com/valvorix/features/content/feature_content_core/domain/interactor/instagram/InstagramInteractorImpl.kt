/*
 * Replaces every embed block in a list with its resolved copy from the repository, keeping all
 * other items in place. All embeds are fetched concurrently on the background dispatcher, and an
 * embed whose fetch yields nothing is left out of the result.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.instagram

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.features.content.feature_content_core.domain.repository.InstagramRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class InstagramInteractorImpl(
    private val repository: InstagramRepository,
    private val dispatcherProvider: CoroutineDispatchers
) : InstagramInteractor {
    override suspend fun resolveInstagramEmbeds(data: List<ListItem>): List<ListItem> = coroutineScope {
        val embedItems = data.filterIsInstance<StructuredBodyItem.EmbedBlock>()
        // With no embeds nothing is fetched and the same list instance comes back.
        if (embedItems.isEmpty()) return@coroutineScope data

        // Each embed gets its own async child of coroutineScope, so an exception from one fetch
        // cancels the rest and propagates; null results are discarded.
        val resolved = embedItems
            .map { embed ->
                async(dispatcherProvider.getBackground()) { repository.fetch(embed) }
            }
            .awaitAll()
            .filterNotNull()

        // If every fetch returned null, all embeds are removed and the other items keep their
        // order.
        if (resolved.isEmpty()) return@coroutineScope data.filterNot { it is StructuredBodyItem.EmbedBlock }

        // An embed is replaced by the first resolved item with an equal source; embeds with no
        // match are dropped by mapNotNull.
        data.mapNotNull { listItem ->
            when (listItem) {
                is StructuredBodyItem.EmbedBlock -> resolved.findEmbedBySource(listItem.source)
                else -> listItem
            }
        }
    }

    private fun List<ListItem>.findEmbedBySource(source: String?): StructuredBodyItem.EmbedBlock? =
        filterIsInstance<StructuredBodyItem.EmbedBlock>().find { it.source == source }
}
