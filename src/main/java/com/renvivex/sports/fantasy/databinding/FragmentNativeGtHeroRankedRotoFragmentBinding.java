/*
 * Gives typed references to the ranked roto hero layout: a RankRotoHeaderView and three Space
 * views under a RelativeLayout root. The inflate overloads create the view tree and then delegate
 * to bind, so every way of getting an instance passes through the same lookups. bind checks the
 * header first and then spacer1 to spacer3, in that order, and builds the immutable binding only
 * when all four are present. The spacer IDs are the same R.id values used by the head-to-head
 * binding, so each layout resolves them within its own tree.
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
import com.renvivex.sports.fantasy.widget.gametracker.RankRotoHeaderView;

public final class FragmentNativeGtHeroRankedRotoFragmentBinding implements ViewBinding {
  /**
   * Private top view, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankRotoHeaderView gametrackerRankRotoHeader;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  private FragmentNativeGtHeroRankedRotoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RankRotoHeaderView gametrackerRankRotoHeader, @NonNull Space spacer1,
      @NonNull Space spacer2, @NonNull Space spacer3) {
    this.rootView = rootView;
    this.gametrackerRankRotoHeader = gametrackerRankRotoHeader;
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
  public static FragmentNativeGtHeroRankedRotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the view comes back unattached and without
    // parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeGtHeroRankedRotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false lets the parent build LayoutParams from the
    // layout's layout_ attributes. Attaching then happens separately below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_native_gt_hero_ranked_roto_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeGtHeroRankedRotoFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup. A break therefore leaves id naming the
      // view that failed, and any views later in the sequence are never searched.
      id = R.id.gametracker_rank_roto_header;
      RankRotoHeaderView gametrackerRankRotoHeader = ViewBindings.findChildViewById(rootView, id);
      if (gametrackerRankRotoHeader == null) {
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

      // All four views are non-null here, which is what lets the constructor's @NonNull fields
      // hold; the root must be a RelativeLayout or the cast throws.
      return new FragmentNativeGtHeroRankedRotoFragmentBinding((RelativeLayout) rootView,
          gametrackerRankRotoHeader, spacer1, spacer2, spacer3);
    }
    // The message carries the resource's full name, for example a missing spacer2 is reported by
    // its id/spacer2 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
