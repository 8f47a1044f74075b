/*
 * Declares eleven public view fields for the fragment_device_view layout, plus static factories
 * that inflate or bind it. The fields are assigned once, in the constructor, which the concrete
 * subclass calls with views it has already located. bottomLyt is a nested BottomHintBinding rather
 * than a plain view. Unlike ActivitySupportSettingsBinding, this class declares no bindable
 * variable, so a binding made from it only offers its views.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeviceViewBinding extends ViewDataBinding {
/**
 * _localFieldCount is the number of observed objects; the views come in already cast to their
 * field types.
 */
protected FragmentDeviceViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.peltedex.scorpius.databinding.BottomHintBinding bottomLyt
        , android.widget.RelativeLayout cancelButtonLayout
        , android.widget.ImageView connectImageView
        , android.widget.ImageView deviceImageView
        , android.widget.LinearLayout deviceInfoLayout
        , android.widget.TextView deviceNameTextView
        , android.widget.ImageView deviceTypeImageView
        , androidx.constraintlayout.widget.Guideline guide
        , android.widget.FrameLayout imageviewLayout
        , android.view.View indicatorRedView
        , android.widget.TextView statusTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLyt = bottomLyt;
        this.cancelButtonLayout = cancelButtonLayout;
        this.connectImageView = connectImageView;
        this.deviceImageView = deviceImageView;
        this.deviceInfoLayout = deviceInfoLayout;
        this.deviceNameTextView = deviceNameTextView;
        this.deviceTypeImageView = deviceTypeImageView;
        this.guide = guide;
        this.imageviewLayout = imageviewLayout;
        this.indicatorRedView = indicatorRedView;
        this.statusTextView = statusTextView;
    }
    @NonNull
    public final com.peltedex.scorpius.databinding.BottomHintBinding bottomLyt;
    @NonNull
    public final android.widget.RelativeLayout cancelButtonLayout;
    @NonNull
    public final android.widget.ImageView connectImageView;
    @NonNull
    public final android.widget.ImageView deviceImageView;
    @NonNull
    public final android.widget.LinearLayout deviceInfoLayout;
    @NonNull
    public final android.widget.TextView deviceNameTextView;
    @NonNull
    public final android.widget.ImageView deviceTypeImageView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guide;
    @NonNull
    public final android.widget.FrameLayout imageviewLayout;
    @NonNull
    public final android.view.View indicatorRedView;
    @NonNull
    public final android.widget.TextView statusTextView;

    /**
     * Uses the default component; with attachToRoot true, the inflated layout is added to root.
     */
    public static FragmentDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id makes inflateInternal produce this layout's binding for the inflated tree.
        return ViewDataBinding.<FragmentDeviceViewBinding>inflateInternal(inflater, com.peltedex.scorpius.R.layout.fragment_device_view, root, attachToRoot, bindingComponent);
    }

    public static FragmentDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentDeviceViewBinding>inflateInternal(inflater, com.peltedex.scorpius.R.layout.fragment_device_view, null, false, bindingComponent);
    }

    public static FragmentDeviceViewBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for this view.
        return (FragmentDeviceViewBinding)bind(bindingComponent, view, com.peltedex.scorpius.R.layout.fragment_device_view);
    }
}
