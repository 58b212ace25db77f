/*
 * Fetches one page of a tag's posts through the repository.
 */
package com.valvorix.common.common_bl.posts.domain

internal class PostsPageFetcherImpl(
    private val repository: PostsRepository,
) : GetTagPostsInteractor {
    /**
     * currentPage goes through unchanged as pageNumber, so page numbering follows the repository's
     * convention.
     */
    override suspend fun execute(
        tagId: String,
        pageSize: Int,
        currentPage: Int,
    ) = repository.getTagPosts(
        tagId = tagId,
        pageSize = pageSize,
        pageNumber = currentPage
    )
}
