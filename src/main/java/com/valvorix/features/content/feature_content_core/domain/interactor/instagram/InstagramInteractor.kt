/*
 * Returns the content list with its Instagram embeds resolved; suspends while resolving.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.instagram

import com.valvorix.common.common_models.domain.ListItem

interface InstagramInteractor {
    suspend fun resolveInstagramEmbeds(data: List<ListItem>): List<ListItem>
}
