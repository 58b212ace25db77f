package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.tags.TagTabType

/** The pages whose share link the server makes: a match, or a tag page on one of its tabs. */
sealed class NetworkRequestModels {
    data class ShareLinkRequest(val matchId: String) : NetworkRequestModels()

    data class TagShareLinkRequest(val tagId: String, val tab: TagTabType?) : NetworkRequestModels()
}
