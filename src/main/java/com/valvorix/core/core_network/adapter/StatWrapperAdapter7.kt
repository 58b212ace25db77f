/*
 * Maps the root Data of GetTransfersWidgetTopTournamentsQuery in both directions. Its only field,
 * stat, is a required object converted by FootballAdapter36.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery

object StatWrapperAdapter7 : Adapter<GetTransfersWidgetTopTournamentsQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTransfersWidgetTopTournamentsQuery.Data {
        var stat: GetTransfersWidgetTopTournamentsQuery.Stat? = null
        // The loop reads each stat key until selectName signals the end of the object, and a
        // repeated key keeps its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            stat = FootballAdapter36.obj().fromJson(reader, customScalarAdapters)
        }
        // If stat is missing, missingField throws rather than letting a Data with no stat through.
        return GetTransfersWidgetTopTournamentsQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTransfersWidgetTopTournamentsQuery.Data) {
        writer.name("stat")
        // obj() wraps the output of FootballAdapter36 in braces, so the value of stat is a
        // complete JSON object.
        FootballAdapter36.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
