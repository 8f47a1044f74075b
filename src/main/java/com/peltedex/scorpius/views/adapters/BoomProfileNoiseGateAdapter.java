/*
 * Lists noise gate options, each shown as a title with a description and a radio button, and
 * tracks the selected option by its list position. The constructor builds an activity component
 * from the context and injects itself, so the context must be a MicrophoneActivity. update fills
 * the parallel title and description lists, and onBindViewHolder draws each row from them. A radio
 * click stores the new position, reports it to the activity and rebinds every row, so only one row
 * stays checked.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.di.component.CarboniteActivityComponent;
import com.peltedex.scorpius.di.component.DaggerCarboniteActivityComponent;
import com.peltedex.scorpius.di.module.CarboniteActivityModule;
import com.peltedex.scorpius.views.activities.MicrophoneActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;

public class BoomProfileNoiseGateAdapter extends BaseViewHolderRecyclerViewAdapter<BoomProfileNoiseGateAdapter.BoomProfileViewHolder> {
    private static final String TAG = "BoomNGateAdapter";
    private LayoutInflater inflater;
    private Context context;
    /**
     * Titles and descriptions are parallel lists matched by index, and the item count comes from
     * noiseGateList alone.
     */
    private ArrayList<String> noiseGateList;
    private ArrayList<String> noiseGateDescriptionList;
    /**
     * Index into noiseGateList of the checked row; the default of zero selects the first row until
     * it is set otherwise.
     */
    private int selectedNoiseGateValue = 0;
    private CarboniteActivityComponent activityComponent;

    public BoomProfileNoiseGateAdapter(Context context) {
        this.context = context;
        noiseGateList = new ArrayList<>();
        noiseGateDescriptionList = new ArrayList<>();
        getCarboniteActivityComponent().inject(this);
    }

     public void setSelectedNoiseGateValue(int selectedNoiseGateValue) {
        this.selectedNoiseGateValue = selectedNoiseGateValue;
    }

    @NonNull
    @Override
    public BoomProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.microphone_noisegate_list_item, parent, false);
        return new BoomProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoomProfileViewHolder holder, int position) {
        holder.noiseGateTitle.setText(noiseGateList.get(position));

        holder.noiseGateDescriptionTextView.setText(noiseGateDescriptionList.get(position));

        // Both branches set the check state explicitly because a recycled holder keeps the state
        // of its previous row.
        if (selectedNoiseGateValue == position) {
            holder.noiseGateRadioButton.setChecked(true);
        } else {
            holder.noiseGateRadioButton.setChecked(false);
        }

        // The selected row gets white title text, plus the activity's radio styling when the host
        // is a ToolBarBaseActivity; every other row gets the unselected tab colour.
        if (selectedNoiseGateValue == position) {
            holder.noiseGateTitle.setTextColor(ContextCompat.getColor(context, R.color.color_text_white));
            if (context instanceof ToolBarBaseActivity)
                ((ToolBarBaseActivity) context).setRadioButtonProperties(holder.noiseGateRadioButton);
        } else
            holder.noiseGateTitle.setTextColor(ContextCompat.getColor(context, R.color.color_unselected_tab_text));
    }

    @Override
    public int getItemCount() {
        return noiseGateList.size();
    }

    /**
     * Appends rather than replaces, so a second call repeats the entries. The description list
     * needs at least as many items as the title list, or binding a row throws
     * IndexOutOfBoundsException.
     */
    public void update(ArrayList<String> noiseGate, ArrayList<String> nGDescriptionList) {
        this.noiseGateList.addAll(noiseGate);
        this.noiseGateDescriptionList.addAll(nGDescriptionList);
    }

    class BoomProfileViewHolder extends BaseViewHolder {
        private TextView noiseGateTitle;
        private TextView noiseGateDescriptionTextView;
        private RadioButton noiseGateRadioButton;

        BoomProfileViewHolder(View itemView) {
            super(itemView);
            noiseGateTitle = itemView.findViewById(R.id.noiseGateTitle);
            noiseGateDescriptionTextView = itemView.findViewById(R.id.noiseGateDescriptionTextView);
            noiseGateRadioButton = itemView.findViewById(R.id.noiseGateRadioButton);

            noiseGateRadioButton.setOnClickListener(view -> {
                // The position is read at click time rather than captured at bind time, so it
                // follows moved rows; NO_POSITION means the holder no longer maps to an adapter
                // item.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Log.i(TAG, "selected noise gate option :" + noiseGateList.get(position));
                selectedNoiseGateValue = position;
                ((MicrophoneActivity) context).setNoisegateProfile(1, position);
                // Rebinds every row so the previously selected row redraws unchecked.
                notifyDataSetChanged();
            });
        }
    }

    private CarboniteActivityComponent getCarboniteActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerCarboniteActivityComponent.builder()
                    .carboniteActivityModule(new CarboniteActivityModule((MicrophoneActivity) context))
                    .astroApplicationComponent(AstroApplication.get(context).getAppComponent()).build();
        }
        return activityComponent;
    }
}
