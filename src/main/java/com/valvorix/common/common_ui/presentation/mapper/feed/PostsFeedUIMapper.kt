/*
 * Builds the feed card model for a user post. mapPost collects each piece from a private helper:
 * description text from the structured body block, a compact relative time chosen by publication
 * status, the vote rating and an optional blog subscription line. It also sets a moderator flag
 * from the viewer's roles. The helpers keep no state and read only their argument, the resource
 * manager and the date formatter.
 */
package com.valvorix.common.common_ui.presentation.mapper.feed

import android.text.SpannableStringBuilder
import com.valvorix.common.common_models.domain.content_subscriptions.BlogInfoModel
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.appendElements
import com.valvorix.common.common_ui.presentation.ui_model.feed.ContentSubscriptionUI
import com.valvorix.common.common_ui.presentation.ui_model.feed.ContentVoteRatingUIModel
import com.valvorix.common.common_ui.presentation.ui_model.feed.PostFeedItemUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class PostsFeedUIMapper(private val resourceManager: ResourceManager, private val dateTimeUtil: DateFormatter) {

    /**
     * Only paragraph and quote blocks produce text. Their elements are appended to a
     * SpannableStringBuilder, and toString keeps the characters but drops any spans. Every other
     * block kind gives an empty string.
     */
    private fun mapBodyText(model: StructuredBodyItem): String = when (model) {
        is StructuredBodyItem.ParagraphBlock -> {
            SpannableStringBuilder().apply {
                appendElements(model.elements)
            }.toString()
        }

        is StructuredBodyItem.QuoteBlock -> {
            SpannableStringBuilder().apply {
                appendElements(model.elements)
            }.toString()
        }

        else -> ""
    }

    /**
     * Unpublished posts show when they were last changed (unpublished); every other status shows
     * the publish time, both in compact relative form.
     */
    private fun formatPostTime(post: UserPost): String {
        val time = if (post.status == PostStatus.UNPUBLISHED) {
            post.timeOfModification
        } else {
            post.timeOfPublication
        }
        return dateTimeUtil.formatRelativeDateTimeCompact(resourceManager::getString, time)
    }

    /**
     * A null blog info gives null, so the card has no subscription line. Otherwise the text is the
     * founder name and the blog name with the localized separator between them, padded by one
     * space on each side.
     */
    private fun mapSubscription(blogInfo: BlogInfoModel?): ContentSubscriptionUI? {
        return blogInfo?.let {
            ContentSubscriptionUI(
                id = it.id,
                text = it.founderName + " ${resourceManager.getString(StringResourceIds.blogAuthorSeparator)} " + it.name,
                imageUrl = it.logo
            )
        }
    }

    private fun mapVote(model: VoteRatingModel): ContentVoteRatingUIModel =
        ContentVoteRatingUIModel(
            selfVoteResult = model.selfVoteResult,
            voteRating = model.voteRating
        )

    /**
     * Edit actions depend only on the viewer holding MODERATOR_BLOG; isAuthor does not grant
     * them.
     */
    fun mapPost(post: UserPost, currentUserRoles: Set<UserRole>): PostFeedItemUIModel {
        return PostFeedItemUIModel(
            id = post.id,
            title = post.title,
            time = formatPostTime(post),
            image = post.image,
            author = post.author,
            description = post.body?.let(::mapBodyText).orEmpty(),
            commentsCount = post.commentsCount.toString(),
            hasComments = post.commentsCount > 0,
            voteRatingModel = mapVote(post.votes),
            selfPost = post.isAuthor,
            specialLabel = "",
            blogInfo = mapSubscription(post.blogInfo),
            currentUserBlogModerator = UserRole.MODERATOR_BLOG in currentUserRoles
        )
    }
}
