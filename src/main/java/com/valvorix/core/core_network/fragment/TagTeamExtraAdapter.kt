/*
 * Decodes the Extra part of TagTeamInfoFragment, which always carries __typename and may carry an
 * inline fragment. fromJson first reads only __typename. If the type test passes, it rewinds so
 * InterfaceTitleAdapter4 reads the same object. toJson writes both back into one flat object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TagTeamExtraAdapter : Adapter<TagTeamInfoFragment.Extra> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTeamInfoFragment.Extra {
        var _typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename_ = _typename
        // check throws IllegalStateException with this message when __typename is absent, since
        // the type test below cannot run without it.
        check(typename_ != null) { "__typename was not found" }
        // The inline fragment is read only when the concrete type matches
        val onTagTeamExtra_ = if (possibleTypes("TagTeamExtra").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Returns to the start of the object, because the loop above has already moved past
            // its fields and the fragment adapter must see every field.
            reader.rewind()
            InterfaceTitleAdapter4.fromJson(reader, customScalarAdapters)
        } else null

        return TagTeamInfoFragment.Extra(
                typename = typename_,
                onTagTeamExtra = onTagTeamExtra_
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagTeamInfoFragment.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        if (value.onTagTeamExtra != null) {
            // The fragment's fields go into the same JSON object right after __typename, not under
            // a key of their own.
            InterfaceTitleAdapter4.toJson(writer, customScalarAdapters, value.onTagTeamExtra)
        }
    }

    private val RESPONSE_FIELDS = listOf<String>(
            "__typename"
    )
}
