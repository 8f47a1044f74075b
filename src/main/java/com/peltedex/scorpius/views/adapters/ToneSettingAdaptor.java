/*
 * Lists tone options as radio rows backed by the caller's own list, which is used directly and not
 * copied. Each row's binding receives its model, the shared click listener and its adapter
 * position, and the radio is styled by the hosting activity. setSingleSelection marks as active
 * the entries whose tone state equals the given value. getSingleSelection returns the first active
 * entry, or the first entry when none is active.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutToneSettingBinding;
import com.peltedex.scorpius.model.SettingToneModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.List;

public class ToneSettingAdaptor extends BaseViewHolderRecyclerViewAdapter {
    /**
     * Held by reference, so setSingleSelection, getToneList callers and the original owner all act
     * on the same model objects.
     */
    private List<SettingToneModel> toneModelList;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public ToneSettingAdaptor(Context context, List<SettingToneModel> toneModelList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.toneModelList = toneModelList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ToneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutToneSettingBinding toneSettingBinding = DataBindingUtil.
                inflate(LayoutInflater.from(context), R.layout.layout_tone_setting, parent
                        , false);
        return new ToneViewHolder(toneSettingBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ToneViewHolder) holder).bind();
    }

    @Override
    public int getItemCount() {
        return toneModelList.size();
    }

    public List<SettingToneModel> getToneList() {
        return toneModelList;
    }

    public class ToneViewHolder extends BaseViewHolder {

        private LayoutToneSettingBinding binding;

        public ToneViewHolder(LayoutToneSettingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Reads getAdapterPosition rather than the position passed to onBindViewHolder. The
         * context must be a ToolBarBaseActivity.
         */
        public void bind() {
            // Data binding variable ids: model, listener, position.
            binding.setVariable(19, toneModelList.get(getAdapterPosition()));
            binding.setVariable(31, onItemClickListener);
            binding.setVariable(33, getAdapterPosition());
            ((ToolBarBaseActivity) context).setRadioButtonProperties(binding.toneRadio);
            // In right-to-left layouts the radio is forced to left-to-right direction with right
            // gravity, after the activity's generic styling.
            if (((ToolBarBaseActivity) context).isRTL()) {
                binding.toneRadio.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                binding.toneRadio.setGravity(Gravity.RIGHT);
            }
        }


    }

    public interface OnItemClickListener {
        void onItemClick(View view, SettingToneModel settingToneModel, int position);
    }

    /**
     * Example: with states 0, 1 and 2 and toneState 1, only the second entry becomes active. With
     * toneState 5, every entry ends inactive.
     */
    public void setSingleSelection(int toneState) {
        for (SettingToneModel models : toneModelList) {
            if (models.getToneState() == toneState) {
                models.setActive(true);
            } else {
                models.setActive(false);
            }
        }
    }

    /**
     * Returns the first active entry in list order. If none is active it falls back to element 0,
     * so an empty list throws IndexOutOfBoundsException.
     */
    public SettingToneModel getSingleSelection() {
        for (SettingToneModel models : toneModelList) {
            if (models.isActive()) return models;
        }
        return toneModelList.get(0);
    }
}
