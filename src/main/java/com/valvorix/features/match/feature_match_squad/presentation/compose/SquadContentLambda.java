/*
 * Captures twenty-two screen values and callbacks, then replays them into
 * MatchSquadScreenKt.MatchSquadScreenDataDelegate when invoked with a Composer and an Integer. The
 * constructor only stores its arguments and every field is final, so each instance is a fixed
 * snapshot. invoke adds nothing but the two casts. Every callback takes one argument except
 * onRetry and onBack, which take none.
 */
package com.valvorix.features.match.feature_match_squad.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader;
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SquadContentLambda implements Function2 {
  public final ListScrollPosition header;

  public final Function1 onItemClick;

  public final Modifier modifier;

  public final List items;

  public final Function1 onTeamClick;

  public final Function1 onPlayerClick;

  public final Function1 onSquadClick;

  public final Function1 onFilterChange;

  public final Function1 onTabSelect;

  public final Function1 onRefresh;

  public final Function1 onAdClick;

  public final Function1 onShareClick;

  public final Function1 onExpand;

  public final Function1 onCollapse;

  public final Function0 onRetry;

  public final Function0 onBack;

  public final boolean isLoading;

  public final AdsFooterBannerUIModel adModel;

  public final StatefulBitmapLoader imageLoader;

  public final int width;

  public final int height;

  public final int padding;

  /**
   * The parameter order matches the delegate's leading arguments. Eleven of them share the raw
   * Function1 type, so swapping two still compiles and silently wires the wrong callback.
   */
  public SquadContentLambda(ListScrollPosition header, Function1 onItemClick,
      Modifier modifier, List items, Function1 onTeamClick,
      Function1 onPlayerClick, Function1 onSquadClick,
      Function1 onFilterChange, Function1 onTabSelect,
      Function1 onRefresh, Function1 onAdClick,
      Function1 onShareClick, Function1 onExpand,
      Function1 onCollapse, Function0 onRetry, Function0 onBack,
      boolean isLoading, AdsFooterBannerUIModel adModel, StatefulBitmapLoader imageLoader,
      int width, int height, int padding) {
    this.header = header;
    this.onItemClick = onItemClick;
    this.modifier = modifier;
    this.items = items;
    this.onTeamClick = onTeamClick;
    this.onPlayerClick = onPlayerClick;
    this.onSquadClick = onSquadClick;
    this.onFilterChange = onFilterChange;
    this.onTabSelect = onTabSelect;
    this.onRefresh = onRefresh;
    this.onAdClick = onAdClick;
    this.onShareClick = onShareClick;
    this.onExpand = onExpand;
    this.onCollapse = onCollapse;
    this.onRetry = onRetry;
    this.onBack = onBack;
    this.isLoading = isLoading;
    this.adModel = adModel;
    this.imageLoader = imageLoader;
    this.width = width;
    this.height = height;
    this.padding = padding;
  }

  /**
   * composer must be a Composer and changed an Integer, otherwise a ClassCastException is thrown.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    // Passes the fields in constructor order, followed by the composer and the change value. No
    // field is read or altered first, so the result is whatever the delegate returns.
    return MatchSquadScreenKt.MatchSquadScreenDataDelegate(header, onItemClick, modifier, items, onTeamClick, onPlayerClick, onSquadClick, onFilterChange, onTabSelect, onRefresh, onAdClick, onShareClick, onExpand, onCollapse, onRetry, onBack, isLoading, adModel, imageLoader, width, height, padding, (Composer) composer, (Integer) changed);
  }
}
