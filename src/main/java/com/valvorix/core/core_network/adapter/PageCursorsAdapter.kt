/*
 * Maps GetTeamTeaserMatchesTeaser, which has three optional parts. last and next are nullable
 * lists of nullable entries, and current is one nullable object. Each part is parsed by its own
 * buffered fragment adapter. fromJson dispatches on the index that selectName returns, and toJson
 * writes the three keys in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesCurrent
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery.Last
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesNext
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesTeaser

object PageCursorsAdapter : Adapter<GetTeamTeaserMatchesTeaser> {

    /**
     * selectName returns a position in this list, and the when branches key on positions 0, 1 and
     * 2, so reordering the list changes which adapter reads which field.
     */
    private val RESPONSE_NAMES = listOf("last", "next", "current")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTeaserMatchesTeaser {
        var last: List<Last?>? = null
        var next: List<GetTeamTeaserMatchesNext?>? = null
        var current: GetTeamTeaserMatchesCurrent? = null
        // Example: {"next":[null,{…}],"last":null} yields index 1, then 0, then the end of the
        // object. next holds two entries, last is null, and current is never seen, so it stays
        // null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the inside out: obj(true) buffers each element, nullable() allows a
                // null element, list() reads the array, and the outer nullable() allows the whole
                // field to be null.
                0 -> last = TypenameFragmentAdapter210.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> next = TypenameFragmentAdapter2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> current = TypeNameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTeamTeaserMatchesTeaser(
            last = last,
            next = next,
            current = current,
        )
    }

    /**
     * All three keys are always written, with JSON null for null values, no matter which keys were
     * present when the object was read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTeaserMatchesTeaser) {
        writer.name("last")
        TypenameFragmentAdapter210.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.last)
        writer.name("next")
        TypenameFragmentAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.next)
        writer.name("current")
        TypeNameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.current)
    }
}
