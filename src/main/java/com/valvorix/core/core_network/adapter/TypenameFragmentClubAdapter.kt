/*
 * Reads and writes a club object of the players career query as a required __typename string plus
 * a fragment that TransferAdapter2 parses from the same JSON object. toJson writes __typename and
 * then lets TransferAdapter2 add its own fields to that object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayersCareerQuery
import com.valvorix.core.core_network.fragment.TransferAdapter2

object TypenameFragmentClubAdapter:Adapter<GetPlayersCareerQuery.Club>{
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersCareerQuery.Club {
        var _typename: String? = null

        // The scan keeps only __typename and ends when selectName returns anything other than 0. A
        // repeated key overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment is read from the same object, so start it over
        reader.rewind()
        // The fragment adapter restarts at the object's first key, so the reader handed in must be
        // able to rewind the current object.
        val playerCareerPeriodFragment = TransferAdapter2.fromJson(reader, customScalarAdapters)

        // The fragment is read before __typename is checked, so an absent __typename throws from
        // missingField only once the fragment has parsed.
        return GetPlayersCareerQuery.Club(
            typename = _typename ?: missingField(reader, "__typename"),
            playerCareerPeriodFragment = playerCareerPeriodFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersCareerQuery.Club) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // TransferAdapter2 writes into the same object, directly after __typename.
        TransferAdapter2.toJson(writer, customScalarAdapters, value.playerCareerPeriodFragment)
    }
}
