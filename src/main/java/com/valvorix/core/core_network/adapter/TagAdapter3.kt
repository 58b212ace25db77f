/*
 * Converts GetShortTournamentListByCountryIdQuery.TournamentsShortList, which holds one nullable
 * tag, to and from JSON through TypenameFragmentAdapter48. Reading and writing use the same
 * wrapper chain, so the tag is treated as a buffered object that may be null in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.TypenameFragmentAdapter48
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery

object TagAdapter3: Adapter<GetShortTournamentListByCountryIdQuery.TournamentsShortList> {
    private val RESPONSE_NAMES = listOf("tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShortTournamentListByCountryIdQuery.TournamentsShortList {
        var _tag: GetShortTournamentListByCountryIdQuery.Tag? = null
        while (true) {
            // Reading ends once selectName returns anything other than 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole tag object before TypenameFragmentAdapter48 reads it,
                // which lets that adapter rewind over it.
                0 -> _tag =TypenameFragmentAdapter48.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent tag stays null instead of causing a failure, the same as an explicit JSON
        // null.
        return GetShortTournamentListByCountryIdQuery.TournamentsShortList(
            tag = _tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShortTournamentListByCountryIdQuery.TournamentsShortList) {
        writer.name("tag")
        // This matches the chain in fromJson, so a null tag is written as JSON null and a present
        // one as an object.
        TypenameFragmentAdapter48.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
