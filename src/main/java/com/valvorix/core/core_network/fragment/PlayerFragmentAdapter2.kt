/*
 * Converts a manager record between JSON and StatManagerFragment. The record holds four strings,
 * an avatar, an optional tag and an optional nationality list. Fields are gathered in one pass in
 * the order the object supplies them, and the required ones are checked as the model is built.
 * Avatar and nationality items use unbuffered object wrappers, while tag uses a buffered one.
 * toJson writes all seven keys in RESPONSE_NAMES order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerFragmentAdapter2 : Adapter<StatManagerFragment> {

    /**
     * The branch indexes below follow this list position by position, so the list and the when
     * must change together.
     */
    private val RESPONSE_NAMES = listOf<String>("id", "name", "firstName", "lastName", "avatar", "tag", "nationality")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatManagerFragment {
        var __id: kotlin.String? = null
        var __name: kotlin.String? = null
        var __firstName: kotlin.String? = null
        var __lastName: kotlin.String? = null
        var __avatar: StatManagerFragment.Avatar? = null
        var __tag: StatManagerFragment.Tag? = null
        var __nationality: List<StatManagerFragment.Nationality>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> __lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() without buffering reads the avatar fields straight from the reader inside
                // the nested object.
                4 -> __avatar = MainFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
                5 -> __tag = TypenameIdAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // A JSON null for the whole list yields null. A null element inside the list is
                // not accepted, because only the list is wrapped in nullable(), not
                // PictureAdapter's objects.
                6 -> __nationality = PictureAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name, firstName, lastName and avatar are required, while tag and nationality stay
        // null when absent.
        return StatManagerFragment(
            id = __id ?: throw missingField(reader, "id"),
            name = __name ?: throw missingField(reader, "name"),
            firstName = __firstName ?: throw missingField(reader, "firstName"),
            lastName = __lastName ?: throw missingField(reader, "lastName"),
            avatar = __avatar ?: throw missingField(reader, "avatar"),
            tag = __tag,
            nationality = __nationality
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatManagerFragment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("avatar")
        MainFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.avatar)
        writer.name("tag")
        TypenameIdAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("nationality")
        // A null nationality is written as JSON null and an empty list as an empty array, which
        // keeps the two cases distinct.
        PictureAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.nationality)
    }
}
