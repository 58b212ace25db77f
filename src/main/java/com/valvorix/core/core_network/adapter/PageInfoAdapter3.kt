/*
 * Converts a teaser object into GetPlayerTeaserMatchesQuery.Teaser: match lists under "last" and
 * "next" and one match under "current". Each item goes to its own adapter as a buffered object.
 * Every level may be null, so a missing key, a null list or a null entry is kept as null instead
 * of failing the parse. toJson writes the keys in the order last, next, current.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery

object PageInfoAdapter3 : Adapter<com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery.Teaser> {

    private val RESPONSE_NAMES = listOf<String>(
                    "last",
                    "next",
                    "current",
                )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery.Teaser {
        var last: List<GetPlayerTeaserMatchesQuery.Last?>? = null
        var next: List<GetPlayerTeaserMatchesQuery.Next?>? = null
        var current: GetPlayerTeaserMatchesQuery.CurrentMatch? = null
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                // The chain reads an optional array of optional objects. For example, [{...},
                // null] gives a two-item list whose second entry is null, and a JSON null gives a
                // null list.
                0 -> last =
                        TypenameDetailAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> next =
                        ThirdTypenameFragmentAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> current = TypenameDetailsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
                }
        }
        // Named arguments keep the constructor independent of the order in which the fields were
        // read above.
        return GetPlayerTeaserMatchesQuery.Teaser(
                current = current
,
                last = last
,
                next = next
,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery.Teaser,
    ) {

        writer.name("last")
            TypenameDetailAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.last)
        writer.name("next")
            ThirdTypenameFragmentAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.next)
        writer.name("current")
            TypenameDetailsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.current)

    }
}
