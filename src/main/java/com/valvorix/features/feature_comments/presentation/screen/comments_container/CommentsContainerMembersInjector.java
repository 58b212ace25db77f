/*
 * Static setters that put a Lazy into screensCounter and a view model factory into
 * viewModelFactory on a CommentsContainerFragment, each a single direct field assignment with no
 * checks.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container;

import com.valvorix.features.feature_comments.presentation.screen.comments_container.view_model.CommentsContainerViewModelFactory;

import dagger.Lazy;

public abstract class CommentsContainerMembersInjector {
  public static void injectFactory(CommentsContainerFragment instance, Lazy factory) {
    instance.screensCounter = factory;
  }

  public static void injectViewModel(CommentsContainerFragment instance,
      CommentsContainerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
