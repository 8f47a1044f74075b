/*
 * Prepares the four noise gate choices and their matching descriptions as two string lists read
 * from app resources, plus an adapter that a RecyclerView shows them through. setNoiseGateData
 * fills the lists and the bindable getters expose them. The static bind method attaches the
 * adapter and hands it both lists.
 */
package com.peltedex.scorpius.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.views.adapters.InternalProfileNoiseGateAdapter;

import java.util.ArrayList;

public class InternalProfileNoiseGateViewModel extends BaseViewModel {
    private Context context;
    private ArrayList<String> noiseGateList;
    private ArrayList<String> noiseGateDescriptionList;
    private InternalProfileNoiseGateAdapter internalProfileNoiseGateAdapter;

    public InternalProfileNoiseGateViewModel(Context applicationContext) {
        this.context = applicationContext;
        noiseGateList = new ArrayList<String>();
        noiseGateDescriptionList = new ArrayList<>();
        internalProfileNoiseGateAdapter = new InternalProfileNoiseGateAdapter(context);

        // Builds an activity component from the application's app component and injects this
        // instance, reaching the application through the context passed in.
        DaggerActivityComponent.builder().astroApplicationComponent(AstroApplication.get(applicationContext).getAppComponent()).build().inject(this);
    }

    public void setNoiseGateData() {
        populateData();
    }

    /**
     * The two lists pair by index: entry i of noiseGateList, in the order off, low, medium, high,
     * goes with entry i of noiseGateDescriptionList. Adding a level means adding to both at the
     * same position.
     */
    private void populateData() {
        // noiseGateList gets a fresh list on each call, while noiseGateDescriptionList is added to
        // in place.
        noiseGateList = new ArrayList<String>();
        noiseGateList.add(context.getString(R.string.off));
        noiseGateList.add(context.getString(R.string.low));
        noiseGateList.add(context.getString(R.string.medium));
        noiseGateList.add(context.getString(R.string.high));

        noiseGateDescriptionList.add(context.getString(R.string.headset_noise_gate_off_description));
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_home_option));
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_medium_option));
        noiseGateDescriptionList.add(context.getString(R.string.noise_gate_high_option));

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
    public InternalProfileNoiseGateAdapter getInternalProfileNoiseGateAdapter() {
        return internalProfileNoiseGateAdapter;
    }

    /**
     * Sets the adapter on the RecyclerView first, then gives it both lists in one update call.
     */
    public static void bind(RecyclerView recyclerView, InternalProfileNoiseGateAdapter adapter, ArrayList<String> noiseGateList, ArrayList<String> noiseGateDescriptionList) {
        recyclerView.setAdapter(adapter);
        adapter.update(noiseGateList, noiseGateDescriptionList);
    }

}
