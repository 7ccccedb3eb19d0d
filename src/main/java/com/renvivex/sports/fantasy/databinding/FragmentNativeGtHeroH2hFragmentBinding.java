/*
 * Gives typed, ready-made references to the views of the fragment_native_gt_hero_h2h_fragment
 * layout, so callers avoid repeated ID lookups. Both inflate overloads end in bind, which finds
 * the HeadToHeadHeaderView and three Space children by ID. Only after all four are found does bind
 * build an instance through the private constructor. The resulting object never changes, and
 * getRoot returns the RelativeLayout that was inflated or passed in. A layout that lacks any of
 * the four IDs, or whose top view is not a RelativeLayout, fails in bind rather than producing a
 * partly filled binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.gametracker.HeadToHeadHeaderView;

public final class FragmentNativeGtHeroH2hFragmentBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the top view only through getRoot, which narrows the return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadToHeadHeaderView gametrackerH2hHeader;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  private FragmentNativeGtHeroH2hFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadToHeadHeaderView gametrackerH2hHeader, @NonNull Space spacer1,
      @NonNull Space spacer2, @NonNull Space spacer3) {
    this.rootView = rootView;
    this.gametrackerH2hHeader = gametrackerH2hHeader;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeGtHeroH2hFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's own layout_ attributes are not turned into LayoutParams, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeGtHeroH2hFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached, and parent is passed only so it can build matching
    // LayoutParams; attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_native_gt_hero_h2h_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeGtHeroH2hFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The id variable is set before each lookup, so after a break it still holds the ID that was
      // not found, and the code after the block names it.
      id = R.id.gametracker_h2h_header;
      HeadToHeadHeaderView gametrackerH2hHeader = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerH2hHeader == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      // The cast runs only once every child has been found, so a wrong root type surfaces as
      // ClassCastException only for an otherwise complete layout.
      return new FragmentNativeGtHeroH2hFragmentBinding((RelativeLayout) rootView,
          gametrackerH2hHeader, spacer1, spacer2, spacer3);
    }
    // getResourceName turns the integer into its package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
