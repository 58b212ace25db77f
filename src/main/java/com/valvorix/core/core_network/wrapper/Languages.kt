/*
 * Collects every Language constant's name, lowercased, into a set that is rebuilt on each read.
 */
package com.valvorix.core.core_network.wrapper

import com.valvorix.core.core_network.type.Language

object Languages {
    val languages: Set<String>
        get() = Language.entries
            .asSequence()
            .map(Language::name)
            .map(String::lowercase)
            .toSet()
}
