/*
 * Binds the fragment_draft_room_queue layout: a FrameLayout root holding a RecyclerView and a
 * TextView registered under the platform id android.R.id.empty. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up both children, throws with the missing view's
 * resource name if either is absent, and otherwise builds the binding through the private
 * constructor.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentDraftRoomQueueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView draftRoomQueueList;

  /**
   * Unlike the player pool screen, where empty wraps an include, this is a plain TextView; a view
   * under android.R.id.empty of another type fails with ClassCastException at lookup.
   */
  @NonNull
  public final TextView empty;

  private FragmentDraftRoomQueueBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView draftRoomQueueList, @NonNull TextView empty) {
    this.rootView = rootView;
    this.draftRoomQueueList = draftRoomQueueList;
    this.empty = empty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftRoomQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftRoomQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the root is added by hand only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_room_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftRoomQueueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Only two lookups run; a missing list is reported before a missing empty view.
    missingId: {
      id = R.id.draft_room_queue_list;
      RecyclerView draftRoomQueueList = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomQueueList == null) {
        break missingId;
      }

      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentDraftRoomQueueBinding((FrameLayout) rootView, draftRoomQueueList, empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
