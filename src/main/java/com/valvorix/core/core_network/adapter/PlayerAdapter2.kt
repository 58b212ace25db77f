/*
 * Converts GetTagTournamentTransfersQuery.Player to and from JSON with six fields: three required
 * scalars and three optional values built by other adapters. fromJson fills local variables in
 * whatever order the keys arrive, then rejects the object if id, fieldPosition or dateOfBirth was
 * not read. toJson writes all six keys in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object PlayerAdapter2 : Adapter<GetTagTournamentTransfersQuery.Player> {
    /**
     * Indexes 0 to 5 in this list correspond to the when branches in fromJson. Reordering one
     * without the other sends values to the wrong variable.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "fieldPosition",
            "dateOfBirth",
            "positions",
            "nationality",
            "tag",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTournamentTransfersQuery.Player {
        var id: String? = null
        // An enum-typed value, decoded and encoded by PositionAdapter from the type.adapter
        // package.
        var fieldPosition: com.valvorix.core.core_network.type.Position? = null
        var dateOfBirth: String? = null
        // The outer nullable lets the whole array be null, and the inner one lets entries be null.
        // For example, [null, {...}] gives a two-item list whose first item is null.
        var positions: List<GetTagTournamentTransfersQuery.PlayerPosition?>? = null
        // Unlike positions, entries here are not wrapped in nullable(), so only the list as a
        // whole may be null.
        var nationality: List<GetTagTournamentTransfersQuery.Nationality>? = null
        var tag: GetTagTournamentTransfersQuery.PlayerTag? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    fieldPosition =
                        com.valvorix.core.core_network.type.adapter.PositionAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                2 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
                // The chain reads inside out: obj for each entry, nullable for the entry, list for
                // the array, and nullable for the array itself.
                3 -> positions = LocalizedPositionAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> nationality = TransferNationalityAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                5 -> tag = TeamAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each missingField call throws, so the checks stop at the first absent required key.
        // positions, nationality and tag have no check and stay null when absent.
        if (id == null) {
            missingField(reader, "id")
        }
        if (fieldPosition == null) {
            missingField(reader, "fieldPosition")
        }
        if (dateOfBirth == null) {
            missingField(reader, "dateOfBirth")
        }
        return GetTagTournamentTransfersQuery.Player(
            id = id,
            fieldPosition = fieldPosition,
            dateOfBirth = dateOfBirth,
            positions = positions,
            nationality = nationality,
            tag = tag,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentTransfersQuery.Player,
    ) {
        // Every key is written, including the optional ones, whose null values go out through
        // their nullable adapters.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fieldPosition")
        com.valvorix.core.core_network.type.adapter.PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
        writer.name("dateOfBirth")
        StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
        writer.name("positions")
        LocalizedPositionAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.positions)
        writer.name("nationality")
        TransferNationalityAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.nationality)
        writer.name("tag")
        TeamAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
