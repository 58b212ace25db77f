/*
 * Turns the inflated settings layout into one object with a typed, final field per required view.
 * inflate creates the layout from R.layout.fragment_profile_settings and hands its root to bind.
 * bind looks up thirty-one children in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException with that view's resource name; otherwise it passes them all to
 * the private constructor. The root is kept privately and exposed only through getRoot as a
 * ScrollView. Nothing is re-read after construction, so one binding describes the views of one
 * inflation.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the profile settings screen (layout fragment_profile_settings): back, the premium banner and menu, the notification rows with their switches, dark mode, language, the other rows (rate, rules, about, support, delete account). All views are required.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Kept private, so the root is reached only through getRoot, whose return type pins it to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final LinearLayout subscriptionBanner;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  /**
   * Declared as Button, so the layout's view with this id must be a Button or a subclass;
   * otherwise the assignment in bind fails with ClassCastException once the view is found.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout subscriptionMenu;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statValue4;

  @NonNull
  public final TextView tvSubscriptionSettings;

  /**
   * Typed as plain View, so only View members are reachable without a cast; the same holds for the
   * three other View fields below.
   */
  @NonNull
  public final View vSubscriptionSettings;

  /**
   * thirdRow, fourthRow and fifthRow are LinearLayout fields, so the layout must declare these ids
   * with LinearLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout thirdRow;

  /**
   * The three switches and darkModeSwitch are all SwitchCompat; a plain platform switch under one
   * of these ids would not satisfy the assignment in bind.
   */
  @NonNull
  public final SwitchCompat autoplaySwitch;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final SwitchCompat privacySwitch;

  @NonNull
  public final LinearLayout llDarkMode;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final View bottomLlDarkModeSeparator;

  @NonNull
  public final TextView tvSettingsHeaderLanguage;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TextView statValue2;

  @NonNull
  public final TextView statValue3;

  @NonNull
  public final View llLanguageLine;

  @NonNull
  public final TextView tvSettingsHeaderOther;

  /**
   * Unlike thirdRow to fifthRow, sixthRow is a TextView, so the numbered rows do not share one
   * type; code that treats them alike needs separate handling.
   */
  @NonNull
  public final TextView sixthRow;

  @NonNull
  public final TextView statValue5;

  /**
   * statValue1 to statValue5 are all TextViews but are looked up in the order 4, 2, 3, 5, 1,
   * following bind's sequence rather than their numbers.
   */
  @NonNull
  public final TextView statValue1;

  @NonNull
  public final TextView writeToSupport;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final View accountDeleteBottomSeparator;

  /**
   * Parameters follow the field declaration order, and bind passes arguments in the same order.
   * Most are TextView or LinearLayout, so two swapped arguments of the same type would still
   * compile and silently bind the wrong views.
   */
  private FragmentProfileSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView coverImage,
      @NonNull LinearLayout subscriptionBanner,
      @NonNull TextView countText,
      @NonNull TextView nameText,
      @NonNull Button actionButton,
      @NonNull LinearLayout subscriptionMenu,
      @NonNull TextView statusText,
      @NonNull TextView statValue4,
      @NonNull TextView tvSubscriptionSettings,
      @NonNull View vSubscriptionSettings,
      @NonNull LinearLayout thirdRow,
      @NonNull SwitchCompat autoplaySwitch,
      @NonNull LinearLayout fourthRow,
      @NonNull SwitchCompat notificationsSwitch,
      @NonNull LinearLayout fifthRow,
      @NonNull SwitchCompat privacySwitch,
      @NonNull LinearLayout llDarkMode,
      @NonNull SwitchCompat darkModeSwitch,
      @NonNull View bottomLlDarkModeSeparator,
      @NonNull TextView tvSettingsHeaderLanguage,
      @NonNull LinearLayout llLanguage,
      @NonNull TextView statValue2,
      @NonNull TextView statValue3,
      @NonNull View llLanguageLine,
      @NonNull TextView tvSettingsHeaderOther,
      @NonNull TextView sixthRow,
      @NonNull TextView statValue5,
      @NonNull TextView statValue1,
      @NonNull TextView writeToSupport,
      @NonNull TextView deleteAccount,
      @NonNull View accountDeleteBottomSeparator) {
    // Each field is assigned exactly once from the matching parameter, with no checks here,
    // because bind has already rejected every null lookup.
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.subscriptionBanner = subscriptionBanner;
    this.countText = countText;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.subscriptionMenu = subscriptionMenu;
    this.statusText = statusText;
    this.statValue4 = statValue4;
    this.tvSubscriptionSettings = tvSubscriptionSettings;
    this.vSubscriptionSettings = vSubscriptionSettings;
    this.thirdRow = thirdRow;
    this.autoplaySwitch = autoplaySwitch;
    this.fourthRow = fourthRow;
    this.notificationsSwitch = notificationsSwitch;
    this.fifthRow = fifthRow;
    this.privacySwitch = privacySwitch;
    this.llDarkMode = llDarkMode;
    this.darkModeSwitch = darkModeSwitch;
    this.bottomLlDarkModeSeparator = bottomLlDarkModeSeparator;
    this.tvSettingsHeaderLanguage = tvSettingsHeaderLanguage;
    this.llLanguage = llLanguage;
    this.statValue2 = statValue2;
    this.statValue3 = statValue3;
    this.llLanguageLine = llLanguageLine;
    this.tvSettingsHeaderOther = tvSettingsHeaderOther;
    this.sixthRow = sixthRow;
    this.statValue5 = statValue5;
    this.statValue1 = statValue1;
    this.writeToSupport = writeToSupport;
    this.deleteAccount = deleteAccount;
    this.accountDeleteBottomSeparator = accountDeleteBottomSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout parameters
   * for the root; attaching is done separately below and only when attachToParent is true.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true, a non-null parent is needed here; the root becomes the parent's
      // last child before any lookup runs.
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to the
    // parent.
    return bind(root);
  }

  /**
   * Finds every required child below rootView; rootView itself must be a ScrollView, and that cast
   * comes only at the end, after all thirty-one lookups succeed.
   */
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code after the block.
    missingId: {
      // Lookups run top to bottom, and when several views are missing only the first in this
      // sequence is reported. For example, with statValue2 and deleteAccount both absent, id is
      // R.id.statValue2 when the block is left.
      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.subscriptionBanner;
      LinearLayout subscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBanner == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subscriptionMenu;
      LinearLayout subscriptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMenu == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // statValue4 is looked up here, well before statValue1 to statValue3, so a missing
      // statValue4 is reported ahead of any of them.
      id = R.id.statValue4;
      TextView statValue4 = ViewBindings.findChildViewById(rootView, id);
      if (statValue4 == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionSettings;
      TextView tvSubscriptionSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionSettings == null) {
        break missingId;
      }

      id = R.id.vSubscriptionSettings;
      View vSubscriptionSettings = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriptionSettings == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.autoplaySwitch;
      SwitchCompat autoplaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoplaySwitch == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.fifthRow;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.privacySwitch;
      SwitchCompat privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.llDarkMode;
      LinearLayout llDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llDarkMode == null) {
        break missingId;
      }

      id = R.id.darkModeSwitch;
      SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.bottomLlDarkModeSeparator;
      View bottomLlDarkModeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomLlDarkModeSeparator == null) {
        break missingId;
      }

      id = R.id.tvSettingsHeaderLanguage;
      TextView tvSettingsHeaderLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeaderLanguage == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.statValue2;
      TextView statValue2 = ViewBindings.findChildViewById(rootView, id);
      if (statValue2 == null) {
        break missingId;
      }

      id = R.id.statValue3;
      TextView statValue3 = ViewBindings.findChildViewById(rootView, id);
      if (statValue3 == null) {
        break missingId;
      }

      id = R.id.llLanguageLine;
      View llLanguageLine = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageLine == null) {
        break missingId;
      }

      id = R.id.tvSettingsHeaderOther;
      TextView tvSettingsHeaderOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeaderOther == null) {
        break missingId;
      }

      id = R.id.sixthRow;
      TextView sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.statValue5;
      TextView statValue5 = ViewBindings.findChildViewById(rootView, id);
      if (statValue5 == null) {
        break missingId;
      }

      id = R.id.statValue1;
      TextView statValue1 = ViewBindings.findChildViewById(rootView, id);
      if (statValue1 == null) {
        break missingId;
      }

      id = R.id.writeToSupport;
      TextView writeToSupport = ViewBindings.findChildViewById(rootView, id);
      if (writeToSupport == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.accountDeleteBottomSeparator;
      View accountDeleteBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteBottomSeparator == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter list one to one; only the root gets an
      // explicit cast, to ScrollView.
      return new FragmentProfileSettingsBinding((ScrollView) rootView, coverImage, subscriptionBanner, countText, nameText, actionButton, subscriptionMenu, statusText, statValue4, tvSubscriptionSettings, vSubscriptionSettings, thirdRow, autoplaySwitch, fourthRow, notificationsSwitch, fifthRow, privacySwitch, llDarkMode, darkModeSwitch, bottomLlDarkModeSeparator, tvSettingsHeaderLanguage, llLanguage, statValue2, statValue3, llLanguageLine, tvSettingsHeaderOther, sixthRow, statValue5, statValue1, writeToSupport, deleteAccount, accountDeleteBottomSeparator);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching by type must catch that class; the
    // message names one missing view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
