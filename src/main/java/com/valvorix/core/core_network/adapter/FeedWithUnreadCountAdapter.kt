/*
 * Maps the feed and unreadDiscussionsCount keys of a discussions object to and from
 * CurrentUserDiscussions. fromJson collects whichever listed keys appear, in any order, and then
 * builds the result. feed may be missing, but the count may not. toJson writes both keys in a
 * fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery

internal object FeedWithUnreadCountAdapter : Adapter<CurrentUserDiscussionsQuery.CurrentUserDiscussions> {

    private val RESPONSE_NAMES = listOf("feed", "unreadDiscussionsCount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUserDiscussionsQuery.CurrentUserDiscussions {
        var feed: CurrentUserDiscussionsQuery.Feed? = null
        var unreadDiscussionsCount: Int? = null
        while (true) {
            // selectName returns the index of the next key found in RESPONSE_NAMES and skips any
            // other key. It returns -1 at the end of the object, which breaks the loop. If a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feed = ItemsPageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> unreadDiscussionsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, {"unreadDiscussionsCount": 3} yields feed = null and a count of 3. An
        // object without the count makes missingField throw.
        return CurrentUserDiscussionsQuery.CurrentUserDiscussions(
            feed = feed,
            unreadDiscussionsCount = unreadDiscussionsCount ?: missingField(reader, "unreadDiscussionsCount")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserDiscussionsQuery.CurrentUserDiscussions
    ) {
        writer.name("feed")
        ItemsPageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.feed)
        writer.name("unreadDiscussionsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.unreadDiscussionsCount)
    }
}
