/*
 * Turns a ClubFeedPostsScreenState into the flat list of rows the feed shows, and is rebuilt from
 * scratch on every call. It shows one full-screen state (loading, error or empty) or the content.
 * The content is an optional header banner, a filter buttons row, post cards, an optional footer
 * and a bottom spacer. For example, two posts with hasMore true and no banner give five rows:
 * filter buttons, two cards, BottomLoadingIndicator and the spacer.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.mapper

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_ui.presentation.mapper.posts_feed.PostsFeedMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState

internal class ClubFeedPostsMapper(private val postsFeedUIMapper: PostsFeedMapper) {

    fun toRenderItems(state: ClubFeedPostsScreenState): List<ListItem> =
        mutableListOf<ListItem>().apply {
            // Branch order sets priority: loading beats error, and error beats an empty list. A
            // state with both loading and error true yields only the spacer and the loader.
            when {
                state.loading -> {
                    add(VerticalSpaceUIModel(id = "club_feed_posts_loading_item_offset_item_id", sizeDp = 8))
                    add(LoaderItem())
                }

                state.error -> {
                    add(ErrorItem())
                }

                state.posts.isEmpty() -> {
                    add(EmptyItem())
                }

                else -> {
                    // The banner row is added only when both the model and its adUnitId are
                    // non-null. When present, it is always the first content row.
                    state.adsHeaderBannerModel?.adUnitId?.let {
                        add(
                            AdsHeaderBannerUIModel(
                                id = "header_banner_item_id",
                                adUnitId = it,
                                16,
                                16,
                            )
                        )
                    }
                    // Posts are drawn as post cards (PostFeedModel) with the user's roles.
                    val posts = state.posts.map { if (it is UserPost) PostFeedModel(it.id, it, it.votes, state.currentUserRoles) else it }
                    // The selected filter and the full available list together decide the buttons
                    // row, which is added as a single row above the posts.
                    val filterButtons = postsFeedUIMapper.buildFilterButtons(
                        availablePostFilters = state.availablePostFilters,
                        selectedFilter = state.selectedPostFilter,
                    )
                    add(filterButtons)
                    addAll(posts)
                    // postsError takes precedence over postsLoading and hasMore. When all three
                    // are false, no footer is added and the list ends with the spacer.
                    when {
                        state.postsError -> {
                            // This footer row has a fixed id and replaces the bottom loading
                            // indicator while postsError is set.
                            add(SimpleItem("club_feed_posts_load_more_item_id"))
                        }

                        state.postsLoading || state.hasMore -> {
                            add(BottomLoadingIndicator("club_feed_posts_loading_item_id"))
                        }
                    }
                    add(VerticalSpaceUIModel(id = "club_feed_posts_item_offset_item_id", sizeDp = 8))
                }
            }
        }
}
