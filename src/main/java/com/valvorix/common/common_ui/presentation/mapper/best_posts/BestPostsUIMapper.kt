/*
 * Turns a list of domain posts into the rows of a best-posts screen: a header marker, one UI model
 * per post and a footer marker. For each post the relation type is chosen first. That type then
 * drives both the localized label and the text shown beside it, and the post's own fields are
 * copied into the model.
 */
package com.valvorix.common.common_ui.presentation.mapper.best_posts

import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsFooterItem
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsHeaderItem
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class BestPostsUIMapper(private val resourceManager: ResourceManager) {

    /**
     * An empty input returns no rows at all, so a header or footer never appears alone. Otherwise
     * three posts give five rows, with the header first, the footer last and the posts in input
     * order.
     */
    fun map(items: List<Post>): List<Any> {
        if (items.isEmpty()) return emptyList()
        val result = ArrayList<Any>(items.size)
        with(result) {
            add(BestPostsHeaderItem.INSTANCE)
            addAll(
                items.map { post ->
                    val relationType = relationType(post)
                    post.toUIModel(
                        relationType = relationType,
                        relationTitle = relationName(relationType),
                        relationText = relationText(relationType, post),
                    )
                }
            )
            add(BestPostsFooterItem.INSTANCE)
        }
        return result
    }

    private fun relationName(relationType: BestPostsItemUIRelationType): String = when (relationType) {
        BestPostsItemUIRelationType.BLOG -> resourceManager.getString(StringResourceIds.blog)
        BestPostsItemUIRelationType.AUTHOR -> resourceManager.getString(StringResourceIds.author)
    }

    /**
     * A blog post shows its blog title. An author post joins every author name, so authors named A
     * and B give "A, B", and an empty author list gives an empty string.
     */
    private fun relationText(relationType: BestPostsItemUIRelationType, post: Post): String = when (relationType) {
        BestPostsItemUIRelationType.BLOG -> post.blogTitle
        BestPostsItemUIRelationType.AUTHOR -> post.authors.joinToString(
            separator = STRING_SEPARATOR,
            transform = { it.name }
        )
    }

    private fun Post.toUIModel(
        relationType: BestPostsItemUIRelationType,
        relationTitle: String,
        relationText: String,
    ) = BestPostsItemUIModel(
        id = BestPostsItemUIModel::class.simpleName + id,
        postId = id,
        blogId = blogId,
        authorId = authors.firstOrNull()?.userId.orEmpty(),
        type = relationType,
        date = DateFormatter.formatRelativeDateTimeCompact(resourceManager::getString, publishedTime),
        linkedTextType = relationTitle,
        linkedText = relationText,
        title = title,
        commentCount = commentsCount,
        voteModel = VoteRatingModel(
            selfVoteResult = VoteResult.UNKNOWN,
            voteRating = voteRating?.voteRating ?: 0,
        ),
        backgroundMainType = BackgroundMainType.FLAT,
        mainTagLogo = links?.logo?.logo.orEmpty(),
        relatedTagLogo = links?.extra?.logo.orEmpty(),
        showMainTagLogo = links != null,
        showRelatedTagLogo = links?.extra != null,
    )

    /**
     * Any non-empty blog id marks the post as a blog post, and an empty one credits its authors
     * instead.
     */
    private fun relationType(post: Post): BestPostsItemUIRelationType = if (post.blogId.isNotEmpty()) {
        BestPostsItemUIRelationType.BLOG
    } else {
        BestPostsItemUIRelationType.AUTHOR
    }

    private companion object {
        const val STRING_SEPARATOR = ", "
    }
}
