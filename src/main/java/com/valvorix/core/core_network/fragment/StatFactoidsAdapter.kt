/*
 * Reads and writes a factoid logo whose concrete shape depends on __typename. fromJson first
 * collects __typename. Then, for each of the two inline fragments, it asks evaluate whether that
 * type matches; if so, it rewinds and parses the whole object with the matching adapter, and a
 * non-matching type leaves that field null. toJson writes __typename and then only the non-null
 * fragment fields into the object the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object StatFactoidsAdapter : Adapter<StatFactoidsFragment.Logo> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatFactoidsFragment.Logo {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike missingField, this throws IllegalStateException. It runs before any fragment is
        // parsed because the type checks below need the value.
        val _flt__typename: String = __typename ?: throw IllegalStateException("__typename was not found")

        // Each matching inline fragment re-reads the object from its start
        var onStatOneFactoidLogo: BettingFactoidsFragment.OnStatOneFactoidLogo? = null
        // Example: a __typename of "statDoubleFactoidLogo" fails this check, leaving
        // onStatOneFactoidLogo null, and passes the check for the double logo instead.
        if (possibleTypes("statOneFactoidLogo").evaluate(
                customScalarAdapters.falseVariables,
                _flt__typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onStatOneFactoidLogo = SrcAdapter.fromJson(reader, customScalarAdapters)
        }


        var onStatDoubleFactoidLogo: OnStatDoubleFactoidLogo? = null
        if (possibleTypes("statDoubleFactoidLogo").evaluate(
                customScalarAdapters.falseVariables,
                _flt__typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onStatDoubleFactoidLogo = SourcePairAdapter.fromJson(reader, customScalarAdapters)
        }


        return StatFactoidsFragment.Logo(
            __typename = _flt__typename,
            onStatOneFactoidLogo = onStatOneFactoidLogo,
            onStatDoubleFactoidLogo = onStatDoubleFactoidLogo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatFactoidsFragment.Logo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // A null fragment writes nothing, which mirrors fromJson leaving it null for a
        // non-matching type.
        if (value.onStatOneFactoidLogo != null) { SrcAdapter.toJson(writer, customScalarAdapters, value.onStatOneFactoidLogo) }


        if (value.onStatDoubleFactoidLogo != null) { SourcePairAdapter.toJson(writer, customScalarAdapters, value.onStatDoubleFactoidLogo) }
    }
}
