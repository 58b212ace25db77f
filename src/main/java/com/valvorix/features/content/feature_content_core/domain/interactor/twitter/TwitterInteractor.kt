/*
 * Returns the content list with its Twitter embeds resolved; suspends while working.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.twitter

import com.valvorix.common.common_models.domain.ListItem

interface TwitterInteractor {
    suspend fun resolveTwitterEmbeds(list: List<ListItem>): List<ListItem>
}
