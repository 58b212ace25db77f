/*
 * Reads and writes a ClubLogo as a JSON object whose one field, main, is a required string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

public object MainNameAdapter : Adapter<GetPersonCostTabDataQuery.ClubLogo> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonCostTabDataQuery.ClubLogo {
        var main: String? = null

        // selectName skips names that are not in RESPONSE_NAMES and returns -1 when the object has
        // no more names, which ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so an absent main fails here with an error naming the field and
        // never reaches the constructor.
        requireNotNull(main) { missingField(reader, "main") }
        return GetPersonCostTabDataQuery.ClubLogo(main)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonCostTabDataQuery.ClubLogo) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
