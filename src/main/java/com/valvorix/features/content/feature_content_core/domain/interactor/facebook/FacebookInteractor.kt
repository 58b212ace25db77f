/*
 * Returns the content list with its Facebook embeds resolved, suspending meanwhile.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.facebook

import com.valvorix.common.common_models.domain.ListItem

interface FacebookInteractor {
    suspend fun resolveFacebookEmbeds(data: List<ListItem>): List<ListItem>
}
