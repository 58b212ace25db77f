/*
 * Turns a typed screen-view description into the five-field AnalyticsScreenData record: screen
 * class, screen name, content id and two content groups. The single method dispatches on the
 * concrete subtype of AnalyticsScreen. For each subtype it fills some fields with fixed labels and
 * others with values read from the screen object, leaving the rest at the record's defaults. Most
 * branches follow one of a few shapes. One is a fixed class with a name taken from the object.
 * Another is a fixed class and name with a group taken from the object. Tag screens use class tag,
 * the tag kind as name, a tab label as group and the object's value as group2.
 */
package com.valvorix.core.analytics.core_analytics_impl.data

import com.valvorix.core.analytics.core_analytics_api.domain.model.AdvertisementScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.BlogScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.BlogsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ClubMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.CommentsBestScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.CommentsFirstScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.CommentsNewScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.CommonAnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.ContentNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ContentPostScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.CountryTournamentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedAllAnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedPostsTypeScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.InternationalTournamentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchBroadcastScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchCenterAllScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchCenterLiveScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchChatScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchSquadScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchStatisticsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchTableScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.NationalTeamTournamentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.OnboardingScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.PaywallScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileCommentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileEditScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileNotificationsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileOtherScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileSelfScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileSettingsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.SearchScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.SignScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagCustomBlogsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagCustomMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagCustomNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagCustomPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagMainFeedScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonBlogsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonCareerScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonCostScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonInformationScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonStatisticsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamBlogsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamCostScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamLineUpScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamTableScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentBlogsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentCostScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentMainScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentNewsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentPostsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentStatisticsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentTableScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentTransferScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.UserThreadScreenAnalytics
import com.valvorix.core.analytics.core_analytics_impl.domain.models.AnalyticsScreenData

/**
 * Maps every AnalyticsScreen to the flat AnalyticsScreenData record. It holds no state, so one
 * instance can serve any number of calls.
 */
class AnalyticsScreenMapper {

