/*
 * Converts GetTagTeamTransfersQuery.IdTitle, an id string plus a nested title object, to and from
 * JSON. The title object is handed to DefaultValueAdapter30, and both fields must be present for
 * fromJson to succeed.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object IdTitleAdapter11 : Adapter<GetTagTeamTransfersQuery.IdTitle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.IdTitle {
        var id: String? = null
        var title: GetTagTeamTransfersQuery.DefaultValueData? = null
        while (true) {
            // Index 0 is id and 1 is title, following RESPONSE_NAMES; the loop ends once
            // selectName returns anything else.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // title has no nullable() wrapper, unlike the optional nested fields in
                // neighbouring adapters, so the value is expected to be an object.
                1 -> title = DefaultValueAdapter30.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either field is missing, missingField throws with that field's name instead of
        // building a partial IdTitle.
        return GetTagTeamTransfersQuery.IdTitle(id = id ?: missingField(reader, "id"), title = title ?: missingField(reader, "title"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.IdTitle) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter30.obj().toJson(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title"
    )
}
