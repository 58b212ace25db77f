/*
 * Reads and writes GetTagTeamHeaderDataByIdQuery.Role, which pairs a required role string with an
 * optional career object. The loop picks up either key in any order. The career is delegated to
 * PlayerAdapter5 through an unbuffered, nullable object wrapper, the same chain in both
 * directions.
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
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object RoleCareerAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.Role> {
    private val RESPONSE_NAMES = listOf(
        "role",
        "career",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTeamHeaderDataByIdQuery.Role {
        var role: kotlin.String? = null
        var career: GetTagTeamHeaderDataByIdQuery.Career? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The role is read as a plain string through StringAdapter.
                0 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
                // With plain obj() the nested object is not buffered. A JSON null gives a null
                // career.
                1 -> career = PlayerAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // role must have been seen, or missingField throws. career may be absent or null and stays
        // null.
        return GetTagTeamHeaderDataByIdQuery.Role(
            role = role ?: missingField(reader, "role"),
            career = career
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.Role
    ) {
        // Fields are written role first, then career, into an object that the caller opens and
        // closes.
        writer.name("role")
        StringAdapter.toJson(writer, customScalarAdapters, value.role)
        writer.name("career")
        PlayerAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.career)
    }
}
