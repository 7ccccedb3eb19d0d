/*
 * Scroll listener that turns a DropShadowView's shadow on once a RecyclerView using a
 * LinearLayoutManager is scrolled away from its top, and off again when it returns there. Each
 * scroll event rechecks the position from scratch.
 */
package com.renvivex.sports.fantasy.view.material;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.sports.fantasy.widget.material.DropShadowView;

/*
 * A scroll listener for RecyclerView to show a shadow on the List when scrolled
 *
 * Usage: someRecyclerView.addOnScrollListener(new ShadowOnScrollListener(dropShadowView));
 * Where dropShadowView is a DropShadowView.
 */
@Deprecated
public class ShadowOnScrollListener extends RecyclerView.OnScrollListener {

    private DropShadowView mDropShadowView;

    public ShadowOnScrollListener(DropShadowView dropShadowView) {
        mDropShadowView = dropShadowView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Skips the update for other layout managers, a missing shadow view or an empty list, so
        // getChildAt(0) below always has a child.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || mDropShadowView == null || recyclerView.getChildCount() < 1) {
            return;
        }

        LinearLayoutManager linearLayoutManager
                = ((LinearLayoutManager) recyclerView.getLayoutManager());
        // Both tests are needed: position 0 may be visible but partly scrolled off (negative top),
        // and a zero top alone does not mean the first item is shown.
        int topViewOffset = recyclerView.getChildAt(0).getTop();
        boolean itemsAtTop = topViewOffset == 0
                && linearLayoutManager.findFirstVisibleItemPosition() == 0;

        // showShadow redraws only when the value changes, so calling it on every scroll event is
        // cheap.
        mDropShadowView.showShadow(!itemsAtTop);
    }
}
