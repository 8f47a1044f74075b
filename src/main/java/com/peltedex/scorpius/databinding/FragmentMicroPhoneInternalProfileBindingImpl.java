/*
 * Implements the internal-profile binding: it resolves the layout's views into typed fields and
 * keeps a lock-guarded bit mask of pending changes. It refreshes the noise-gate recycler view from
 * the view model. Setting the view model, or an observed property change on it, sets a bit and
 * requests a rebind. executeBindings snapshots and clears the mask. It then reads the description
 * list, item list and adapter and forwards them, with the recycler view, to
 * InternalProfileNoiseGateViewModel.bind.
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
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.InternalProfileNoiseGateViewModel;
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.InternalProfileNoiseGateAdapter;

import java.util.ArrayList;

public class FragmentMicroPhoneInternalProfileBindingImpl extends FragmentMicroPhoneInternalProfileBinding {

	/**
	 * Null because the layout has no included layouts to resolve.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	/**
	 * Resource id to bindings-array index. Index 0 (root) and index 1 (recycler view) are absent
	 * and get their tags cleared in the constructor instead.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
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
	 * The bit meanings are: 0x1 for the model replaced or fieldId 0, 0x2 for fieldId 16, 0x4 for
	 * fieldId 28, 0x8 for fieldId 29, and 0x10 for invalidateAll. Starting at -1 keeps every bit
	 * set until the constructor's invalidateAll overwrites it with 0x10.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * Root view from index 0.
	 */
	@NonNull
	private final NestedScrollView mboundView0;

	public FragmentMicroPhoneInternalProfileBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Thirteen slots hold indices 0 through 12; index 12 is the largest one mapped.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private FragmentMicroPhoneInternalProfileBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			@NonNull Object[] bindings) {
		// The casts follow the parent constructor's order, so index 12 goes first as
		// microPhoneVolumeSeekBar and index 1 comes fourth as noiseGateRecyclerView. The 1
		// reserves local field 0 for the view model.
		super(bindingComponent, root, 1, (SeekBar) bindings[12], (TextView) bindings[5], (ImageView) bindings[3], (RecyclerView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[9], (ImageView) bindings[7], (LinearLayout) bindings[10], (LinearLayout) bindings[6], (TextView) bindings[8], (MixAmpProSideToneView) bindings[11]
		);
		this.mboundView0 = (NestedScrollView) bindings[0];
		this.mboundView0.setTag(null);
		this.noiseGateRecyclerView.setTag(null);
		// Tagging the root lets bind(view) return this instance. invalidateAll guarantees an
		// initial pass that calls bind even with no model set.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assignment drops any other bits. Because 0x10 lies inside the 0x1f mask, the
			// next pass still rebinds everything.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// A non-zero mask means a rebind is still pending.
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
		// 17 is this layout's variable id. Any other id is rejected with false.
		if (17 == variableId) {
			setInternalProfileNoiseGateViewModel((InternalProfileNoiseGateViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setInternalProfileNoiseGateViewModel(
			@Nullable InternalProfileNoiseGateViewModel InternalProfileNoiseGateViewModel) {
		// Re-points the slot-0 observer to the new model, so its property changes reach
		// onFieldChange. A null model leaves nothing observed.
		updateRegistration(0, InternalProfileNoiseGateViewModel);
		this.mInternalProfileNoiseGateViewModel = InternalProfileNoiseGateViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Announces property 17 on this binding, then schedules executeBindings.
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// Slot 0 is the only registered observable, so every other localFieldId yields false.
		switch (localFieldId) {
			case 0:
				return onChangeInternalProfileNoiseGateViewModel((InternalProfileNoiseGateViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeInternalProfileNoiseGateViewModel(
			InternalProfileNoiseGateViewModel internalProfileNoiseGateViewModel, int fieldId) {
		// Each recognised id sets a distinct bit and returns true so a rebind is scheduled.
		// Unrecognised ids return false and leave the mask untouched.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 16) {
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
		// Taking the mask and zeroing it under the lock means a change that lands mid-pass sets
		// new bits and gets its own later pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		InternalProfileNoiseGateViewModel internalProfileNoiseGateViewModel = mInternalProfileNoiseGateViewModel;
		ArrayList<String> noiseGateDescriptionListInternalProfileNoiseGateViewModel = null;
		ArrayList<String> noiseGateListInternalProfileNoiseGateViewModel = null;
		InternalProfileNoiseGateAdapter noiseGateAdapterInternalProfileNoiseGateViewModel = null;

		// Any of the five bits passes this test. For example, fieldId 16 sets 0x2, and 0x2 & 0x1f
		// is 0x2, so all three values are re-read.
		if ((dirtyFlags & 0x1fL) != 0) {


			// If the model is null, all three locals stay null and are passed on as null.
			if (internalProfileNoiseGateViewModel != null) {
				// read internalProfileNoiseGateViewModel.noiseGateDescriptionList
				noiseGateDescriptionListInternalProfileNoiseGateViewModel = internalProfileNoiseGateViewModel.getNoiseGateDescriptionList();
				// read internalProfileNoiseGateViewModel.noiseGateList
				noiseGateListInternalProfileNoiseGateViewModel = internalProfileNoiseGateViewModel.getNoiseGateList();
				// read internalProfileNoiseGateViewModel.internalProfileNoiseGateAdapter
				noiseGateAdapterInternalProfileNoiseGateViewModel = internalProfileNoiseGateViewModel.getInternalProfileNoiseGateAdapter();
			}
		}
		if ((dirtyFlags & 0x1fL) != 0) {

			// Called on every pass with a dirty bit, with arguments in the order recycler view,
			// adapter, item list and description list.
			InternalProfileNoiseGateViewModel.bind(this.noiseGateRecyclerView, noiseGateAdapterInternalProfileNoiseGateViewModel, noiseGateListInternalProfileNoiseGateViewModel, noiseGateDescriptionListInternalProfileNoiseGateViewModel);
		}
	}
}
