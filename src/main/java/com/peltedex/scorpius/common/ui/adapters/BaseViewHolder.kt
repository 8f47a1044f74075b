/*
 * Common holder type that every adapter here builds its rows on.
 */
package com.peltedex.scorpius.common.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
