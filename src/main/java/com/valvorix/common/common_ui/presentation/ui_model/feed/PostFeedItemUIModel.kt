/*
 * Holds the display fields for a post entry as a ListItem, including a nested vote rating model
 * and optional author, blog and status values. Equality and hashing cover all fifteen fields and
 * rely on the nested types' own equals and hashCode. Any change, even to the vote rating alone,
 * makes the whole item compare as different.
 */
package com.valvorix.common.common_ui.presentation.ui_model.feed

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserShortInfoModel

/**
 * mainPost, selfPost and postStatus have defaults of false, false and null. The other fields must
 * be given explicitly, including the nullable author and blogInfo.
 */
class PostFeedItemUIModel(
    override val id: String,
    val title: String,
    val time: String,
    val image: String,
    val author: UserShortInfoModel?,
    val description: String,
    val commentsCount: String,
    val hasComments: Boolean,
    val voteRatingModel: ContentVoteRatingUIModel,
    val mainPost: Boolean = false,
    val selfPost: Boolean = false,
    val specialLabel: String,
    val blogInfo: ContentSubscriptionUI?,
    val postStatus: PostStatus? = null,
    val currentUserBlogModerator: Boolean,
) : ListItem(id) {
    /**
     * Checks the fields in declaration order and stops at the first difference. Nullable fields
     * compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostFeedItemUIModel) return false
        return when {
            this.id != other.id -> false
            this.title != other.title -> false
            this.time != other.time -> false
            this.image != other.image -> false
            this.author != other.author -> false
            this.description != other.description -> false
            this.commentsCount != other.commentsCount -> false
            this.hasComments != other.hasComments -> false
            // Delegates to ContentVoteRatingUIModel.equals, so two posts whose vote result and
            // rating match compare equal even when they hold different rating instances.
            this.voteRatingModel != other.voteRatingModel -> false
            this.mainPost != other.mainPost -> false
            this.selfPost != other.selfPost -> false
            this.specialLabel != other.specialLabel -> false
            this.blogInfo != other.blogInfo -> false
            this.postStatus != other.postStatus -> false
            this.currentUserBlogModerator != other.currentUserBlogModerator -> false
            else -> true
        }
    }

    /**
     * Nullable fields add 0 when they are null, and the rest add their own hash. The order matches
     * equals, so equal posts always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + commentsCount.hashCode()
        result = 31 * result + hasComments.hashCode()
        result = 31 * result + voteRatingModel.hashCode()
        result = 31 * result + mainPost.hashCode()
        result = 31 * result + selfPost.hashCode()
        result = 31 * result + specialLabel.hashCode()
        result = 31 * result + (blogInfo?.hashCode() ?: 0)
        result = 31 * result + (postStatus?.hashCode() ?: 0)
        result = 31 * result + currentUserBlogModerator.hashCode()
        return result
    }

    /**
     * Prints every field, including the nested vote rating through its own toString.
     */
    override fun toString(): String =
        "PostFeedItemUIModel(id=$id, title=$title, time=$time, image=$image, author=$author, description=$description, commentsCount=$commentsCount, hasComments=$hasComments, voteRatingModel=$voteRatingModel, mainPost=$mainPost, selfPost=$selfPost, specialLabel=$specialLabel, blogInfo=$blogInfo, postStatus=$postStatus, currentUserBlogModerator=$currentUserBlogModerator)"
}
