/*
 * View binding for the hidden settings layout. bind() looks up each required child by id under the
 * given root; on success it wraps the root, cast to ScrollView, together with the ten found views.
 * If any lookup misses, it throws a NullPointerException naming the first missing id.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvorix.feature.feature_profile.R;

/**
 * Binds the hidden settings screen (layout fragment_hidden_settings): the back label, the custom
 * endpoint switch with its input and apply button, the copy-token button and the debug switches.
 * All of them are required.
 */
public final class FragmentHiddenSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchCompat switchCustomBaseUrl;

  @NonNull
  public final EditText baseUrlInput;

  @NonNull
  public final Button applyBaseUrl;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final SwitchCompat switchAd;

  @NonNull
  public final SwitchCompat switchNetworkMonitor;

  @NonNull
  public final SwitchCompat switchLogServer;

  @NonNull
  public final SwitchCompat switchFirebaseTestApp;

  @NonNull
  public final SwitchCompat switchFakePremium;

  /**
   * Private, so instances come only from bind(), after every view has been found.
   */
  private FragmentHiddenSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView label,
      @NonNull SwitchCompat switchCustomBaseUrl,
      @NonNull EditText baseUrlInput,
      @NonNull Button applyBaseUrl,
      @NonNull Button secondaryButton,
      @NonNull SwitchCompat switchAd,
      @NonNull SwitchCompat switchNetworkMonitor,
      @NonNull SwitchCompat switchLogServer,
      @NonNull SwitchCompat switchFirebaseTestApp,
      @NonNull SwitchCompat switchFakePremium) {
    this.rootView = rootView;
    this.label = label;
    this.switchCustomBaseUrl = switchCustomBaseUrl;
    this.baseUrlInput = baseUrlInput;
    this.applyBaseUrl = applyBaseUrl;
    this.secondaryButton = secondaryButton;
    this.switchAd = switchAd;
    this.switchNetworkMonitor = switchNetworkMonitor;
    this.switchLogServer = switchLogServer;
    this.switchFirebaseTestApp = switchFirebaseTestApp;
    this.switchFakePremium = switchFakePremium;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Needs an already inflated root whose children hold all ten ids; nothing is inflated here.
   */
  @NonNull
  public static FragmentHiddenSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and only a full
    // run reaches the return. The lookup order decides which id is reported when several are
    // missing: label is checked first and switchFakePremium last.
    missingId: {
      id = R.id.label;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no view has the id.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.switchCustomBaseUrl;
      SwitchCompat switchCustomBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (switchCustomBaseUrl == null) {
        break missingId;
      }

      id = R.id.baseUrlInput;
      EditText baseUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlInput == null) {
        break missingId;
      }

      id = R.id.applyBaseUrl;
      Button applyBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (applyBaseUrl == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.switchAd;
      SwitchCompat switchAd = ViewBindings.findChildViewById(rootView, id);
      if (switchAd == null) {
        break missingId;
      }

      id = R.id.switchNetworkMonitor;
      SwitchCompat switchNetworkMonitor = ViewBindings.findChildViewById(rootView, id);
      if (switchNetworkMonitor == null) {
        break missingId;
      }

      id = R.id.switchLogServer;
      SwitchCompat switchLogServer = ViewBindings.findChildViewById(rootView, id);
      if (switchLogServer == null) {
        break missingId;
      }

      id = R.id.switchFirebaseTestApp;
      SwitchCompat switchFirebaseTestApp = ViewBindings.findChildViewById(rootView, id);
      if (switchFirebaseTestApp == null) {
        break missingId;
      }

      id = R.id.switchFakePremium;
      SwitchCompat switchFakePremium = ViewBindings.findChildViewById(rootView, id);
      if (switchFakePremium == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when every child
      // was found.
      return new FragmentHiddenSettingsBinding((ScrollView) rootView, label, switchCustomBaseUrl, baseUrlInput, applyBaseUrl, secondaryButton, switchAd, switchNetworkMonitor, switchLogServer, switchFirebaseTestApp, switchFakePremium);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
