/*
 * Writes the variables of GetTeamLineUpQuery: a required id plus the optional seasonId and year,
 * each emitted only when set.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTeamLineUpQuery

internal object SeasonYearAdapter {
    fun write(
        writer: JsonWriter,
        value: GetTeamLineUpQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Optional.Absent omits the key entirely, while Optional.Present(null) writes "seasonId":
        // null. This keeps an unset value and an explicit null distinct in the JSON.
        if (value.seasonId is Optional.Present) {
            writer.name("seasonId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.seasonId as Optional.Present<String?>))
        }
        // year follows the same rule as seasonId, with a nullable integer value.
        if (value.year is Optional.Present) {
            writer.name("year")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.year as Optional.Present<kotlin.Int?>))
        }
    }
}
