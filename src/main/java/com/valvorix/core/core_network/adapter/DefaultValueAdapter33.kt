/*
 * Converts the single-field defaultValue object of GetTagTeamHeaderDataByIdQuery between JSON and
 * DefaultValueData3. fromJson gathers the field by name from an object that is already open, and
 * toJson writes it back without opening or closing the object itself.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object DefaultValueAdapter33 : com.apollographql.apollo.api.Adapter<GetTagTeamHeaderDataByIdQuery.DefaultValueData3> {
    private val responseNames = listOf("defaultValue")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.DefaultValueData3  {
        var defaultValue: kotlin.String? = null

        while (true) {
            // selectName returns 0 on defaultValue and skips names not in responseNames. It
            // returns -1 once the object has no more fields, which ends the loop.
            when (reader.selectName(responseNames)) {
                0 -> defaultValue = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent or JSON-null defaultValue stays null here rather than raising an error.
        return GetTagTeamHeaderDataByIdQuery.DefaultValueData3(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValueData3) {
        writer.name("defaultValue")
        com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
