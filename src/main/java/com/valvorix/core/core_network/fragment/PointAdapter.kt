/*
 * Reads and writes MatchBettingOddsFragment.Hxa, an object of three required doubles keyed h, x
 * and a.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PointAdapter : Adapter<MatchBettingOddsFragment.Hxa> {
    /**
     * The positions here fix the when indices: h is 0, x is 1 and a is 2.
     */
    private val RESPONSE_NAMES = listOf("h", "x", "a")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchBettingOddsFragment.Hxa {
        var h: Double? = null
        var x: Double? = null
        var a: Double? = null

        // Keys may come in any order. A repeated key overwrites the earlier value, because each
        // branch assigns again.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> h = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> x = DoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> a = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three are required: for {"h": 1.5, "x": 3.2} the check on a calls missingField,
        // which throws instead of returning.
        return MatchBettingOddsFragment.Hxa(
            h ?: missingField(reader, "h"),
            x ?: missingField(reader, "x"),
            a ?: missingField(reader, "a"),
        )
    }

    /**
     * Emits the three values in h, x, a order; the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchBettingOddsFragment.Hxa) {
        writer.name("h")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.h)
        writer.name("x")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.x)
        writer.name("a")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.a)
    }
}
