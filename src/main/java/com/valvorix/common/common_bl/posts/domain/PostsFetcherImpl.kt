package com.valvorix.common.common_bl.posts.domain

internal class PostsFetcherImpl(
    private val repository: PostsRepository,
) : GetTagPopularPostsInteractor {

    /**
     * Pass-through to the repository's popular-posts query, with arguments forwarded unchanged.
     */
    override suspend fun fetchPosts(
        tagName: String,
        page: Int,
        count: Int,
    ) = repository.getTagPopularPosts(tag = tagName, page = page, count = count)
}
