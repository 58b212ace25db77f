/*
 * Holds a single required role string in a nested Role class.
 */
package com.valvorix.core.core_network.fragment

class TypenameFragment3 {

    data class Role(
        val role: String,
    )
}
