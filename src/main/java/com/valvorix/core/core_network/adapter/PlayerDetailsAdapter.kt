/*
 * Reads and writes a player object as PlayerData. Scalars go through StringAdapter and
 * PositionAdapter, and nested objects go through their own adapters wrapped by obj(), list() and
 * nullable(). Fields may arrive in any order: each one is kept in a local until selectName finds
 * no further known name, and then the object is checked and built in one step.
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
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.PlayerData
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.PlayerStats
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

public object PlayerDetailsAdapter : Adapter<PlayerData> {
    /**
     * The index order here is what the when branches in fromJson match against, so adding or
     * moving a key means renumbering those branches.
     */
    private val RESPONSE_KEYS: List<String> = listOf("id", "fieldPosition", "dateOfBirth", "positions", "nationality", "tag")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerData {
        var id: String? = null
        var fieldPosition: Position? = null
        var dateOfBirth: String? = null
        // This type is fully qualified because the imported enum Position has the same simple
        // name.
        var positions: List<com.valvorix.core.core_network.GetTagTeamTransfersQuery.Position?>? = null
        var nationality: List<com.valvorix.core.core_network.GetTagTeamTransfersQuery.PictureWrapper2>? = null
        var tag: PlayerStats? = null
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
                2 -> dateOfBirth = StringAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable() allows the whole "positions" array to be null, and the
                // inner one allows null entries. For example, [null, {...}] yields a list whose
                // first element is null.
                3 -> positions =
                    PositionAbbreviationAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // "nationality" may be null as a whole, but its entries have no nullable()
                // wrapper, so each element must be an object.
                4 -> nationality = PictureAdapter6.obj().list().nullable().fromJson(reader, customScalarAdapters)
                5 -> tag = TournamentAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // Only id, fieldPosition and dateOfBirth are required. missingField does not
                    // return, which lets these three values be passed to PlayerData as non-null.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (fieldPosition == null) {
                        missingField(reader, "fieldPosition")
                    }
                    if (dateOfBirth == null) {
                        missingField(reader, "dateOfBirth")
                    }
                    return PlayerData(
                        id = id,
                        fieldPosition = fieldPosition,
                        dateOfBirth = dateOfBirth,
                        positions = positions,
                        nationality = nationality,
                        tag = tag
                    )
                }
            }
        }
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerData) {
        // All six keys are written in RESPONSE_KEYS order, and the optional ones are written as
        // JSON null when absent.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
        writer.name("dateOfBirth")
        StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
        writer.name("positions")
        PositionAbbreviationAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.positions)
        writer.name("nationality")
        PictureAdapter6.obj().list().nullable().toJson(writer, customScalarAdapters, value.nationality)
        writer.name("tag")
        TournamentAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
