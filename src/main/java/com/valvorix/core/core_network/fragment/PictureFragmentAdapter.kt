/*
 * Converts a JSON object with one required picture field to and from
 * MatchTournamentFragment.Country. In both directions it passes the nested picture object to
 * MainFragmentAdapter2 through an unbuffered obj(). Like the other adapters here, it writes no
 * object braces of its own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object PictureFragmentAdapter : com.apollographql.apollo.api.Adapter<MatchTournamentFragment.Country> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTournamentFragment.Country {
        var picture: StatManagerFragment.Picture? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> picture = MainFragmentAdapter2.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // An absent picture key leaves picture null, so missingField throws and no Country is
        // built.
        return MatchTournamentFragment.Country(picture = picture ?: missingField(reader, "picture"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTournamentFragment.Country) {
        writer.name("picture")
        MainFragmentAdapter2.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
