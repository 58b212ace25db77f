/*
 * Converts the "football" object of a GetTransfersWidgetTopTournamentsQuery response to and from a
 * Stat value, and hands the nested object to StatTopLeaguesAdapter in both directions. fromJson
 * gathers the field in a loop and checks for it only after the object ends, while toJson writes it
 * back under the same key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery.Football
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery.Stat

object FootballAdapter36 : Adapter<Stat> {
    private val RESPONSE_NAMES = listOf("football")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Stat {
        var _football: Football? = null
        while (true) {
            // selectName returns 0 when the next key is "football" and -1 once no listed key
            // remains, which ends the loop; the reader skips any key that is not in
            // RESPONSE_NAMES.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    _football =
                        StatTopLeaguesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Stat(
            football = _football ?: missingField(reader, "football"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Stat,
    ) {
        writer.name("football")
        StatTopLeaguesAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
