/*
 * Declares the view fields and the bindable SupportSettingActivityViewModel for the
 * activity_support_settings layout, plus static factories that inflate or bind that layout. Each
 * factory hands the layout id to ViewDataBinding, which builds the concrete subclass. The
 * three-argument inflate, the one-argument inflate and the one-argument bind use DataBindingUtil's
 * default component, while the deprecated overloads take a component explicitly.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySupportSettingsBinding extends ViewDataBinding {
/**
 * _localFieldCount is the number of observable objects the subclass tracks; the views arrive
 * already located and cast.
 */
protected ActivitySupportSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.peltedex.scorpius.databinding.BottomHintBinding bottomLyt
        , androidx.recyclerview.widget.RecyclerView supportRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLyt = bottomLyt;
        this.supportRecyclerView = supportRecyclerView;
    }
    @NonNull
    public final com.peltedex.scorpius.databinding.BottomHintBinding bottomLyt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView supportRecyclerView;
    /**
     * Written by the subclass's setSupportSettingViewModel, which also registers it for change
     * callbacks; the getter only reads it.
     */
    @Bindable
    protected com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel mSupportSettingViewModel;
    public abstract void setSupportSettingViewModel(@Nullable com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel SupportSettingViewModel);
    @Nullable
    public com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel getSupportSettingViewModel() {
        return mSupportSettingViewModel;
    }

    public static ActivitySupportSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id tells inflateInternal which binding to create for the inflated tree.
        return ViewDataBinding.<ActivitySupportSettingsBinding>inflateInternal(inflater, com.peltedex.scorpius.R.layout.activity_support_settings, root, attachToRoot, bindingComponent);
    }

    public static ActivitySupportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated with no parent and left
        // detached.
        return ViewDataBinding.<ActivitySupportSettingsBinding>inflateInternal(inflater, com.peltedex.scorpius.R.layout.activity_support_settings, null, false, bindingComponent);
    }

    public static ActivitySupportSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return (ActivitySupportSettingsBinding)bind(bindingComponent, view, com.peltedex.scorpius.R.layout.activity_support_settings);
    }
}
