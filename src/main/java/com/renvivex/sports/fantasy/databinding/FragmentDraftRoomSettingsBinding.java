/*
 * Binds the fragment_draft_room_settings layout, whose root is a ScrollView holding an ImageView,
 * a LinearLayout container, five ListItemOneLineTitleNone16px rows and three ListItemOneLineToggle
 * rows. inflate feeds the inflated root to bind. bind resolves each child by id in a fixed order,
 * throws naming the first one absent, and then constructs the binding. The root is stored twice,
 * as the private rootView and as the public scrollView field, and both point at the same object.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemOneLineTitleNone16px;
import com.renvivex.sports.fantasy.view.ListItemOneLineToggle;

public final class FragmentDraftRoomSettingsBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot returns this one typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout draftRoomCommissionerToolsLayout;

  @NonNull
  public final ListItemOneLineTitleNone16px draftRoomRollbackPickButton;

  @NonNull
  public final ListItemOneLineTitleNone16px draftRoomSendFeedback;

  @NonNull
  public final ListItemOneLineTitleNone16px draftRoomSkipPickButton;

  @NonNull
  public final ListItemOneLineTitleNone16px draftRoomStartDraftButton;

  @NonNull
  public final ListItemOneLineTitleNone16px draftRoomUserId;

  /**
   * Not found by id but taken from the root itself, so it can never be reported missing.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ListItemOneLineToggle switchAutopilot;

  @NonNull
  public final ListItemOneLineToggle switchDraftChatSounds;

  @NonNull
  public final ListItemOneLineToggle switchDraftSounds;

  /**
   * Private, so only bind creates instances, and only after each lookup has succeeded.
   */
  private FragmentDraftRoomSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout draftRoomCommissionerToolsLayout,
      @NonNull ListItemOneLineTitleNone16px draftRoomRollbackPickButton,
      @NonNull ListItemOneLineTitleNone16px draftRoomSendFeedback,
      @NonNull ListItemOneLineTitleNone16px draftRoomSkipPickButton,
      @NonNull ListItemOneLineTitleNone16px draftRoomStartDraftButton,
      @NonNull ListItemOneLineTitleNone16px draftRoomUserId, @NonNull ScrollView scrollView,
      @NonNull ListItemOneLineToggle switchAutopilot,
      @NonNull ListItemOneLineToggle switchDraftChatSounds,
      @NonNull ListItemOneLineToggle switchDraftSounds) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.draftRoomCommissionerToolsLayout = draftRoomCommissionerToolsLayout;
    this.draftRoomRollbackPickButton = draftRoomRollbackPickButton;
    this.draftRoomSendFeedback = draftRoomSendFeedback;
    this.draftRoomSkipPickButton = draftRoomSkipPickButton;
    this.draftRoomStartDraftButton = draftRoomStartDraftButton;
    this.draftRoomUserId = draftRoomUserId;
    this.scrollView = scrollView;
    this.switchAutopilot = switchAutopilot;
    this.switchDraftChatSounds = switchDraftChatSounds;
    this.switchDraftSounds = switchDraftSounds;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentDraftRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that the returned root is the layout itself; attachToParent
   * true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentDraftRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_draft_room_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id the exception names; for example, if both close_button and
   * switch_draft_sounds are missing, close_button is reported.
   */
  @NonNull
  public static FragmentDraftRoomSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves this block with id holding the failed lookup's id; otherwise the block ends
    // in the return.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.draft_room_commissioner_tools_layout;
      LinearLayout draftRoomCommissionerToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomCommissionerToolsLayout == null) {
        break missingId;
      }

      id = R.id.draft_room_rollback_pick_button;
      ListItemOneLineTitleNone16px draftRoomRollbackPickButton = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomRollbackPickButton == null) {
        break missingId;
      }

      id = R.id.draft_room_send_feedback;
      ListItemOneLineTitleNone16px draftRoomSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomSendFeedback == null) {
        break missingId;
      }

      id = R.id.draft_room_skip_pick_button;
      ListItemOneLineTitleNone16px draftRoomSkipPickButton = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomSkipPickButton == null) {
        break missingId;
      }

      id = R.id.draft_room_start_draft_button;
      ListItemOneLineTitleNone16px draftRoomStartDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomStartDraftButton == null) {
        break missingId;
      }

      id = R.id.draft_room_user_id;
      ListItemOneLineTitleNone16px draftRoomUserId = ViewBindings.findChildViewById(rootView, id);
      if (draftRoomUserId == null) {
        break missingId;
      }

      // The root doubles as scrollView, so no id is assigned and nothing is checked here. A root
      // that is not a ScrollView fails with ClassCastException at this point, before the toggle
      // lookups, so missing toggles in such a layout would never be reported.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.switch_autopilot;
      ListItemOneLineToggle switchAutopilot = ViewBindings.findChildViewById(rootView, id);
      if (switchAutopilot == null) {
        break missingId;
      }

      id = R.id.switch_draft_chat_sounds;
      ListItemOneLineToggle switchDraftChatSounds = ViewBindings.findChildViewById(rootView, id);
      if (switchDraftChatSounds == null) {
        break missingId;
      }

      id = R.id.switch_draft_sounds;
      ListItemOneLineToggle switchDraftSounds = ViewBindings.findChildViewById(rootView, id);
      if (switchDraftSounds == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so scrollView and rootView end up as the same
      // reference.
      return new FragmentDraftRoomSettingsBinding((ScrollView) rootView, closeButton,
          draftRoomCommissionerToolsLayout, draftRoomRollbackPickButton, draftRoomSendFeedback,
          draftRoomSkipPickButton, draftRoomStartDraftButton, draftRoomUserId, scrollView,
          switchAutopilot, switchDraftChatSounds, switchDraftSounds);
    }
    // The message carries the resource name of the first missing view rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
