/*
 * Parses news paths of the form [<language>/][<sport>/]news or [<language>/]<sport>/<newsId> into
 * news deep links. parse strips an optional language and then an optional sport from the front of
 * a LinkedList copy, keeps the sport as item, and hands paths ending in "news" to buildNewsLink.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser.ua_by

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_utils.extension.removeFirstOrNull
import com.valvorix.core.core_network.wrapper.Languages
import com.valvorix.core.core_network.wrapper.Sports
import java.util.LinkedList

class NewsLinkParser {
    private val sports by lazy(LazyThreadSafetyMode.NONE) { createSports() }
    private val languages by lazy(LazyThreadSafetyMode.NONE) { createLanguages() }

    fun parse(segments: List<String>): DeepLink? {
        val segmentsList = LinkedList(segments)
        // Expects a non-empty list: first() throws NoSuchElementException when segments is empty.
        if (segmentsList.first().isLanguage()) {
            segmentsList.removeFirstOrNull()
        }
        if (segmentsList.isEmpty()) return null
        val item = if (segmentsList.first().isSport()) {
            segmentsList.removeFirstOrNull().orEmpty()
        } else {
            ""
        }
        if (segmentsList.isEmpty()) return null
        // The "news" test comes first, so [football, news] opens the football news list rather
        // than an article with that id.
        return if (segmentsList.last() == "news") {
            buildNewsLink(segmentsList, item)
        } else if (segmentsList.size == 1 && item.isNotEmpty()) {
            DeepLink.NewsDeepLink(segmentsList.last())
        } else {
            null
        }
    }

    // Only a lone "news" segment is accepted, optionally scoped by the sport found before it.
    private fun buildNewsLink(segmentsList: List<String>, item: String): DeepLink? {
        // Example: [ua, football, news] leaves [news] with item football, giving
        // SingleIdDeepLink(football); [news] alone gives the default one.
        return if (item.isNotEmpty() && segmentsList.size == 1)
            DeepLink.SingleIdDeepLink(item)
        else if (segmentsList.size == 1) {
            DeepLink.SingleIdDeepLink()
        } else {
            null
        }
    }

    private fun String.isLanguage(): Boolean {
        return languages.contains(this)
    }

    private fun String.isSport(): Boolean {
        return sports.contains(this)
    }

    private fun createSports(): Set<String> {
        return Sports.sportIds
    }

    private fun createLanguages(): Set<String> {
        return Languages.languages
    }

    private companion object
}
