package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.posts.Post2
import com.valvorix.common.common_models.domain.posts.PostData
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserPostsDataModel
import com.valvorix.core.core_network.extensions.filterBettingOdds
import com.valvorix.core.core_network.fragment.ImageFragment
import com.valvorix.core.core_network.fragment.PostContentFeedFragment
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.DocumentStatus

/**
 * Turns GraphQL post fragments into domain models. Server times are in seconds and become
 * milliseconds.
 */
class PostMapper(
    private val tagsMapper: TagMapper,
    private val usersMapper: UserMapper,
    private val commonMapper: NetworkMapper,
    private val blogsMapper: BlogsMapper,
    private val structuredBodyMapper: StructuredBodyMapper,
    private val paginationMapper: PaginationMapper,
) {

    fun mapUserWithPosts(
        posts: PostMainFeedFragment?,
        currentUserId: String?,
    ): UserPostsDataModel? = posts?.run {
        UserPostsDataModel(
            mapPosts(items, currentUserId) ?: emptyList(),
            paginationMapper.mapPagination(paginationInfo.paginationInfoFragment),
        )
    }

    /**
     * A null list gives null. Items that map to null are dropped, so the result can be shorter
     * than the input.
     */
    fun mapPosts(posts: List<PostMainFeedFragment.Item>?, currentUserId: String?): List<Post2>? {
        return posts?.asSequence()
            ?.map { post -> mapPost(posts = post, currentUserId = currentUserId) }
            ?.mapNotNull { it }
            ?.toList()
    }

    /**
     * Returns null only for a null item. isAgent is passed through as given and is never worked
     * out from the data.
     */
    fun mapPost(posts: PostMainFeedFragment.Item?, isAgent: Boolean = false, currentUserId: String?): Post2? {
        return posts?.run {
            // Times become milliseconds only when the value is an Int. Any other type becomes 0.
            // Multiplying by 1000L keeps the result a Long, so 1_700_000_000 gives
            // 1_700_000_000_000 with no overflow. The body is only the first block of the
            // description, taken after betting odds are filtered out.
            Post2(
                id = itemId,
                title = title?.defaultValue.orEmpty(),
                timeOfPublication = ((publicationTime as? Int) ?: 0) * 1000L,
                timeOfModification = 1000L * ((modifiedTime as? Int) ?: 0),
                image = (mainPhoto?.webp as? String).orEmpty(),
                author = if (displayAuthor.isNullOrEmpty()) {
                    // When displayAuthor is present, it takes the place of author. Either way,
                    // only the first entry is shown. isAuthor still checks both lists.
                    usersMapper.mapUserShortInfo(author?.firstOrNull()?.authorShortInfoFragment)
                } else {
                    usersMapper.mapUserShortInfo(displayAuthor?.firstOrNull()?.authorShortInfoFragment)
                },
                body = structuredBodyMapper.mapBlock((filterBettingOdds(structuredDescription.body)).firstOrNull()),
                commentsCount = commentsCount,
                votes = commonMapper.toVoteSummary(reactions.summary),
                isAgentPost = isAgent,
                isAuthor = author?.any { it.authorShortInfoFragment?.user?.id == currentUserId } == true
                    || displayAuthor?.any { it.authorShortInfoFragment?.user?.id == currentUserId } == true,
                tag = label.orEmpty(),
                blogInfo = blogsMapper.mapBlogInfo(blog?.blogShortInfoFragment),
                status = toPostStatus(status),
            )
        }
    }

    /**
     * Any status besides PUBLISHED and UNPUBLISHED gives a null status rather than an error.
     */
    private fun toPostStatus(status: DocumentStatus): PostStatus? {
        return when (status) {
            DocumentStatus.PUBLISHED -> PostStatus.PUBLISHED
            DocumentStatus.UNPUBLISHED -> PostStatus.UNPUBLISHED
            else -> null
        }
    }

    fun mapPostDetail(postData: ImageFragment?, currentUserId: String?): PostData? {
        return postData?.run {
            // The ratio is width over height, so 1600x900 gives about 1.78. A missing height
            // counts as 1, and a missing width gives 0.
            PostData(
                id = id,
                blogId = blog?.name.orEmpty(),
                blogLink = blog?.link.orEmpty(),
                blogImage = (blog?.logo?.url as? String).orEmpty(),
                title = title?.defaultValue.orEmpty(),
                authors = if (displayAuthor.isNullOrEmpty()) {
                    usersMapper.mapAuthors(author)
                } else {
                    usersMapper.mapDisplayAuthors(displayAuthor)
                },
                photo = (mainPhoto?.url as? String).orEmpty(),
                ratio = (mainPhoto?.dimensions?.width ?: 0).toFloat() / (mainPhoto?.dimensions?.height ?: 1),
                commentsCount = commentsCount,
                publicationTime = 1000L * ((publicationTime as? Int) ?: 0),
                body = structuredBodyMapper.mapBody(filterBettingOdds(structuredBody.body)),
                description = structuredBodyMapper.mapBody(filterBettingOdds(structuredDescription.body)).toMutableList(),
                votes = commonMapper.toVoteSummary(reactions.summary),
                isAuthor = author?.any { it.authorShortInfoFragment?.user?.id == currentUserId } == true
                    || displayAuthor?.any { it.authorShortInfoFragment?.user?.id == currentUserId } == true,
                tags = tagsMapper.toTagsFromList(tags),
                blogDescription = description.orEmpty(),
                preview = canonicalUrl,
                tiles = seo.seoDetails.canonicalLink,
                source = source.orEmpty(),
            )
        }
    }

    /**
     * Mirrors mapPost, but the input cannot be null. It sets no status and leaves isAgentPost at
     * its default.
     */
    fun mapPostFeed(postContentFeedFragment: PostContentFeedFragment, currentUserId: String?): Post2 {
        return postContentFeedFragment.run {
            Post2(
                id = id,
                title = title?.defaultValue.orEmpty(),
                timeOfPublication = ((publicationTime as? Int) ?: 0) * 1000L,
                timeOfModification = 1000L * ((modifiedTime as? Int) ?: 0),
                image = (mainPhoto?.webp as? String).orEmpty(),
                author = if (displayAuthor.isNullOrEmpty()) {
                    usersMapper.mapUserShortInfo(author?.firstOrNull()?.authorShortInfoFragment)
                } else {
                    usersMapper.mapUserShortInfo(displayAuthor?.firstOrNull()?.authorShortInfoFragment)
                },
                body = structuredBodyMapper.mapBlock((filterBettingOdds(structuredDescription.body)).firstOrNull()),
                commentsCount = commentsCount,
                votes = commonMapper.toVoteSummary(reactions.summary),
                isAuthor = author?.any { it.authorShortInfoFragment?.user?.id == currentUserId } == true
                    || displayAuthor?.any { it.authorShortInfoFragment?.user?.id == currentUserId } == true,
                tag = label.orEmpty(),
                blogInfo = blogsMapper.mapBlogInfo(blog?.blogShortInfoFragment),
            )
        }
    }

    /**
     * This when has no else, so adding a PostStatus constant will not compile until a mapping is
     * added here.
     */
    fun toDocumentStatus(postStatus: PostStatus): DocumentStatus {
        return when (postStatus) {
            PostStatus.PUBLISHED -> DocumentStatus.PUBLISHED
            PostStatus.UNPUBLISHED -> DocumentStatus.UNPUBLISHED
        }
    }
}
