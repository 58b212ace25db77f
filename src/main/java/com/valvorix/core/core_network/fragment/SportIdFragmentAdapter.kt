package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object SportIdFragmentAdapter : a<SportIdFragment.Sport> {
    override fun b(reader: JsonReader, customScalarAdapters: p): SportIdFragment.Sport {
        var id: SportID? = null
        loop@ while (true) {
            when (reader.B0(RESPONSE_NAMES)) {
                // id is decoded with SportIdAdapter rather than a string adapter. The write side
                // uses the same adapter, so both agree on the SportID form.
                0 -> id = SportIdAdapter.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return id.let { id ->
            SportIdFragment.Sport(
                id = id ?: com.apollographql.apollo.api.f.a(reader, "id")
            )
        }
    }

    override fun a(writer: f, customScalarAdapters: p, value: SportIdFragment.Sport): Unit =
        value.run {
            writer.j0("id")
            SportIdAdapter.a(writer, customScalarAdapters, id)
        }

    /**
     * Each entry's position here is the index the when above matches on.
     */
    private val RESPONSE_NAMES = listOf<String>(
        "id"
    )
}
