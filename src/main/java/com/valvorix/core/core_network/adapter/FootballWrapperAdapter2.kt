/*
 * Maps GetPlayerSeasonsForStatQuery.Stat to and from JSON that holds one required key, "football",
 * whose nested object goes through StatPlayerAdapter3 via obj(). Parsing loops over selectName
 * until it gets a non-zero result, keeps the last football value seen, and stops with missingField
 * when none arrived. Serialization goes through writeValue.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

internal object FootballWrapperAdapter2 : Adapter<GetPlayerSeasonsForStatQuery.Stat> {
    private val RESPONSE_NAMES = listOf(
        "football"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSeasonsForStatQuery.Stat) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerSeasonsForStatQuery.Stat  {
        var football: GetPlayerSeasonsForStatQuery.Football?  = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatPlayerAdapter3.obj().fromJson(reader, customScalarAdapters).also {
                    football = it
                }
                else -> break
            }
        }
        var result: GetPlayerSeasonsForStatQuery.Stat
        // Example: an empty object {} leaves football null, so missingField throws with the name
        // "football" and no Stat is built.
        if (football == null) {
            missingField(reader, "football")
        }
        result = GetPlayerSeasonsForStatQuery.Stat(
            football = football!!
        )
        return result
    }

    /**
     * No beginObject or endObject here, because the enclosing object belongs to the caller.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSeasonsForStatQuery.Stat) {
        writer.name("football")
        StatPlayerAdapter3.obj().toJson(writer, customScalarAdapters, value.football)    }
}
