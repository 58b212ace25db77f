/*
 * Converts the StatTeam of GetTagTeamTransfersQuery, which has an optional tag object handled by
 * HruValueAdapter, a required type string and a required careers object handled by
 * ListDataAdapter. Reading collects them in any key order; writing emits tag, type and careers in
 * that order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

internal object TagTypeCareersAdapter : Adapter<GetTagTeamTransfersQuery.StatTeam> {
    private val RESPONSE_NAMES: List<String> = listOf("tag", "type", "careers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.StatTeam {
        var tag: GetTagTeamTransfersQuery.HruValue? = null
        var type: String? = null
        var careers: GetTagTeamTransfersQuery.ListData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null for tag through as null before obj() would try to
                // open an object that is not there.
                0 -> tag = HruValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> careers = ListDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // tag has no missingField fallback, so an absent or null tag gives null, while an absent
        // type or careers makes reading fail.
        return GetTagTeamTransfersQuery.StatTeam(
            tag = tag,
            type = type ?: missingField(reader, "type"),
            careers = careers ?: missingField(reader, "careers")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTagTeamTransfersQuery.StatTeam) {
        writer.name("tag")
        HruValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("careers")
        ListDataAdapter.obj().toJson(writer, customScalarAdapters, value.careers)
    }
}
