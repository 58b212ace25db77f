/*
 * Builds a TypenameFragment.Typename from a JSON object that is read twice: once for __typename,
 * then again from its start by SportTournamentAdapter to fill tagShort. toJson mirrors this by
 * writing __typename followed by the nested adapter's fields into the same object, with no name of
 * their own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter : Adapter<TypenameFragment.Typename> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameFragment.Typename {
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The same object is read again as the nested fragment
        reader.rewind()
        // Because of the rewind, SportTournamentAdapter also sees __typename and every other name
        // in the object.
        val tagShort = SportTournamentAdapter.fromJson(reader, customScalarAdapters)

        // The check runs after the nested read, so a missing __typename is reported only once
        // SportTournamentAdapter has returned.
        if (typename == null) missingField(reader, "__typename")

        return TypenameFragment.Typename(typename = typename, tagShort = tagShort)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TypenameFragment.Typename
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        SportTournamentAdapter.toJson(writer, customScalarAdapters, value.tagShort)
    }
}
