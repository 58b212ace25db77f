/*
 * Resolves tag page paths of three to six segments into deep links. parse requires the second
 * segment to name a known sub folder, then dispatches on the segment count; the first segment is
 * never examined. The segment at index 2 is the tag. When it equals the current app type's hru
 * value, createTabRoute builds in-app club screens; otherwise buildTabLink builds generic tag
 * screens. Both match the tab segment against IntTagTabs and return null for tabs not listed
 * there.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.international

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode

class DeepLinkIntTagParser(private val appType: AppType) {

    /**
     * Counts map as follows: 3 is a tag alone, 4 is tag plus tab, and 5 or 6 is tag, tab, a second
     * value and an optional id. Any other count, or an unknown sub folder, yields null.
     */
    fun parse(segments: List<String>): DeepLink? =
        when (segments.size) {
            3 -> segments.takeIf {
                isSubFolder(it[1])
            }?.let {
                parseTwoSegments(it)
            }

            4 -> segments.takeIf {
                isSubFolder(it[1])
            }?.let {
                parseThreeSegments(it)
            }

            6, 5 -> segments.takeIf {
                isSubFolder(it[1])
            }?.let {
                parseFiveSegments(it)
            }

            else -> null
        }

    /**
     * The tag is the last segment. A tag equal to the app's own hru opens the fallback screen
     * instead of a tag feed.
     */
    private fun parseTwoSegments(segments: List<String>): DeepLink? =
        if (appType.hru == segments.last()) {
            DeepLink.FallbackDeepLink()
        } else {
            DeepLink.TagFeedDeepLink(tag = segments.last())
        }

    /**
     * Only tab and tag are passed on, so createTabRoute receives no tag or id, and buildTabLink
     * receives no tag2 or id.
     */
    private fun parseThreeSegments(segments: List<String>): DeepLink? {
        val currentAppWebSlug = segments[2]
        return if (appType.hru == currentAppWebSlug) {
            createTabRoute(segments.last())
        } else {
            buildTabLink(
                tab = segments.last(),
                tag = segments[2]
            )
        }
    }

    /**
     * With five segments id is null; with six, the last segment becomes id. Example: [x, "clubs",
     * "foo", "fixtures", "a-b", "7"], with "foo" not the app's hru, gives a tag triple link with
     * tag "foo", first "a/b" and second "7".
     */
    private fun parseFiveSegments(segments: List<String>): DeepLink? {
        val currentAppTag = segments[2]
        val tab = segments[3]
        val tag = segments[4]
        val id = segments.getOrNull(5)

        return if (appType.hru == currentAppTag) {
            createTabRoute(tab = tab, tag = tag, id = id)
        } else {
            buildTabLink(
                tab = tab,
                tag = currentAppTag,
                tag2 = tag,
                id = id
            )
        }
    }

    /**
     * Routes tabs for the app's own tag to club screens. CAREER has no branch here, so a career
     * tab yields null.
     */
    private fun createTabRoute(
        tab: String,
        tag: String? = null,
        id: String? = null,
    ): DeepLink? =
        when (tab) {
            IntTagTabs.NEWS.value -> {
                DeepLink.FallbackDeepLink()
            }

            IntTagTabs.POSTS.value -> {
                DeepLink.ClubAppPostsFeedDeepLink
            }

            IntTagTabs.STATISTICS.value,
            IntTagTabs.STATS.value,
            IntTagTabs.STAT.value,
            -> {
                DeepLink.ClubAppTeamDeepLink(ClubAppTeamTabType.STATISTICS)
            }

            IntTagTabs.TABLE.value,
            IntTagTabs.DRAW.value,
            IntTagTabs.BRACKET.value,
            IntTagTabs.PLAYOFF.value,
            -> {
                DeepLink.ClubMatchesDeepLink(ClubMatchesMode.TABLE)
            }

            IntTagTabs.CALENDAR.value -> {
                // Hyphens in tag become slashes, so "a-b" is passed on as "a/b".
                DeepLink.ClubMatchesDeepLink(
                    clubMatchesMode = ClubMatchesMode.CALENDAR,
                    firstValue = tag?.replace("-", "/"),
                    secondValue = id,
                )
            }

            IntTagTabs.LINE_UP.value -> {
                DeepLink.ClubAppTeamDeepLink(
                    clubAppTeamTabType = ClubAppTeamTabType.LINE_UP,
                    extraId = tag,
                )
            }

            IntTagTabs.TRANSFERS.value -> {
                DeepLink.ClubAppTeamDeepLink(ClubAppTeamTabType.TRANSFERS)
            }

            else -> {
                null
            }
        }

    /**
     * Builds generic tag links. tag2 reaches only the statistics, calendar and line-up links, and
     * id reaches only the calendar link.
     */
    private fun buildTabLink(
        tab: String,
        tag: String,
        tag2: String? = null,
        id: String? = null,
    ): DeepLink? =
        when (tab) {
            IntTagTabs.NEWS.value -> {
                DeepLink.TagNewsDeepLink(tag = tag)
            }

            IntTagTabs.POSTS.value -> {
                DeepLink.TagVideoDeepLink(tag = tag)
            }

            IntTagTabs.CAREER.value -> {
                DeepLink.TagPageDeepLink(tag = tag)
            }

            IntTagTabs.STATISTICS.value,
            IntTagTabs.STATS.value,
            IntTagTabs.STAT.value,
            -> {
                DeepLink.TagAndIdSwappedDeepLink(tag = tag, extraId = tag2)
            }

            IntTagTabs.TABLE.value,
            IntTagTabs.DRAW.value,
            IntTagTabs.BRACKET.value,
            IntTagTabs.PLAYOFF.value,
            -> {
                DeepLink.TagClubDeepLink(tag = tag)
            }

            IntTagTabs.CALENDAR.value -> {
                DeepLink.TagTripleDeepLink(
                    tag = tag,
                    first = tag2?.replace("-", "/"),
                    second = id,
                )
            }

            IntTagTabs.LINE_UP.value -> {
                DeepLink.TagAndIdDeepLink(tag = tag, extraId = tag2)
            }

            IntTagTabs.TRANSFERS.value -> {
                DeepLink.TagPlayerDeepLink(tag = tag)
            }

            else -> {
                null
            }
        }

    /**
     * Linear scan over the sub folder values; the match is exact and case-sensitive.
     */
    private fun isSubFolder(tag: String) = TagSubFolder.entries.any { it.value == tag }

    /**
     * Several values share one destination: statistics, stats and stat go to one screen, and
     * table, draw, bracket and playoff go to another.
     */
    private enum class IntTagTabs(val value: String) {
        NEWS("news"),
        CAREER("career"),
        STATISTICS("statistics"),
        STATS("stats"),
        STAT("stat"),
        POSTS("blogs"),
        TABLE("table"),
        DRAW("draw"),
        BRACKET("bracket"),
        PLAYOFF("playoff"),
        CALENDAR("fixtures"),
        LINE_UP("squad"),
        TRANSFERS("transfers"),
    }

    /**
     * Values accepted for the second segment.
     */
    private enum class TagSubFolder(val value: String) {
        PERSON("persons"),
        CLUB("clubs"),
        TOURNAMENT("league"),
        STADIUM("stadium"),
        TEAM("team"),
        OTHER("other"),
    }
}
