/*
 * Recognises blog-post deep links in a list of path segments and returns a PostDeepLink for the
 * final segment, or null when the shape does not fit. parse finds the first "blogs" segment and
 * decides by the segment just before it, checked against the lazily loaded sport id and language
 * sets.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.ua_by

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_utils.extension.indexOfFirstMatch
import com.valvorix.core.core_network.wrapper.Languages
import com.valvorix.core.core_network.wrapper.Sports

class BlogLinkParser {
    private val sports by lazy(LazyThreadSafetyMode.NONE) { createSports() }
    private val languages by lazy(LazyThreadSafetyMode.NONE) { createLanguages() }

    /**
     * Example: [football, blogs, p1] gives index 1 and exactly one segment after it, so the post
     * is p1; [en, blogs, b, p2] needs exactly two after it, so the post is p2.
     */
    fun parse(segments: List<String>): DeepLink? {
        val index = segments.indexOfFirstMatch { it.isBlogsSegment() }
        // A trailing "blogs" has no post after it, so it is rejected like a missing one.
        if (index == -1 || index == segments.lastIndex) return null
        // At index 0, getOrNull(-1) yields null, so before becomes empty and only the index == 0
        // branch can match.
        val before = segments.getOrNull(index - 1).orEmpty()
        // <sport|betting>/blogs/<post> or [<language>/]blogs/<blog>/<post>
        return when {
            (before.isBettingOrSport() && segments.lastIndex - index == 1) ->
                DeepLink.PostDeepLink(segments.last())

            (before.isLanguage() || index == 0) ->
                if (segments.lastIndex - index == 2) DeepLink.PostDeepLink(segments.last()) else null

            else -> null
        }
    }

    private fun String.isBettingOrSport(): Boolean {
        return this == "betting" || sports.contains(this)
    }

    private fun String.isBlogsSegment(): Boolean {
        return this == "blogs"
    }

    private fun String.isLanguage(): Boolean {
        return languages.contains(this)
    }

    private fun createSports(): Set<String> {
        return Sports.sportIds
    }

    private fun createLanguages(): Set<String> {
        return Languages.languages
    }

    private companion object
}
