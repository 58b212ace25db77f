/*
 * Maps one JSON object of a GraphQL response to a ParentCommentFragment and back. fromJson accepts
 * the five RESPONSE_KEYS fields in any order, parks each in a nullable local, and builds the
 * result only once all five are present; toJson writes them in a fixed order, passing the nested
 * user object to TypenameWrapperAdapter2.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CommentFragmentAdapter : Adapter<ParentCommentFragment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ParentCommentFragment {
        var _id: String? = null
        var _created: Any? = null
        var _isDeleted: Boolean? = null
        var _user: ParentCommentFragment.ParentCommentUser? = null
        var _text: String? = null
        // selectName returns the position of the current name in RESPONSE_KEYS, so "isDeleted"
        // yields 2 and takes the BooleanAdapter branch; any other result ends the loop, and a
        // repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _created = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> _isDeleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _user = TypenameWrapperAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                4 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the constructor call is reached only with every field set;
        // isDeleted equal to false still passes, since only null is rejected.
        if (_id == null) {
            missingField(reader, "id")
        }
        if (_created == null) {
            missingField(reader, "created")
        }
        if (_isDeleted == null) {
            missingField(reader, "isDeleted")
        }
        if (_user == null) {
            missingField(reader, "user")
        }
        if (_text == null) {
            missingField(reader, "text")
        }
        return ParentCommentFragment(_id, _created, _isDeleted, _user,
        _text)
    }

    /**
     * Writes names directly, so the writer must already be inside an open object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParentCommentFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("created")
        AnyAdapter.toJson(writer, customScalarAdapters, value.created)
        writer.name("isDeleted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
        writer.name("user")
        TypenameWrapperAdapter2.obj(true).toJson(writer, customScalarAdapters, value.user)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    /**
     * Each name's index must equal its branch number in fromJson.
     */
    private val RESPONSE_KEYS = listOf<String>("id", "created", "isDeleted", "user", "text")
}
