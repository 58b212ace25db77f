/*
 * Serialises the tournamentId of a GetTournamentTeaserMatchesQuery as a JSON name and string
 * value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery

object TournamentIdVariablesAdapter {
    /**
     * The output goes into whatever object the writer already has open. No braces are added, and
     * tournamentId is emitted on every call.
     */
    fun writeTournamentId(
        writer: JsonWriter,
        value: GetTournamentTeaserMatchesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("tournamentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
    }
}
