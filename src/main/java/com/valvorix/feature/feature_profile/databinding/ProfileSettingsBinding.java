/*
 * Binds a settings screen laid out in a ConstraintLayout: two buttons, an email label and input,
 * and six switches, stored in final fields. bind looks up all ten children in a fixed order,
 * button1 first and switch6 last, with no nested binding. It builds the instance only when every
 * lookup succeeds. The first absent id ends the search, so later ids are never checked and the
 * error names just that one.
 */
package com.valvorix.feature.feature_profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valvorix.feature.feature_profile.ProfileIds;

public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  /**
   * Found by ProfileIds.email as a plain TextView; the editable text lives in emailInput.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialButton logoutButton;

  /**
   * The six switches share the SwitchCompat type and differ only by id, ProfileIds.switch1 through
   * switch6, so match them to the layout by those ids.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final SwitchCompat switch4;

  @NonNull
  public final SwitchCompat switch5;

  @NonNull
  public final SwitchCompat switch6;

  private ProfileSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1,
      @NonNull TextView email, @NonNull TextInputEditText emailInput,
      @NonNull MaterialButton logoutButton, @NonNull SwitchCompat switch1,
      @NonNull SwitchCompat switch2, @NonNull SwitchCompat switch3, @NonNull SwitchCompat switch4,
      @NonNull SwitchCompat switch5, @NonNull SwitchCompat switch6) {
    this.rootView = rootView;
    this.button1 = button1;
    this.email = email;
    this.emailInput = emailInput;
    this.logoutButton = logoutButton;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = ProfileIds.button1;
      // The typed lookup casts the found view to MaterialButton; a view of another type under this
      // id throws ClassCastException rather than returning null.
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ProfileIds.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = ProfileIds.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ProfileIds.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Worked case: if switch1 through switch3 are present and switch4 is missing, control breaks
      // with id = ProfileIds.switch4, and switch5 and switch6 are never looked up.
      id = ProfileIds.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = ProfileIds.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = ProfileIds.switch3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = ProfileIds.switch4;
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = ProfileIds.switch5;
      SwitchCompat switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = ProfileIds.switch6;
      SwitchCompat switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. The six switches are all
      // SwitchCompat, so swapping two of them would still compile and go unnoticed.
      return new ProfileSettingsBinding((ConstraintLayout) rootView, button1, email, emailInput,
          logoutButton, switch1, switch2, switch3, switch4, switch5, switch6);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
