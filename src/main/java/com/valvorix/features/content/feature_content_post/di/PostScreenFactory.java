/*
 * Produces PostContentReducer objects by combining four UI mappers through
 * ContentPostModule.providePostScreenState. Each mapper type is one built by another factory in
 * this package: BestPostsUIMapper by BestPostsUiMapperFactory, PostContentMapper by
 * PostMapperFactory, CommentTagsMapper by CommentMapperFactory and CommentItemsMapper by
 * CommentSecondaryMapperFactory. If those factories back the providers, each get here also
 * triggers their ResourceManager and AppTypeHolder lookups.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper;
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper;
import com.valvorix.features.content.feature_content_post.presentation.mapper.PostContentMapper;
import com.valvorix.features.content.feature_content_post.presentation.screen.PostContentReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostScreenFactory implements Factory<PostContentReducer> {

  private final ContentPostModule module;

  private final Provider<BestPostsUIMapper> bestPostsMapperProvider;

  private final Provider<PostContentMapper> postMapperProvider;

  private final Provider<CommentTagsMapper> commentMapperProvider;

  private final Provider<CommentItemsMapper> commentSecondaryMapperProvider;

  public PostScreenFactory(ContentPostModule module,
      Provider<BestPostsUIMapper> bestPostsMapperProvider,
      Provider<PostContentMapper> postMapperProvider,
      Provider<CommentTagsMapper> commentMapperProvider,
      Provider<CommentItemsMapper> commentSecondaryMapperProvider) {
    this.module = module;
    this.bestPostsMapperProvider = bestPostsMapperProvider;
    this.postMapperProvider = postMapperProvider;
    this.commentMapperProvider = commentMapperProvider;
    this.commentSecondaryMapperProvider = commentSecondaryMapperProvider;
  }

  public static PostScreenFactory create(ContentPostModule module,
      Provider<BestPostsUIMapper> bestPostsMapperProvider,
      Provider<PostContentMapper> postMapperProvider,
      Provider<CommentTagsMapper> commentMapperProvider,
      Provider<CommentItemsMapper> commentSecondaryMapperProvider) {
    return new PostScreenFactory(module, bestPostsMapperProvider, postMapperProvider, commentMapperProvider, commentSecondaryMapperProvider);
  }

  /**
   * The module method is providePostScreenState, which takes the mappers in this order: best
   * posts, post content, comment tags, comment items. checkNotNullFromProvides rejects a null
   * result with a NullPointerException.
   */
  public static PostContentReducer providePostScreen(ContentPostModule instance,
      BestPostsUIMapper bestPostsUIMapper, PostContentMapper postContentMapper,
      CommentTagsMapper commentTagsMapper, CommentItemsMapper commentItemsMapper) {
    return Preconditions.checkNotNullFromProvides(instance.providePostScreenState(bestPostsUIMapper, postContentMapper, commentTagsMapper, commentItemsMapper));
  }

  /**
   * Providers are resolved in field order before the module is called. If an earlier mapper's
   * lookup fails, the later mappers are never requested.
   */
  @Override
  public PostContentReducer get() {
    return providePostScreen(module, bestPostsMapperProvider.get(), postMapperProvider.get(), commentMapperProvider.get(), commentSecondaryMapperProvider.get());
  }
}
