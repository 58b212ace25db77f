/*
 * Reads and writes HomeTournament as a JSON object with a required "name" string and an optional
 * "tag" object parsed by TypenameRefAdapter2. Fields may arrive in either order; a missing name
 * makes reading fail, while a missing or null tag leaves the property null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerNameTagAdapter :
    Adapter<HomeTournament> {
    private val RESPONSE_NAMES = listOf("name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeTournament {
        var _name: String? = null
        var _tag: TeamFullInfoFragment.TagTournament? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested tag object before handing it to
                // TypenameRefAdapter2, unlike the plain obj() calls elsewhere, and nullable() lets
                // a JSON null through as null.
                1 -> _tag = TypenameRefAdapter2.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // missingField throws, so past this check _name is known to be non-null for the
        // constructor.
        if (_name == null) {
            missingField(reader, "name")
        }

        return HomeTournament(
            name = _name,
            tag = _tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeTournament) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TypenameRefAdapter2.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }
}
