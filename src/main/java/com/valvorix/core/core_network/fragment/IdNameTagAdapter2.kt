/*
 * Reads and writes RelegationInfoFragment.Relegation as a flat JSON object with "id", "name" and
 * an optional nested "tag" handled by IdOnlyAdapter. fromJson stores each recognised value in a
 * local as its key arrives, then checks the two required strings before building the result.
 * toJson writes the three fields in the same order and leaves the enclosing braces to the obj()
 * wrapper that invokes it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object IdNameTagAdapter2 : Adapter<RelegationInfoFragment.Relegation> {
    /**
     * selectName returns a position in this list, so the branches 0, 1 and 2 below depend on this
     * order.
     */
    private val RESPONSE_KEYS = listOf("id", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RelegationInfoFragment.Relegation {
        var id: String? = null
        var name: String? = null
        var tag: TournamentInformationWidgetFragment.Tag5? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // An absent key or a JSON null leaves tag null, and the IdOnlyAdapter wrapper here
                // is unbuffered.
                2 -> tag = NullableAdapter(IdOnlyAdapter.obj()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and name are required, and each missingField call throws, so a response lacking
        // "id" fails before "name" is checked.
        if (id == null) {
            missingField(reader, "id")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        return RelegationInfoFragment.Relegation(
            id = id,
            name = name,
            tag = tag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelegationInfoFragment.Relegation) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        NullableAdapter(IdOnlyAdapter.obj()).toJson(writer, customScalarAdapters, value.tag)
    }
}
