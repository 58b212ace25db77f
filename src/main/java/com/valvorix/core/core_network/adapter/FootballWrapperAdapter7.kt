/*
 * Converts the object holding the single "football" field between JSON and MatchCenterStat,
 * handing that nested object to MatchesLiteByDateAdapter in both directions. The field is
 * required: parsing fails if it never appears, and writing always emits it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchCenterQuery.MatchCenterFootball
import com.valvorix.core.core_network.MatchCenterQuery.MatchCenterStat

public object FootballWrapperAdapter7 : Adapter<MatchCenterStat> {
    private val RESPONSE_KEYS: List<String> = listOf("football")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterStat {
        var football: MatchCenterFootball? = null
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                // There is no nullable() wrapper, so the value here must be a JSON object.
                0 -> football = MatchesLiteByDateAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField does not return, and the smart cast below relies on that, so a payload
        // without "football" ends parsing with an error rather than producing a null field.
        if (football == null) {
            missingField(reader, "football")
        }
        return MatchCenterStat(football = football)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MatchCenterStat
    ) {
        writer.name("football")
        MatchesLiteByDateAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
