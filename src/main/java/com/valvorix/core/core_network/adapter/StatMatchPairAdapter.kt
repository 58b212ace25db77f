/*
 * Converts GetMatchTableTabDataQuery.Football, which holds two optional match objects under
 * snake_case JSON keys. stat_match_lite goes through TypenameDataAdapter and stat_match through
 * TournamentMatchAdapter, each wrapped as obj(true).nullable() in both directions. Neither field
 * is required, so any subset of the keys yields a Football.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchTableTabDataQuery

object StatMatchPairAdapter : Adapter<GetMatchTableTabDataQuery.Football> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Football {
        var statMatchLite: GetMatchTableTabDataQuery.StatMatchLite? = null
        var statMatch: GetMatchTableTabDataQuery.StatMatch? = null
        while (true) {
            // For {"stat_match": null}, selectName gives index 1 and statMatch becomes null. The
            // absent stat_match_lite also stays null, so {} and all-null input produce the same
            // Football.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> statMatchLite = TypenameDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> statMatch = TournamentMatchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No missingField check exists here, so either property of the result may be null and
        // callers must handle both.
        return GetMatchTableTabDataQuery.Football(
            statMatchLite = statMatchLite,
            statMatch = statMatch
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Football) {
      writeValue(writer, customScalarAdapters, value)
    }

    private val FIELD_NAMES = listOf(
        "stat_match_lite",
        "stat_match"
    )

    /**
     * Both keys are always written, with null written explicitly, and fromJson accepts either
     * form. These keys must match FIELD_NAMES exactly, because fromJson recognizes only those
     * strings and not the Kotlin property names.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Football) {
        writer.name("stat_match_lite")
        TypenameDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatchLite)
        writer.name("stat_match")
        TournamentMatchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatch)
    }

}
