/*
 * Binds the fragment_online_live_draft layout to typed fields for the robot switch, the robot pick
 * and settings rows, and the robot time text. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks up the four children in a fixed order and returns a binding
 * only if all four are found; otherwise it throws, naming the first id it could not find.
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

public final class FragmentOnlineLiveDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the Material Components SwitchMaterial, so the view under enable_robot_switch must
   * be of that class, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final SwitchMaterial enableRobotSwitch;

  @NonNull
  public final LinearLayout robotPick;

  @NonNull
  public final LinearLayout robotSettings;

  @NonNull
  public final TextView robotTimeText;

  private FragmentOnlineLiveDraftBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial enableRobotSwitch, @NonNull LinearLayout robotPick,
      @NonNull LinearLayout robotSettings, @NonNull TextView robotTimeText) {
    this.rootView = rootView;
    this.enableRobotSwitch = enableRobotSwitch;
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
  public static FragmentOnlineLiveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineLiveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs. Attaching then
    // happens through addView, and for that parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_online_live_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineLiveDraftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id still set to the id of the view that was
    // not found.
    missingId: {
      id = R.id.enable_robot_switch;
      SwitchMaterial enableRobotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableRobotSwitch == null) {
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

      // The root is cast to LinearLayout, so the layout's outermost view must be of that type.
      return new FragmentOnlineLiveDraftBinding((LinearLayout) rootView, enableRobotSwitch,
          robotPick, robotSettings, robotTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
