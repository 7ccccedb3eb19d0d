/*
 * Binds a stat grid item: a LinearLayout root holding a title TextView and a value TextView.
 * inflate builds the layout and delegates to bind. Since bind is the only route to the private
 * constructor, every instance holds both text views non-null.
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

public final class GridItemContractWildcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statTitle;

  @NonNull
  public final TextView statValue;

  private GridItemContractWildcardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statTitle, @NonNull TextView statValue) {
    this.rootView = rootView;
    this.statTitle = statTitle;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemContractWildcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemContractWildcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the XML layout parameters and leaves
    // attaching to the explicit addView step. That step dereferences parent, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.grid_item_contract_wildcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemContractWildcardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so the exception after the block names whichever view was
    // missing first. With stat_title present and stat_value absent, the message names stat_value.
    missingId: {
      id = R.id.stat_title;
      TextView statTitle = ViewBindings.findChildViewById(rootView, R.id.stat_title);
      if (statTitle == null) {
        break missingId;
      }

      id = R.id.stat_value;
      TextView statValue = ViewBindings.findChildViewById(rootView, R.id.stat_value);
      if (statValue == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new GridItemContractWildcardBinding((LinearLayout) rootView, statTitle, statValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
