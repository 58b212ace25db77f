/*
 * Serializes the variables of the team short teaser matches query by writing the required teamId
 * as a string into an object the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery

object TeamIdInputAdapter4 {
    fun write(
        writer: JsonWriter,
        value: GetTeamShortTeaserMatchesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("teamId")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    }
}
