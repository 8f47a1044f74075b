/*
 * Gives adapter subclasses a package-visible PreferenceProvider, filled when a subclass runs its
 * own field injection.
 */
package com.peltedex.scorpius.views.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import javax.inject.Inject;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter {

    @Inject
    PreferenceProvider preferenceProvider;

}
