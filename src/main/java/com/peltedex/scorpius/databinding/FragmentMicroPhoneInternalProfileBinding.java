/*
 * Holds typed references to the views of the microphone internal-profile fragment layout, together
 * with the internal-profile noise-gate view model. Inflation and binding go through
 * ViewDataBinding with the fragment_micro_phone_internal_profile layout id. ViewDataBinding yields
 * the concrete subclass, which passes the found views to the protected constructor. That subclass
 * also implements the abstract setter that observes the view model. The view model is set after
 * inflation and drives the recycler view's contents.
 */
package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.MixAmpProSideToneView;
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.InternalProfileNoiseGateViewModel;

/**
 * The abstract base lists the views and the view model. Binding logic and dirty tracking live in
 * the subclass that implements setInternalProfileNoiseGateViewModel.
 */
public abstract class FragmentMicroPhoneInternalProfileBinding extends ViewDataBinding {
	/**
	 * The views here are laid out like the boom-profile binding, but the constructor takes them in
	 * a different order, with the seek bar first.
	 */
	@NonNull
	public final SeekBar microPhoneVolumeSeekBar;

	@NonNull
	public final TextView noiseGateDescriptionTextView;

	@NonNull
	public final ImageView noiseGateImageView;

	/**
	 * The only view the subclass fills from the view model. It receives an
	 * InternalProfileNoiseGateAdapter and two string lists.
	 */
	@NonNull
	public final RecyclerView noiseGateRecyclerView;

	@NonNull
	public final LinearLayout noiseGateTextLayout;

	@NonNull
	public final TextView noiseGateTextView;

	@NonNull
	public final TextView sideToneDescriptionTextView;

	@NonNull
	public final ImageView sideToneImageView;

	@NonNull
	public final LinearLayout sideToneLayout;

	@NonNull
	public final LinearLayout sideToneTextLayout;

	@NonNull
	public final TextView sideToneTextView;

	/**
	 * Kept as a reference only; this binding pushes no data into it.
	 */
	@NonNull
	public final MixAmpProSideToneView sideToneView;

	/**
	 * Written only by the subclass setter and null until it is called. Readers of the getter must
	 * allow for null.
	 */
	@Bindable
	protected InternalProfileNoiseGateViewModel mInternalProfileNoiseGateViewModel;

	/**
	 * The arguments are assigned field by field in the order given. A subclass must pass views in
	 * exactly this order, or fields would hold the wrong views. _localFieldCount is the number of
	 * observed objects; the subclass passes 1.
	 */
	protected FragmentMicroPhoneInternalProfileBinding(Object _bindingComponent, View _root,
			int _localFieldCount, SeekBar microPhoneVolumeSeekBar,
			TextView noiseGateDescriptionTextView, ImageView noiseGateImageView,
			RecyclerView noiseGateRecyclerView, LinearLayout noiseGateTextLayout,
			TextView noiseGateTextView, TextView sideToneDescriptionTextView,
			ImageView sideToneImageView, LinearLayout sideToneLayout,
			LinearLayout sideToneTextLayout, TextView sideToneTextView,
			MixAmpProSideToneView sideToneView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.microPhoneVolumeSeekBar = microPhoneVolumeSeekBar;
		this.noiseGateDescriptionTextView = noiseGateDescriptionTextView;
		this.noiseGateImageView = noiseGateImageView;
		this.noiseGateRecyclerView = noiseGateRecyclerView;
		this.noiseGateTextLayout = noiseGateTextLayout;
		this.noiseGateTextView = noiseGateTextView;
		this.sideToneDescriptionTextView = sideToneDescriptionTextView;
		this.sideToneImageView = sideToneImageView;
		this.sideToneLayout = sideToneLayout;
		this.sideToneTextLayout = sideToneTextLayout;
		this.sideToneTextView = sideToneTextView;
		this.sideToneView = sideToneView;
	}

	/**
	 * Implementations store the model, observe it and schedule a rebind. Passing null clears the
	 * adapter and lists on the next pass.
	 */
	public abstract void setInternalProfileNoiseGateViewModel(
			@Nullable InternalProfileNoiseGateViewModel internalProfileNoiseGateViewModel);

	/**
	 * Returns the last model given to the setter, or null.
	 */
	@Nullable
	public InternalProfileNoiseGateViewModel getInternalProfileNoiseGateViewModel() {
		return mInternalProfileNoiseGateViewModel;
	}

	/**
	 * Delegates with the default binding component. When attachToRoot is true, the new layout
	 * becomes a child of root.
	 */
	@NonNull
	public static FragmentMicroPhoneInternalProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentMicroPhoneInternalProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Every inflate overload reaches inflateInternal through this method or the one below,
		// always with the internal-profile layout id.
		return ViewDataBinding.<FragmentMicroPhoneInternalProfileBinding>inflateInternal(inflater, R.layout.fragment_micro_phone_internal_profile, root, attachToRoot, component);
	}

	/**
	 * Inflates without a parent; the caller must attach the returned root.
	 */
	@NonNull
	public static FragmentMicroPhoneInternalProfileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentMicroPhoneInternalProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null parent with attachToRoot false leaves the returned view detached.
		return ViewDataBinding.<FragmentMicroPhoneInternalProfileBinding>inflateInternal(inflater, R.layout.fragment_micro_phone_internal_profile, null, false, component);
	}

	/**
	 * Gets the binding for a view already inflated from this layout.
	 */
	@NonNull
	public static FragmentMicroPhoneInternalProfileBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentMicroPhoneInternalProfileBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The base bind finds the binding for the view and layout id, and the result is cast to
		// this abstract type.
		return (FragmentMicroPhoneInternalProfileBinding)bind(component, view, R.layout.fragment_micro_phone_internal_profile);
	}
}
