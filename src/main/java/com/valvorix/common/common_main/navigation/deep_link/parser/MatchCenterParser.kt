/*
 * Recognises match-center links that contain a "match" segment, after stripping one leading
 * language code and then one leading sport code. The result is a FlaggedIdDeepLink: empty for a
 * path ending in "match", flagged for "match/live", and carrying a millisecond value for "match/"
 * followed by a four-two-two digit date.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_utils.extension.removeFirstOrNull
import com.valvorix.core.core_network.wrapper.Languages
import com.valvorix.core.core_network.wrapper.Sports
import java.util.LinkedList

class MatchCenterParser {
    private val languageCodes by lazy(LazyThreadSafetyMode.NONE) {
        Languages.languages
    }
    private val sportCodes by lazy(LazyThreadSafetyMode.NONE) {
        Sports.sportIds
    }

    private fun isDate(segment: String) = DATE_REGEX.matches(segment)

    fun parse(segments: List<String>): DeepLink? {
        return if (segments.contains(CONTENT_TYPE_MATCH)) {
            val linkedSegments = LinkedList(segments)
            // first() is safe because the contains check guarantees a non-empty list. The language
            // code is checked before the sport code, and each is removed at most once.
            if (languageCodes.contains(linkedSegments.first())) linkedSegments.removeFirstOrNull()
            if (sportCodes.contains(linkedSegments.first())) linkedSegments.removeFirstOrNull()
            val last = linkedSegments.lastOrNull().orEmpty()
            when {
                last == CONTENT_TYPE_MATCH -> DeepLink.FlaggedIdDeepLink()
                // lastIndex - 1 selects the segment before the last one; for a one-element list it
                // is -1, and getOrNull returns null instead of throwing. Example: [<sport>,
                // "match", "live"] becomes ["match", "live"] and yields flag = true.
                linkedSegments.getOrNull(linkedSegments.lastIndex - 1) == CONTENT_TYPE_MATCH && last == FLAG_LIVE -> DeepLink.FlaggedIdDeepLink(
                    flag = true
                )

                // DATE_REGEX checks only the digit pattern, so an out-of-range month or day still
                // reaches DateFormatter.parseDateToMillis.
                linkedSegments.getOrNull(linkedSegments.lastIndex - 1) == CONTENT_TYPE_MATCH && isDate(
                    last
                ) -> DeepLink.FlaggedIdDeepLink(
                    id = DateFormatter.parseDateToMillis(last)
                )

                else -> null
            }
        } else {
            null
        }
    }

    private companion object {
        private val DATE_REGEX = "^\\d{4}-\\d{2}-\\d{2}$".toRegex()

        private const val CONTENT_TYPE_MATCH = "match"
        private const val FLAG_LIVE = "live"
    }
}
