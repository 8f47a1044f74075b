/*
 * Mutable description of one settings entry: title, description, icon, view type, setting type and
 * an optional device address. The three constructors fill progressively more fields, and anything
 * not passed stays null or zero.
 */
package com.peltedex.scorpius.model;

public class SettingsModel {

    private String title;
    private String description;
    private int imageIcon;
    private int viewType;
    private String deviceAddress;

    /**
     * There is no setter, so the setting type is fixed once a constructor has run.
     */
    public int getSettingType() {
        return settingType;
    }

    /**
     * Declared after its getter, but only constructors assign it. The two-argument constructor
     * leaves it at 0.
     */
    private int settingType;

    public SettingsModel(String title, String description,
            int imageIcon, int viewType,
            int settingType) {
        this.title = title;
        this.description = description;
        this.imageIcon = imageIcon;
        this.viewType = viewType;
        this.settingType = settingType;

    }

    /**
     * Leaves icon, view type and setting type at 0 and the device address null, so code that
     * switches on view type or setting type sees 0 for these entries.
     */
    public SettingsModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    /**
     * Only this constructor sets deviceAddress. With the five-argument constructor it stays null
     * until setDeviceAddress is called.
     */
    public SettingsModel(String title, String description, int imageIcon,
            int viewType, int settingType, String deviceAddress) {
        this.title = title;
        this.description = description;
        this.imageIcon = imageIcon;
        this.viewType = viewType;
        this.settingType = settingType;
        this.deviceAddress = deviceAddress;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageIcon() {
        return imageIcon;
    }

    public int getViewType() {
        return viewType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
