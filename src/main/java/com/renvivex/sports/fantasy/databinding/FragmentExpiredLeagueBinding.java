/*
 * Wraps the inflated fragment_expired_league layout, rooted in a ConstraintLayout, in typed
 * references to an icon and two text views. The inflate overloads create the tree and pass it to
 * bind. bind looks up the three children in order and throws on the first one that is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentExpiredLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expiredIcon;

  @NonNull
  public final TextView expiredMessage;

  @NonNull
  public final TextView leagueHasExpired;

  private FragmentExpiredLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expiredIcon, @NonNull TextView expiredMessage,
      @NonNull TextView leagueHasExpired) {
    this.rootView = rootView;
    this.expiredIcon = expiredIcon;
    this.expiredMessage = expiredMessage;
    this.leagueHasExpired = leagueHasExpired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiredLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiredLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it without attaching it. attachToParent
    // true then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_expired_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiredLeagueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run expired_icon, then expired_message, then league_has_expired. When several are
    // missing, the exception names the earliest, so it names expired_icon when all three are
    // absent.
    missingId: {
      id = R.id.expired_icon;
      // If the view with this id is not an ImageView, this assignment throws a ClassCastException
      // instead of reaching the missing-view path.
      ImageView expiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredIcon == null) {
        break missingId;
      }

      id = R.id.expired_message;
      TextView expiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (expiredMessage == null) {
        break missingId;
      }

      id = R.id.league_has_expired;
      TextView leagueHasExpired = ViewBindings.findChildViewById(rootView, id);
      if (leagueHasExpired == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, after the three lookups have
      // succeeded.
      return new FragmentExpiredLeagueBinding((ConstraintLayout) rootView, expiredIcon,
          expiredMessage, leagueHasExpired);
    }
    // For example, a missing league_has_expired yields "Missing required view with ID:
    // com.renvivex.sports.fantasy:id/league_has_expired".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
