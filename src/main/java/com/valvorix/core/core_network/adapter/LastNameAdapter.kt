package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object LastNameAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.TagPersonExtraData> {
    /**
     * The nullable football-style pattern without a required check: lastName is the only field
     * read.
     */
    private val RESPONSE_NAMES = listOf("lastName")

    /**
     * The reader stays at the same object, so a key other than lastName ends the loop. An absent
     * or null lastName leaves the variable null, and no missingField check follows.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTeamHeaderDataByIdQuery.TagPersonExtraData {
        var lastName: GetTagTeamHeaderDataByIdQuery.DefaultValueInput2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null pass through as null instead of reaching
                // DefaultValueAdapter34.
                0 -> lastName = DefaultValueAdapter34.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTeamHeaderDataByIdQuery.TagPersonExtraData(lastName)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.TagPersonExtraData,
    ) {
        writer.name("lastName")
        // A null lastName is written as an explicit JSON null, so the key is always present in the
        // output.
        DefaultValueAdapter34.obj().nullable().toJson(writer, customScalarAdapters, value.lastName)
    }
}
