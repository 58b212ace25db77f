/*
 * Three load states: nothing pending, loading in progress, or failed with an error.
 */
package com.valvorix.common.common_ui.presentation.ui_model

enum class LoadUIStateType {
    NONE,
    LOADING,
    ERROR
}
