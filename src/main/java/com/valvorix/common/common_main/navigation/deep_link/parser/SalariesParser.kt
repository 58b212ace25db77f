/*
 * Matches a path of at least two segments ending in "salaries" and returns a TagMatchDeepLink
 * built from the segment just before it. For ["a", "team", "salaries"] that is "team".
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.app_links.DeepLink

class SalariesParser {
    fun parse(segments: List<String>): DeepLink? {
        return if (segments.lastOrNull() == CONTENT_TYPE_SALARIES && segments.size > 1) {
            DeepLink.TagMatchDeepLink(segments[segments.lastIndex - 1])
        } else {
            null
        }
    }

    private companion object {
        private const val CONTENT_TYPE_SALARIES = "salaries"
    }
}
