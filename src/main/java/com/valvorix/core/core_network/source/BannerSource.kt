package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.posts.Post

/** What BestPostsNetworkSourceImpl serves; the network component hands it out under this type. */
interface BannerSource {
    suspend fun getBestPosts(sportId: String): List<Post>
}
