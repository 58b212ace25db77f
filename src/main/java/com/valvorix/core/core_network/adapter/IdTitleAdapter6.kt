/*
 * Maps a GetTeamMatchesBySeasonsIdQuery.Tag, an id plus a nested title object, between JSON and
 * Kotlin. fromJson collects both fields in any order, rejects the object if either is absent, and
 * builds the Tag. writeValue writes id and then title, and both directions hand the nested object
 * to DefaultValueOutputAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery

object IdTitleAdapter6 : com.apollographql.apollo.api.Adapter<GetTeamMatchesBySeasonsIdQuery.Tag> {
    private val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetTeamMatchesBySeasonsIdQuery.Tag {
        var id: String? = null
        var title: GetTeamMatchesBySeasonsIdQuery.Title? = null
        while (true) {
            // selectName gives the index of the next field in RESPONSE_NAMES and -1 once the
            // object has no more, which ends the loop; for {"title":{...},"id":"7"} it returns 1,
            // then 0, then -1.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueOutputAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a Tag is never built without both fields, and these checks let
        // Kotlin treat id and title as non-null below.
        id ?: com.apollographql.apollo.api.missingField(reader, "id")
        title ?: com.apollographql.apollo.api.missingField(reader, "title")
        return GetTeamMatchesBySeasonsIdQuery.Tag(
            id,
            title,
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTeamMatchesBySeasonsIdQuery.Tag,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTeamMatchesBySeasonsIdQuery.Tag,
    ) {
        writer.name("id")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueOutputAdapter.obj(false).toJson(writer, customScalarAdapters, value.title)
    }
}
