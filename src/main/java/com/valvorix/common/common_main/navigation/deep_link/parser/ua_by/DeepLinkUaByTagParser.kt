/*
 * Parses tag paths of the form given in parse's comment into deep links. parse strips the optional
 * language, the sport and the sub folder from the front of a LinkedList copy, checking each
 * against its set, then dispatches on how many segments remain. The tag and tab go through
 * parseTabLink, which picks createTabLink for the club app's own tag and createLinkFromTab
 * otherwise. Any mismatch along the way returns null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.ua_by

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.extension.removeFirstOrNull
import com.valvorix.core.core_network.wrapper.Languages
import com.valvorix.core.core_network.wrapper.Sports
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import java.util.LinkedList

class DeepLinkUaByTagParser(
    private val appTypeHolder: AppTypeHolder,
) {

    /**
     * Both sets are read lazily on first access and kept for the parser's lifetime.
     */
    private val languages: Set<String> by lazy(LazyThreadSafetyMode.NONE) { Languages.languages }
    private val sports: Set<String> by lazy(LazyThreadSafetyMode.NONE) { Sports.sportIds }

    // Expected path: [language]/sport/sub folder/tag[/tab[/id1[/id2]]]
    fun parse(segments: List<String>): DeepLink? {
        // Each emptiness check guards the first() call that follows it.
        if (segments.isEmpty()) return null
        // Working on a copy means the removals below leave the caller's list untouched.
        val list = LinkedList(segments)
        if (list.first() in languages) list.removeFirstOrNull()
        if (list.isEmpty()) return null
        if (list.first() !in sports) return null
        list.removeFirstOrNull()
        if (list.isEmpty()) return null
        // The sub folder must match a TagSubFolder value exactly; this list of values is rebuilt
        // on every call.
        if (list.first() !in TagSubFolder.entries.map { it.value }) return null
        list.removeFirstOrNull()
        if (list.isEmpty()) return null

        // From here the list starts at the tag, and a single remaining segment is a bare tag page.
        if (list.size == 1) return parseSingleSegment(tag = list.last())
        // With two segments, the second must be a known tab; otherwise none of the checks below
        // match and null is returned.
        if (list.size == 2 && list.last() in TagTabs.entries.map { it.value }) {
            return parseLastTab(list = list)
        }
        // For sizes three to five, lastIndex minus (size minus 2) is always 1, so the tab must be
        // the second segment. For example, size 4 has lastIndex 3 and checks index 3 - 2 = 1.
        if (list.size == 3 && list[list.lastIndex - 1] in TagTabs.entries.map { it.value })
            return parseTabSegments(list = list)
        if (list.size == 4 && list[list.lastIndex - 2] in TagTabs.entries.map { it.value })
            return parseTabSegments(list = list)
        if (list.size == 5 && list[list.lastIndex - 3] in TagTabs.entries.map { it.value })
            return parseTabSegments(list = list)

        return null
    }

    /**
     * Only a club app whose own hru equals the tag gets the fallback screen; every other tag opens
     * its feed.
     */
    private fun parseSingleSegment(tag: String): DeepLink =
        if (appTypeHolder.isClubApp && appTypeHolder.appType.hru == tag) {
            DeepLink.FallbackDeepLink()
        } else {
            DeepLink.TagFeedDeepLink(tag = tag)
        }

    /**
     * Reads tag, tab and up to two ids from indices 0 to 3; with five segments, the last one is
     * not read.
     */
    private fun parseTabSegments(
        list: LinkedList<String>,
    ): DeepLink? {
        val tag = list.first()
        val tab = list[1]
        val id1 = list.getOrNull(2)
        val id2 = list.getOrNull(3)

        return parseTabLink(
            tag = tag,
            tab = tab,
            id1 = id1,
            id2 = id2,
        )
    }

    /**
     * The list has two elements here, so lastIndex - 1 is 0 and the tag is the first segment.
     */
    private fun parseLastTab(
        list: LinkedList<String>,
    ): DeepLink? {
        val tag = list[list.lastIndex - 1]
        val tab = list.last()

        return parseTabLink(
            tag = tag,
            tab = tab,
            id1 = null,
            id2 = null,
        )
    }

    /**
     * The club app's own tag leads to in-app screens. Any other tag, or any tag when the app is
     * not a club app, leads to generic tag screens.
     */
    private fun parseTabLink(
        tag: String,
        tab: String,
        id1: String?,
        id2: String?,
    ): DeepLink? =
        if (appTypeHolder.isClubApp && appTypeHolder.appType.hru == tag) {
            createTabLink(
                tag = tag,
                tab = tab,
                id1 = id1,
                id2 = id2,
            )
        } else {
            createLinkFromTab(
                tab = tab,
                tag = tag,
                id1 = id1,
                id2 = id2,
            )
        }

    /**
     * Only STAT maps to statistics here; STATS and CAREER have no branch and yield null.
     */
    private fun createTabLink(
        tag: String,
        tab: String,
        id1: String?,
        id2: String?,
    ): DeepLink? =
        when (tab) {
            TagTabs.NEWS.value -> {
                DeepLink.FallbackDeepLink()
            }

            TagTabs.POSTS.value -> {
                DeepLink.ClubAppPostsFeedDeepLink
            }

            TagTabs.STAT.value -> {
                DeepLink.ClubAppTeamDeepLink(ClubAppTeamTabType.STATISTICS)
            }

            TagTabs.TABLE.value,
            TagTabs.DRAW.value,
            TagTabs.BRACKET.value,
            TagTabs.PLAYOFF.value,
            -> {
                DeepLink.ClubMatchesDeepLink(ClubMatchesMode.TABLE)
            }

            TagTabs.CALENDAR.value -> {
                // Example: id1 "a-b" and id2 "7" give firstValue "a/b" and secondValue "7".
                DeepLink.ClubMatchesDeepLink(
                    clubMatchesMode = ClubMatchesMode.CALENDAR,
                    firstValue = id1?.replace("-", "/"),
                    secondValue = id2,
                )
            }

            TagTabs.LINE_UP.value -> {
                DeepLink.ClubAppTeamDeepLink(
                    clubAppTeamTabType = ClubAppTeamTabType.LINE_UP,
                    extraId = id1,
                )
            }

            TagTabs.TRANSFERS.value -> {
                DeepLink.ClubAppTeamDeepLink(ClubAppTeamTabType.TRANSFERS)
            }

            else -> {
                null
            }
        }

    /**
     * STAT and STATS both open the swapped tag link with id1 as the extra id. Values outside
     * TagTabs yield null.
     */
    private fun createLinkFromTab(
        tag: String,
        tab: String,
        id1: String?,
        id2: String?,
    ): DeepLink? =
        when (tab) {
            TagTabs.NEWS.value -> {
                DeepLink.TagNewsDeepLink(
                    tag = tag,
                )
            }

            TagTabs.POSTS.value -> {
                DeepLink.TagVideoDeepLink(
                    tag = tag,
                )
            }

            TagTabs.STAT.value,
            TagTabs.STATS.value,
            -> {
                DeepLink.TagAndIdSwappedDeepLink(
                    tag = tag,
                    extraId = id1,
                )
            }

            TagTabs.TABLE.value,
            TagTabs.DRAW.value,
            TagTabs.BRACKET.value,
            TagTabs.PLAYOFF.value,
            -> {
                DeepLink.TagClubDeepLink(
                    tag = tag,
                )
            }

            TagTabs.CALENDAR.value -> {
                DeepLink.TagTripleDeepLink(
                    tag = tag,
                    first = id1?.replace("-", "/"),
                    second = id2,
                )
            }

            TagTabs.LINE_UP.value -> {
                DeepLink.TagAndIdDeepLink(
                    tag = tag,
                    extraId = id1,
                )
            }

            TagTabs.TRANSFERS.value -> {
                DeepLink.TagPlayerDeepLink(
                    tag = tag,
                )
            }

            TagTabs.CAREER.value -> {
                DeepLink.TagPageDeepLink(
                    tag = tag,
                )
            }

            else -> {
                null
            }
        }

    /**
     * Tab values allowed after the tag. "team" is also a sub folder value, so a path may hold it
     * in both positions.
     */
    private enum class TagTabs(
        val value: String,
    ) {
        NEWS("news"),
        CAREER("career"),
        STAT("stat"),
        STATS("stats"),
        POSTS("blogs"),
        TABLE("table"),
        DRAW("draw"),
        BRACKET("bracket"),
        CALENDAR("calendar"),
        PLAYOFF("playoff"),
        LINE_UP("team"),
        TRANSFERS("transfers"),
    }

    /**
     * Values accepted for the segment that follows the sport.
     */
    private enum class TagSubFolder(
        val value: String,
    ) {
        PERSON("person"),
        CLUB("club"),
        TEAM("team"),
        TOURNAMENT("tournament"),
        STADIUM("stadium"),
        ORGANIZATION("organization"),
        GAME("game"),
        OTHER("other"),
    }
}
