/*
 * Turns posts-feed UI actions into calls on the injected AnalyticsTracker: ad clicks and
 * impressions, the premium promo click, post reports, opening the sports selector and picking a
 * sport each become one tracked event. Screen views go through trackScreen, which picks one screen
 * by priority (feed filter, then sport id with tag category, then a non-default category, else the
 * general feed). resolveSportId and createTagScreen build the parameters for that screen. The
 * class holds no state besides the tracker, so its methods can be called in any order.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.CustomPostsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedPostsTypeScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.OpensSportsSelectorAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.PersonPostsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PostsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PostsFeedAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PostsFeedEditorialAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PostsFeedNewAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PostsFeedPopularAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PostsTypeAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.SelectSportsInSelectorAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowReportDialogEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagCustomPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamPostsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentPostsAnalyticsParam

internal class PostsFeedAnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker,
) : AnalyticsInteractor {

    override fun trackProgrammaticAdClick(adUnitId: String) {
        analytics.trackEvent(
            ProgrammaticAdClickAnalyticsEvent(adUnitId = adUnitId),
        )
    }

    override fun trackProgrammaticAdShown(adUnitId: String) {
        analytics.trackEvent(
            ProgrammaticAdShownAnalyticsEvent(adUnitId = adUnitId),
        )
    }

    override fun trackPremiumPromoClick() {
        // Unlike the other methods, this one uses the tracker's raw event call with two strings
        // and two null arguments instead of a typed event object.
        analytics.event("promo_header", "click_premium", null, null)
    }

    override fun trackReportPost(postId: String) {
        analytics.trackEvent(
            ShowReportDialogEvent(
                objectId = postId,
                objectType = "post",
            ),
        )
    }

    override fun trackOpensSportsSelector() {
        analytics.trackEvent(
            OpensSportsSelectorAnalyticsEvent(),
        )
    }

    /**
     * Branches are tried in order and only the first match runs, so a non-null filter wins even
     * when sportId or category are set too; at most one screen is logged per call, and some inputs
     * log none.
     */
    override fun trackScreen(
        category: Category?,
        sportId: String?,
        tagCategory: TagCategory?,
        filter: PostsFeedFilter?,
    ) {
        when {
            filter != null -> {
                // NEW, POPULAR and EDITORIAL each log the feed-type screen with their feed param.
                val postsFeedAnalyticsParam: PostsFeedAnalyticsParam? = when (filter) {
                    PostsFeedFilter.NEW -> PostsFeedNewAnalyticsParam(resolveSportId(category))
                    PostsFeedFilter.POPULAR -> PostsFeedPopularAnalyticsParam(resolveSportId(category))
                    PostsFeedFilter.EDITORIAL -> PostsFeedEditorialAnalyticsParam(resolveSportId(category))
                    else -> null
                }
                // Any other filter leaves the param null, so the elvis returns early and nothing
                // is tracked; later branches are not tried.
                analytics.trackScreen(
                    FeedPostsTypeScreenAnalytics(
                        feed = PostsTypeAnalyticsParam(postsFeedAnalyticsParam ?: return),
                    ),
                )
            }

            // An empty sportId counts like null and falls through to the category check. A null
            // tagCategory becomes ALL, which createTagScreen maps to null, so a sport id without a
            // tag category logs nothing.
            !sportId.isNullOrEmpty() -> {
                // Tag categories without a dedicated screen are not tracked
                createTagScreen(sportId, tagCategory ?: TagCategory.ALL)?.let { analytics.trackScreen(it) }
            }

            // A default category, or one with an empty id, is handled like no category and reaches
            // the general branch below.
            category != null && !category.isDefault() && category.id.isNotEmpty() -> {
                analytics.trackScreen(FeedPostsScreenAnalytics(PostsAnalyticsParam(category.id)))
            }

            else -> {
                analytics.trackScreen(FeedPostsScreenAnalytics(PostsAnalyticsParam()))
            }
        }
    }

    override fun trackSportSelected(sportId: String) {
        analytics.trackEvent(
            SelectSportsInSelectorAnalyticsEvent(sportId = sportId),
        )
    }

    private fun resolveSportId(category: Category?): String {
        // Example: a null or default category gives "main", while a category with id "12" gives
        // "12"; only the three feed-filter params use this.
        return if (category == null || category.isDefault()) "main" else category.id
    }

    /**
     * Person, team and tournament tags map their football and non-football variants to the same
     * screen, CUSTOM has its own screen, and any other category, ALL included, gives null. The
     * given sportId is wrapped in PostsAnalyticsParam in every case.
     */
    private fun createTagScreen(sportId: String, category: TagCategory): AnalyticsScreen? {
        return when (category) {
            TagCategory.FOOTBALL_PERSON,
            TagCategory.NON_FOOTBALL_PERSON,
            -> TagPersonPostsScreenAnalytics(
                tag = PersonPostsAnalyticsParam(PostsAnalyticsParam(sportId)),
            )

            TagCategory.FOOTBALL_TEAM,
            TagCategory.NON_FOOTBALL_TEAM,
            -> TagTeamPostsScreenAnalytics(
                tag = TeamPostsAnalyticsParam(PostsAnalyticsParam(sportId)),
            )

            TagCategory.FOOTBALL_TOURNAMENT,
            TagCategory.NON_FOOTBALL_TOURNAMENT,
            -> TagTournamentPostsScreenAnalytics(
                tag = TournamentPostsAnalyticsParam(PostsAnalyticsParam(sportId)),
            )

            TagCategory.CUSTOM -> TagCustomPostsScreenAnalytics(
                tag = CustomPostsAnalyticsParam(PostsAnalyticsParam(sportId)),
            )
            else -> null
        }
    }
}
