/*
 * Reads and writes TagPersonFullInfoFragment.CurrentClub, which pairs the object's __typename with
 * a team fragment parsed from that same JSON object. fromJson reads __typename, rewinds the
 * reader, and then lets TournamentFragmentAdapter2 read the fragment's own fields from the start
 * of the object. toJson writes __typename and then lets the fragment adapter add its keys into the
 * same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameFragmentAdapter21 : Adapter<TagPersonFullInfoFragment.CurrentClub> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagPersonFullInfoFragment.CurrentClub {
      // Only __typename is picked out on the first pass. Any index other than 0 ends the loop.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads its fields from the same object, so start over from its beginning.
      reader.rewind()
      // The fragment adapter reads from the rewound position, so this call has to come after
      // rewind. Its result has no nullable() wrapper.
      val teamFullInfoFragment =
          TournamentFragmentAdapter2.fromJson(reader, customScalarAdapters)

      // If __typename was never found, missingField throws even though the fragment has already
      // been read.
      return TagPersonFullInfoFragment.CurrentClub(
        __typename = __typename ?: missingField(reader,"__typename"),
        teamFullInfoFragment = teamFullInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagPersonFullInfoFragment.CurrentClub
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written before this call, so the fragment's fields land directly beside
      // __typename in the same object rather than under a nested key.
      TournamentFragmentAdapter2.toJson(writer, customScalarAdapters,
          value.teamFullInfoFragment)
    }
}
