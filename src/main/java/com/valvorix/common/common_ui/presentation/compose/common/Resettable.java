/*
 * Single-method contract for anything that can be reset on demand.
 */
package com.valvorix.common.common_ui.presentation.compose.common;

public interface Resettable {

    void reset();
}
