/*
 * Converts between JSON and the GetTagTournamentTransfersQuery Data object, whose single field
 * stat is required. fromJson reads the keys listed in FIELD_NAMES and decodes stat through
 * FootballAdapter25 wrapped by obj(). toJson writes the key back through the same adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.Data
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.Stat

object StatAdapter12 : Adapter<Data> {

    private val FIELD_NAMES = listOf("stat")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var stat: Stat? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() is unbuffered and there is no nullable(), so the stat value must be a JSON
                // object.
                0 -> stat = FootballAdapter25.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If "stat" was never seen, missingField throws, naming it, so a Data object is never
        // built without stat.
        return Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("stat")
        FootballAdapter25.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
