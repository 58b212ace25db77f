/*
 * Handles GetTeamLineUpLoanPlayersQuery.Tag, which pairs a __typename with a fragment parsed by
 * StatEntityAdapter. fromJson scans the object for __typename, rewinds, and lets StatEntityAdapter
 * read the same object from the start. toJson writes __typename and then the fragment's fields
 * into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery
import com.valvorix.core.core_network.fragment.StatEntityAdapter

object TeamLineUpLoanPlayersTagAdapter : Adapter<GetTeamLineUpLoanPlayersQuery.Tag> {

    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamLineUpLoanPlayersQuery.Tag {
        var typename: String? = null
        loop@ while (true) {
            // Keys outside RESPONSE_NAMES are not read here. They belong to the fragment and are
            // read after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read from the same object, so start over
        reader.rewind()
        val fragment = StatEntityAdapter.fromJson(reader, customScalarAdapters)
        // missingField returns Nothing, which lets typename pass as non-null to the __typename
        // parameter below.
        if (typename == null) {
            missingField(
                reader,
                "__typename"
            )
        }
        return GetTeamLineUpLoanPlayersQuery.Tag(__typename = typename, tagPersonInfoFragment = fragment)
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamLineUpLoanPlayersQuery.Tag
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter is called without a key, so its fields sit beside __typename
        // instead of nesting under a name.
        StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
    }

}
