/*
 * Maps GetTagTeamTransfersQuery.TeamOutTag, an object with a required string id and a required
 * title object handled by DefaultValueAdapter31. fromJson collects the two keys in any order and
 * builds the model once the object ends. toJson writes them in the fixed order id, then title.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object IdTitleAdapter13 : Adapter<GetTagTeamTransfersQuery.TeamOutTag> {
    private val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.TeamOutTag {
        var id: String? = null
        var title: GetTagTeamTransfersQuery.DefaultValueModel? = null
        while (true) {
            // selectName gives the key's index in RESPONSE_NAMES, so 0 is id and 1 is title. A
            // repeated key overwrites the value read earlier.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueAdapter31.obj().fromJson(reader, customScalarAdapters)
                else -> {
                    return GetTagTeamTransfersQuery.TeamOutTag(
                        id = id ?: missingField(reader, "id"),
                        title = title ?: missingField(reader, "title")
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTagTeamTransfersQuery.TeamOutTag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter31.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
