/*
 * Turns ClubFeedMainState into the flat list of items that ClubFeedAdapter renders. Loading, error
 * and empty states each end the list at once with a single item. Otherwise it assembles the
 * optional header banner, the rate-us banner, the posts with an optional bookmakers widget, a
 * footer and a final spacer.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.mapper

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_ui.presentation.mapper.ads.AdsMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rate_us.RateUsBannerItem
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState

class ClubFeedItemsMapper(
    private val adsBookmakersWidgetUIMapper: AdsMapper,
) {
    fun toListItems(state: ClubFeedMainState): List<ListItem> {
        val list = mutableListOf<ListItem>()

        // Loading takes priority over error and empty, so a state that is both loading and failed
        // shows only the loader.
        if (state.isLoading) {
            list.add(LoaderItem())
            return list
        }

        if (state.isError) {
            list.add(ErrorItem())
            return list
        }

        // Returning here means posts below always has at least one element, so inserting at index
        // 1 is in range.
        if (state.items.isEmpty()) {
            list.add(EmptyItem())
            return list
        }

        // The banner is added only when both the banner and its ad unit id are non-null.
        state.headerBanner?.adUnitId?.let { adUnitId ->
            list.add(
                AdsHeaderBannerUIModel("header_banner_item_id", adUnitId, 8),
            )
        }

        if (state.showRateUs) {
            list.add(RateUsBannerItem.INSTANCE)
            list.add(VerticalSpaceUIModel("rate_us_bottom_offset_item_id", 8))
        }

        // The feed's posts are drawn as post cards (PostFeedModel) with the current user's roles.
        val posts = state.items.map { if (it is UserPost) PostFeedModel(it.id, it, it.votes, state.userRoles) else it }
        // A null result means no widget, and the posts are added unchanged.
        val bookmakersWidget: ListItem? = adsBookmakersWidgetUIMapper.mapAds(state.ads)
        if (bookmakersWidget != null) {
            // Widget goes after the first post, preceded by a spacer
            val withWidget =
                posts
                    .toMutableList()
                    .apply {
                        // Inserting the spacer at the same index afterwards pushes the widget
                        // down, so posts [A, B] become [A, spacer, widget, B], and a single post
                        // [A] becomes [A, spacer, widget].
                        add(1, bookmakersWidget)
                        add(1, VerticalSpaceUIModel("club_feed_posts_bookmaker_item_offset_item_id", 8))
                    }
            list.addAll(withWidget)
        } else {
            list.addAll(posts)
        }

        // hasMore wins, so the load-more trigger appears even while isLoadingMore is true. The
        // bottom indicator shows only when nothing more is expected and a load or refresh is still
        // running.
        if (state.hasMore) {
            list.add(SimpleItem("club_feed_posts_load_more_item_id"))
        } else if (state.isLoadingMore || state.isRefreshing) {
            list.add(BottomLoadingIndicator("club_feed_posts_loading_item_id"))
        }

        // The bottom spacer is added to every content list, after any footer item.
        list.add(VerticalSpaceUIModel("club_feed_posts_item_offset_item_id", 8))

        return list
    }
}
