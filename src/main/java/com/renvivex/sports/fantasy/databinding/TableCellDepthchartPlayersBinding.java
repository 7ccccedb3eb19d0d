/*
 * Binds a depth chart players table cell with four TextViews numbered 1 to 4 under a LinearLayout
 * root. The inflate methods inflate the cell layout and pass its root to bind, and bind can also
 * wrap an existing cell. bind checks text1 through text4 in order and throws, naming the id, as
 * soon as one is missing.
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

/**
 * Typed references to the views of R.layout.table_cell_depthchart_players.
 */
public final class TableCellDepthchartPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four fields share one type and differ only by number, so the constructor and bind must
   * keep the same 1 to 4 order or the texts land in the wrong views without a compile error.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private TableCellDepthchartPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text1,
      @NonNull TextView text2,
      @NonNull TextView text3,
      @NonNull TextView text4) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCellDepthchartPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the cell goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCellDepthchartPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; addView attaches afterwards when asked, and
    // a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.table_cell_depthchart_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCellDepthchartPlayersBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so on a null result the break leaves the
    // failing id in place; for example, if text3 is missing, the exception names text3 and text4
    // is never looked up.
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups, so a root of another type
      // fails here with ClassCastException.
      return new TableCellDepthchartPlayersBinding((LinearLayout) rootView, text1, text2, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
