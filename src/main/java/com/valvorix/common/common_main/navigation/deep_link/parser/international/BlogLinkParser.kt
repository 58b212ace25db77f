/*
 * Maps path segments whose second entry is "blogs" to a deep link: two segments give an
 * argument-free content link, and any other length gives null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.international

import com.valvorix.common.common_main.navigation.app_links.DeepLink

class BlogLinkParser {

    fun parseBlog(segments: List<String>): DeepLink? =
        when {
            segments.getOrNull(1) == "blogs" && segments.size == 3 -> {
                // For [a, "blogs", b], b becomes the postId and a becomes the extraId.
                DeepLink.PostDeepLink(
                    postId = segments.last(),
                    extraId = segments.first(),
                )
            }

            segments.getOrNull(1) == "blogs" && segments.size == 2 -> {
                DeepLink.ContentIdDeepLink()
            }

            else -> {
                null
            }
        }
}
