/*
 * Holds two item lists, read through getItems and getVisibleItems and supplied together through
 * setItems.
 */
package com.valvorix.features.feature_tournaments.domain.data_holder;

import java.util.List;

public interface TournamentsDataHolder {
    void clear();

    List getItems();

    List getVisibleItems();

    void setItems(List list, List list2);
}
