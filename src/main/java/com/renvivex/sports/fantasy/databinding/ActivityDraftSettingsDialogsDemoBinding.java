/*
 * Gives typed access to the seven required buttons of the activity_draft_settings_dialogs_demo
 * layout, whose scrolling root is a NestedScrollView. The buttons cover date, draft budget, order
 * type, rounds, time with draft timer, and standard and extended time per pick. inflate produces
 * the view tree, and bind checks each button id in turn. bind returns a holder with all seven set
 * or throws a NullPointerException naming the first id not found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ActivityDraftSettingsDialogsDemoBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonDate;

  @NonNull
  public final Button buttonDraftBudget;

  @NonNull
  public final Button buttonOrderType;

  @NonNull
  public final Button buttonRounds;

  @NonNull
  public final Button buttonTimeAndDraftTimer;

  @NonNull
  public final Button buttonTimePerPickExtended;

  @NonNull
  public final Button buttonTimePerPickStandard;

  /**
   * Only bind calls this, after confirming that every button exists.
   */
  private ActivityDraftSettingsDialogsDemoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonDate, @NonNull Button buttonDraftBudget,
      @NonNull Button buttonOrderType, @NonNull Button buttonRounds,
      @NonNull Button buttonTimeAndDraftTimer, @NonNull Button buttonTimePerPickExtended,
      @NonNull Button buttonTimePerPickStandard) {
    this.rootView = rootView;
    this.buttonDate = buttonDate;
    this.buttonDraftBudget = buttonDraftBudget;
    this.buttonOrderType = buttonOrderType;
    this.buttonRounds = buttonRounds;
    this.buttonTimeAndDraftTimer = buttonTimeAndDraftTimer;
    this.buttonTimePerPickExtended = buttonTimePerPickExtended;
    this.buttonTimePerPickStandard = buttonTimePerPickStandard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftSettingsDialogsDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftSettingsDialogsDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true the root is added after
    // inflating, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_draft_settings_dialogs_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with button_date, button_draft_budget and button_order_type present but button_rounds
   * absent, the block is left right after the fourth lookup with id equal to R.id.button_rounds,
   * and the three later buttons are never looked up.
   */
  @NonNull
  public static ActivityDraftSettingsDialogsDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_date;
      Button buttonDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate == null) {
        break missingId;
      }

      id = R.id.button_draft_budget;
      Button buttonDraftBudget = ViewBindings.findChildViewById(rootView, id);
      if (buttonDraftBudget == null) {
        break missingId;
      }

      id = R.id.button_order_type;
      Button buttonOrderType = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderType == null) {
        break missingId;
      }

      id = R.id.button_rounds;
      Button buttonRounds = ViewBindings.findChildViewById(rootView, id);
      if (buttonRounds == null) {
        break missingId;
      }

      id = R.id.button_time_and_draft_timer;
      Button buttonTimeAndDraftTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeAndDraftTimer == null) {
        break missingId;
      }

      id = R.id.button_time_per_pick_extended;
      Button buttonTimePerPickExtended = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimePerPickExtended == null) {
        break missingId;
      }

      id = R.id.button_time_per_pick_standard;
      Button buttonTimePerPickStandard = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimePerPickStandard == null) {
        break missingId;
      }

      // Only the children were checked, so this cast throws ClassCastException if the layout root
      // is not a NestedScrollView.
      return new ActivityDraftSettingsDialogsDemoBinding((NestedScrollView) rootView, buttonDate,
          buttonDraftBudget, buttonOrderType, buttonRounds, buttonTimeAndDraftTimer,
          buttonTimePerPickExtended, buttonTimePerPickStandard);
    }
    // getResourceName gives a readable package:type/name string for the message in place of the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
