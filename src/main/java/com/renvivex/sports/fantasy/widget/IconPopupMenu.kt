/*
 * Builds a popup menu anchored to a view from an appcompat MenuBuilder and MenuPopupHelper, with
 * an option to force item icons to show. Callers fill the menu through inflate or menu, then call
 * show. Item selection comes back here as the MenuBuilder callback and goes on to the click
 * listener. A close comes back as the presenter callback and goes on to the dismiss listener.
 * Submenus open in a separate popup on the same anchor.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.view.menu.MenuPresenter
import com.renvivex.sports.fantasy.R

class IconPopupMenu @JvmOverloads constructor(
    context: Context,
    anchor: View,
    gravity: Int = 0,
    popupStyleAttr: Int = R.attr.popupMenuStyle,
    popupStyleRes: Int = 0
) : MenuBuilder.Callback, MenuPresenter.Callback {


    protected var mContext: Context
    protected var mMenu: MenuBuilder
    protected var mPopup: MenuPopupHelper
    protected var mAnchor : View

    protected var mMenuItemClickListener: OnMenuItemClickListener? = null
    protected var mDismissListener: OnDismissListener? = null

    protected var mDragListener : View.OnTouchListener? = null

    /**
     * Registering this object on both the menu and the popup routes selections and closes back
     * through the overrides below.
     */
    init {
        mContext = context
        mMenu = MenuBuilder(mContext)
        mMenu.setCallback(this)
        mAnchor = anchor
        mPopup = MenuPopupHelper(mContext, mMenu, anchor, false, popupStyleAttr, popupStyleRes)
        mPopup.setGravity(gravity)
        mPopup.setPresenterCallback(this)
    }

    fun setForceShowIcons(useIcons : Boolean) {
        mPopup.setForceShowIcon(useIcons)
    }

    fun getGravity() : Int {
        return mPopup.getGravity()
    }

    fun setGravity(gravity : Int) {
        mPopup.setGravity(gravity)
    }

    val menu: Menu
        get() = mMenu

    /**
     * Every access creates a new SupportMenuInflater.
     */
    val menuInflater: MenuInflater
        get() = SupportMenuInflater(mContext)

    fun inflate(menuRes: Int) {
        menuInflater.inflate(menuRes, mMenu)
    }

    fun show() {
        mPopup.show()
    }

    fun dismiss() {
        mPopup.dismiss()
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        mMenuItemClickListener = listener
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        mDismissListener = listener
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // With no listener set, it returns false and reports the item as unhandled.
        return mMenuItemClickListener?.onMenuItemClick(item) ?: false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {

    }


    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Fires on every close the presenter reports, whatever allMenusAreClosing says.
        mDismissListener?.onDismiss(this@IconPopupMenu)
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        // An empty submenu still counts as handled, though no popup appears.
        if (!subMenu.hasVisibleItems()) {
            return true
        }

        // This popup uses default style and gravity and gets no presenter callback from this
        // object.
        MenuPopupHelper(mContext, subMenu, mAnchor).show()
        return true
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(item: MenuItem): Boolean
    }

    interface OnDismissListener {
        fun onDismiss(menu: IconPopupMenu)
    }

}
