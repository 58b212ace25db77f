/*
 * Reads and writes the StatMatchLite object of IdSourceData. It combines a required "__typename"
 * string with fields that HomeAwayAdapter3 reads from the same JSON object. fromJson makes two
 * passes over the object: one for __typename, then one for the fragment after a rewind.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.fragment.HomeAwayAdapter3

object TypenameFragmentAdapter30 : Adapter<IdSourceData.StatMatchLite> {
    /**
     * Only "__typename" is picked out in this pass. The fragment's own keys are skipped here and
     * read in the second pass.
     */
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.StatMatchLite {
        var typename: String? = null
        while (reader.selectName(responseNames) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // rewind() is needed because the typename loop has already consumed the object to its end;
        // without it, HomeAwayAdapter3 would find no fields. This only works with a reader that
        // can rewind, such as one over an object buffered by obj(true).
        val matchTeams = HomeAwayAdapter3.fromJson(reader, customScalarAdapters)

        return IdSourceData.StatMatchLite(
          typename = typename ?: missingField(reader, "__typename"),
          matchTeams = matchTeams
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.StatMatchLite) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go straight into the same object right after __typename, not under
        // a nested name.
        HomeAwayAdapter3.toJson(writer, customScalarAdapters, value.matchTeams)
    }
}
