/*
 * Fetches one page of a tag's popular posts, passing tag, page size and page number unchanged to
 * the repository.
 */
package com.valvorix.common.common_bl.posts.domain

internal class PostsFetcherImpl(
    private val repository: PostsRepository,
) : GetTagPopularPostsInteractor {

    override suspend fun execute(
        tagId: String,
        pageSize: Int,
        currentPage: Int,
    ) = repository.getTagPopularPosts(tagId = tagId, pageSize = pageSize, pageNumber = currentPage)
}
