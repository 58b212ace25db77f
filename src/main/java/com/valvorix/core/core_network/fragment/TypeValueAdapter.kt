/*
 * Converts a betting odds outcome between JSON and BettingOddsOutcomeFragment. The required type
 * string is read directly, and the optional value object goes through ArticleBodyAdapter. fromJson
 * collects both fields in any order and checks type once the object's names run out. toJson writes
 * type first, then value.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TypeValueAdapter : com.apollographql.apollo.api.Adapter<BettingOddsOutcomeFragment> {
    private val RESPONSE_NAMES: List<String>
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): BettingOddsOutcomeFragment {
        var type: String? = null
        var value: BettingOddsOutcomeFragment.BettingOddsMarket? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                // obj wraps ArticleBodyAdapter so it reads a nested object, and nullable() lets
                // the value be a JSON null, which leaves value null.
                1 -> value = ArticleBodyAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> {
                    // Only type is required, so {"type":"win"} yields
                    // BettingOddsOutcomeFragment("win", null).
                    if (type == null) {
                        com.apollographql.apollo.api.missingField(reader, "type")
                    }
                    return BettingOddsOutcomeFragment(type, value)
                }
            }
        }
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: BettingOddsOutcomeFragment
    ) {
        writer.name("type")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("value")
        ArticleBodyAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.value)
    }

    init {
        RESPONSE_NAMES = listOf("type", "value")
    }
}
