/*
 * Receives drag-and-drop events for a RecyclerView: a row moving between adapter positions, and a
 * row being selected or released.
 */
package com.peltedex.scorpius.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * drag and drop listener
 */
public interface ItemTouchHelperContract {

    void onRowMoved(int fromPosition, int toPosition);

    void onRowSelected(RecyclerView.ViewHolder myViewHolder);

    void onRowClear(RecyclerView.ViewHolder myViewHolder);

}
