/*
 * Exposes a wrapped SettingsModel's title as a Bindable property. It never notifies, so later
 * title changes don't refresh bound views.
 */
package com.peltedex.scorpius.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SettingsItemModel extends BaseObservable {

    private SettingsModel modelSettings;

    public SettingsItemModel(SettingsModel settingsModel) {
        this.modelSettings = settingsModel;

    }

    @Bindable
    public String getTitle() {
        return modelSettings.getTitle();
    }



}
