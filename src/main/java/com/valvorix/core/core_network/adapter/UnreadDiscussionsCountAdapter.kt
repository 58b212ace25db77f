/*
 * Converts the current user's discussions object, which carries one required integer,
 * "unreadDiscussionsCount". Reading loops over the listed names and then requires the count, and
 * writing emits it back under the same key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.CurrentUserDiscussionsUnreadCommentsQuery

object UnreadDiscussionsCountAdapter : Adapter<CurrentUserDiscussionsUnreadCommentsQuery.CurrentUserDiscussions> {

    private val RESPONSE_NAMES = listOf("unreadDiscussionsCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserDiscussionsUnreadCommentsQuery.CurrentUserDiscussions {
        var unreadDiscussionsCount: Int? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // IntAdapter produces the count. A value of 0 is kept as 0, because only a null
            // variable, meaning the key never appeared, triggers missingField.
            0 -> unreadDiscussionsCount = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return CurrentUserDiscussionsUnreadCommentsQuery.CurrentUserDiscussions(
            unreadDiscussionsCount = unreadDiscussionsCount ?: missingField(reader, "unreadDiscussionsCount")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentUserDiscussionsUnreadCommentsQuery.CurrentUserDiscussions
    ) {

        writer.name("unreadDiscussionsCount")
        // The count is written unchanged, so 0 is written as 0 and not left out.
        IntAdapter.toJson(writer, customScalarAdapters, value.unreadDiscussionsCount)
    }
}
