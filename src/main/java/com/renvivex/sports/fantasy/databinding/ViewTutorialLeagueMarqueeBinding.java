/*
 * Binds the tutorial league marquee layout to typed fields. Its CardView root holds a page
 * indicator and a lockable view pager. inflate builds the view tree and hands it to bind. bind
 * looks up each child by ID and throws with the missing ID's resource name if either child is
 * absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.LockableViewPager;
import com.github.jrejaud.viewpagerindicator2.CirclePageIndicator;

public final class ViewTutorialLeagueMarqueeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CirclePageIndicator tutorialLeaguePageIndicator;

  @NonNull
  public final LockableViewPager tutorialLeagueViewPager;

  private ViewTutorialLeagueMarqueeBinding(@NonNull CardView rootView,
      @NonNull CirclePageIndicator tutorialLeaguePageIndicator,
      @NonNull LockableViewPager tutorialLeagueViewPager) {
    this.rootView = rootView;
    this.tutorialLeaguePageIndicator = tutorialLeaguePageIndicator;
    this.tutorialLeagueViewPager = tutorialLeagueViewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTutorialLeagueMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTutorialLeagueMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below, so root is always the
    // layout's own root and never the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tutorial_league_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTutorialLeagueMarqueeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.tutorial_league_page_indicator;
      CirclePageIndicator tutorialLeaguePageIndicator = rootView.findViewById(id);
      if (tutorialLeaguePageIndicator == null) {
        break missingId;
      }

      id = R.id.tutorial_league_view_pager;
      LockableViewPager tutorialLeagueViewPager = rootView.findViewById(id);
      if (tutorialLeagueViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ViewTutorialLeagueMarqueeBinding((CardView) rootView,
          tutorialLeaguePageIndicator, tutorialLeagueViewPager);
    }
    // For example, if the view pager is absent, id is still tutorial_league_view_pager and its
    // full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
