package com.peltedex.scorpius.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.views.adapters.SupportSettingsAdapter;

import java.util.ArrayList;

/**
 * A plain BaseObservable rather than a lifecycle ViewModel. It holds the given Context for string
 * lookups, so it lives only as long as that context is valid.
 */
public class SupportSettingActivityViewModel extends BaseObservable {

    private Context context;

    private ArrayList<SettingsModel> supportList;
    private SupportSettingsAdapter supportSettingAdapter;

    public SupportSettingActivityViewModel(Context context) {
        this.context = context;
        supportList = new ArrayList<>();
        supportSettingAdapter = new SupportSettingsAdapter(context);
    }

    public void setData(){
        populateData();
    }

    private void populateData() {

        // A fresh list is built on every call, so calling setData repeatedly does not duplicate
        // the two entries.
        supportList = new ArrayList<>();
        // Both entries use an empty second text, and the same trailing values 1 and -1.
        supportList.add(new SettingsModel(
                context.getResources().getString(R.string.take_the_tour), "", R.drawable.tour, 1, -1));

        supportList.add(new SettingsModel(context.getResources().getString(R.string.submit_feedback),
                "", R.drawable.ticket, 1, -1));

        // Bound views re-read the support list only after this notification, because the field now
        // points at a new list.
        notifyPropertyChanged(41);
    }

    /**
     * This method is used to get getter of SupportList which is used
     * for data binding
     *
     * @return ArrayList<SettingsModel>
     */
    @Bindable
    public ArrayList<SettingsModel> getSupportList() {
        return supportList;
    }

    /**
     * This method is used to get getter of SupportSettingAdapter which is used
     * for data binding
     *
     * @return SupportSettingsAdapter
     */
    @Bindable
    public SupportSettingsAdapter getSupportSettingAdapter() {
        return supportSettingAdapter;
    }

    /**
     * This method is used to bind supportSettingAdapter so data binding adds data to adapter
     *
     * @param recyclerView
     * @param adapter
     * @param supportList
     */
    @BindingAdapter({"bind:adapter", "bind:supportList"})
    public static void bind(RecyclerView recyclerView, SupportSettingsAdapter adapter, ArrayList<SettingsModel> supportList) {
        // Runs on every change of either bound attribute. The adapter is reattached, then the
        // adapter's update is called with the given list.
        recyclerView.setAdapter(adapter);
        adapter.update(supportList);
    }
}
