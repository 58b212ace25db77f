/*
 * Builds a match's content feed. mapFeed first resolves both teams through mapTeam, then maps each
 * query item to a news or post entry and keeps the items that yield one. Posts are mapped with no
 * current user.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchHomeTabContentFeedData
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragment

/**
 * The news and posts about a match, in the server's order, with the match's two teams. Without
 * both teams, or without any news or post, there is no feed.
 */
class MatchContentFeedMapper(
    private val newsMapper: NewsMapper,
    private val postsMapper: PostMapper,
    private val commonMapper: NetworkMapper,
) {

    fun mapFeed(
        matchId: String,
        matchContents: List<MatchHomeTabDataQuery.Item>?,
        homeTeam: MatchTeamInfoFragment?,
        awayTeam: MatchTeamInfoFragment?,
    ): MatchHomeTabContentFeedData? {
        // The teams are checked before any item is mapped, so a missing team returns early without
        // calling the news or post mapper.
        val home = mapTeam(homeTeam) ?: return null
        val away = mapTeam(awayTeam) ?: return null
        // The post fragment is tried only when the news step yields null, and an item for which
        // both steps yield null is dropped.
        val feed = matchContents.orEmpty().mapNotNull { item ->
            item.newsContentFeedFragment?.let { newsMapper.mapNews(it) }
                ?: item.postContentFeedFragment?.let { postsMapper.mapPostFeed(it, currentUserId = null) }
        }
        // The check runs after null items are dropped, so items that all fail to map also give
        // null.
        if (feed.isEmpty()) return null
        return MatchHomeTabContentFeedData(homeTeam = home, awayTeam = away, contentFeed = feed)
    }

    private fun mapTeam(team: MatchTeamInfoFragment?): MatchTeam? = team?.let {
        // The tag id wins over the fragment id: tag "t1" with id "s9" gives "t1".
        MatchTeam(
            id = it.tag?.id ?: it.id,
            logoUrl = it.logo.main,
            name = commonMapper.resolveTeamName(lineUpTeam = it.tag?.tagTeamInfoFragment, name = it.name),
        )
    }
}
