/*
 * Contract with a single clear method that takes nothing and returns nothing.
 */
package com.valvorix.common.common_models.domain;

public interface Clearable {

    void clear();
}
