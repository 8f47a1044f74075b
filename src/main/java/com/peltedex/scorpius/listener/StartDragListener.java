package com.peltedex.scorpius.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * drag and drop listener with view holder
 */
public interface StartDragListener {

    /**
     * Asks the owner to start a drag for this row's view holder.
     */
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
