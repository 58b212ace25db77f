/*
 * Writes the variables of GetTeamLineUpLoanPlayersQuery as JSON name/value pairs into an object
 * the caller has already opened, id first and then an optional seasonId.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

internal object SeasonIdAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetTeamLineUpLoanPlayersQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )

        // seasonId is written only when it was explicitly set
        if (value.seasonId is Optional.Present) {
            writer.name("seasonId")
            // present() unwraps the Optional.Present, so Present(null) is sent as an explicit JSON
            // null while Optional.Absent leaves the key out entirely.
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.seasonId
            )

        }

    }
}
