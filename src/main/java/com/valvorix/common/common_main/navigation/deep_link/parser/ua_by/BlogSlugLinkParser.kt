/*
 * Matches the shape [<language>/]blogs/<blog> and returns a BlogDeepLink for the last segment, or
 * null for any other path.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.ua_by

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.core.core_network.wrapper.Languages
import com.valvorix.core.core_network.wrapper.Sports

class BlogSlugLinkParser {
    private val sports by lazy(LazyThreadSafetyMode.NONE) { createSports() }
    private val languages by lazy(LazyThreadSafetyMode.NONE) { createLanguages() }

    fun parse(segments: List<String>): DeepLink? {
        // Index of the "blogs" segment: 1 when the path starts with a language code
        val firstIsLanguage = if (segments.firstOrNull().orEmpty().isLanguage()) 1 else 0
        // The index check demands exactly one segment after "blogs": [ua, blogs, x] gives 1 == 2 -
        // 1 and [blogs, x] gives 0 == 1 - 1, while [blogs, x, y] fails. An empty list fails at
        // getOrNull, which returns null.
        return if (
            segments.getOrNull(firstIsLanguage) == "blogs" &&
            firstIsLanguage == segments.lastIndex - 1
        ) {
            DeepLink.BlogDeepLink(segments.last())
        } else {
            null
        }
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
