/*
 * Holds only a static helper that asks FeatureCommentsModule for a CommentInputController built
 * from a ResourceManager. The class is abstract and declares no `get` of its own, so nothing here
 * creates an instance.
 */
package com.valvorix.features.feature_comments.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.feature_comments.presentation.screen.comments.CommentInputController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentsViewModelFactory implements Factory {
  public static CommentInputController proxyProvideViewModel(FeatureCommentsModule instance,
      ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentInputController(resourceManager));
  }
}
