/*
 * Binds a ranked score card body under a LinearLayout root: a big stat TextView, a Material
 * Components ShapeableImageView icon, a rank TextView and a title TextView. inflate creates the
 * layout and hands it to bind. bind accepts the tree only if all four children are present, and
 * reports the first one absent.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeItemRankScoreCardBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigStat;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView title;

  private IncludeItemRankScoreCardBodyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bigStat, @NonNull ShapeableImageView icon, @NonNull TextView rank,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bigStat = bigStat;
    this.icon = icon;
    this.rank = rank;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRankScoreCardBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRankScoreCardBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters. The root joins parent through
    // addView and only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_item_rank_score_card_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRankScoreCardBodyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order big_stat, icon, rank, title, and id is updated before each one. If
    // big_stat and icon are found but rank is not, the exception names rank and title is never
    // searched.
    missingId: {
      id = R.id.big_stat;
      TextView bigStat = ViewBindings.findChildViewById(rootView, R.id.big_stat);
      if (bigStat == null) {
        break missingId;
      }

      id = R.id.icon;
      // The lookup result is assigned to ShapeableImageView without a check. A view with this ID
      // of an unrelated type fails with ClassCastException rather than the missing-view exception.
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, R.id.rank);
      if (rank == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null at construction, matching the @NonNull annotations on the public
      // fields.
      return new IncludeItemRankScoreCardBodyBinding((LinearLayout) rootView, bigStat, icon, rank,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
