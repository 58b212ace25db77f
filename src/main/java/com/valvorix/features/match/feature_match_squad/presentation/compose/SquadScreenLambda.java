/*
 * Holds a MatchSquadScreenState together with sixteen callbacks, an image loader and two sizes,
 * and forwards them unchanged to MatchSquadScreenKt.MatchSquadScreenDelegate when invoked.
 * Compared with SquadContentLambda, it carries the whole state in place of header, items,
 * modifier, isLoading, adModel, padding and onItemClick. It adds onSelect, onSort, onLoadMore and
 * onDismiss, and its onRefresh takes no argument.
 */
package com.valvorix.features.match.feature_match_squad.presentation.compose;

import androidx.compose.runtime.Composer;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SquadScreenLambda implements Function2 {
  public final MatchSquadScreenState state;

  public final Function1 onTeamClick;

  public final Function0 onRetry;

  public final Function0 onBack;

  public final Function1 onPlayerClick;

  public final Function1 onSquadClick;

  public final Function1 onTabSelect;

  public final Function1 onFilterChange;

  /**
   * Unlike onRefresh in SquadContentLambda, this one is a Function0 and takes no argument.
   */
  public final Function0 onRefresh;

  public final Function1 onAdClick;

  public final Function1 onShareClick;

  public final Function1 onExpand;

  public final Function1 onCollapse;

  public final Function1 onSelect;

  public final Function1 onSort;

  public final Function1 onLoadMore;

  public final Function0 onDismiss;

  public final StatefulBitmapLoader imageLoader;

  public final int width;

  public final int height;

  /**
   * Function0 and Function1 parameters are interleaved here, and the Function1 slots share one raw
   * type. A swap between two one-argument callbacks compiles unnoticed, while a swap across arity
   * fails to compile.
   */
  public SquadScreenLambda(MatchSquadScreenState state, Function1 onTeamClick,
      Function0 onRetry, Function0 onBack, Function1 onPlayerClick,
      Function1 onSquadClick, Function1 onTabSelect,
      Function1 onFilterChange, Function0 onRefresh, Function1 onAdClick,
      Function1 onShareClick, Function1 onExpand,
      Function1 onCollapse, Function1 onSelect, Function1 onSort,
      Function1 onLoadMore, Function0 onDismiss, StatefulBitmapLoader imageLoader,
      int width, int height) {
    this.state = state;
    this.onTeamClick = onTeamClick;
    this.onRetry = onRetry;
    this.onBack = onBack;
    this.onPlayerClick = onPlayerClick;
    this.onSquadClick = onSquadClick;
    this.onTabSelect = onTabSelect;
    this.onFilterChange = onFilterChange;
    this.onRefresh = onRefresh;
    this.onAdClick = onAdClick;
    this.onShareClick = onShareClick;
    this.onExpand = onExpand;
    this.onCollapse = onCollapse;
    this.onSelect = onSelect;
    this.onSort = onSort;
    this.onLoadMore = onLoadMore;
    this.onDismiss = onDismiss;
    this.imageLoader = imageLoader;
    this.width = width;
    this.height = height;
  }

  /**
   * composer must be the Composer and changed an Integer, or a ClassCastException is thrown. All fields are
   * final, so a new state needs a new instance.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    // Fields are passed in constructor order, followed by composer and changed, matching the
    // delegate's parameter list position by position.
    return MatchSquadScreenKt.MatchSquadScreenDelegate(state, onTeamClick, onRetry, onBack, onPlayerClick, onSquadClick, onTabSelect, onFilterChange, onRefresh, onAdClick, onShareClick, onExpand, onCollapse, onSelect, onSort, onLoadMore, onDismiss, imageLoader, width, height, (Composer) composer, (Integer) changed);
  }
}
