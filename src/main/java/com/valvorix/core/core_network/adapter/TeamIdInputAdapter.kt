/*
 * Writes the only variable of a GetTeamTeaserMatchesQuery, teamId, as a required string field. The
 * enclosing JSON object must be opened and closed by the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery

public object TeamIdInputAdapter {
    public fun write(
        writer: JsonWriter,
        value: GetTeamTeaserMatchesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("teamId")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    }
}
