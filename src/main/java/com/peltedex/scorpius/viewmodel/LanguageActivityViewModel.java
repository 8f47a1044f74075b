/*
 * Builds the list of languages the app can switch to and sorts it by display name for a
 * RecyclerView. Each entry has a display name from resources, a language code and a country code.
 * setData fills the list, and the bindable getters expose it and the adapter. The static bind
 * method attaches the adapter and pushes the list into it. The adapter, not this view model, is
 * given the caller's LanguageCallback.
 */
package com.peltedex.scorpius.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.model.LanguageModel;
import com.peltedex.scorpius.views.adapters.LanguageAdapter;
import com.peltedex.scorpius.views.callback.LanguageCallback;

import java.util.ArrayList;
import java.util.Collections;

public class LanguageActivityViewModel extends BaseViewModel {
    private Context context;
    /**
     * Empty until setData runs, so getLanguageList before then returns an empty list.
     */
    private ArrayList<LanguageModel> languageList;
    private LanguageAdapter languageAdapter;

    public LanguageActivityViewModel(Context applicationContext, LanguageCallback languageCallback) {
        this.context = applicationContext;
        languageList = new ArrayList<LanguageModel>();
        languageAdapter = new LanguageAdapter(context, languageCallback);

        // Builds an activity component from the application's app component and injects this
        // instance.
        DaggerActivityComponent.builder().astroApplicationComponent(AstroApplication.get(applicationContext).getAppComponent()).build().inject(this);
    }

    public void setData() {
        populateData();
    }

    /**
     * Rebuilds the list from scratch on every call, so calling setData twice still gives 37
     * entries rather than duplicates.
     */
    private void populateData() {
        languageList = new ArrayList<LanguageModel>();
        // The display name comes from the current locale's resources, while the language and
        // country codes are fixed strings, so the codes stay the same whatever language the names
        // appear in.
        languageList.add(new LanguageModel(context.getString(R.string.english), "en", "IN"));
        languageList.add(new LanguageModel(context.getString(R.string.french), "fr", "FR"));
        languageList.add(new LanguageModel(context.getString(R.string.german), "de", "DE"));
        languageList.add(new LanguageModel(context.getString(R.string.spanish), "es", "ES"));
        languageList.add(new LanguageModel(context.getString(R.string.chinese), "zh", "CN"));
        languageList.add(new LanguageModel(context.getString(R.string.chinese_traditional), "zh", "TW"));
        languageList.add(new LanguageModel(context.getString(R.string.chinese_simplified), "zh", "CN"));
        languageList.add(new LanguageModel(context.getString(R.string.dustech), "nl", "NL"));
        languageList.add(new LanguageModel(context.getString(R.string.italian), "it", "IT"));
        languageList.add(new LanguageModel(context.getString(R.string.norvegian), "no", "NO"));
        languageList.add(new LanguageModel(context.getString(R.string.portuguese_brazil), "pt", "BR"));
        languageList.add(new LanguageModel(context.getString(R.string.portuguese_portugal), "pt", "PT"));
        languageList.add(new LanguageModel(context.getString(R.string.russian), "ru", "RU"));
        languageList.add(new LanguageModel(context.getString(R.string.arabic), "ar", ""));
        languageList.add(new LanguageModel(context.getString(R.string.croatian), "hr", "HR"));
        languageList.add(new LanguageModel(context.getString(R.string.czech), "cs", "CZ"));
        languageList.add(new LanguageModel(context.getString(R.string.danish), "da", "DK"));
        languageList.add(new LanguageModel(context.getString(R.string.finnish), "fi", "FI"));
        languageList.add(new LanguageModel(context.getString(R.string.greek), "el", "GR"));
        languageList.add(new LanguageModel(context.getString(R.string.hungarian), "hu", "HU"));
        languageList.add(new LanguageModel(context.getString(R.string.polish), "pl", "PL"));
        languageList.add(new LanguageModel(context.getString(R.string.romanian), "ro", "RO"));
        languageList.add(new LanguageModel(context.getString(R.string.slovak), "sk", "SK"));
        languageList.add(new LanguageModel(context.getString(R.string.swedish), "sv", "SE"));
        languageList.add(new LanguageModel(context.getString(R.string.turkish), "tr", "TR"));
        languageList.add(new LanguageModel(context.getString(R.string.ukrainian), "uk", "UA"));
        languageList.add(new LanguageModel(context.getString(R.string.korean), "ko", "KR"));
        languageList.add(new LanguageModel(context.getString(R.string.japanese), "ja", "JP"));
        languageList.add(new LanguageModel(context.getString(R.string.bulgarian), "bg", "BG"));
        languageList.add(new LanguageModel(context.getString(R.string.estonian), "et", "EE"));
        languageList.add(new LanguageModel(context.getString(R.string.latvian), "lv", "LV"));
        languageList.add(new LanguageModel(context.getString(R.string.lithuanian), "lt", "LT"));
        languageList.add(new LanguageModel(context.getString(R.string.slovenian), "sl", "SI"));
        languageList.add(new LanguageModel(context.getString(R.string.serbian_latin), "sr", "RS"));
        languageList.add(new LanguageModel(context.getString(R.string.vietnamese), "vi", "VN"));
        languageList.add(new LanguageModel(context.getString(R.string.indonesian), "id", "ID"));
        languageList.add(new LanguageModel(context.getString(R.string.thai), "th", "TH"));

        // Sorts on the localized display names, ignoring case, so the order depends on the current
        // language's strings. For example, "English" and "french" compare as "english" before
        // "french". Collections.sort is stable, so two equal names keep the order they were added
        // in.
        Collections.sort(languageList, (languageModel, projectModel) -> languageModel.getLanguageName().compareToIgnoreCase(projectModel.getLanguageName()));
    }

    @Bindable
    public ArrayList<LanguageModel> getLanguageList() {
        return languageList;
    }

    @Bindable
    public LanguageAdapter getLanguageAdapter() {
        return languageAdapter;
    }

    /**
     * Static, so it takes the adapter and list as arguments instead of reading this view model's
     * fields. It sets the adapter before calling update so the RecyclerView shows the new data
     * through that adapter.
     */
    public static void bind(RecyclerView recyclerView, LanguageAdapter adapter, ArrayList<LanguageModel> languageModels) {
        recyclerView.setAdapter(adapter);
        adapter.update(languageModels);
    }

}
