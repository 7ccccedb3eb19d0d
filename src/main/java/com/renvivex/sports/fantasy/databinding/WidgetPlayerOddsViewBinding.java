/*
 * Exposes the two TextViews of the player odds view, line and odds. inflate attaches the layout
 * into a non-null parent and binds from that parent. bind finds line first, then odds, and throws
 * naming whichever is missing first.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class WidgetPlayerOddsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView odds;

  private WidgetPlayerOddsViewBinding(@NonNull View rootView, @NonNull TextView line,
      @NonNull TextView odds) {
    this.rootView = rootView;
    this.line = line;
    this.odds = odds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlayerOddsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as the root, the new views join parent's children, so getRoot returns parent
    // itself, not a separate view.
    inflater.inflate(R.layout.widget_player_odds_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPlayerOddsViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id it searched for.
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.odds;
      TextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      return new WidgetPlayerOddsViewBinding(rootView, line, odds);
    }
    // If line resolves but odds does not, id is R.id.odds here and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
