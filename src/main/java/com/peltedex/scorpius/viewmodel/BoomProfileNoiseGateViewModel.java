/*
 * Supplies a noise gate picker's four option labels, their descriptions, and the adapter that
 * shows them. The constructor creates the lists and the adapter and injects the inherited
 * preferenceProvider. setNoiseGateData fills both lists from string resources. bind puts the
 * adapter on a RecyclerView and passes it both lists, whose entries line up by index.
 */
package com.peltedex.scorpius.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.views.adapters.BoomProfileNoiseGateAdapter;

import java.util.ArrayList;

public class BoomProfileNoiseGateViewModel  extends BaseViewModel{

    private ArrayList<String> noiseGateList;
    private ArrayList<String> noiseGateDescriptionList;
    private Context context;
    private BoomProfileNoiseGateAdapter boomProfileNoiseGateAdapter;

    public BoomProfileNoiseGateViewModel(Context context) {
        this.context=context;
        this.noiseGateList = new ArrayList<>();
        this.noiseGateDescriptionList = new ArrayList<>();
        this.boomProfileNoiseGateAdapter = new BoomProfileNoiseGateAdapter(context);
        DaggerActivityComponent.builder()
                .astroApplicationComponent(AstroApplication.get(context).getAppComponent())
                .build()
                .inject(this);
    }

    public void setNoiseGateData(){
        populateData();
    }
    private void populateData(){
        // The option list is replaced by a new four-entry list on every call, whereas descriptions
        // are appended to the list made in the constructor.
        noiseGateList = new ArrayList<>();
        noiseGateList.add(context.getString(R.string.off));
        noiseGateList.add(context.getString(R.string.low));
        noiseGateList.add(context.getString(R.string.medium));
        noiseGateList.add(context.getString(R.string.high));
        // Descriptions follow the option order, so on the first call index 0 pairs off with the
        // off description and index 3 pairs high with the high-option text.
        noiseGateDescriptionList.add(context.getString(R.string.headset_noise_gate_off_description));
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_home_option));
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_medium_option));
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_high_option));
    }

    /**
     * The adapter is attached first, then given both lists through update.
     */
    public static void bind(RecyclerView recyclerView,
                            BoomProfileNoiseGateAdapter boomProfileNoiseGateAdapter,
                            ArrayList<String> noiseGateList,
                            ArrayList<String> noiseGateDescriptionList) {
        recyclerView.setAdapter(boomProfileNoiseGateAdapter);
        boomProfileNoiseGateAdapter.update(noiseGateList,noiseGateDescriptionList);
    }
    @Bindable
    public ArrayList<String> getNoiseGateList() {
        return noiseGateList;
    }
    @Bindable
    public ArrayList<String> getNoiseGateDescriptionList() {
        return noiseGateDescriptionList;
    }
    @Bindable
    public BoomProfileNoiseGateAdapter getBoomProfileNoiseGateAdapter() {
        return boomProfileNoiseGateAdapter;
    }
}
