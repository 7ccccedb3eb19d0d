/*
 * Gives typed references to the online extended live draft layout: a SwitchMaterial, four
 * LinearLayout containers and three TextViews under a LinearLayout root. Both inflate overloads
 * create the tree detached, attach it only when asked, and then call bind. bind resolves the eight
 * children in a fixed order, and the binding object exists only when all eight are found. The
 * fields are public and final, so callers read the views directly but cannot replace them.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentOnlineExtendedLiveDraftBinding implements ViewBinding {
  /**
   * Private top view, handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout missing this switch is reported before any robot_ view is
   * checked.
   */
  @NonNull
  public final SwitchMaterial enableRobotSwitch;

  @NonNull
  public final LinearLayout robotActiveFrom;

  @NonNull
  public final TextView robotActiveFromText;

  @NonNull
  public final LinearLayout robotActiveUntil;

  @NonNull
  public final TextView robotActiveUntilText;

  @NonNull
  public final LinearLayout robotPick;

  @NonNull
  public final LinearLayout robotSettings;

  @NonNull
  public final TextView robotTimeText;

  private FragmentOnlineExtendedLiveDraftBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial enableRobotSwitch, @NonNull LinearLayout robotActiveFrom,
      @NonNull TextView robotActiveFromText, @NonNull LinearLayout robotActiveUntil,
      @NonNull TextView robotActiveUntilText, @NonNull LinearLayout robotPick,
      @NonNull LinearLayout robotSettings, @NonNull TextView robotTimeText) {
    this.rootView = rootView;
    this.enableRobotSwitch = enableRobotSwitch;
    this.robotActiveFrom = robotActiveFrom;
    this.robotActiveFromText = robotActiveFromText;
    this.robotActiveUntil = robotActiveUntil;
    this.robotActiveUntilText = robotActiveUntilText;
    this.robotPick = robotPick;
    this.robotSettings = robotSettings;
    this.robotTimeText = robotTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineExtendedLiveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own layout_ attributes are not applied until it is added to a
    // container that sets LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineExtendedLiveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutParams match it, while attach stays false. addView below does
    // the attaching, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_online_extended_live_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineExtendedLiveDraftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each of the eight lookups, so a break leaves it holding the first
      // missing ID in this order. For example, if robot_active_until_text is absent, the first
      // four lookups succeed and the fifth breaks. robot_pick, robot_settings and robot_time_text
      // are then never searched, and the message names robot_active_until_text.
      id = R.id.enable_robot_switch;
      SwitchMaterial enableRobotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableRobotSwitch == null) {
        break missingId;
      }

      id = R.id.robot_active_from;
      LinearLayout robotActiveFrom = ViewBindings.findChildViewById(rootView, id);
      if (robotActiveFrom == null) {
        break missingId;
      }

      // robot_active_from and robot_active_from_text are separate IDs, each looked up from the
      // root. Each is found even when one sits inside the other, since every child's subtree is
      // searched.
      id = R.id.robot_active_from_text;
      TextView robotActiveFromText = ViewBindings.findChildViewById(rootView, id);
      if (robotActiveFromText == null) {
        break missingId;
      }

      id = R.id.robot_active_until;
      LinearLayout robotActiveUntil = ViewBindings.findChildViewById(rootView, id);
      if (robotActiveUntil == null) {
        break missingId;
      }

      id = R.id.robot_active_until_text;
      TextView robotActiveUntilText = ViewBindings.findChildViewById(rootView, id);
      if (robotActiveUntilText == null) {
        break missingId;
      }

      id = R.id.robot_pick;
      LinearLayout robotPick = ViewBindings.findChildViewById(rootView, id);
      if (robotPick == null) {
        break missingId;
      }

      id = R.id.robot_settings;
      LinearLayout robotSettings = ViewBindings.findChildViewById(rootView, id);
      if (robotSettings == null) {
        break missingId;
      }

      id = R.id.robot_time_text;
      TextView robotTimeText = ViewBindings.findChildViewById(rootView, id);
      if (robotTimeText == null) {
        break missingId;
      }

      // Eight non-null views reach the constructor here; the root itself must be a LinearLayout,
      // otherwise the cast throws ClassCastException.
      return new FragmentOnlineExtendedLiveDraftBinding((LinearLayout) rootView, enableRobotSwitch,
          robotActiveFrom, robotActiveFromText, robotActiveUntil, robotActiveUntilText, robotPick,
          robotSettings, robotTimeText);
    }
    // getResourceName maps the failed integer ID to its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
