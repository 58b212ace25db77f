/*
 * Converts the Tournament object of the player seasons query, which has required id and name
 * strings and an optional nested tag object delegated to IdTitleExtraAdapter. fromJson collects
 * the three fields in any order and then checks the required ones. toJson writes all three in the
 * fixed order id, name, tag.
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
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

object TagAdapter : Adapter<GetPlayerSeasonsForStatQuery.Tournament> {

    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "tag"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerSeasonsForStatQuery.Tournament {
        var _id: String? = null
        var _name: String? = null
        var _tag: GetPlayerSeasonsForStatQuery.Tag? = null
        loop@while (true) {
            // Index 0 is id, 1 is name and 2 is tag, following RESPONSE_NAMES. Reordering that
            // list without reordering the branches would store values in the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _tag = IdTitleExtraAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For input {"id":"7","name":"Cup"} the result has tag = null, while leaving out name
        // fails through missingField.
        return GetPlayerSeasonsForStatQuery.Tournament(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            tag = _tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSeasonsForStatQuery.Tournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        IdTitleExtraAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
