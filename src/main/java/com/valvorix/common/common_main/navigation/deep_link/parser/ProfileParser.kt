/*
 * Matches exactly three segments whose middle one is "profile", such as [x, "profile", y], and
 * returns a ProfileDeepLink for the last segment; any other shape gives null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.app_links.DeepLink

class ProfileParser {
    fun parse(segments: List<String>): DeepLink? {
        return if (segments.size == 3 && segments[1] == PROFILE_SEGMENT) {
            DeepLink.ProfileDeepLink(segments.last())
        } else {
            null
        }
    }

    private companion object {
        private const val PROFILE_SEGMENT = "profile"
    }
}
