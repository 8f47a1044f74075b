/*
 * Implements the boom-profile binding: finds the layout's views, tracks which view-model
 * properties have changed in a bit mask and pushes data into the noise-gate recycler view. A
 * view-model replacement or an observed property change sets a bit and schedules a rebind.
 * executeBindings later takes and clears the bits under a lock. When any bit is set, it reads the
 * adapter and two string lists from the view model and passes them, with the recycler view, to
 * BoomProfileNoiseGateViewModel.bind.
 */
package com.peltedex.scorpius.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.MixAmpProSideToneView;
import com.peltedex.scorpius.common.ui.viewmodel.BoomProfileNoiseGateViewModel;
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.BoomProfileNoiseGateAdapter;

import java.util.ArrayList;

public class FragmentMicroPhoneBoomProfileBindingImpl extends FragmentMicroPhoneBoomProfileBinding {

	/**
	 * No included layouts, so mapBindings resolves only the views listed in sViewsWithIds plus the
	 * tagged views.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view resource id to its slot in the bindings array. Slots 0 (root) and 1
		// (recycler view) are not listed here; the constructor clears their tags after mapping.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.noiseGateTextLayout, 2);
		sViewsWithIds.put(R.id.noiseGateImageView, 3);
		sViewsWithIds.put(R.id.noiseGateTextView, 4);
		sViewsWithIds.put(R.id.noiseGateDescriptionTextView, 5);
		sViewsWithIds.put(R.id.sideToneTextLayout, 6);
		sViewsWithIds.put(R.id.sideToneImageView, 7);
		sViewsWithIds.put(R.id.sideToneTextView, 8);
		sViewsWithIds.put(R.id.sideToneDescriptionTextView, 9);
		sViewsWithIds.put(R.id.sideToneLayout, 10);
		sViewsWithIds.put(R.id.sideToneView, 11);
		sViewsWithIds.put(R.id.microPhoneVolumeSeekBar, 12);
	}

	/**
	 * The bits are: 0x1 for the view model replaced or fieldId 0, 0x2 for fieldId 6, 0x4 for
	 * fieldId 28, 0x8 for fieldId 29, and 0x10 for invalidateAll. The initial value of -1 has
	 * every bit set, so hasPendingBindings reports true before the constructor runs invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final NestedScrollView mboundView0;

	public FragmentMicroPhoneBoomProfileBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Allocates 13 slots, indices 0 to 12, which covers the highest index 12 used in
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private FragmentMicroPhoneBoomProfileBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			@NonNull Object[] bindings) {
		// Each slot is cast into the parent constructor's parameter order. For example, slot 12
		// becomes microPhoneVolumeSeekBar and slot 1 becomes boomNoiseGateRecyclerView. The 1
		// reserves local field 0 for the view model.
		super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SeekBar) bindings[12], (TextView) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[9], (ImageView) bindings[7], (LinearLayout) bindings[10], (LinearLayout) bindings[6], (TextView) bindings[8], (MixAmpProSideToneView) bindings[11]
		);
		this.boomNoiseGateRecyclerView.setTag(null);
		this.mboundView0 = (NestedScrollView) bindings[0];
		this.mboundView0.setTag(null);
		// The root tag lets later bind calls on this view find this binding. invalidateAll then
		// forces a first pass, so bind runs once even if no view model is ever set.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces rather than ORs the flags. The single 0x10 bit is still inside the 0x1f
			// mask that executeBindings tests.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any non-zero bit means executeBindings has work left.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 7 is the variable id this layout declares. Any other id returns false, telling the
		// caller the variable does not belong to this binding.
		if (7 == variableId) {
			setBoomProfileNoiseGateViewModel((BoomProfileNoiseGateViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setBoomProfileNoiseGateViewModel(
			@Nullable BoomProfileNoiseGateViewModel BoomProfileNoiseGateViewModel) {
		// Moves the slot-0 observer from the previous view model to the new one. After this, the
		// new model's property changes arrive in onFieldChange with localFieldId 0.
		updateRegistration(0, BoomProfileNoiseGateViewModel);
		this.mBoomProfileNoiseGateViewModel = BoomProfileNoiseGateViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners of this binding's own property 7, then schedules executeBindings
		// through the base class.
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// Only local field 0, the view model, is registered. Changes reported for any other slot
		// are ignored.
		switch (localFieldId) {
			case 0:
				return onChangeBoomProfileNoiseGateViewModel((BoomProfileNoiseGateViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeBoomProfileNoiseGateViewModel(
			BoomProfileNoiseGateViewModel boomProfileNoiseGateViewModel, int fieldId) {
		// Every matched id sets its own bit and returns true, which makes the base class schedule
		// a rebind. An id outside 0, 6, 28 and 29 returns false and causes no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 6) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 28) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 29) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copying and zeroing the flags inside the lock means changes arriving while this method
		// runs set fresh bits and trigger another pass. Without that, those changes would be lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BoomProfileNoiseGateViewModel boomProfileNoiseGateViewModel = mBoomProfileNoiseGateViewModel;
		ArrayList<String> noiseGateListBomProfileNoiseGateViewModel = null;
		BoomProfileNoiseGateAdapter noiseGateAdapterBomProfileNoiseGateViewModel = null;
		ArrayList<String> noiseGateDescriptionListBomProfileNoiseGateViewModel = null;

		// The 0x1f mask covers all five bits, so any single change reloads all three values. For
		// example, fieldId 28 sets 0x4, and 0x4 & 0x1f is 0x4, which is non-zero.
		if ((dirtyFlags & 0x1fL) != 0) {


			// With a null view model the adapter and both lists stay null, and bind below is still
			// called with those nulls.
			if (boomProfileNoiseGateViewModel != null) {
				// read boomProfileNoiseGateViewModel.noiseGateList
				noiseGateListBomProfileNoiseGateViewModel = boomProfileNoiseGateViewModel.getNoiseGateList();
				// read boomProfileNoiseGateViewModel.boomProfileNoiseGateAdapter
				noiseGateAdapterBomProfileNoiseGateViewModel = boomProfileNoiseGateViewModel.getBoomProfileNoiseGateAdapter();
				// read boomProfileNoiseGateViewModel.noiseGateDescriptionList
				noiseGateDescriptionListBomProfileNoiseGateViewModel = boomProfileNoiseGateViewModel.getNoiseGateDescriptionList();
			}
		}
		if ((dirtyFlags & 0x1fL) != 0) {

			// Runs on each pass where any bit was set, passing the recycler view, the adapter, the
			// item list and the description list in that order.
			BoomProfileNoiseGateViewModel.bind(this.boomNoiseGateRecyclerView, noiseGateAdapterBomProfileNoiseGateViewModel, noiseGateListBomProfileNoiseGateViewModel, noiseGateDescriptionListBomProfileNoiseGateViewModel);
		}
	}
}
