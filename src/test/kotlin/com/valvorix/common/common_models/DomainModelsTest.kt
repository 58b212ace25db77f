/*
 * Checks the domain list rules without Android. Items are equal only by class and id.
 * ViewRenderItems handles repeated ids differently under each duplicate strategy. toPairs groups a
 * list into twos for playoff duels.
 */
package com.valvorix.common.common_models

import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.TitledItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ViewRenderItemsDuplicatesException
import com.valvorix.common.common_models.domain.extensions.toPairs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The list rules the screens rest on: item identity and how duplicate ids are handled. */
class DomainModelsTest {

    @Test
    fun `items are equal by class and id only`() {
        assertEquals(SimpleItem("a"), SimpleItem("a"))
        assertNotEquals(SimpleItem("a"), SimpleItem("b"))
        // The same id in two item classes is still unequal; the Any casts let the assertion
        // compile for the two types.
        assertNotEquals(SimpleItem("a") as Any, TitledItem("a") as Any)
    }

    @Test
    fun `duplicate ids are suffixed, dropped or rejected`() {
        // No strategy is given, and repeats get a counter per id: the second a becomes a_1, the
        // third a_2, and b keeps its id.
        val replaced = ViewRenderItems(listOf(SimpleItem("a"), SimpleItem("a"), SimpleItem("b"), SimpleItem("a")))
        assertEquals(listOf("a", "a_1", "b", "a_2"), replaced.items.map { it.itemId })

        // REMOVE keeps the first item for each id and drops later repeats, leaving the TitledItem
        // in place.
        val removed = ViewRenderItems(
            listOf(SimpleItem("a"), TitledItem("x"), SimpleItem("a")),
            ViewRenderItems.DuplicatesStrategy.REMOVE,
        )
        assertEquals(listOf("a", "x"), removed.items.map { it.itemId })

        // runCatching captures the constructor's throw so the exact exception class can be
        // compared.
        val crash = runCatching {
            ViewRenderItems(listOf(SimpleItem("a"), SimpleItem("a")), ViewRenderItems.DuplicatesStrategy.CRASH)
        }
        assertEquals(ViewRenderItemsDuplicatesException::class, crash.exceptionOrNull()!!::class)
    }

    @Test
    fun `playoff duels are shown in pairs, the last one alone when odd`() {
        // With an odd count, the last element is paired with null.
        assertEquals(listOf(1 to 2, 3 to null), listOf(1, 2, 3).toPairs())
    }
}
