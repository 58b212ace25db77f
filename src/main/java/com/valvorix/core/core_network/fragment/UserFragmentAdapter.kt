/*
 * Converts a user JSON object into a StatPlayerFragment and back. fromJson collects six keys in
 * any order: four strings, a nested avatar object and an optional nested tag. The four strings and
 * the avatar are required, and each absent one throws through missingField, while a missing or
 * null tag stays null. toJson always writes all six names in a fixed order, emitting tag as null
 * when it is absent.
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

object UserFragmentAdapter : Adapter<StatPlayerFragment> {
    private val RESPONSE_NAMES = listOf("id", "name", "firstName", "lastName", "avatar", "tag")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPlayerFragment {
        var id: String? = null
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatar: StatPlayerFragment.Avatar? = null
        var tag: PersonTagFragment.Tag? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() steps into the nested avatar object before MainAdapter3 reads it, so its
                // fields are not mixed with this object's keys.
                4 -> avatar = MainAdapter3.obj().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the tag object so the nested adapter can rewind over it, and
                // nullable() turns an explicit JSON null into a null tag instead of failing.
                5 -> tag = ReferencedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only tag is left out of these checks; each missingField call throws, which lets the five
        // checked values be passed as non-null below.
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        if (firstName == null) {
            missingField(reader, "firstName")
        }
        if (lastName == null) {
            missingField(reader, "lastName")
        }
        if (avatar == null) {
            missingField(reader, "avatar")
        }
        return StatPlayerFragment(
            id = id,
            name = name,
            firstName = firstName,
            lastName = lastName,
            avatar = avatar,
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatPlayerFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("avatar")
        MainAdapter3.obj().toJson(writer, customScalarAdapters, value.avatar)
        writer.name("tag")
        ReferencedNodeAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }
}
