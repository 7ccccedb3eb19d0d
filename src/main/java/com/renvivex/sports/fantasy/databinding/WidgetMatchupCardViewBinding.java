/*
 * Collects the views of the matchup card: a MatchupView, a Button held in the field moreLink, a
 * FrameLayout section header and a title TextView. inflate attaches the layout into a given parent
 * and passes that parent to bind. bind resolves matchup, more_link, section_header and title in
 * that order. It either returns the holder or throws with the resource name of the first
 * unresolved id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.scoring.MatchupView;

public final class WidgetMatchupCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MatchupView matchup;

  @NonNull
  public final Button moreLink;

  @NonNull
  public final FrameLayout sectionHeader;

  @NonNull
  public final TextView title;

  private WidgetMatchupCardViewBinding(@NonNull View rootView, @NonNull MatchupView matchup,
      @NonNull Button moreLink, @NonNull FrameLayout sectionHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.matchup = matchup;
    this.moreLink = moreLink;
    this.sectionHeader = sectionHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMatchupCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent receives the inflated views and is then searched by bind, so it ends up as the
    // binding's root.
    inflater.inflate(R.layout.widget_matchup_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetMatchupCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so the code after the block can report exactly
    // which view was missing.
    missingId: {
      id = R.id.matchup;
      MatchupView matchup = ViewBindings.findChildViewById(rootView, id);
      if (matchup == null) {
        break missingId;
      }

      id = R.id.more_link;
      Button moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
        break missingId;
      }

      id = R.id.section_header;
      FrameLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The lookup returns the first descendant with this id that it reaches under rootView. If
      // more than one view carries the common id title, which one is bound depends on the view
      // tree.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetMatchupCardViewBinding(rootView, matchup, moreLink, sectionHeader, title);
    }
    // This point is reached only after a break. For example, if matchup and more_link resolved but
    // section_header did not, id is R.id.section_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
