/*
 * Converts a team entry of player information between JSON and PlayerInformationFragment.Team. tag
 * is an optional nested object, while id and name are required strings. fromJson fails through
 * missingField when either required key never appears. toJson always emits all three keys, with
 * tag as null when absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TagAdapter2 : Adapter<PlayerInformationFragment.Team> {
    private val RESPONSE_NAMES = listOf(
        "tag",
        "id",
        "name",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerInformationFragment.Team {
        var tag: PlayerInformationFragment.Tag1? = null
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() handles "tag": null as a null tag without entering IdAdapter7.
                0 -> tag = IdAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, an object holding only tag and id leaves name null after the loop, so
        // missingField stops on "name" and no Team is built.
        return PlayerInformationFragment.Team(
            tag = tag,
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerInformationFragment.Team,
    ) {
        writer.name("tag")
        IdAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
