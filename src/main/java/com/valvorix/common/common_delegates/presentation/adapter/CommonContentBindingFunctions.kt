/*
 * Stateless binding helpers that write post and blog data into view bindings and text views. Each
 * helper decides visibility with setVisibilityState and then fills text, images or icons. A null
 * status counts as published; only UNPUBLISHED hides the comment and vote rows and makes the time
 * come from the cancel timestamp. User names become tappable spans through buildClickableText and
 * setLinkSpan.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import com.valvorix.common.common_delegates.databinding.DelegateIconTextBinding
import com.valvorix.common.common_delegates.databinding.LinearImageTextBinding
import com.valvorix.common.common_delegates.databinding.SmallImageTextBinding
import com.valvorix.common.common_models.domain.content_subscriptions.BlogInfoModel
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.user.UserShortInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.appendElements
import com.valvorix.common.common_ui.presentation.extensions.buildClickableText
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.loadResourceImage
import com.valvorix.common.common_ui.presentation.extensions.setLinkSpan
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import kotlin.math.abs

object CommonContentBindingFunctions {

    fun bindBlog(
        view: DelegateIconTextBinding,
        blog: BlogInfoModel?,
        user: UserShortInfoModel?,
        isPremium: Boolean,
        onPremiumClick: () -> Unit
    ) {
        // The row shows only for a non-null blog on a premium item.
        val hasBlog = blog != null && isPremium
        view.root.setVisibilityState(hasBlog)
        // Logo and label are filled for any non-null blog, even while the row is hidden because
        // isPremium is false; a null blog leaves them as they were.
        blog?.let {
            with(view.image) {
                setVisibilityState(blog.logo.isNotEmpty())
                loadImage(blog.logo)
            }
            with(view.label) {
                // Only a user with a non-empty name gets the clickable header; otherwise the label
                // is the bare blog name.
                text = if (user != null && user.name.isNotEmpty()) {
                    buildUserHeader(blog.name, user, view.root.context, onPremiumClick)
                } else {
                    blog.name
                }

                // Spans in the label react to taps only with a link movement method, so it is set
                // on both branches.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun bindCommentsCounter(
        view: LinearImageTextBinding,
        comments: Int,
        status: PostStatus? = null
    ) {
        // Example: comments = 3 gives the filled icon and label "3"; comments = 0 gives the empty
        // icon and hides only the label, while the icon stays.
        val icon = getCommentsIconRes(comments)
        val showCommentsCounter = comments != 0
        val showPublishedStatus = status != PostStatus.UNPUBLISHED
        // The whole row hides only for UNPUBLISHED; a null status keeps it shown.
        view.root.setVisibilityState(showPublishedStatus)
        view.icon.loadResourceImage(icon)

        view.label.setVisibilityState(showCommentsCounter)
        view.label.text = comments.toString()
    }

    fun bindStructuredDescription(tvDescription: TextView, item: StructuredBodyItem?) {
        // Only paragraph and quote blocks render text; any other block or null hides the view and
        // clears its text.
        when (item) {
            is StructuredBodyItem.ParagraphBlock -> {
                tvDescription.setVisibilityState(true)
                tvDescription.text =
                    SpannableStringBuilder().apply {
                        appendElements(item.elements)
                    }
            }

            is StructuredBodyItem.QuoteBlock -> {
                tvDescription.setVisibilityState(true)
                tvDescription.text =
                    SpannableStringBuilder().apply {
                        appendElements(item.elements)
                    }
            }

            else -> {
                tvDescription.setVisibilityState(false)
                tvDescription.text = ""
            }
        }
    }

    fun bindImage(
        ivImage: ImageView,
        image: String,
    ) {
        ivImage.setVisibilityState(image.isNotEmpty())
        // Skipping the load for an empty URL leaves the image view untouched while it is hidden.
        if (image.isNotEmpty()) {
            ivImage.loadImage(image, DrawableIds.imagePlaceholder)
        }
    }

    fun bindText(textView: TextView, title: String) {
        with(textView) {
            setVisibilityState(title.isNotEmpty())
            text = title
        }
    }

    fun bindTime(
        tvTime: TextView,
        timestamp: Long,
        canceledAt: Long,
        status: PostStatus?,
    ) {
        // Unpublished posts show when they were cancelled; zero for the chosen value means no
        // time, which hides the view and keeps its old text.
        val timeValue = if (status == PostStatus.UNPUBLISHED) canceledAt else timestamp

        tvTime.setVisibilityState(timeValue != 0L)
        if (timeValue != 0L) {
            tvTime.text = DateFormatter.formatRelativeTimeLocalized(tvTime.context, timeValue)
        }
    }

    fun bindVoting(
        view: SmallImageTextBinding,
        voteModel: VoteRatingModel,
        showVote: Boolean = false,
        status: PostStatus? = null
    ) {
        val vote = voteModel.voteRating
        // With showVote false the count always shows unless unpublished; with showVote true a zero
        // rating hides it.
        val showVotesResults = if (!showVote) {
            true
        } else {
            vote != 0
        }
        val showPublishedStatus = status != PostStatus.UNPUBLISHED

        val visible = showVotesResults && showPublishedStatus
        // The count is unsigned and the sign moves into the icon: vote = -5 shows "5" with the
        // negative icon, vote = 0 shows "0" with the positive icon.
        val votes = abs(vote)
        val iconId = getRatingIconRes(vote)

        view.root.setVisibilityState(visible)
        view.smallTextView.text = votes.toString()
        view.smallImageView.loadResourceImage(iconId)
    }

    /**
     * Builds "<name> <inBlog text> <blog name>", with the name decorated as premium when
     * hasActivePremium is true; null counts as false.
     */
    private fun buildUserHeader(
        it: String,
        user: UserShortInfoModel,
        context: Context,
        onPremiumClick: () -> Unit
    ): SpannableStringBuilder {
        return user.name.buildClickableText(
            user.hasActivePremium ?: false,
            context,
            onPremiumClick
        ).apply {
            append(" ${context.getString(StringResourceIds.inBlog)} ")
            append(it)
        }
    }

    private fun getCommentsIconRes(comments: Int): Int {
        return if (comments <= 0) {
            DrawableIds.commentsEmptyIcon
        } else {
            DrawableIds.commentsIcon
        }
    }

    private fun getRatingIconRes(vote: Int): Int {
        return if (vote >= 0) {
            DrawableIds.ratingPositiveIcon
        } else {
            DrawableIds.ratingNegativeIcon
        }
    }

    /**
     * Appends startText and then each user's name, separated by ", ", and links each name alone to
     * that user's id through setLinkSpan. Premium decoration applies only when hasPremiumOnly is
     * set and the user's premium flag is true.
     */
    fun createMultiClickableText(
        openUserListener: (String) -> Unit,
        users: List<UserShortInfoModel>,
        startText: String,
        context: Context,
        onPremiumClick: () -> Unit = {},
        hasPremiumOnly: Boolean = false,
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(startText)
            var start = startText.length
            users.forEachIndexed { index, userShortInfoModel ->

                append(
                    if (hasPremiumOnly && userShortInfoModel.hasActivePremium == true) {
                        userShortInfoModel.name.buildClickableText(
                            true,
                            context,
                            onPremiumClick
                        )
                    } else userShortInfoModel.name
                )
                setLinkSpan(
                    linkListener = openUserListener::invoke,
                    start = start,
                    end = this.length,
                    link = userShortInfoModel.id,
                )
                if (index != users.lastIndex) {
                    append(", ")
                }

                // Start moves past the separator, so it never falls inside a link. Example:
                // startText "By " with Ann and Bob links 3..6 to Ann and 8..11 to Bob.
                start = this.length
            }
        }
    }
}
