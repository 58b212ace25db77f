/*
 * Decodes the incoming player of a substitution, SubstitutionFragment.PlayerIn, from one JSON
 * object. It reads __typename, rewinds, and lets UserFragmentAdapter build statPlayerFragment from
 * the same fields. toJson writes the typename and then the fragment's keys side by side, so both
 * halves share one flat object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamFragmentAdapter4 : Adapter<SubstitutionFragment.PlayerIn> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SubstitutionFragment.PlayerIn {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the same object again
        reader.rewind()
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        // An absent __typename makes missingField throw rather than produce a PlayerIn with no
        // type name.
        return SubstitutionFragment.PlayerIn(
            typename = typename ?: missingField(reader, "__typename"),
            statPlayerFragment = statPlayerFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubstitutionFragment.PlayerIn,
    ) {
        // toJson neither begins nor ends an object, so this key and the fragment keys written next
        // all go into the object the caller has already begun.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }
}
