/*
 * Converts SportsFragment.SportList to and from a JSON object with a required id and name. id goes
 * through SportIdAdapter into a SportID. name is a nested object read by SportsFragmentNameAdapter
 * inside obj(). Both fields must be present, or construction fails through missingField.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object SportListAdapter2 : Adapter<SportsFragment.SportList> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsFragment.SportList {
        var _id: SportID? = null
        var _name: SportsFragment.Name? = null
        // Each pass handles one selected name, with id as 0 and name as 1; any other result ends
        // the loop, and a repeated key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = SportIdAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested name object around SportsFragmentNameAdapter,
                // which reads only its inner fields.
                1 -> _name = SportsFragmentNameAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is checked before name, so an object missing both fails reporting id.
        return SportsFragment.SportList(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportsFragment.SportList) {
        writer.name("id")
        SportIdAdapter.toJson(writer, customScalarAdapters, value.id)
        // name is written as a nested object, mirroring how fromJson reads it.
        writer.name("name")
        SportsFragmentNameAdapter.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
