/*
 * Recognises chat links shaped [language]/chats/<any>/<chatId> and returns a ChatDeepLink holding
 * the segment two places after "chats". A "chats" segment anywhere other than the front gives
 * null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_utils.extension.removeFirstOrNull
import com.valvorix.core.core_network.wrapper.Languages
import java.util.LinkedList

class ChatParser {
    private val languageCodes by lazy(LazyThreadSafetyMode.NONE) {
        Languages.languages
    }

    fun parse(segments: List<String>): DeepLink? {
        if (segments.contains(CONTENT_TYPE_CHATS)) {
            val linkedSegments = LinkedList(segments)
            // first() would throw on an empty list, but the contains check above guarantees at
            // least one element. Example: ["chats", "room", "42"] gives chatId "42".
            if (languageCodes.contains(linkedSegments.first())) linkedSegments.removeFirstOrNull()
            if (linkedSegments.firstOrNull() != CONTENT_TYPE_CHATS) return null
            return if (linkedSegments.size >= 3) {
                DeepLink.ChatDeepLink(chatId = linkedSegments[2])
            } else null
        }
        return null
    }

    private companion object {
        private const val CONTENT_TYPE_CHATS = "chats"
    }
}
