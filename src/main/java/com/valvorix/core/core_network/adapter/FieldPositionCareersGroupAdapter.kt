/*
 * Reads and writes GetPlayersCareerQuery.StatPlayer, an object with a required field position and
 * an optional careers group. fromJson collects both keys in whatever order they arrive and only
 * then builds the result. toJson always emits fieldPosition first and careersGroup second.
 * PositionAdapter handles the position, and ClubCoachNationalAdapter handles the group through an
 * unbuffered, nullable object wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersCareerQuery
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

object FieldPositionCareersGroupAdapter : Adapter<GetPlayersCareerQuery.StatPlayer> {
    private val RESPONSE_NAMES = listOf(
        "fieldPosition",
        "careersGroup",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayersCareerQuery.StatPlayer {
        var fieldPosition: Position? = null
        var careersGroup: GetPlayersCareerQuery.CareersGroup? = null
        // Keys may arrive in any order. The loop keeps going while selectName matches one of the
        // two names and stops on any other result.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)

                // The group is read with plain obj(), so it is not buffered. A JSON null leaves
                // careersGroup null.
                1 -> careersGroup = ClubCoachNationalAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // fieldPosition is required: if it never arrived, missingField throws instead of building
        // a StatPlayer. A missing careersGroup simply stays null.
        return GetPlayersCareerQuery.StatPlayer(
            fieldPosition = fieldPosition ?: missingField(reader, "fieldPosition"),
            careersGroup = careersGroup
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayersCareerQuery.StatPlayer
    ) {
        // No beginObject or endObject is written here, so the caller must already have opened the
        // enclosing JSON object.
        writer.name("fieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
        writer.name("careersGroup")
        ClubCoachNationalAdapter.obj().nullable()
            .toJson(
                writer,
                customScalarAdapters,
                value.careersGroup
            )
    }
}
