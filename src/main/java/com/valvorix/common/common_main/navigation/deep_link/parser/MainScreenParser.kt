/*
 * Maps links to the main screen. An empty path, or one ending in a language code, gives a plain
 * FallbackDeepLink. A path that is only a sport code, optionally after a language code, gives a
 * FallbackDeepLink carrying that sport code. Anything else returns null so the next parser can
 * try.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_utils.extension.removeFirstOrNull
import com.valvorix.core.core_network.wrapper.Languages
import com.valvorix.core.core_network.wrapper.Sports
import java.util.LinkedList

class MainScreenParser {
    private val languageCodes by lazy(LazyThreadSafetyMode.NONE) {
        Languages.languages
    }
    private val sportCodes by lazy(LazyThreadSafetyMode.NONE) {
        Sports.sportIds
    }

    private fun isLanguage(segment: String) = languageCodes.contains(segment)

    private fun isSport(segment: String) = sportCodes.contains(segment)

    fun parse(segments: List<String>): DeepLink? {
        return if (segments.isEmpty() || isLanguage(segments.last())) {
            DeepLink.FallbackDeepLink()
        } else {
            val linkedSegments = LinkedList(segments)
            // first() is safe because the empty case was handled above. After the language code is
            // dropped, exactly one segment, a sport code, must remain.
            if (isLanguage(linkedSegments.first())) linkedSegments.removeFirstOrNull()
            if (linkedSegments.size == 1 && isSport(linkedSegments.last())) {
                DeepLink.FallbackDeepLink(linkedSegments.last())
            } else {
                null
            }
        }
    }
}
