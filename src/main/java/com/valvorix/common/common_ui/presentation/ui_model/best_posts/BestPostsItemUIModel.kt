/*
 * Holds the values one best-posts list row needs and gives the row value-based equality. Two
 * instances with the same sixteen properties are equal, hash alike and print alike, whichever
 * objects they are. The id is kept as its own property and is also passed to the ListItem
 * constructor. equals, hashCode and toString walk the same properties in declaration order, so a
 * property added to the constructor must also be added to all three.
 */
package com.valvorix.common.common_ui.presentation.ui_model.best_posts

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class BestPostsItemUIModel(
    override val id: String,

    val postId: String,
    val blogId: String,
    val authorId: String,
    val type: BestPostsItemUIRelationType,

    val date: String,
    val linkedTextType: String,
    val linkedText: String,
    val title: String,
    val commentCount: Int,
    val voteModel: VoteRatingModel,

    val backgroundMainType: BackgroundMainType,
    val mainTagLogo: String,
    val relatedTagLogo: String,
    val showMainTagLogo: Boolean,
    val showRelatedTagLogo: Boolean,
) : ListItem(id) {

    /**
     * Checks identity first as a shortcut, then rejects any other class, including null. It
     * returns false at the first property that differs, and type and voteModel compare through
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BestPostsItemUIModel) return false

        if (id != other.id) return false
        if (postId != other.postId) return false
        if (blogId != other.blogId) return false
        if (authorId != other.authorId) return false
        if (type != other.type) return false
        if (date != other.date) return false
        if (linkedTextType != other.linkedTextType) return false
        if (linkedText != other.linkedText) return false
        if (title != other.title) return false
        if (commentCount != other.commentCount) return false
        if (voteModel != other.voteModel) return false
        if (backgroundMainType != other.backgroundMainType) return false
        if (mainTagLogo != other.mainTagLogo) return false
        if (relatedTagLogo != other.relatedTagLogo) return false
        if (showMainTagLogo != other.showMainTagLogo) return false
        if (showRelatedTagLogo != other.showRelatedTagLogo) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the id's hash and folds in each further property as 31 * result + hash, in
        // the same order equals checks them. For example, a result of 2 followed by a property
        // hash of 5 gives 67. Int arithmetic wraps on overflow, so large totals just cycle through
        // negative values.
        var result = id.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + blogId.hashCode()
        result = 31 * result + authorId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + linkedTextType.hashCode()
        result = 31 * result + linkedText.hashCode()
        result = 31 * result + title.hashCode()
        // commentCount is already an Int, so it is added directly as its own hash.
        result = 31 * result + commentCount
        result = 31 * result + voteModel.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        result = 31 * result + mainTagLogo.hashCode()
        result = 31 * result + relatedTagLogo.hashCode()
        // A Boolean hashes to one of two fixed values, so flipping either show flag changes the
        // result.
        result = 31 * result + showMainTagLogo.hashCode()
        result = 31 * result + showRelatedTagLogo.hashCode()
        return result
    }

    /**
     * Prints every property by name using each value's own toString, so nested values such as
     * voteModel appear in their own format.
     */
    override fun toString(): String {
        return "BestPostsItemUIModel(" +
            "id=$id, " +
            "postId=$postId, " +
            "blogId=$blogId, " +
            "authorId=$authorId, " +
            "type=$type, " +
            "date=$date, " +
            "linkedTextType=$linkedTextType, " +
            "linkedText=$linkedText, " +
            "title=$title, " +
            "commentCount=$commentCount, " +
            "voteModel=$voteModel, " +
            "backgroundMainType=$backgroundMainType, " +
            "mainTagLogo=$mainTagLogo, " +
            "relatedTagLogo=$relatedTagLogo, " +
            "showMainTagLogo=$showMainTagLogo, " +
            "showRelatedTagLogo=$showRelatedTagLogo" +
            ")"
    }
}
