/*
 * Binds the fragment_research_summary layout, rooted in a NestedScrollView, to seven TextView
 * fields. The inflate overloads build the tree and pass its root to bind, which looks up the seven
 * ids in turn. bind throws on the first id that is absent, and otherwise casts the root and stores
 * each view in a final field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentResearchSummaryBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView adpButton;

  @NonNull
  public final TextView depthChartsButton;

  @NonNull
  public final TextView probablePitchersButton;

  @NonNull
  public final TextView rankingsButton;

  @NonNull
  public final TextView statsButton;

  @NonNull
  public final TextView trendsButton;

  @NonNull
  public final TextView twoStartPitchersButton;

  /**
   * Called only from bind, with all seven views already confirmed present.
   */
  private FragmentResearchSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView adpButton, @NonNull TextView depthChartsButton,
      @NonNull TextView probablePitchersButton, @NonNull TextView rankingsButton,
      @NonNull TextView statsButton, @NonNull TextView trendsButton,
      @NonNull TextView twoStartPitchersButton) {
    this.rootView = rootView;
    this.adpButton = adpButton;
    this.depthChartsButton = depthChartsButton;
    this.probablePitchersButton = probablePitchersButton;
    this.rankingsButton = rankingsButton;
    this.statsButton = statsButton;
    this.trendsButton = trendsButton;
    this.twoStartPitchersButton = twoStartPitchersButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated root. The addView below does the attaching and
    // dereferences parent, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_research_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchSummaryBinding bind(@NonNull View rootView) {
    // The id variable outlives the block so the throw below can name the lookup that failed.
    int id;
    // Each break skips the return. Lookups run from adp_button through two_start_pitchers_button
    // as written, so with rankings_button and stats_button both missing only rankings_button is
    // named.
    missingId: {
      id = R.id.adp_button;
      TextView adpButton = ViewBindings.findChildViewById(rootView, id);
      if (adpButton == null) {
        break missingId;
      }

      id = R.id.depth_charts_button;
      TextView depthChartsButton = ViewBindings.findChildViewById(rootView, id);
      if (depthChartsButton == null) {
        break missingId;
      }

      id = R.id.probable_pitchers_button;
      TextView probablePitchersButton = ViewBindings.findChildViewById(rootView, id);
      if (probablePitchersButton == null) {
        break missingId;
      }

      id = R.id.rankings_button;
      TextView rankingsButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingsButton == null) {
        break missingId;
      }

      id = R.id.stats_button;
      TextView statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.trends_button;
      TextView trendsButton = ViewBindings.findChildViewById(rootView, id);
      if (trendsButton == null) {
        break missingId;
      }

      id = R.id.two_start_pitchers_button;
      // As with every lookup here, a null result means no view below the root has this id; a view
      // under this id that is not a TextView fails on assignment.
      TextView twoStartPitchersButton = ViewBindings.findChildViewById(rootView, id);
      if (twoStartPitchersButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentResearchSummaryBinding((NestedScrollView) rootView, adpButton,
          depthChartsButton, probablePitchersButton, rankingsButton, statsButton, trendsButton,
          twoStartPitchersButton);
    }
    // Builds the message from the resource name, for example one ending in
    // id/two_start_pitchers_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
