/*
 * Turns domain comment data into the flat, mixed-type item list a discussion screen shows, and
 * patches that list as new pages or sort results arrive. buildDiscussionItems makes the starting
 * list in a fixed order: content header, sort section, first comment, then the rest.
 * insertComments and replaceComments take such a list back in and return a new one, so each call
 * works on the output of an earlier call. Every comment that passes through gets the viewer's
 * roles attached.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.state

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData
import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.comments.ParentContentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.extension.indexOfFirstMatch
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.ContentHeader
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.DiscussionCommentsSortUIType
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.SortOption
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.SortSection

class DiscussionStateMapper(private val resourceManager: ResourceManager) {
    /**
     * Options go OLDEST then NEWEST, so index 0 starts the section on OLDEST until applySort moves
     * the selection.
     */
    private fun createSortSection() = SortSection(
        sortOptions = listOf(
            SortOption(DiscussionCommentsSortUIType.OLDEST, resourceManager.getString(StringResourceIds.sortOldest)),
            SortOption(DiscussionCommentsSortUIType.NEWEST, resourceManager.getString(StringResourceIds.sortNewest)),
        ),
        selectedIndex = 0,
    )

    private fun createContentHeader(content: ParentContentModel) = ContentHeader(
        id = content.id,
        text = content.text,
        type = content.contentType,
        time = when (content.contentType) {
            ContentType.POST -> resourceManager.getString(StringResourceIds.postContentLabel)
            ContentType.NEWS -> resourceManager.getString(StringResourceIds.newsContentLabel)
            else -> ""
        },
    )

    /**
     * Every value other than NEW falls back to OLDEST.
     */
    private fun SortType.toUiSortType() = when (this) {
        SortType.NEW -> DiscussionCommentsSortUIType.NEWEST
        else -> DiscussionCommentsSortUIType.OLDEST
    }

    /**
     * Example: NEW maps to NEWEST, which sits at index 1 of the list built by createSortSection,
     * so selectedIndex becomes 1.
     */
    private fun applySort(sort: SortType, sortSection: SortSection) = sortSection
        .copy(selectedIndex = sortSection.sortOptions.indexOfFirstMatch { it.matchesSort(sort) })

    private fun SortOption.matchesSort(type: SortType) = this.type == type.toUiSortType()

    fun buildDiscussionItems(
        commentsData: DiscussionCommentsData,
        data: DiscussionMainInfoData,
        currentUserRoles: Set<UserRole>,
    ): List<Any> {
        // The first page of a thread starts with its first comment, which initialComment already shows.
        val updatedComments = commentsData.comments
            .filterNot { it.id == data.initialComment.id }
            .map { it.withRoles(currentUserRoles) }

        // Later calls find positions by item type and by the list's end, so this order of items
        // matters.
        return buildList {
            add(createContentHeader(data.parentContent))
            add(createSortSection())
            add(
                data.initialComment.copy(
                    currentUserRoles = currentUserRoles,
                ),
            )
            addAll(updatedComments)
        }
    }

    fun insertComments(
        data: List<Any>,
        comments: List<CommentModel>,
        sort: SortType,
        currentUserRoles: Set<UserRole>,
    ): List<Any> {
        // Only the sort section is rebuilt; every other item passes through unchanged.
        val updatedItems = data.map { item ->
            if (item is SortSection) applySort(sort, item) else item
        }
        // A re-sorted first page starts with the thread's first comment again; only its replies go in.
        val additionalCommentsItems = comments.filterNot { it is ParentCommentModel }.map { it.withRoles(currentUserRoles) }
        val updatedItemMutable = updatedItems.toMutableList()

        // Replace the comments that follow the last parent comment with the new ones
        val lastIndexComments = updatedItems.indexOfLast { it is ParentCommentModel }
        if (lastIndexComments != -1) {
            // Removes only the unbroken run of responses right after that parent; an item of any
            // other type stops the loop. Example: [header, sort, P, R1, R2] with incoming [P2, R3]
            // becomes [header, sort, P, R3].
            while (updatedItemMutable.getOrNull(lastIndexComments + 1) is CommentResponseModel) {
                updatedItemMutable.removeAt(lastIndexComments + 1)
            }
            updatedItemMutable.addAll(lastIndexComments + 1, additionalCommentsItems)
            return updatedItemMutable
        }
        // With no parent comment in the list, nothing is inserted and only the sort selection
        // changes.
        return updatedItemMutable
    }

    fun replaceComments(
        data: List<Any>,
        comments: List<CommentModel>,
        currentUserRoles: Set<UserRole>,
    ): List<Any> {
        val updatedComments = comments.map { it.withRoles(currentUserRoles) }
        val updatedItemMutable = data.toMutableList()
        // Drops the last item before appending, so data must hold at least one item. Example:
        // [header, sort, P, R1] with [R2, R3] gives [header, sort, P, R2, R3].
        updatedItemMutable.removeAt(data.lastIndex)
        updatedItemMutable.addAll(updatedComments)
        return updatedItemMutable
    }

    /** The viewer's roles go on every comment (they decide which moderation actions show). */
    private fun CommentModel.withRoles(roles: Set<UserRole>): CommentModel = when (this) {
        is ParentCommentModel -> copy(currentUserRoles = roles)
        is CommentResponseModel -> copy(currentUserRoles = roles)
        else -> this
    }
}
