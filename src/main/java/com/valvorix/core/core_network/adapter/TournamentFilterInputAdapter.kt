/*
 * Writes the variables of a GetTeamSeasonsQuery as JSON. id is always written, and each of the
 * four optional booleans is written only when its Optional is Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object TournamentFilterInputAdapter {

    fun toJson(writer: JsonWriter, value: GetTeamSeasonsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Absent means the key is left out entirely, while Present may still carry null, which
        // NullableBooleanAdapter writes as a JSON null. For example, onlyHomeTournament =
        // Present(null) gives "onlyHomeTournament": null, while Absent writes nothing.
        if (value.onlyHomeTournament is Optional.Present) {
            writer.name("onlyHomeTournament")
            // present() unwraps the Optional before the boolean is written.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.onlyHomeTournament)
        }
        if (value.onlyWithRoster is Optional.Present) {
            writer.name("onlyWithRoster")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.onlyWithRoster)
        }
        if (value.onlyWithPlayerSeasonStat is Optional.Present) {
            writer.name("onlyWithPlayerSeasonStat")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.onlyWithPlayerSeasonStat)
        }
        if (value.hasPlayed is Optional.Present) {
            writer.name("hasPlayed")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasPlayed)
        }
    }
}
