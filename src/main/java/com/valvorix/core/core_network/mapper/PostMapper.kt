/*
 * Converts network post fragments into the app's UserPost and PostData models and maps post status
 * both ways between the network and domain enums. The feed path runs mapUserWithPosts to mapPosts
 * to mapPost, and mapPostFeed builds the same UserPost from a different fragment type. Author,
 * body, vote, blog, tag and pagination parts go to the injected mappers, and this class assembles
 * their results. It keeps no state of its own, so calls can come in any order.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostData
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserPostsDataModel
import com.valvorix.core.core_network.extensions.filterBettingOdds
import com.valvorix.core.core_network.fragment.ImageFragment
import com.valvorix.core.core_network.fragment.PostContentFeedFragment
import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.valvorix.core.core_network.type.DocumentStatus

class PostMapper(
    private val tagsMapper: TagMapper,
    private val usersMapper: UserMapper,
    private val commonMapper: NetworkMapper,
    private val blogsMapper: BlogsMapper,
    private val structuredBodyMapper: StructuredBodyMapper,
    private val paginationMapper: PaginationMapper,
) {

    /**
     * A null fragment gives null, but a fragment with null items gives an empty post list next to
     * its mapped pagination.
     */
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
     * Returns null only for a null list; otherwise each item goes through mapPost and any null
     * results are dropped.
     */
    fun mapPosts(posts: List<PostMainFeedFragment.Item>?, currentUserId: String?): List<UserPost>? {
        return posts?.asSequence()
            ?.map { post -> mapPost(posts = post, currentUserId = currentUserId) }
            ?.mapNotNull { it }
            ?.toList()
    }

    /**
     * Any publicationTime or modifiedTime that is not an Int, null included, becomes 0. Otherwise
     * it is multiplied by 1000 as a Long, so 1500 becomes 1_500_000 without Int overflow. The
     * author shown is the first display author when that list has entries, else the first author.
     * isAuthor is true when any entry in either list has a user id equal to currentUserId. isAgent
     * is copied as given and defaults to false.
     */
    fun mapPost(posts: PostMainFeedFragment.Item?, isAgent: Boolean = false, currentUserId: String?): UserPost? {
        return posts?.run {
            UserPost(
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
                body = structuredBodyMapper.mapBlock(structuredDescription.localizedSBFragment.filterBettingOdds().firstOrNull()),
                commentsCount = commentsCount,
                votes = commonMapper.toVoteSummary(reactions.reactionsFragment),
                isAgentPost = isAgent,
                isAuthor = author?.any { it.authorShortInfoFragment.user?.id == currentUserId } == true
                    || displayAuthor?.any { it.authorShortInfoFragment.user?.id == currentUserId } == true,
                tag = label.orEmpty(),
                blogInfo = blogsMapper.mapBlogInfo(blog?.blogShortInfoFragment),
                status = toPostStatus(status),
            )
        }
    }

    /**
     * Statuses other than PUBLISHED and UNPUBLISHED have no domain value and map to null.
     */
    private fun toPostStatus(status: DocumentStatus): PostStatus? {
        return when (status) {
            DocumentStatus.PUBLISHED -> PostStatus.PUBLISHED
            DocumentStatus.UNPUBLISHED -> PostStatus.UNPUBLISHED
            else -> null
        }
    }

    /**
     * The lead (structured description) is the body and the structured body follows the main
     * photo as the footer body. lang is the language the post was asked in.
     */
    fun mapPostDetail(postDetailedInfo: ImageFragment?, currentUserId: String?, lang: String): PostData? {
        // url fills both url and shareLink, and imageCaption is always empty. A blog avatar url
        // that is not a String, or a missing blog, gives empty blog fields. Display authors go
        // through mapDisplayAuthors only when that list has entries, else all authors go through
        // mapAuthors. isSelfPost matches currentUserId through author.user and user.user on the
        // two lists.
        return postDetailedInfo?.run {
            PostData(
                postId = id,
                title = title?.defaultValue.orEmpty(),
                specialLabel = label.orEmpty(),
                commentsCount = commentsCount,
                url = url,
                shareLink = url,
                lang = lang,
                body = structuredBodyMapper.mapBody(structuredDescription.nestedObject.filterBettingOdds()),
                imageUrl = (mainPhoto?.webp as? String).orEmpty(),
                imageCaption = "",
                footerBody = structuredBodyMapper.mapBody(structuredBody.localizedSBFragment.filterBettingOdds()),
                authors = if (displayAuthor.isNullOrEmpty()) {
                    usersMapper.mapAuthors(author)
                } else {
                    usersMapper.mapDisplayAuthors(displayAuthor)
                },
                blogId = blog?.id.orEmpty(),
                blogName = blog?.title.orEmpty(),
                blogImage = (blog?.avatar?.url as? String).orEmpty(),
                timestamp = 1000L * ((publicationTime as? Int) ?: 0),
                tags = tagsMapper.toTagsFromList(tags),
                isSelfPost = author?.any { it.author.user?.id == currentUserId } == true
                    || displayAuthor?.any { it.user.user?.id == currentUserId } == true,
                voteRatingModel = commonMapper.toVoteSummary(reactions.reactionsFragment),
            )
        }
    }

    /**
     * Takes a non-null fragment and never returns null. Its fields are worked out as in mapPost,
     * but it sets neither isAgentPost nor status, so UserPost's own defaults apply to those two.
     */
    fun mapPostFeed(postContentFeedFragment: PostContentFeedFragment, currentUserId: String?): UserPost {
        return postContentFeedFragment.run {
            UserPost(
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
                body = structuredBodyMapper.mapBlock(structuredDescription.localizedSBFragment.filterBettingOdds().firstOrNull()),
                commentsCount = commentsCount,
                votes = commonMapper.toVoteSummary(reactions.reactionsFragment),
                isAuthor = author?.any { it.authorShortInfoFragment.user?.id == currentUserId } == true
                    || displayAuthor?.any { it.authorShortInfoFragment.user?.id == currentUserId } == true,
                tag = label.orEmpty(),
                blogInfo = blogsMapper.mapBlogInfo(blog?.blogShortInfoFragment),
            )
        }
    }

    /**
     * The when has no else, so adding a PostStatus value stops compilation here until it gets a
     * branch.
     */
    fun toDocumentStatus(postStatus: PostStatus): DocumentStatus {
        return when (postStatus) {
            PostStatus.PUBLISHED -> DocumentStatus.PUBLISHED
            PostStatus.UNPUBLISHED -> DocumentStatus.UNPUBLISHED
        }
    }
}
