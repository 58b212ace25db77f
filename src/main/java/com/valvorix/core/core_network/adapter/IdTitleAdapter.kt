/*
 * Converts GetUserCommentsQuery.IdTitle, which pairs a string id with a nested title object parsed
 * by DefaultValueAdapter6. Both fields are required when reading, and each is matched by its
 * position in RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetUserCommentsQuery

object IdTitleAdapter : Adapter<GetUserCommentsQuery.IdTitle> {

    private val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserCommentsQuery.IdTitle {
        var id: String? = null
        var title: GetUserCommentsQuery.DefaultValue? = null

        // Branches 0 and 1 follow the order of RESPONSE_NAMES. Reordering that list without
        // changing these branches would put values into the wrong fields.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Each required field is checked on its own. If both are missing, the id check runs first,
        // and its missingField throws before title is looked at.
        return GetUserCommentsQuery.IdTitle(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserCommentsQuery.IdTitle
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        // nullable() wraps the object adapter here, so a null title is written as JSON null and
        // any other title as a nested object.
        DefaultValueAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.title)
    }
}
