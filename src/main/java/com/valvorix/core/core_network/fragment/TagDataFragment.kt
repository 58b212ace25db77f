package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.fragment.TagDataFragment.TagValue

class TagDataFragment : Fragment.Data {

    data class TagData(
        val tag: FragmentData.TagValue?,
    )
}
