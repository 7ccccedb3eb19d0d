/*
 * Plain holder that wraps any item view and adds no fields of its own.
 */
package com.renvivex.sports.fantasy.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
