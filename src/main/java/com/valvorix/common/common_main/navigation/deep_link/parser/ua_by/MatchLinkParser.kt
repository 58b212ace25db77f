/*
 * Turns [<language>/]<sport>/match/<id>[/<tab>] paths into a MatchDeepLink and returns null for
 * any other shape. parse works on a LinkedList copy and consumes it from the front, dropping one
 * recognised segment per step, so the caller's list is left as it was.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.ua_by

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_utils.extension.removeFirstOrNull
import com.valvorix.core.core_network.wrapper.Languages
import com.valvorix.core.core_network.wrapper.Sports
import java.util.LinkedList

class MatchLinkParser {
    private val sports by lazy(LazyThreadSafetyMode.NONE) { createSports() }
    private val languages by lazy(LazyThreadSafetyMode.NONE) { createLanguages() }

    fun parse(segments: List<String>): DeepLink? {
        // Besides the quick reject, this check guarantees that the list is non-empty, so the
        // first() on the next lines cannot throw.
        if (!segments.contains("match")) return null
        val segmentsList = LinkedList(segments)
        if (languages.contains(segmentsList.first())) {
            segmentsList.removeFirstOrNull()
        }
        if (segmentsList.isEmpty()) return null
        // Expected shape after the optional language: <sport>/match/<matchId>[/<tab>]
        if (sports.contains(segmentsList.first())) {
            segmentsList.removeFirstOrNull()
            if (segmentsList.isEmpty()) return null
            if (segmentsList.first() != "match") return null
            segmentsList.removeFirstOrNull()
            if (segmentsList.isEmpty()) return null
            if (segmentsList.size == 1) return DeepLink.MatchDeepLink(matchId = segmentsList.first())
            // Example: [en, football, match, 42, stat] leaves [42, stat], giving match 42 with the
            // STATISTICS tab; three or more segments after "match" fall through to null.
            if (segmentsList.size == 2)
                return DeepLink.MatchDeepLink(
                    matchId = segmentsList.first(),
                    tab = segmentsList.last().toMatchTab()
                )
        }
        return null
    }

    /**
     * Unrecognised tab names open the MAIN tab instead of rejecting the link; "teams" maps to
     * SQUAD and "standings" to TABLE.
     */
    private fun String.toMatchTab() = when (this) {
        "broadcast" -> MatchTab.BROADCAST
        "teams" -> MatchTab.SQUAD
        "stat" -> MatchTab.STATISTICS
        "standings" -> MatchTab.TABLE
        "chat" -> MatchTab.CHAT
        else -> MatchTab.MAIN
    }

    private fun createSports(): Set<String> {
        return Sports.sportIds
    }

    private fun createLanguages(): Set<String> {
        return Languages.languages
    }

    private companion object
}
