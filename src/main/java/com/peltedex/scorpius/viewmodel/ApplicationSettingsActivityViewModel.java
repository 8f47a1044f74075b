/*
 * Builds the rows of an application settings screen and exposes the rows and their adapter to data
 * binding. The constructor creates an empty list and the adapter, then has a Dagger component
 * inject the inherited preferenceProvider. populateData reads that provider, so setData only works
 * after construction has finished. setData appends the rows and signals observers. bind then
 * attaches the adapter to a RecyclerView and passes it the list.
 */
package com.peltedex.scorpius.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.utils.SettingsUtility;
import com.peltedex.scorpius.views.adapters.ApplicationSettingAdapter;

import java.util.ArrayList;

public class ApplicationSettingsActivityViewModel extends BaseViewModel {

    private ArrayList<SettingsModel> applicationList;
    private Context context;
    private ApplicationSettingAdapter applicationAdapter;

    public ApplicationSettingsActivityViewModel(Context context) {
        this.context = context;
        this.applicationList = new ArrayList<>();
        this.applicationAdapter = new ApplicationSettingAdapter(context);
        DaggerActivityComponent.builder()
                .astroApplicationComponent(AstroApplication.get(context).getAppComponent())
                .build()
                .inject(this);
    }

    public void setData() {
        populateData();
    }

    private void populateData() {
        // Rows are appended to the list made in the constructor, which is not cleared first. The
        // fourth argument is 1 for every row except analytics, which gets 2. The last argument
        // runs 0 to 4 in row order.
        applicationList.add(new SettingsModel(context.getResources().getString(R.string.app_version), "1.0.90", R.drawable.about, 1, 0));
        applicationList.add(new SettingsModel(context.getResources().getString(R.string.language), SettingsUtility.checkLanguageCode(context), R.drawable.language, 1, 1));
        // The notifications row is added only for the two product types matched in
        // isNotificationTabRequired. Without it, the last-argument sequence reads 0, 1, 3, 4.
        if(isNotificationTabRequired()) {
            applicationList.add(new SettingsModel(context.getResources().getString(R.string.notifications), "", R.drawable.notifications, 1, 2));
        }
        applicationList.add(new SettingsModel(context.getResources().getString(R.string.privacy_disclaimer), "", R.drawable.privacy, 1, 3));
        // The analytics row's value is the on or off string, chosen from the stored
        // analytics-sharing preference.
        if (preferenceProvider.getSharedAnalyticsData()) {
            applicationList.add(new SettingsModel(context.getResources().getString(R.string.share_analytic_data), context.getResources().getString(R.string.on), R.drawable.data, 2, 4));

        } else {
            applicationList.add(new SettingsModel(context.getResources().getString(R.string.share_analytic_data), context.getResources().getString(R.string.off), R.drawable.data, 2, 4));
        }
        notifyPropertyChanged(4);
    }

    @Bindable
    public ArrayList<SettingsModel> getApplicationList() {
        return applicationList;
    }

    @Bindable
    public ApplicationSettingAdapter getApplicationAdapter() {
        return applicationAdapter;
    }

    public static void bind(RecyclerView recyclerView,
                            ApplicationSettingAdapter adapter,
                            ArrayList<SettingsModel> applicationList) {
        recyclerView.setAdapter(adapter);
        adapter.update(applicationList);
    }

    private boolean isNotificationTabRequired(){
        String productType = preferenceProvider.getProductType();
        // A switch on a String throws NullPointerException if the stored product type is null.
        switch(productType) {
            case "carina":
            case "boontaeve":
                return true;
            default:
                return false;
        }
    }
}
