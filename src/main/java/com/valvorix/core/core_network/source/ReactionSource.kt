package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.tags.TagModel

/** What TagInformationNetworkSourceImpl serves; the network component hands it out under this type. */
interface ReactionSource {
    suspend fun addReaction(id: String?, language: String?): TagModel

    suspend fun removeReaction(id: String?, language: String?): TagModel
}
