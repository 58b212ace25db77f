/*
 * Builds the content-feed section of a match home tab: a title, the news and user posts from the
 * feed, then one more-content row for each team. mapContentFeed hands each feed entry to
 * NewsFeedUIMapper or PostsFeedUIMapper through mapFeedItems. It adds the spacers, title and team
 * rows only when at least one entry was mapped. currentUserRoles is passed through to the posts
 * mapper and nowhere else.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchHomeTabContentFeedData
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.feed.NewsFeedUIMapper
import com.valvorix.common.common_ui.presentation.mapper.feed.PostsFeedUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchContentFeedTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTopPlayersUiModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchContentFeedMapper(
    private val newsFeedMapper: NewsFeedUIMapper,
    private val postsFeedMapper: PostsFeedUIMapper,
    private val resourceManager: ResourceManager,
) {

    /**
     * Returns an empty list for a null feed or when no entry maps to a row, so the team rows are
     * hidden as well. Otherwise the order is a 16dp spacer, the title, an 8dp spacer, each item
     * followed by an 8dp spacer, the home team row, an 8dp spacer and the away team row.
     */
    fun mapContentFeed(
        contentFeed: MatchHomeTabContentFeedData?,
        currentUserRoles: Set<UserRole>,
    ): List<ListItem> = if (contentFeed == null) {
        emptyList()
    } else {
        val contentFeedItems = mapFeedItems(
            feedItems = contentFeed.contentFeed,
            currentUserRoles = currentUserRoles,
        )
        if (contentFeedItems.isEmpty()) {
            emptyList()
        } else {
            buildList {
                add(
                    VerticalSpaceUIModel(
                        id = "match_content_feed_widget_top_vertical_space_item_id",
                        sizeDp = VERTICAL_SPACE * 2,
                    ),
                )
                add(
                    MatchContentFeedTitleUIModel(
                        id = "match_content_feed_title_item_id",
                        title = resourceManager.getString(StringResourceIds.matchContentFeedTitle),
                    ),
                )
                add(
                    VerticalSpaceUIModel(
                        id = "match_content_feed_top_vertical_space_item_id",
                        sizeDp = VERTICAL_SPACE,
                    ),
                )
                addAll(contentFeedItems)
                // No spacer is added before the home team row because the last feed item already
                // brings its own.
                add(contentFeed.homeTeam.mapTeamContent())
                add(
                    VerticalSpaceUIModel(
                        id = "match_content_feed_teams_vertical_space_item_id",
                        sizeDp = VERTICAL_SPACE,
                    ),
                )
                add(contentFeed.awayTeam.mapTeamContent())
            }
        }
    }

    /**
     * Only NewsItem and UserPost are shown, and each mapped item is followed by its own spacer.
     * Spacer ids use the index in the source list, so they stay unique even when skipped items
     * leave gaps (for example 0, 2).
     */
    private fun mapFeedItems(
        feedItems: List<Any>,
        currentUserRoles: Set<UserRole>,
    ): List<ListItem> = feedItems.flatMapIndexed { index, feedItem ->
        val listItem = when (feedItem) {
            is NewsItem -> newsFeedMapper.mapNews(news = feedItem)
            is UserPost -> postsFeedMapper.mapPost(post = feedItem, currentUserRoles = currentUserRoles)
            else -> null
        }
        // Entries of other types are dropped together with their spacer.
        if (listItem == null) {
            emptyList()
        } else {
            listOf(
                listItem,
                VerticalSpaceUIModel(
                    id = "match_content_feed_vertical_space_item_id $index",
                    sizeDp = VERTICAL_SPACE,
                ),
            )
        }
    }

    /**
     * The id embeds the team id, so home and away rows differ as long as their team ids differ.
     * The title inserts the team name into the matchMoreTeamContent string.
     */
    private fun MatchTeam.mapTeamContent(): MatchTopPlayersUiModel = MatchTopPlayersUiModel(
        id = "match_more_team_content_${id}_item_id",
        teamId = id,
        teamLogo = logo,
        title = resourceManager.getString(
            StringResourceIds.matchMoreTeamContent,
            name,
        ),
    )

    private companion object {
        // Base spacer height in dp; the top spacer uses twice this value, 16.
        const val VERTICAL_SPACE = 8
    }
}
