/*
 * Writes the two variables of the player-key-statistics-by-season query, id and seasonName, as
 * JSON strings in that order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerKeyStatisticsBySeasonQuery

internal object SeasonVariablesAdapter2 {
    public fun writeVariables(
        writer: JsonWriter,
        `value`: GetPlayerKeyStatisticsBySeasonQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // seasonName is a non-null String like id, so both keys are always present in the written
        // variables.
        writer.name("seasonName")
        StringAdapter.toJson(writer, customScalarAdapters, value.seasonName)
    }
}
