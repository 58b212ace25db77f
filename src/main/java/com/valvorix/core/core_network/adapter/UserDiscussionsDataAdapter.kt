/*
 * Handles the top-level Data of CurrentUserDiscussionsUnreadCommentsQuery, whose one field
 * userDiscussionsQueries is an optional object parsed by CurrentUserDiscussionsAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CurrentUserDiscussionsUnreadCommentsQuery

object UserDiscussionsDataAdapter : Adapter<CurrentUserDiscussionsUnreadCommentsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserDiscussionsUnreadCommentsQuery.Data {
        var userDiscussionsQueries: CurrentUserDiscussionsUnreadCommentsQuery.UserDiscussionsQueries? = null
        // The loop runs once per matching key and stops when selectName returns -1. With the key
        // absent or null the result is Data(null), so callers must handle a missing discussions
        // block.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            userDiscussionsQueries = CurrentUserDiscussionsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return CurrentUserDiscussionsUnreadCommentsQuery.Data(userDiscussionsQueries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserDiscussionsUnreadCommentsQuery.Data) {
        writer.name("userDiscussionsQueries")
        // obj().nullable() writes the nested object with its braces, or a bare JSON null when the
        // value is null.
        CurrentUserDiscussionsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.userDiscussionsQueries)
    }

    private val RESPONSE_NAMES = listOf("userDiscussionsQueries")
}
