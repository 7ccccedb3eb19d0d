/*
 * Binds fragment_add_player, a LinearLayout root with a message TextView, a FrameLayout named
 * message_holder and a RecyclerView. inflate builds the tree and passes the root to bind. bind
 * resolves message, message_holder and recycler_view in that order and returns a binding only when
 * all three exist.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

@SuppressWarnings("unused")
public final class FragmentAddPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout messageHolder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAddPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull FrameLayout messageHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.message = message;
    this.messageHolder = messageHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent. The root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each lookup searches the whole tree under the root. So message is found whether or not it
      // sits inside message_holder.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_holder;
      FrameLayout messageHolder = ViewBindings.findChildViewById(rootView, id);
      if (messageHolder == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id holds recycler_view and the message names it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed.
      return new FragmentAddPlayerBinding((LinearLayout) rootView, message, messageHolder,
          recyclerView);
    }
    // getResourceName gives the package:type/entry form. An id that the resources do not know
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