    /**
     * Builds a new record on each call and reads only from its argument, so the result depends on
     * nothing but the screen passed in. The when is the returned expression and has no else
     * branch, so the compiler requires it to cover every subtype of AnalyticsScreen. Adding a
     * subtype without a branch here stops the build rather than failing at run time.
     */
    fun toAnalyticsEvent(analyticsScreen: AnalyticsScreen): AnalyticsScreenData {
        // Branches are tried top to bottom and the first matching is-check wins, so if one listed
        // type ever extends another, only the earlier branch can run for it. The common screen
        // branch copies all five fields across unchanged; every other branch sets its labels here,
        // so editing a literal changes the record every caller receives.
        return when (analyticsScreen) {
            is CommonAnalyticsScreen -> AnalyticsScreenData(
                screenClass = analyticsScreen.screenClass,
                screenName = analyticsScreen.screenName,
                contentId = analyticsScreen.contentId,
                contentGroup = analyticsScreen.contentGroup,
                contentGroup2 = analyticsScreen.contentGroup2
            )

            is BlogsScreenAnalytics -> {
                // Blogs list screen: class blogs, with the name taken straight from the object's
                // blogs value and every content field left at its default.
                AnalyticsScreenData(
                    screenClass = "blogs",
                    screenName = analyticsScreen.blogs
                )
            }

            is BlogScreenAnalytics -> {
                // Shares class blogs with the branch above; the two records differ only by the
                // name read from the object, here its blog value.
                AnalyticsScreenData(
                    screenClass = "blogs",
                    screenName = analyticsScreen.blog
                )
            }

            is CommentsBestScreenAnalytics -> {
                // Comment screens keep class comments and encode the sort tab as a fixed name,
                // while the per-screen value from comments goes to contentGroup, not contentId.
                AnalyticsScreenData(
                    screenClass = "comments",
                    screenName = "best",
                    contentGroup = analyticsScreen.comments.best
                )
            }

            is CommentsFirstScreenAnalytics -> {
                // Same shape as best; a first-sorted view yields class comments, name first and
                // contentGroup equal to comments.first.
                AnalyticsScreenData(
                    screenClass = "comments",
                    screenName = "first",
                    contentGroup = analyticsScreen.comments.first
                )
            }

            is CommentsNewScreenAnalytics -> {
                // Last comment tab; the literal new must stay paired with comments.new, since only
                // the name tells the three comment tabs apart.
                AnalyticsScreenData(
                    screenClass = "comments",
                    screenName = "new",
                    contentGroup = analyticsScreen.comments.new
                )
            }

            is ContentNewsScreenAnalytics -> {
                // Apart from the common pass-through, the content screens are the only branches
                // that fill contentId: here content.news becomes the id under class content and
                // name news.
                AnalyticsScreenData(
                    screenClass = "content",
                    screenName = "news",
                    contentId = analyticsScreen.content.news
                )
            }

            is ContentPostScreenAnalytics -> {
                // Same as news but reads content.post and reports name post; both content groups
                // stay at their defaults.
                AnalyticsScreenData(
                    screenClass = "content",
                    screenName = "post",
                    contentId = analyticsScreen.content.post
                )
            }

            is FeedAllAnalyticsScreen -> {
                // Feed tabs use class feed, a fixed tab name and the matching feed value in
                // contentGroup.
                AnalyticsScreenData(
                    screenClass = "feed",
                    screenName = "all",
                    contentGroup = analyticsScreen.feed.all
                )
            }

            is SearchScreenAnalytics -> {
                // Search is reported under class feed with name main and reads nothing from the
                // screen object, so every search view produces an equal record.
                AnalyticsScreenData(
                    screenClass = "feed",
                    screenName = "main"
                )
            }

            is FeedNewsScreenAnalytics -> {
                // News tab of the feed; contentGroup comes from feed.news.
                AnalyticsScreenData(
                    screenClass = "feed",
                    screenName = "news",
                    contentGroup = analyticsScreen.feed.news
                )
            }

            is FeedPostsScreenAnalytics -> {
                // Posts tab of the feed; contentGroup takes feed.posts as it is.
                AnalyticsScreenData(
                    screenClass = "feed",
                    screenName = "posts",
                    contentGroup = analyticsScreen.feed.posts
                )
            }

            is FeedPostsTypeScreenAnalytics -> {
                // Produces the same class and name as the posts branch above, so a consumer can
                // tell the two apart only by contentGroup; here feed.posts is passed through
                // toString before it is stored.
                AnalyticsScreenData(
                    screenClass = "feed",
                    screenName = "posts",
                    contentGroup = analyticsScreen.feed.posts.toString()
                )
            }

            is MatchCenterAllScreenAnalytics -> {
                // Both match-centre screens report class schedule and take the name from the
                // object's schedule value, so they are distinguishable only when those values
                // differ.
                AnalyticsScreenData(
                    screenClass = "schedule",
                    screenName = analyticsScreen.schedule
                )
            }

            is MatchCenterLiveScreenAnalytics -> {
                // Same output shape as the branch above; nothing here marks the screen as the live
                // one beyond the schedule value it carries.
                AnalyticsScreenData(
                    screenClass = "schedule",
                    screenName = analyticsScreen.schedule
                )
            }

            is MatchScreenAnalytics -> {
                // Match screens use class match, a fixed tab label as name and the matching value
                // from match as contentGroup; for example the statistics tab gives name stats and
                // contentGroup match.stats.
                AnalyticsScreenData(
                    screenClass = "match",
                    screenName = "main",
                    contentGroup = analyticsScreen.match.main
                )
            }

            is MatchStatisticsScreenAnalytics -> {
                // The reported label is the short stats, not the word used in the type name.
                AnalyticsScreenData(
                    screenClass = "match",
                    screenName = "stats",
                    contentGroup = analyticsScreen.match.stats
                )
            }

            is MatchTableScreenAnalytics -> {
                // Table tab: name table, contentGroup from match.table.
                AnalyticsScreenData(
                    screenClass = "match",
                    screenName = "table",
                    contentGroup = analyticsScreen.match.table
                )
            }

            is MatchBroadcastScreenAnalytics -> {
                // Broadcast tab: name broadcast, contentGroup from match.broadcast.
                AnalyticsScreenData(
                    screenClass = "match",
                    screenName = "broadcast",
                    contentGroup = analyticsScreen.match.broadcast
                )
            }

            is MatchSquadScreenAnalytics -> {
                // Squad tab: name squad, contentGroup from match.squad.
                AnalyticsScreenData(
                    screenClass = "match",
                    screenName = "squad",
                    contentGroup = analyticsScreen.match.squad
                )
            }

            is MatchChatScreenAnalytics -> {
                // Chat tab: name chat, contentGroup from match.chat.
                AnalyticsScreenData(
                    screenClass = "match",
                    screenName = "chat",
                    contentGroup = analyticsScreen.match.chat
                )
            }

            is ProfileEditScreenAnalytics -> {
                // Profile screens of this shape report class profile with the name read straight
                // from the object's profile value and no content fields.
                AnalyticsScreenData(
                    screenClass = "profile",
                    screenName = analyticsScreen.profile
                )
            }

            is ProfileOtherScreenAnalytics -> {
                // Unlike the neighbouring profile branches, the name is fixed to other and the
                // object's profile.other value goes into contentGroup.
                AnalyticsScreenData(
                    screenClass = "profile",
                    screenName = "other",
                    contentGroup = analyticsScreen.profile.other
                )
            }

            is ProfileSelfScreenAnalytics -> {
                // Same shape as the edit branch; the self, settings, notifications and sign
                // screens differ only by the profile value each carries.
                AnalyticsScreenData(
                    screenClass = "profile",
                    screenName = analyticsScreen.profile
                )
            }

            is ProfileSettingsScreenAnalytics -> {
                // Name comes from the settings screen's own profile value.
                AnalyticsScreenData(
                    screenClass = "profile",
                    screenName = analyticsScreen.profile
                )
            }

            is ProfileNotificationsScreenAnalytics -> {
                // Name comes from the notifications screen's own profile value.
                AnalyticsScreenData(
                    screenClass = "profile",
                    screenName = analyticsScreen.profile
                )
            }

            is UserThreadScreenAnalytics -> {
                // Reads a value three levels deep, profile.notifications.comments, and uses it as
                // the name under class profile; no content fields are set.
                AnalyticsScreenData(
                    screenClass = "profile",
                    screenName = analyticsScreen.profile.notifications.comments
                )
            }

            is SignScreenAnalytics -> {
                // The sign screen is filed under class profile, with the name from its profile
                // value.
                AnalyticsScreenData(
                    screenClass = "profile",
                    screenName = analyticsScreen.profile
                )
            }

            is TagTeamCalendarScreenAnalytics -> {
                // Tag screens map to class tag, the tag kind as name, a fixed tab label as
                // contentGroup and the object's value for that tab as contentGroup2. For example,
                // the team calendar screen gives class tag, name team, contentGroup schedule and
                // contentGroup2 from tag.team.schedule; the label is schedule, not calendar.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "team",
                    contentGroup = "schedule",
                    contentGroup2 = analyticsScreen.tag.team.schedule
                )
            }

            is TagPersonCareerScreenAnalytics -> {
                // Person career tab: name person, contentGroup career, contentGroup2 from
                // tag.person.career.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "person",
                    contentGroup = "career",
                    contentGroup2 = analyticsScreen.tag.person.career
                )
            }

