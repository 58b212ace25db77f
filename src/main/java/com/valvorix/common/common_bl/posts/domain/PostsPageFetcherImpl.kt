package com.valvorix.common.common_bl.posts.domain

internal class PostsPageFetcherImpl(
    private val repository: PostsRepository,
) : GetTagPostsInteractor {
    /**
     * Pass-through to getTagPosts; page and count are not checked here.
     */
    override suspend fun fetchPostsPage(
        tagName: String,
        page: Int,
        count: Int,
    ) = repository.getTagPosts(
        tag = tagName,
        page = page,
        count = count
    )
}
