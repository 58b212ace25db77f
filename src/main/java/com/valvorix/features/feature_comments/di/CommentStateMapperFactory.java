/*
 * Supplies a CommentsStateReducer by giving FeatureCommentsModule a CommentItemsMapper and a
 * CommentTagsMapper. The field uiMapperProvider feeds the CommentItemsMapper argument, and
 * listMapperProvider feeds the CommentTagsMapper argument.
 */
package com.valvorix.features.feature_comments.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper;
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentStateMapperFactory implements Factory {
  private final FeatureCommentsModule component;

  private final Provider uiMapperProvider;

  private final Provider listMapperProvider;

  public CommentStateMapperFactory(FeatureCommentsModule component,
      Provider uiMapperProvider, Provider listMapperProvider) {
    this.component = component;
    this.uiMapperProvider = uiMapperProvider;
    this.listMapperProvider = listMapperProvider;
  }

  public static CommentStateMapperFactory create(FeatureCommentsModule component,
      Provider uiMapperProvider, Provider listMapperProvider) {
    return new CommentStateMapperFactory(component, uiMapperProvider, listMapperProvider);
  }

  /**
   * Static path for callers that already hold both mappers. The items mapper goes first and the
   * tags mapper second, matching provideCommentsStateReducer.
   */
  public static CommentsStateReducer proxyProvideStateMapper(FeatureCommentsModule instance,
      CommentItemsMapper uiMapper, CommentTagsMapper listMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsStateReducer(uiMapper, listMapper));
  }

  @Override
  public CommentsStateReducer get() {
    // Both fields are raw Provider, so swapping the two providers at creation still compiles. It
    // would then fail here with ClassCastException on the first cast.
    return proxyProvideStateMapper(component, (CommentItemsMapper) uiMapperProvider.get(),
        (CommentTagsMapper) listMapperProvider.get());
  }
}
