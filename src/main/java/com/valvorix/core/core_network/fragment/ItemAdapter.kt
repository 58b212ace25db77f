/*
 * Converts two object kinds to and from JSON. ItemAdapter reads __typename and, only when the type
 * matches TagPersonExtra, rewinds and lets RoleAdapter read the role fields from the same object;
 * its toJson writes those fields back only when a role is present. ItemAdapter2 reads a tag with
 * required id, extra and title, and each nested value goes through its own object adapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object ItemAdapter : Adapter<FragmentData.Item> {
    private val TYPE_NAMES = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.Item {
        var typename: String? = null
        var onTagPersonExtra: FragmentData.RoleEntry? = null
        
        while(true) {
            when (reader.selectName(TYPE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the missingField checks elsewhere, an absent __typename here throws
        // IllegalStateException before any fragment is read, because the typename decides the next
        // step.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")
        
        // The extra fields are only present on TagPersonExtra objects
        val condition = possibleTypes("TagPersonExtra").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        if (condition) {
            // The loop above consumed keys, so the reader goes back to the object's start before
            // RoleAdapter reads it.
            reader.rewind()
            onTagPersonExtra = RoleAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return FragmentData.Item(
            typename = __typename,
            role = onTagPersonExtra,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.Item) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Role fields are merged into the same object after __typename, with no key of their own;
        // a null role writes only __typename.
        val condition = value.role != null
        val onTagPersonExtra = value.role
        if (condition && onTagPersonExtra != null) {
            RoleAdapter.toJson(writer, customScalarAdapters, onTagPersonExtra)
        }
    }
}

/**
 * Branch numbers in fromJson are positions in RESPONSE_NAMES, so the two must change together.
 */
public object ItemAdapter2 : Adapter<TournamentInformationWidgetFragment.Tag3> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
      "extra",
      "title"
    )

    /**
     * id, extra and title are all required. missingField throws if any key is absent, but only
     * after every key of the object has been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            TournamentInformationWidgetFragment.Tag3 {
        var id: String? = null
        var extra: TournamentInformationWidgetFragment.Extra? = null
        var title: TournamentInformationWidgetFragment.Title? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // extra is read through a buffered obj(true) adapter, while title uses a plain
                // obj().
                1 -> extra =
                        ExtraAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                2 -> title =
                        TitleAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField returns Nothing, so after these three checks the compiler treats id, extra
        // and title as non-null for the constructor below.
        if (id == null) missingField(reader, "id")
        if (extra == null) missingField(reader, "extra")
        if (title == null) missingField(reader, "title")
        return TournamentInformationWidgetFragment.Tag3(
        id = id,
      extra = extra,
      title = title
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TournamentInformationWidgetFragment.Tag3,
    ) {
        // Writes keys in RESPONSE_NAMES order; the enclosing object is opened by the caller.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("extra")
        // The write side uses the same obj(true) and obj() wrappers as fromJson, so extra and
        // title are each written as a nested object under their key.
        ExtraAdapter2.obj(true).toJson(writer, customScalarAdapters, value.extra)
        writer.name("title")
        TitleAdapter4.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
