/*
 * Maps the object holding the current user's discussions onto UserDiscussionsQueries and back. Its
 * one field is delegated to FeedWithUnreadCountAdapter, wrapped with obj() to read and write the
 * nested JSON object and with nullable() so a JSON null becomes a null property.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery.CurrentUserDiscussions
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery.UserDiscussionsQueries

object CurrentUserDiscussionsAdapter : Adapter<UserDiscussionsQueries> {

    private val RESPONSE_NAMES = listOf("currentUserDiscussions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDiscussionsQueries {
        var currentUserDiscussions: CurrentUserDiscussions? = null
        // Each pass handles one recognised name; once selectName returns anything but 0 the object
        // is finished and the loop exits.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentUserDiscussions =
                    FeedWithUnreadCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so an absent key and an explicit null both yield
        // currentUserDiscussions = null.
        return UserDiscussionsQueries(
            currentUserDiscussions = currentUserDiscussions
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDiscussionsQueries) {
        writer.name("currentUserDiscussions")
        FeedWithUnreadCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentUserDiscussions)
    }
}
