/*
 * Gives typed references to the offline draft input layout: a RadioGroup and two RadioButtons
 * under a LinearLayout root. The inflate overloads inflate detached, optionally add the view to a
 * parent, and hand it to bind. bind searches the draft_input_group ID first, then
 * input_by_draft_round, then input_by_team. It builds an immutable binding only when all three are
 * found.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentOfflineDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group whose two buttons follow. This binding holds the views only and does not read or set
   * which button is checked.
   */
  @NonNull
  public final RadioGroup draftInputGroup;

  @NonNull
  public final RadioButton inputByDraftRound;

  @NonNull
  public final RadioButton inputByTeam;

  private FragmentOfflineDraftBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup draftInputGroup, @NonNull RadioButton inputByDraftRound,
      @NonNull RadioButton inputByTeam) {
    this.rootView = rootView;
    this.draftInputGroup = draftInputGroup;
    this.inputByDraftRound = inputByDraftRound;
    this.inputByTeam = inputByTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent supplies LayoutParams, and a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_offline_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineDraftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it identifies exactly which of the
      // three views was absent.
      id = R.id.draft_input_group;
      RadioGroup draftInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (draftInputGroup == null) {
        break missingId;
      }

      // The buttons are looked up from the root, not from draftInputGroup. They are still found
      // when nested inside the group, because findChildViewById searches each child's subtree.
      id = R.id.input_by_draft_round;
      RadioButton inputByDraftRound = ViewBindings.findChildViewById(rootView, id);
      if (inputByDraftRound == null) {
        break missingId;
      }

      id = R.id.input_by_team;
      RadioButton inputByTeam = ViewBindings.findChildViewById(rootView, id);
      if (inputByTeam == null) {
        break missingId;
      }

      // Constructed only with all three views present; a non-LinearLayout root throws
      // ClassCastException at the cast.
      return new FragmentOfflineDraftBinding((LinearLayout) rootView, draftInputGroup,
          inputByDraftRound, inputByTeam);
    }
    // The integer ID becomes its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
