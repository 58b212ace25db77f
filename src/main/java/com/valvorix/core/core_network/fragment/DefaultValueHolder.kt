/*
 * Holds a main photo whose webp value is untyped but never null.
 */
package com.valvorix.core.core_network.fragment

class DefaultValueHolder {

    data class MainPhoto(
        val webp: Any,
    )
}
