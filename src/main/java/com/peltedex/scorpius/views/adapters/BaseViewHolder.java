/*
 * Abstract RecyclerView.ViewHolder base that only passes the item view to its superclass.
 */
package com.peltedex.scorpius.views.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
