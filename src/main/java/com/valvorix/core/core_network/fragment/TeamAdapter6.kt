/*
 * Converts the JSON of a team in CareerTransfer to CareerTransfer.Team and back. fromJson gathers
 * the five keys in any order into nullable locals. It then requires id, name, type and teamType
 * through missingField, while tag may be missing or null. toJson writes all five keys in the order
 * of RESPONSE_NAMES, using the same adapters as fromJson.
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

object TeamAdapter6 : Adapter<CareerTransfer.Team> {
    /**
     * Positions in this list are the numbers matched in fromJson, so id is 0 and teamType is 4.
     * Reordering the list means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "tag", "type", "teamType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.Team {
        var id: String? = null
        var name: String? = null
        var tag: CareerTransfer.TeamTag? = null
        var type: String? = null
        var teamType: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // tag goes through TypenameValueAdapter2 inside a buffered object wrapper,
                // obj(true), so the inner adapter can rewind within the object. The outer
                // nullable() maps a JSON null to a null tag.
                2 -> tag = TypenameValueAdapter2.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> teamType = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // A Team is built only when all four required strings arrived. For example, an object with
        // only id and name throws in missingField for "type", the first absent key checked after
        // them.
        return CareerTransfer.Team(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            tag = tag,
            type = type ?: missingField(reader, "type"),
            teamType = teamType ?: missingField(reader, "teamType")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.Team) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TypenameValueAdapter2.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.tag)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("teamType")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamType)
    }
}
