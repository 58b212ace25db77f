/*
 * Reads and writes TeamSettingsInput.Teaser, which has three optional fields: last, next and
 * current. last is a list of objects handled by TypenameWithFragmentAdapter6. next is a list and
 * current a single value, both handled by TypenameFragmentAdapter62. None of the fields is
 * required, so an absent or null field stays null and no missingField check is made.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TeamSettingsInput

object PageInfoAdapter : Adapter<TeamSettingsInput.Teaser> {

    private val RESPONSE_NAMES = listOf("last", "next", "current")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TeamSettingsInput.Teaser {
        var last: List<TeamSettingsInput.TypenameWithMatch?>? = null
        var next: List<TeamSettingsInput.TypenameWrapper?>? = null
        var current: TeamSettingsInput.TypenameWrapper? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapters compose from the inside out. obj(true) buffers each element, the
                // first nullable() allows null elements, list() reads the array, and the outer
                // nullable() allows the whole array to be null. For example, "last": [null, {...}]
                // gives a two-item list whose first item is null, and "last": null gives null.
                0 -> last =
                    TypenameWithFragmentAdapter6.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> next = TypenameFragmentAdapter62.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // current uses the same buffered element adapter as next but without list(), so it
                // expects one object or null.
                2 -> current =
                    TypenameFragmentAdapter62.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TeamSettingsInput.Teaser(
            last = last,
            next = next,
            current = current
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamSettingsInput.Teaser
    ) {
        writer.name("last")
        // Each write repeats the wrapper chain used for reading, so null lists, null elements and
        // buffered objects are handled the same way in both directions.
        TypenameWithFragmentAdapter6.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.last)
        writer.name("next")
        TypenameFragmentAdapter62.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.next)
        writer.name("current")
        TypenameFragmentAdapter62.obj(true).nullable().toJson(writer, customScalarAdapters, value.current)
    }
}
