/*
 * Pairs a SportID with a SportNameData whose defaultValue may be null.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.SportID

data class SportFragmentData(
    val id: SportID,
    val name: SportFragmentModels.SportNameData,
)
