/*
 * Decodes and encodes player financial insight data whose shape depends on __typename, choosing
 * among three insight variants: age, club and country. fromJson first reads only __typename. Then,
 * for each variant whose type matches, it rewinds and lets that variant's adapter parse the whole
 * object again. toJson writes __typename and then the fields of every non-null variant into the
 * same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.fragment.PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge
import com.valvorix.core.core_network.fragment.PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub
import com.valvorix.core.core_network.fragment.PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightCountry

object MoneyPlayerInsightAdapter : Adapter<PlayerFinancialInsightsFragment> {

    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFinancialInsightsFragment {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename no variant can be chosen, so the adapter throws IllegalStateException
        // instead of returning an insight with all three variants null.
        __typename ?: throw IllegalStateException("__typename was not found")

        // Each inline fragment is read only when the typename matches it
        var onStatMoneyPlayerInsightAge: PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge? = null
        // Example: __typename "statMoneyPlayerInsightClub" passes only the second check, so
        // ClubInsightCostAdapter reads the object and the age and country variants stay null.
        if (possibleTypes("statMoneyPlayerInsightAge").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The first pass has already moved past __typename, so the reader must go back to the
            // object's start for the variant adapter to see every field.
            reader.rewind()
            onStatMoneyPlayerInsightAge = PlayerInsightAdapter.fromJson(reader, customScalarAdapters)
        }
        var onStatMoneyPlayerInsightClub: PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub? = null
        if (possibleTypes("statMoneyPlayerInsightClub").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatMoneyPlayerInsightClub = ClubInsightCostAdapter.fromJson(reader, customScalarAdapters)
        }
        var onStatMoneyPlayerInsightCountry: StatMoneyInsightFragment.OnStatMoneyPlayerInsightCountry? = null
        if (possibleTypes("statMoneyPlayerInsightCountry").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onStatMoneyPlayerInsightCountry = MoneyRankAdapter.fromJson(reader, customScalarAdapters)
        }
        return PlayerFinancialInsightsFragment(
            __typename = __typename,
            onStatMoneyPlayerInsightAge = onStatMoneyPlayerInsightAge,
            onStatMoneyPlayerInsightClub = onStatMoneyPlayerInsightClub,
            onStatMoneyPlayerInsightCountry = onStatMoneyPlayerInsightCountry
        )
    }

    /**
     * __typename is written first with the non-null StringAdapter, mirroring how fromJson requires
     * it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFinancialInsightsFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A variant adapter writes no key of its own here; its fields are appended after
        // __typename in the same object.
        if (value.onStatMoneyPlayerInsightAge != null) {
            PlayerInsightAdapter.toJson(writer, customScalarAdapters, value.onStatMoneyPlayerInsightAge)
        }
        if (value.onStatMoneyPlayerInsightClub != null) {
            ClubInsightCostAdapter.toJson(writer, customScalarAdapters, value.onStatMoneyPlayerInsightClub)
        }
        if (value.onStatMoneyPlayerInsightCountry != null) {
            MoneyRankAdapter.toJson(writer, customScalarAdapters, value.onStatMoneyPlayerInsightCountry)
        }
    }
}
