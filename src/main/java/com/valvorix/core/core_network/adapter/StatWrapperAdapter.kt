/*
 * Converts IdSourceData.GetMatchHeaderData, an object with one required key, "stat", which
 * FootballDataAdapter5 handles through obj(). Reading stores stat when selectName returns 0, ends
 * the loop on any other index, and calls missingField if stat is still null. Writing goes through
 * writeValue, which emits the same single pair.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData

internal object StatWrapperAdapter : Adapter<IdSourceData.GetMatchHeaderData> {
    private val RESPONSE_NAMES = listOf(
        "stat"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.GetMatchHeaderData) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.GetMatchHeaderData  {
        // Stays null unless the loop saw "stat", and the check after the loop relies on that.
        var stat: IdSourceData.Stat?  = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballDataAdapter5.obj().fromJson(reader, customScalarAdapters).also {
                    stat = it
                }
                else -> break
            }
        }
        var result: IdSourceData.GetMatchHeaderData
        // For example, input {"other": 1} never yields index 0, so stat stays null and
        // missingField throws naming "stat".
        if (stat == null) {
            missingField(reader, "stat")
        }
        result = IdSourceData.GetMatchHeaderData(
            stat = stat!!
        )
        return result
    }

    /**
     * Expects the caller to have opened the enclosing object already.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.GetMatchHeaderData) {
        writer.name("stat")
        FootballDataAdapter5.obj().toJson(writer, customScalarAdapters, value.stat)    }
}
