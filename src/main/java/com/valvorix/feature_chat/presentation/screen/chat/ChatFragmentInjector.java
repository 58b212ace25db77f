/*
 * Static helpers that assign collaborators straight into ChatFragment fields, so those fields must
 * stay visible to this package; nothing is checked for null.
 */
package com.valvorix.feature_chat.presentation.screen.chat;

import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController;

import dagger.Lazy;

public abstract class ChatFragmentInjector {

    public static void injectSnackbarController(ChatFragment fragment, ComposeSnackbarUIController snackbarUIController) {
        fragment.composeSnackbarUIController = snackbarUIController;
    }

    public static void injectViewModelProvider(ChatFragment fragment, Lazy viewModelProvider) {
        fragment.factoryCreator = viewModelProvider;
    }
}
