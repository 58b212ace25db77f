/*
 * Converts a team tag with a required id and a required title between JSON and TeamTag, using
 * StringAdapter for id and DefaultValueAdapter27 for the nested title object. Both fields are
 * checked only after the reader has no more known names, so their order in the JSON does not
 * matter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.TeamTag
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.TeamTagTitle

public object TitledEntityAdapter : Adapter<TeamTag> {
    private val RESPONSE_KEYS: List<String> = listOf("id", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamTag {
        var id: String? = null
        var title: TeamTagTitle? = null
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // There is no nullable() wrapper, so title must be an object.
                1 -> title = DefaultValueAdapter27.obj().fromJson(reader, customScalarAdapters)
                else -> {
                    // id is checked first, so a payload missing both fields reports "id".
                    // missingField does not return, which lets both values reach TeamTag as
                    // non-null.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (title == null) {
                        missingField(reader, "title")
                    }
                    return TeamTag(
                        id = id,
                        title = title
                    )
                }
            }
        }
    }

    /**
     * id is written before title, matching RESPONSE_KEYS order; fromJson does not depend on that
     * order.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamTag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter27.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
