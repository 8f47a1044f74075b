/*
 * Lists sleep-mode timer options as radio rows backed by the caller's own list, which is used
 * directly and not copied. Each row's binding receives its model, the shared click listener and
 * its adapter position, and the radio is styled by the hosting activity. setSingleSelection marks
 * as active the entries whose minute value equals the given timer and clears all the others.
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
import com.peltedex.scorpius.databinding.LayoutSleepModeBinding;
import com.peltedex.scorpius.model.SleepModeModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.List;

public class SleepModeAdaptor extends BaseViewHolderRecyclerViewAdapter {
    /**
     * Held by reference, so setSingleSelection and the caller's own edits change the same model
     * objects.
     */
    private List<SleepModeModel> sleepModeModelList;
    private OnItemClickListener onItemClickListener;
    private Context context;

    /**
     * Constructor for creating adapter.
     */
    public SleepModeAdaptor(Context context, List<SleepModeModel> sleepModeModelList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.sleepModeModelList = sleepModeModelList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SleepModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutSleepModeBinding sleepModeBinding = DataBindingUtil.
                inflate(LayoutInflater.from(context), R.layout.layout_sleep_mode, parent
                        , false);
        return new SleepModeViewHolder(sleepModeBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SleepModeViewHolder) holder).bind();
    }

    @Override
    public int getItemCount() {
        return sleepModeModelList.size();
    }

    /**
     * ViewHolder for a sleep mode list row.
     */
    public class SleepModeViewHolder extends BaseViewHolder {

        private LayoutSleepModeBinding binding;

        public SleepModeViewHolder(LayoutSleepModeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Reads getAdapterPosition rather than the position passed to onBindViewHolder. The
         * context must be a ToolBarBaseActivity.
         */
        public void bind() {
            // Data binding variable ids: model, listener, position.
            binding.setVariable(19, sleepModeModelList.get(getAdapterPosition()));
            binding.setVariable(31, onItemClickListener);
            binding.setVariable(33, getAdapterPosition());
            ((ToolBarBaseActivity) context).setRadioButtonProperties(binding.sleepModeRadio);
            // In right-to-left layouts the radio is forced to left-to-right direction with right
            // gravity, after the activity has applied its generic styling.
            if (((ToolBarBaseActivity) context).isRTL()) {
                binding.sleepModeRadio.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                binding.sleepModeRadio.setGravity(Gravity.RIGHT);
            }
        }


    }

    /**
     * Interface for click listener into the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, SleepModeModel sleepModeModel, int position);
    }

    public List<SleepModeModel> getSleepModeModelList() {
        return sleepModeModelList;
    }

    /**
     * Matches by equal minute value. If nothing matches, every entry ends inactive, and if several
     * share the value, all of them become active.
     */
    public void setSingleSelection(int sleepModeTimer) {
        for (SleepModeModel models : sleepModeModelList) {
            if (models.getSleepTimerMinute() == sleepModeTimer) {
                models.setActive(true);
            } else {
                models.setActive(false);
            }
        }
    }
}
