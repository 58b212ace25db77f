/*
 * Recognises match paths: an optional language segment, then "match", a match id and an optional
 * tab key. It produces a match deep link, or null for any other shape.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.international

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_utils.extension.removeFirstOrNull
import com.valvorix.core.core_network.wrapper.Languages
import java.util.LinkedList

class MatchLinkParser {

    private val languages: Set<String> by lazy(LazyThreadSafetyMode.NONE) { Languages.languages }

    fun parseMatch(segments: List<String>): DeepLink? {
        // Rejecting paths without "match" also guarantees the list is non-empty, so the first()
        // call below cannot throw.
        if (!segments.contains("match")) return null
        val list = LinkedList(segments)
        if (list.first() in languages) list.removeFirstOrNull()
        if (list.isEmpty()) return null
        if (list.first() != "match") return null
        list.removeFirstOrNull()
        if (list.isEmpty()) return null
        if (list.size == 1) return DeepLink.MatchDeepLink(matchId = list.first())
        // Example: ["match", "42", "chat"] leaves ["42", "chat"], which gives match "42" on the
        // chat tab. More than two remaining segments yields null.
        if (list.size == 2) {
            val matchId = list.first()
            val tab = mapMatchTab(tabKey = list.last())
            return DeepLink.MatchDeepLink(matchId = matchId, tab = tab)
        }
        return null
    }

    /**
     * Unknown tab keys fall back to the main tab instead of failing.
     */
    private fun mapMatchTab(tabKey: String): MatchTab =
        when (tabKey) {
            "stat" -> MatchTab.STATISTICS
            "teams" -> MatchTab.SQUAD
            "chat" -> MatchTab.CHAT
            "broadcast" -> MatchTab.BROADCAST
            "standings" -> MatchTab.TABLE
            else -> MatchTab.MAIN
        }
}
