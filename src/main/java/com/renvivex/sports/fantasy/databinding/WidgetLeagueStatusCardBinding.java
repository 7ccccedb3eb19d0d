/*
 * Holds typed references to the three views of the league status card layout: an auction warning
 * text, a background image and the FrameLayout that hosts the card's content. inflate attaches the
 * layout's views to a given parent and binds from that parent. bind checks auction_warning,
 * background_image and league_status_content in that order and throws if any of them is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class WidgetLeagueStatusCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView auctionWarning;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout leagueStatusContent;

  private WidgetLeagueStatusCardBinding(@NonNull View rootView, @NonNull TextView auctionWarning,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout leagueStatusContent) {
    this.rootView = rootView;
    this.auctionWarning = auctionWarning;
    this.backgroundImage = backgroundImage;
    this.leagueStatusContent = leagueStatusContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLeagueStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as the root, the inflated views are added to it and the returned
    // view is ignored. bind then searches parent, so getRoot later returns parent.
    inflater.inflate(R.layout.widget_league_status_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLeagueStatusCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With auction_warning present and background_image absent,
    // the block breaks before league_status_content is tried, and id still equals
    // R.id.background_image.
    missingId: {
      id = R.id.auction_warning;
      TextView auctionWarning = ViewBindings.findChildViewById(rootView, id);
      if (auctionWarning == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.league_status_content;
      FrameLayout leagueStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (leagueStatusContent == null) {
        break missingId;
      }

      return new WidgetLeagueStatusCardBinding(rootView, auctionWarning, backgroundImage,
          leagueStatusContent);
    }
    // This point is reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
