/*
 * Translates feed-screen actions into AnalyticsTracker calls. trackScreen picks one screen object:
 * a tag screen keyed by the tag's category when a tag id is present, and otherwise the general
 * feed screen, with or without a sport id. Each of the other methods wraps one action in its
 * matching event type. The premium promo click goes through the tracker's generic event call
 * instead of a typed event.
 */
package com.valvorix.features.feed.feature_feed_news.domain.interactor.analytics

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.BestPostsShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CustomNewsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToAllPostsAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToBestPostAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToBlogAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.NewsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpensSportsSelectorAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.PersonNewsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.SelectSportsInSelectorAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagCustomNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamNewsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentNewsAnalyticsParam

internal class FeedNewsAnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker,
) : AnalyticsInteractor {

    override fun trackScreen(
        selectedSport: Category?,
        tagId: String?,
        category: TagCategory?,
    ) {
        // The tag takes priority over the sport: with a non-empty tagId, the selected sport is
        // ignored entirely.
        val screen = when {
            tagId.isNullOrEmpty().not() -> {
                // A null category is treated as TagCategory.ALL, which createScreen has no case
                // for, so such a tag id yields no screen and nothing is tracked.
                createScreen(category ?: TagCategory.ALL, tagId.orEmpty())
            }

            // The sport id is sent only when the sport is set, is not the default and has a
            // non-empty id. For example, a default sport falls to the else branch and yields a
            // screen built with an argument-less NewsAnalyticsParam.
            selectedSport != null && !selectedSport.isDefault() && selectedSport.id.isNotEmpty() -> {
                FeedNewsScreenAnalytics(
                    NewsAnalyticsParam(
                        selectedSport.id,
                    ),
                )
            }

            else -> FeedNewsScreenAnalytics(
                NewsAnalyticsParam(),
            )
        }
        // Only the tag branch can yield null, so an unmatched tag category skips tracking instead
        // of falling back to the feed screen.
        screen?.let { analytics.trackScreen(it) }
    }

    private fun createScreen(
        category: TagCategory,
        tagId: String,
    ): AnalyticsScreen? {
        // The football and non-football variants of each kind map to the same screen type, and the
        // tag id becomes that kind's param; any category not listed here returns null.
        return when (category) {
            TagCategory.FOOTBALL_PERSON,
            TagCategory.NON_FOOTBALL_PERSON,
                -> TagPersonNewsScreenAnalytics(
                PersonNewsAnalyticsParam(
                    person = NewsAnalyticsParam(
                        tagId,
                    ),
                ),
            )

            TagCategory.FOOTBALL_TEAM,
            TagCategory.NON_FOOTBALL_TEAM,
                -> TagTeamNewsScreenAnalytics(
                TeamNewsAnalyticsParam(
                    team = NewsAnalyticsParam(
                        tagId,
                    ),
                ),
            )

            TagCategory.FOOTBALL_TOURNAMENT,
            TagCategory.NON_FOOTBALL_TOURNAMENT,
                -> TagTournamentNewsScreenAnalytics(
                TournamentNewsAnalyticsParam(
                    tournament = NewsAnalyticsParam(
                        tagId,
                    ),
                ),
            )

            TagCategory.CUSTOM -> TagCustomNewsScreenAnalytics(
                CustomNewsAnalyticsParam(
                    custom = NewsAnalyticsParam(
                        tagId,
                    ),
                ),
            )

            else -> null
        }
    }

    /**
     * Each of these methods forwards exactly one typed event per call and passes any id through
     * unchanged, with no filtering or deduplication.
     */
    override fun trackSelectSportInSelector(sportId: String) {
        analytics.trackEvent(SelectSportsInSelectorAnalyticsEvent(sportId))
    }

    override fun trackOpenSportsSelector() {
        analytics.trackEvent(OpensSportsSelectorAnalyticsEvent())
    }

    override fun trackGoToBlog(blogId: String) {
        analytics.trackEvent(GoToBlogAnalyticsEvent(blogId))
    }

    override fun trackGoToBestPost(postId: String) {
        analytics.trackEvent(GoToBestPostAnalyticsEvent(postId))
    }

    override fun trackGoToAllPosts() {
        analytics.trackEvent(GoToAllPostsAnalyticsEvent())
    }

    override fun trackBestPostsShown() {
        analytics.trackEvent(BestPostsShownAnalyticsEvent())
    }

    override fun trackProgrammaticAdClick(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdClickAnalyticsEvent(adUnitId))
    }

    override fun trackProgrammaticAdShown(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdShownAnalyticsEvent(adUnitId))
    }

    override fun trackPromoPremiumClick() {
        // Unlike the other methods, this one uses the tracker's untyped event call with category
        // and action strings and two null arguments.
        analytics.event("promo_header", "click_premium", null, null)
    }
}
