/*
 * Builds a deep link for paths ending in "blogs", choosing by the segment just before it. A sport
 * gives a content link carrying that sport, a word that is neither a sport nor a language gives a
 * tag link, and anything else gives an argument-free content link.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.ua_by

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.core.core_network.wrapper.Languages
import com.valvorix.core.core_network.wrapper.Sports

class UaByBlogLinkParser {

    private val sports: Set<String> by lazy(LazyThreadSafetyMode.NONE) { Sports.sportIds }
    private val languages: Set<String> by lazy(LazyThreadSafetyMode.NONE) { Languages.languages }

    fun parseBlog(segments: List<String>): DeepLink? {
        if ((segments.lastOrNull() ?: "") != "blogs") return null

        // The segment right before "blogs" is either a sport, a language or a tag
        val tag = segments.getOrNull(segments.lastIndex - 1) ?: ""
        return when {
            isSport(word = tag) -> DeepLink.ContentIdDeepLink(contentId = tag)
            // The size check keeps a path made only of "blogs" from becoming a tag link.
            !isLanguage(word = tag) && !isSport(word = tag) && segments.size > 1 -> DeepLink.TagDeepLink(tag = tag)
            else -> DeepLink.ContentIdDeepLink()
        }
    }

    private fun isSport(word: String) = word in sports

    private fun isLanguage(word: String) = word in languages
}
