/*
 * Converts the id and scheduledAtStamp pair of the team header query between JSON and its model,
 * and both fields are required. fromJson accepts the two keys in any order and checks for absence
 * only after the loop ends.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

internal object IdScheduledAtAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.IdScheduledAtData> {
    /**
     * selectName returns a position in this list: 0 stores id and 1 stores scheduledAtStamp.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "scheduledAtStamp")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTeamHeaderDataByIdQuery.IdScheduledAtData {
        var id: String? = null
        var scheduledAtStamp: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The stamp is held as a Kotlin Int, so it is bound to that type's range.
                1 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks test only for null. A scheduledAtStamp of 0 passes, while leaving out either
        // key throws through missingField. If both keys are missing, id is reported because it is
        // checked first.
        if (id == null) {
            missingField(reader, "id")
        }
        if (scheduledAtStamp == null) {
            missingField(reader, "scheduledAtStamp")
        }
        return GetTagTeamHeaderDataByIdQuery.IdScheduledAtData(id = id, scheduledAtStamp = scheduledAtStamp)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.IdScheduledAtData,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("scheduledAtStamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
    }
}
