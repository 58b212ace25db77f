/*
 * Maps path segments whose second entry is "news" to a deep link: two segments give an
 * argument-free single-id link, and any other length gives null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.international

import com.valvorix.common.common_main.navigation.app_links.DeepLink

class NewsLinkParser {

    fun parseNews(segments: List<String>): DeepLink? =
        when {
            segments.getOrNull(1) == "news" && segments.size == 3 -> {
                // For [a, "news", b], b becomes the newsId and a becomes the extraId.
                DeepLink.NewsDeepLink(
                    newsId = segments.last(),
                    extraId = segments.first(),
                )
            }

            segments.getOrNull(1) == "news" && segments.size == 2 -> {
                DeepLink.SingleIdDeepLink()
            }

            else -> {
                null
            }
        }
}
