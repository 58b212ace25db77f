/*
 * Three suspending page calls whose untyped Continuations leave the result type open; the first
 * two share a List, string, two ints, boolean, string shape.
 */
package com.valvorix.core.core_network.source;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListSource {
    Object loadPaginatedList(List activeFilters, String text, int offset, int page, boolean enabled, String activeSort, Continuation continuation);

    Object loadPaginatedListPage(List activeSports, String activeTopic, int page, int pageSize, boolean sticky, String cursor, Continuation continuation);

    /**
     * Takes no List and no boolean: one string, two ints, then three strings.
     */
    Object loadListPage(String requestModel, int locale, int value, String requestHeader, String limit, Continuation continuation);
}
