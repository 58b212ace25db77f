package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p

object NameFieldAdapter : a<MatchInfoFragment.NameField> {
    override fun b(reader: JsonReader, customScalarAdapters: p): MatchInfoFragment.NameField {
        var name: String? = null
        loop@ while (true) {
            // Any index other than 0 ends the loop. When "name" is absent, name stays null.
            when (reader.B0(RESPONSE_NAMES)) {
                0 -> name = b.a_4.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return name.let { name ->
            MatchInfoFragment.NameField(
                name = name ?: com.apollographql.apollo.api.f.a(reader, "name")
            )
        }
    }

    override fun a(writer: f, customScalarAdapters: p, value: MatchInfoFragment.NameField): Unit =
        value.run {
            writer.j0("name")
            b.a_4.a(writer, customScalarAdapters, name)
        }

    /**
     * Each entry's position here is the index the when above matches on.
     */
    private val RESPONSE_NAMES = listOf<String>(
        "name"
    )
}
