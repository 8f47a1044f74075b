/*
 * Observable base for data-binding view models whose PreferenceProvider field is filled by Dagger
 * member injection.
 */
package com.peltedex.scorpius.viewmodel;

import androidx.databinding.BaseObservable;

import com.peltedex.scorpius.data.preferences.PreferenceProvider;

import javax.inject.Inject;

public class BaseViewModel extends BaseObservable {

    @Inject
    public PreferenceProvider preferenceProvider;
}
