/*
 * Abstract adapter base that ties its holder type to BaseViewHolder and carries a
 * PreferenceProvider field that Dagger fills, so every subclass gets it once injected.
 */
package com.peltedex.scorpius.views.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import javax.inject.Inject;

public abstract class BaseViewHolderRecyclerViewAdapter<ViewHolder extends BaseViewHolder> extends RecyclerView.Adapter<ViewHolder> {
    @Inject
    PreferenceProvider preferenceProvider;

    @Override
    public abstract ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);
}
