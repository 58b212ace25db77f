/*
 * Turns ProfilePostsState into the flat list of items a feed renders: a status title, an optional
 * published/unpublished switcher, then either an empty placeholder or the posts followed by a
 * loading or error footer. Title and button labels are ResourceManager strings chosen by post
 * status and user type.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.mapper

import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.feed.PostFeedTypeButtonSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.model.StatusTitleUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState

class UserPostsUIMapper(
    private val resourceManager: ResourceManager,
) {

    /**
     * Header items always come first. With no posts the list ends at EmptyItem, so no footer is
     * added even while loading. For example, isLoading true and empty items gives title, optional
     * switcher, EmptyItem.
     */
    fun mapToItems(state: ProfilePostsState): List<Any> = buildList {
        add(buildStatusTitle(state))
        if (state.isStatusSwitcherVisible) add(buildStatusSwitcher(state))
        if (state.items.isEmpty()) {
            add(EmptyItem())
            return@buildList
        }
        // Posts are drawn as post cards (PostFeedModel) with the user's roles.
        addAll(state.items.map { if (it is UserPost) PostFeedModel(it.id, it, it.votes, state.roles) else it })

        // Loading takes precedence over an error: with isLoadingMore true and loadMoreError set,
        // only the indicator is added. Either footer ends with an 8-unit spacer that reuses the
        // same id.
        if (state.isLoading || state.isLoadingMore) {
            add(BottomLoadingIndicator("user_discussions_load_more_item_id"))
            add(VerticalSpaceUIModel("user_discussions_loading_item_offset_item_id", 8))
        } else if (state.loadMoreError != null) {
            add(SimpleItem("user_discussions_load_more_error_item_id"))
            add(VerticalSpaceUIModel("user_discussions_loading_item_offset_item_id", 8))
        }
    }

    /**
     * The status is part of the id, so changing between published and unpublished gives the
     * switcher a new id. Each button carries its ButtonCategory as payload and is selected only
     * when the state's status matches it.
     */
    private fun buildStatusSwitcher(state: ProfilePostsState) =
        PostFeedTypeButtonSwitcherUIModel(
            id = "profile_posts_type_feed_buttons_switcher_item_id ${state.status}",
            buttons = listOf(
                ButtonSwitcherUIModel(
                    title = resourceManager.getString(StringResourceIds.publishedPosts),
                    selected = state.status == PostStatus.PUBLISHED,
                    payload = ButtonCategory.PUBLISHED,
                ),
                ButtonSwitcherUIModel(
                    title = resourceManager.getString(StringResourceIds.unpublishedPosts),
                    selected = state.status == PostStatus.UNPUBLISHED,
                    payload = ButtonCategory.UNPUBLISHED,
                ),
            ),
        )

    private fun buildStatusTitle(state: ProfilePostsState) =
        StatusTitleUIModel(
            title = when {
                state.status == PostStatus.UNPUBLISHED ->
                    resourceManager.getString(StringResourceIds.unpublishedPosts)

                state.status == PostStatus.PUBLISHED && state.userType == UserType.CURRENT_USER ->
                    resourceManager.getString(StringResourceIds.publishedPosts)

                else ->
                    resourceManager.getString(StringResourceIds.userPosts)
            },
        )
}
