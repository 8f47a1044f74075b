/*
 * Observable battery level and duration for data binding: the getters are Bindable, and each
 * setter stores its value and then notifies observers of that single property, so only views bound
 * to it refresh.
 */
package com.peltedex.scorpius.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class BatteryModel extends BaseObservable {

    private int batteryLevel;
    private int batteryDuration;

    public BatteryModel(int batteryLevel, int batteryDuration) {
        this.batteryLevel = batteryLevel;
        this.batteryDuration = batteryDuration;
    }

    @Bindable
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * The constructor sends no notification. Only these setters trigger a refresh, so values given
     * at construction show up when the binding first reads them.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        // generated data binding id of the batteryLevel property
        notifyPropertyChanged(6);
    }

    @Bindable
    public int getBatteryDuration() {
        return batteryDuration;
    }

    public void setBatteryDuration(int batteryDuration) {
        this.batteryDuration = batteryDuration;
        // generated data binding id of the batteryDuration property
        notifyPropertyChanged(5);
    }
}
