/*
 * Lists languages as radio buttons and reports the chosen language and country codes to a
 * LanguageCallback. The constructor injects dependencies. update then appends LanguageModel
 * entries and works out which row to preselect, using either the device locale and network country
 * or the saved codes, depending on a preference flag. Binding checks only the row at
 * lastSelectedPosition, styles it through the hosting ToolBarBaseActivity and sets the row's
 * data-binding model. A tap stores the new position, passes its codes to the callback and rebinds
 * every row. The Dagger component is built from the context, which must be a LanguageActivity.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.core.os.ConfigurationCompat;
import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutLanguageItemBinding;
import com.peltedex.scorpius.di.component.ActivityComponent;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.di.module.ActivityModule;
import com.peltedex.scorpius.model.LanguageItemModel;
import com.peltedex.scorpius.model.LanguageModel;
import com.peltedex.scorpius.views.activities.LanguageActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.LanguageCallback;

import java.util.ArrayList;

import timber.log.Timber;

public class LanguageAdapter extends BaseViewHolderRecyclerViewAdapter<LanguageAdapter.LanguageViewHolder> {

    private static final String TAG = "LanguageAdapter";
    private LayoutInflater inflater;
    private ArrayList<LanguageModel> languageList ;
    private Context context;
    /**
     * Index of the checked row; it starts at 0 and keeps its previous value when no entry matches
     * the current codes.
     */
    private int lastSelectedPosition;
    private ActivityComponent activityComponent;
    private LanguageCallback languageCallback;

    public LanguageAdapter(Context context, LanguageCallback languageCallback) {
        this.context = context;
        this.languageList = new ArrayList<>();
        // Injection must come before update, because getPreferenceStatus reads the injected
        // preferenceProvider.
        getActivityComponent().inject(this);
        this.languageCallback = languageCallback;
    }

    /**
     * Stores the index of the first entry whose language and country codes both match the current
     * ones, ignoring case.
     */
    private void getPreferenceStatus() {
        String currentCode = "";
        String currentCountryCode = "";

        // When the flag is true, the first system locale's language and the upper-cased network
        // country ISO are used; otherwise the language and country codes saved in preferences are
        // used.
        if (preferenceProvider.getIsLanguageSelected()) {
            currentCode = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            currentCountryCode = manager.getNetworkCountryIso().toUpperCase();
        } else {
            currentCode = preferenceProvider.getLanguageCode();
            currentCountryCode = preferenceProvider.getCountryCode();
        }

        Log.d(TAG, "getPreferenceStatus language preferenceProvider.getIsLanguageSelected():"+preferenceProvider.getIsLanguageSelected()+", currentCode: "+currentCode+", currentCountryCode: "+currentCountryCode);
        for (LanguageModel languageModel : languageList) {
            // Example: currentCode "en" with currentCountryCode "US" matches an entry holding "EN"
            // and "us", and the scan stops at the first such entry.
            if(languageModel.getLanguageCode().equalsIgnoreCase(currentCode) && languageModel.getCountryCode().equalsIgnoreCase(currentCountryCode)) {
                lastSelectedPosition = languageList.indexOf(languageModel);
                break;
            }
        }

        Timber.d("Selected language %d", lastSelectedPosition);
    }

    @Override
    public LanguageAdapter.LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        LayoutLanguageItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_language_item, parent, false);
        return new LanguageAdapter.LanguageViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(LanguageAdapter.LanguageViewHolder holder, int position) {
        holder.langRadioButton.setText(languageList.get(position).getLanguageName());
        // Only the row equal to lastSelectedPosition is checked, so each rebind clears the check
        // on every other row.
        holder.langRadioButton.setChecked(lastSelectedPosition == position);

        if(lastSelectedPosition == position) {
            if (context instanceof ToolBarBaseActivity) {
                ((ToolBarBaseActivity) context).setRadioButtonProperties(holder.langRadioButton);
            }
        }
        // Inside a right-to-left activity the radio button is forced to left-to-right layout.
        if(((context instanceof ToolBarBaseActivity) && (((ToolBarBaseActivity) context).isRTL()))) {
            holder.langRadioButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // A new item model is set on every bind so a recycled row shows the data of the entry at
        // this position.
        holder.itemBinding.setLanguageItemViewModel(new LanguageItemModel(languageList.get(position)));
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public void update(ArrayList<LanguageModel> data) {
        // Appends the entries and then recomputes the selection over the whole list; the adapter
        // is not notified here.
        languageList.addAll(data);
        getPreferenceStatus();
    }

    class LanguageViewHolder extends BaseViewHolder {

        private RadioButton langRadioButton;
        LayoutLanguageItemBinding itemBinding;

        LanguageViewHolder(LayoutLanguageItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // Looked up by id on the binding's root view, which is this holder's itemView.
            langRadioButton = itemView.findViewById(R.id.langRadioButton);

            langRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //update the layout
                    lastSelectedPosition = getAdapterPosition();
                    // lastSelectedPosition is set before the callback, and the rebind after it
                    // leaves only the tapped row checked.
                    Log.i(TAG, "selected Language code: " + languageList.get(getAdapterPosition()).getLanguageCode());
                    languageCallback.setUpdatedLanguageCode(languageList.get(getAdapterPosition()).getLanguageCode(), languageList.get(getAdapterPosition()).getCountryCode());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Get an instance of Activity Component.
     *
     * @return activityComponent
     */
    private ActivityComponent getActivityComponent() {
        // Built once and cached; the cast requires the adapter's context to be a LanguageActivity.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule((LanguageActivity) context))
                    .astroApplicationComponent(AstroApplication.get(context).getAppComponent())
                    .build();
        }

        return activityComponent;
    }
}
