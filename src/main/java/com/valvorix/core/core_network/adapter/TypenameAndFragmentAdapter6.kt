/*
 * Builds GetPersonCostTabDataQuery.Career from an object that holds both a "__typename" and the
 * fields of a fragment parsed by TransferAdapter. fromJson reads the object twice: the first pass
 * keeps only __typename, then a rewind lets TransferAdapter parse costPlayerCareerFragment from
 * the same fields. Unlike the conditional fragment in PaginationByCursorAdapter, this fragment is
 * always read.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPersonCostTabDataQuery
import com.valvorix.core.core_network.fragment.TransferAdapter

object TypenameAndFragmentAdapter6 : Adapter<com.valvorix.core.core_network.GetPersonCostTabDataQuery.Career> {

    private val RESPONSE_NAMES = listOf<String>(
                    "__typename",
                )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.valvorix.core.core_network.GetPersonCostTabDataQuery.Career {
        var typename: String? = null
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        // The fragment is parsed before __typename is checked, so if the fragment fails as well,
        // its error is raised before the missing typename is reported.
        val costPlayerCareerFragment = TransferAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws for an absent __typename, so typename is smart-cast to non-null for
        // the constructor.
        if (typename == null) missingField(reader, "__typename");return GetPersonCostTabDataQuery.Career(
                costPlayerCareerFragment = costPlayerCareerFragment,
                typename = typename
,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.GetPersonCostTabDataQuery.Career,
    ) {

        writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)

            // TransferAdapter writes its fields straight into the same object after __typename,
            // with no nested key, mirroring how they were read.
            TransferAdapter.toJson(writer, customScalarAdapters, value.costPlayerCareerFragment)

    }
}
