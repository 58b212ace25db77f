/*
 * Static setters that write injected objects directly into fields of a CommentsScreenFragment.
 * Each method assigns one field and does nothing else, so the calls need no particular order, and
 * the fragment's fields must be visible to this package.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments;

import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController;
import com.valvorix.features.feature_comments.presentation.screen.comments.view_model.CommentsScreenViewModelFactory;

import dagger.Lazy;

public abstract class CommentsScreenMembersInjector {
  /**
   * The Lazy is stored as given and is not resolved here, so what it wraps is created only when
   * something first calls get on it.
   */
  public static void injectDispatchingInjector(CommentsScreenFragment instance, Lazy dispatchingInjector) {
    instance.adsDelegatesProvider = dispatchingInjector;
  }

  public static void injectUiControl(CommentsScreenFragment instance, AppInstallModalController uiControl) {
    instance.appInstallModalUIController = uiControl;
  }

  public static void injectNavigator(CommentsScreenFragment instance,
      CommentInputController commentInputController) {
    instance.commentsUIController = commentInputController;
  }

  /**
   * Stores the injector into screensCounter. The view model factory itself is set through
   * injectViewModel.
   */
  public static void injectViewModelFactory(CommentsScreenFragment instance, Lazy factoryInjector) {
    instance.screensCounter = factoryInjector;
  }

  public static void injectViewModel(CommentsScreenFragment instance,
      CommentsScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
