/*
 * Maps the Data of GetPlayerLastMatchStatInfoQuery to and from JSON that holds one required stat
 * object, whose fields FootballAdapter32 reads and writes inside the braces opened by obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery.Data
import com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery.Stat

object StatAdapter23 : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Stays null until selectName returns 0, so a loop that ends first, for example on an
        // empty object {}, reaches missingField with stat still null.
        var stat: Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter32.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (stat == null) {
            missingField(reader, "stat")
        }
        return Data(
        stat = stat
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // Without nullable(), value.stat must be non-null here, which matches the required check
        // in fromJson.
        writer.name("stat")
        FootballAdapter32.obj()
            .toJson(writer, customScalarAdapters, value.stat)
    }
}
