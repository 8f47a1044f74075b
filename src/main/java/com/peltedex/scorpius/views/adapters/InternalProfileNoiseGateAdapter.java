/*
 * Shows noise gate options as radio-button rows, each with a title and a description, and tracks
 * one selected index. The host fills the two parallel lists with update and sets the current index
 * with setSelectedNoiseGateValue. Binding then checks and recolors only the row whose position
 * equals that index. Tapping a row's radio button stores its position, reports it to the hosting
 * MicrophoneActivity through setNoisegateProfile, and rebinds every row so the previous choice is
 * cleared. The Dagger component is built from the context during construction, so the context must
 * be a MicrophoneActivity.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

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

public class InternalProfileNoiseGateAdapter extends BaseViewHolderRecyclerViewAdapter<InternalProfileNoiseGateAdapter.InternalProfileViewHolder> {

    private static final String TAG = "InternalNGateAdapter";
    private LayoutInflater inflater;
    private ArrayList<String> noiseGateList ;
    private ArrayList<String> noiseGateDescriptionList;
    private Context context;
    /**
     * Row index into noiseGateList that is compared with each bound position; as an int field it
     * starts at 0, so the first row shows as selected until a value is set.
     */
    private int selectedNoiseGateValue;
    private CarboniteActivityComponent carboniteActivityComponent;

    public InternalProfileNoiseGateAdapter(Context context) {
        this.context = context;
        this.noiseGateList = new ArrayList<>();
        this.noiseGateDescriptionList = new ArrayList<>();
        // Injection runs in the constructor so the inherited preference field is set before any
        // row is bound.
        getCarboniteActivityComponent().inject(this);
    }

    public void setSelectedNoiseGateValue(int selectedValue){
        this.selectedNoiseGateValue = selectedValue;
    }

    @Override
    public InternalProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Passing parent with attachToRoot false lets the row get the parent's layout params while
        // the RecyclerView does the attaching.
        View view = inflater.inflate(R.layout.microphone_noisegate_list_item, parent, false);
        return new InternalProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InternalProfileViewHolder holder, int position) {
        holder.noiseGateTitle.setText(noiseGateList.get(position));
        // Descriptions are read at the same position as titles, so noiseGateDescriptionList must
        // be at least as long as noiseGateList or binding throws.
        holder.noiseGateDescriptionTextView.setText(noiseGateDescriptionList.get(position));
        holder.noiseGateRadioButton.setChecked(selectedNoiseGateValue == position);

        // Both branches set the title color because a recycled view keeps the color from the row
        // it showed before.
        if(selectedNoiseGateValue == position) {
            holder.noiseGateTitle.setTextColor(ContextCompat.getColor(context, R.color.color_text_white));
            if (context instanceof ToolBarBaseActivity) {
                ((ToolBarBaseActivity) context).setRadioButtonProperties(holder.noiseGateRadioButton);
            }
        }else{
            holder.noiseGateTitle.setTextColor(ContextCompat.getColor(context, R.color.color_unselected_tab_text));
        }
    }

    @Override
    public int getItemCount() {
        return noiseGateList.size();
    }

    /**
     * Appends to both lists without clearing them or notifying the adapter, so a second call adds
     * the rows again after the first set.
     */
    public void update(ArrayList<String> data, ArrayList<String> descriptionList) {
        noiseGateList.addAll(data);
        noiseGateDescriptionList.addAll(descriptionList);
    }

    class InternalProfileViewHolder extends BaseViewHolder {

        private TextView noiseGateTitle, noiseGateDescriptionTextView;
        private RadioButton noiseGateRadioButton;

        InternalProfileViewHolder(View itemView) {
            super(itemView);
            noiseGateTitle = itemView.findViewById(R.id.noiseGateTitle);
            noiseGateDescriptionTextView  = itemView.findViewById(R.id.noiseGateDescriptionTextView);
            noiseGateRadioButton = itemView.findViewById(R.id.noiseGateRadioButton);

            noiseGateRadioButton.setOnClickListener(view -> {
                // A holder that has been removed or is awaiting layout reports NO_POSITION (-1);
                // returning here avoids indexing the list with it.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Log.i(TAG, "selected noise gate option :" + noiseGateList.get(getAdapterPosition()));
                // The selection is stored before the activity call and the rebind, so the rebind
                // checks the tapped row; the first argument to setNoisegateProfile is always 0
                // from this adapter.
                selectedNoiseGateValue = getAdapterPosition();

                ((MicrophoneActivity)context).setNoisegateProfile(0, getAdapterPosition());
                // A full rebind is needed so the previously selected row is unchecked and
                // recolored as well.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Get an instance of Carbonite Activity Component.
     *
     * @return CarboniteActivityComponent
     */
    private CarboniteActivityComponent getCarboniteActivityComponent() {
        // Built once and cached; the cast requires the adapter's context to be a
        // MicrophoneActivity.
        if (carboniteActivityComponent == null) {
            carboniteActivityComponent = DaggerCarboniteActivityComponent.builder()
                    .carboniteActivityModule(new CarboniteActivityModule((MicrophoneActivity) context))
                    .astroApplicationComponent(AstroApplication.get(context).getAppComponent())
                    .build();
        }

        return carboniteActivityComponent;
    }
}
