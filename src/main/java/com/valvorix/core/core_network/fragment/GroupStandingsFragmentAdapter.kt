/*
 * Reads and writes the optional lastFive list of a group's standings, handing each element to
 * TypenameFragmentAdapter2.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GroupStandingsFragmentAdapter : Adapter<GroupStandingsFragment> {
    private val TYPE_NAMES = listOf("lastFive")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupStandingsFragment {
        var lastFive: List<GroupMatchDataFragment.GroupMatchFragment?>? = null
        
        while(true) {
            when (reader.selectName(TYPE_NAMES)) {
                // The adapters wrap from the inside out: obj(true) reads each element as a
                // buffered object, the first nullable() allows null entries, list() reads the
                // array and the outer nullable() allows a null list. So [{...}, null] gives two
                // entries with the second null, and an absent key leaves lastFive null.
                0 -> lastFive = TypenameFragmentAdapter2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return GroupStandingsFragment(
            lastFive = lastFive,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupStandingsFragment) {
        writer.name("lastFive")
        TypenameFragmentAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastFive)
    }
}
