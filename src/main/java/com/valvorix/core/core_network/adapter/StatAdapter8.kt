/*
 * Handles the top-level Data of GetMatchPollQuery, which has one required key, "stat", whose
 * object FootballDataAdapter2 converts under obj(). fromJson loops on selectName, saves the stat
 * value for index 0 and stops on any other result. It then throws through missingField when stat
 * was never set. toJson forwards to writeValue.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchPollQuery

internal object StatAdapter8 : Adapter<GetMatchPollQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "stat"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPollQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * No beginObject here, so the reader must already be inside the data object. If "stat" appears
     * twice, the last value is kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPollQuery.Data  {
        var stat: GetMatchPollQuery.Stat?  = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballDataAdapter2.obj().fromJson(reader, customScalarAdapters).also {
                    stat = it
                }
                else -> break
            }
        }
        var result: GetMatchPollQuery.Data
        if (stat == null) {
            missingField(reader, "stat")
        }
        result = GetMatchPollQuery.Data(
            stat = stat!!
        )
        return result
    }

    /**
     * Writes just the "stat" pair and leaves the start and end of the object to the caller.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPollQuery.Data) {
        writer.name("stat")
        FootballDataAdapter2.obj().toJson(writer, customScalarAdapters, value.stat)    }
}
