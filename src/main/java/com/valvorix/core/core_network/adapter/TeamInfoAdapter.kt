/*
 * Converts a tournament entry of the team seasons query. It reads four keys in any order, requires
 * name, id and isFriendly, and lets tag be absent. Each key's value is parsed by its own adapter,
 * and the required ones are checked only after the whole object has been read.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery

internal object TeamInfoAdapter : Adapter<GetTeamSeasonsQuery.Tournament1> {

    /**
     * The position in this list picks the branch below: 0 is name, 1 is id, 2 is isFriendly and 3
     * is tag.
     */
    private val KEYS = listOf(
        "name",
        "id",
        "isFriendly",
        "tag"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Tournament1 {
        var _name: String? = null
        var _id: String? = null
        var _isFriendly: String? = null
        var _tag: GetTeamSeasonsQuery.Tag? = null
        while(true) {
            when(reader.selectName(KEYS)) {
                0 -> {
                    _name = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    _id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // isFriendly is read with StringAdapter and kept as a String; it is not turned
                    // into a Boolean.
                    _isFriendly = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    // tag is the only optional field and is parsed by TitleExtraAdapter inside
                    // obj() and nullable().
                    _tag = TitleExtraAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // For {"name":"Cup","id":"7","isFriendly":"no"} the result has tag null. If id were
        // missing, missingField would throw for "id". The checks run in argument order, so only
        // the first missing key among name, id and isFriendly is reported.
        return GetTeamSeasonsQuery.Tournament1(
            name = _name ?: missingField(reader, "name"),
            id = _id ?: missingField(reader, "id"),
            isFriendly = _isFriendly ?: missingField(reader, "isFriendly"),
            tag = _tag
        )
    }

    /**
     * Every key is written in this fixed order, and tag appears as null when it is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Tournament1) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("isFriendly")
        StringAdapter.toJson(writer, customScalarAdapters, value.isFriendly)
        writer.name("tag")
        TitleExtraAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }

}
