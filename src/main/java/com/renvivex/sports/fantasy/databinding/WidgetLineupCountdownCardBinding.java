/*
 * Gives typed access to the lineup countdown card's two views, a CountdownClockView and the
 * set-lineup Button. inflate adds the layout to a non-null parent and binds from that parent, so
 * the parent becomes the root. bind resolves lineup_countdown_clock and then set_lineup_button. If
 * either lookup returns null, it throws and names the first one missing.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.apphome.CountdownClockView;

public final class WidgetLineupCountdownCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CountdownClockView lineupCountdownClock;

  @NonNull
  public final Button setLineupButton;

  private WidgetLineupCountdownCardBinding(@NonNull View rootView,
      @NonNull CountdownClockView lineupCountdownClock, @NonNull Button setLineupButton) {
    this.rootView = rootView;
    this.lineupCountdownClock = lineupCountdownClock;
    this.setLineupButton = setLineupButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLineupCountdownCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is discarded. With a non-null root, the inflated views are
    // already children of parent, which is all bind needs.
    inflater.inflate(R.layout.widget_lineup_countdown_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLineupCountdownCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for every failed lookup. The constructor call at its
    // end runs only when both views were found.
    missingId: {
      id = R.id.lineup_countdown_clock;
      CountdownClockView lineupCountdownClock = ViewBindings.findChildViewById(rootView, id);
      if (lineupCountdownClock == null) {
        break missingId;
      }

      id = R.id.set_lineup_button;
      Button setLineupButton = ViewBindings.findChildViewById(rootView, id);
      if (setLineupButton == null) {
        break missingId;
      }

      return new WidgetLineupCountdownCardBinding(rootView, lineupCountdownClock, setLineupButton);
    }
    // If the clock is found but the button is not, id holds R.id.set_lineup_button here, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
