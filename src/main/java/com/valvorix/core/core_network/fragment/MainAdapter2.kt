/*
 * Reads and writes a team logo object as MatchTeamLiteFragment.Logo, whose single field "main" is
 * a required string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainAdapter2 : Adapter<MatchTeamLiteFragment.Logo> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamLiteFragment.Logo {
        var main: String? = null
        // Only index 0 can match, so the loop stops at the first other result; a later duplicate
        // "main" overwrites the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            main = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A logo without "main" makes missingField throw instead of building a Logo.
        if (main == null) {
            missingField(reader, "main")
        }
        return MatchTeamLiteFragment.Logo(main = main)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamLiteFragment.Logo) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
