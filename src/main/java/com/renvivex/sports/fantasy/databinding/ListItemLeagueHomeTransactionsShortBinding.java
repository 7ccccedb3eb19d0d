/*
 * Binds one short transaction row of the league feed and exposes six typed child views, one of
 * them a NumericBadge. Both inflate methods end in bind, and bind can also wrap an existing row
 * view. It looks up the children in a fixed order and builds the binding only if all six are
 * present. Otherwise it throws an exception naming the first id it could not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.badge.NumericBadge;

/**
 * Holds the views of list_item_league_home_transactions_short (older app): one transaction row of the
 * league feed.
 */
public final class ListItemLeagueHomeTransactionsShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumericBadge badge;

  @NonNull
  public final TextView byLine;

  @NonNull
  public final TextView faabAmount;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView shortSummary;

  /**
   * Private, so callers obtain instances only through bind or inflate, after every view has been
   * found.
   */
  private ListItemLeagueHomeTransactionsShortBinding(@NonNull LinearLayout rootView, @NonNull NumericBadge badge, @NonNull TextView byLine, @NonNull TextView faabAmount, @NonNull TextView headline, @NonNull ImageView icon, @NonNull TextView shortSummary) {
    this.rootView = rootView;
    this.badge = badge;
    this.byLine = byLine;
    this.faabAmount = faabAmount;
    this.headline = headline;
    this.icon = icon;
    this.shortSummary = shortSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueHomeTransactionsShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueHomeTransactionsShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only shapes the layout parameters; attaching
    // happens below, and requesting it with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_league_home_transactions_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueHomeTransactionsShortBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup saves its id and breaks to the throw after the block; for
    // example, when badge and by_line exist but faab_amount is missing, the message names
    // faab_amount and headline is never looked up.
    missingId: {
      // The generic lookup assigns straight to NumericBadge, so a different view type under
      // R.id.badge fails with ClassCastException rather than reaching the null check.
      NumericBadge badge = ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        id = R.id.badge;
        break missingId;
      }

      TextView byLine = ViewBindings.findChildViewById(rootView, R.id.by_line);
      if (byLine == null) {
        id = R.id.by_line;
        break missingId;
      }

      TextView faabAmount = ViewBindings.findChildViewById(rootView, R.id.faab_amount);
      if (faabAmount == null) {
        id = R.id.faab_amount;
        break missingId;
      }

      TextView headline = ViewBindings.findChildViewById(rootView, R.id.headline);
      if (headline == null) {
        id = R.id.headline;
        break missingId;
      }

      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView shortSummary = ViewBindings.findChildViewById(rootView, R.id.short_summary);
      if (shortSummary == null) {
        id = R.id.short_summary;
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups, so a root of another type
      // fails only once every child has been found.
      return new ListItemLeagueHomeTransactionsShortBinding((LinearLayout) rootView, badge, byLine, faabAmount, headline, icon, shortSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