            is TagCustomBlogsScreenAnalytics -> {
                // Custom tags use name custom; this is the blogs tab, with contentGroup2 from
                // tag.custom.blogs.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "custom",
                    contentGroup = "blogs",
                    contentGroup2 = analyticsScreen.tag.custom.blogs
                )
            }

            is TagCustomMainScreenAnalytics -> {
                // Custom tag main tab; contentGroup2 from tag.custom.main.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "custom",
                    contentGroup = "main",
                    contentGroup2 = analyticsScreen.tag.custom.main
                )
            }

            is TagCustomNewsScreenAnalytics -> {
                // Custom tag news tab; contentGroup2 from tag.custom.news.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "custom",
                    contentGroup = "news",
                    contentGroup2 = analyticsScreen.tag.custom.news
                )
            }

            is TagCustomPostsScreenAnalytics -> {
                // Custom tag posts tab; contentGroup2 from tag.custom.posts.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "custom",
                    contentGroup = "posts",
                    contentGroup2 = analyticsScreen.tag.custom.posts
                )
            }

            is TagPersonInformationScreenAnalytics -> {
                // The information screen reports the shorter label info, both as contentGroup and
                // as the property read from tag.person.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "person",
                    contentGroup = "info",
                    contentGroup2 = analyticsScreen.tag.person.info
                )
            }

            is TagTeamLineUpScreenAnalytics -> {
                // The line-up screen reports as squad and reads tag.team.squad.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "team",
                    contentGroup = "squad",
                    contentGroup2 = analyticsScreen.tag.team.squad
                )
            }

            is TagMainFeedScreenAnalytics -> {
                // The main tag feed breaks the tag pattern: the name is the fixed main, tag.main
                // goes to contentGroup and contentGroup2 is left at its default.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "main",
                    contentGroup = analyticsScreen.tag.main
                )
            }

            is TagPersonBlogsScreenAnalytics -> {
                // Person blogs tab; contentGroup2 from tag.person.blogs.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "person",
                    contentGroup = "blogs",
                    contentGroup2 = analyticsScreen.tag.person.blogs
                )
            }

            is TagPersonMainScreenAnalytics -> {
                // Person main tab; contentGroup2 from tag.person.main.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "person",
                    contentGroup = "main",
                    contentGroup2 = analyticsScreen.tag.person.main
                )
            }

            is TagPersonNewsScreenAnalytics -> {
                // Person news tab; contentGroup2 from tag.person.news.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "person",
                    contentGroup = "news",
                    contentGroup2 = analyticsScreen.tag.person.news
                )
            }

            is TagPersonPostsScreenAnalytics -> {
                // Person posts tab; contentGroup2 from tag.person.posts.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "person",
                    contentGroup = "posts",
                    contentGroup2 = analyticsScreen.tag.person.posts
                )
            }

            is TagPersonStatisticsScreenAnalytics -> {
                // The statistics screen reports as stats, the same label the match branch uses.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "person",
                    contentGroup = "stats",
                    contentGroup2 = analyticsScreen.tag.person.stats
                )
            }

            is TagTeamTableScreenAnalytics -> {
                // Team table tab; contentGroup2 from tag.team.table.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "team",
                    contentGroup = "table",
                    contentGroup2 = analyticsScreen.tag.team.table
                )
            }

            is TagTeamBlogsScreenAnalytics -> {
                // Team blogs tab; contentGroup2 from tag.team.blogs.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "team",
                    contentGroup = "blogs",
                    contentGroup2 = analyticsScreen.tag.team.blogs
                )
            }

            is TagTeamMainScreenAnalytics -> {
                // Team main tab; contentGroup2 from tag.team.main.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "team",
                    contentGroup = "main",
                    contentGroup2 = analyticsScreen.tag.team.main
                )
            }

            is TagTeamNewsScreenAnalytics -> {
                // Team news tab; contentGroup2 from tag.team.news.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "team",
                    contentGroup = "news",
                    contentGroup2 = analyticsScreen.tag.team.news
                )
            }

            is TagTeamPostsScreenAnalytics -> {
                // Team posts tab; contentGroup2 from tag.team.posts.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "team",
                    contentGroup = "posts",
                    contentGroup2 = analyticsScreen.tag.team.posts
                )
            }

            is TagTournamentBlogsScreenAnalytics -> {
                // Tournament tags use name tournament; the blogs tab reads tag.tournament.blogs.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "blogs",
                    contentGroup2 = analyticsScreen.tag.tournament.blogs
                )
            }

            is TagTournamentMainScreenAnalytics -> {
                // Tournament main tab; contentGroup2 from tag.tournament.main.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "main",
                    contentGroup2 = analyticsScreen.tag.tournament.main
                )
            }

            is TagTournamentNewsScreenAnalytics -> {
                // Tournament news tab; contentGroup2 from tag.tournament.news.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "news",
                    contentGroup2 = analyticsScreen.tag.tournament.news
                )
            }

            is TagTournamentPostsScreenAnalytics -> {
                // Tournament posts tab; contentGroup2 from tag.tournament.posts.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "posts",
                    contentGroup2 = analyticsScreen.tag.tournament.posts
                )
            }

            is TagTournamentCalendarScreenAnalytics -> {
                // Like the team calendar, this screen reports schedule rather than calendar.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "schedule",
                    contentGroup2 = analyticsScreen.tag.tournament.schedule
                )
            }

            is TagTournamentStatisticsScreenAnalytics -> {
                // The tournament statistics screen also reports as stats.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "stats",
                    contentGroup2 = analyticsScreen.tag.tournament.stats
                )
            }

            is TagTournamentTableScreenAnalytics -> {
                // Tournament table tab; contentGroup2 from tag.tournament.table.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "table",
                    contentGroup2 = analyticsScreen.tag.tournament.table
                )
            }

            is CountryTournamentsScreenAnalytics -> {
                // Apart from the common pass-through, this is the only branch that fills both
                // groups from the object: country_id goes to contentGroup and sport_id to
                // contentGroup2, under class tournaments and name countries.
                AnalyticsScreenData(
                    screenClass = "tournaments",
                    screenName = "countries",
                    contentGroup = analyticsScreen.tournaments.country_id,
                    contentGroup2 = analyticsScreen.tournaments.sport_id,
                )
            }

            is InternationalTournamentsScreenAnalytics -> {
                // The international screen is reported with name clubs and its tournaments.clubs
                // value in contentGroup.
                AnalyticsScreenData(
                    screenClass = "tournaments",
                    screenName = "clubs",
                    contentGroup = analyticsScreen.tournaments.clubs
                )
            }

            is NationalTeamTournamentsScreenAnalytics -> {
                // The national-team screen uses name national and reads tournaments.national into
                // contentGroup.
                AnalyticsScreenData(
                    screenClass = "tournaments",
                    screenName = "national",
                    contentGroup = analyticsScreen.tournaments.national
                )
            }

            is ProfileCommentsScreenAnalytics -> {
                // The profile value goes to contentGroup while the name is fixed to comments, the
                // reverse of the other profile branches that put profile in the name.
                AnalyticsScreenData(
                    screenClass = "profile",
                    screenName = "comments",
                    contentGroup = analyticsScreen.profile
                )
            }

            is TagTournamentTransferScreenAnalytics -> {
                // The transfer tab uses the plural label transfers and reads
                // tag.tournament.transfers; its place away from the other tournament tabs does not
                // change its output.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "transfers",
                    contentGroup2 = analyticsScreen.tag.tournament.transfers
                )
            }

            is TournamentsScreenAnalytics -> {
                // This is the only branch that sets no screenName: the record gets class
                // tournaments, the object's tournaments value as contentGroup, and defaults for
                // the rest.
                AnalyticsScreenData(
                    screenClass = "tournaments",
                    contentGroup = analyticsScreen.tournaments,
                )
            }

            is PaywallScreenAnalytics -> {
                // Paywall views carry their placement in param.placementId, which becomes the name
                // under class paywall.
                AnalyticsScreenData(
                    screenClass = "paywall",
                    screenName = analyticsScreen.param.placementId,
                )
            }

            is OnboardingScreenAnalytics -> {
                // Onboarding reports param.page as the name, so each page shows up as a separate
                // name under class onboarding.
                AnalyticsScreenData(
                    screenClass = "onboarding",
                    screenName = analyticsScreen.param.page,
                )
            }
            is AdvertisementScreenAnalytics -> {
                // Advertisement screens use param.name as the name under class advertisement.
                AnalyticsScreenData(
                    screenClass = "advertisement",
                    screenName = analyticsScreen.param.name,
                )
            }

            is ClubMainScreenAnalytics -> {
                // The class is the fixed main, with param.name as the name and no content fields
                // set.
                AnalyticsScreenData(
                    screenClass = "main",
                    screenName = analyticsScreen.param.name,
                )
            }

            is TagTournamentCostScreenAnalytics -> {
                // Cost screens report the tab label value and read the value property of the tag
                // entity, here tag.tournament.value.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "tournament",
                    contentGroup = "value",
                    contentGroup2 = analyticsScreen.tag.tournament.value
                )
            }

            is TagTeamCostScreenAnalytics -> {
                // Team cost tab: name team, contentGroup value, contentGroup2 from tag.team.value.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "team",
                    contentGroup = "value",
                    contentGroup2 = analyticsScreen.tag.team.value
                )
            }

            is TagPersonCostScreenAnalytics -> {
                // Person cost tab: name person, contentGroup value, contentGroup2 from
                // tag.person.value.
                AnalyticsScreenData(
                    screenClass = "tag",
                    screenName = "person",
                    contentGroup = "value",
                    contentGroup2 = analyticsScreen.tag.person.value
                )
            }
        }
    }
}
