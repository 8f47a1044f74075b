/*
 * Shows the support settings screen through data binding. onCreate only sets the plain layout.
 * Each onResume inflates it again, attaches a fresh SupportSettingActivityViewModel, fills it with
 * setData and then configures the toolbar on the new views.
 */
package com.peltedex.scorpius.views.activities.settings;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivitySupportSettingsBinding;
import com.peltedex.scorpius.viewmodel.SupportSettingActivityViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

public class SupportSettingsActivity extends ToolBarBaseActivity {

    private ActivitySupportSettingsBinding binding;
    private SupportSettingActivityViewModel supportViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_settings);
    }

    /**
     * Replaces the whole content view on every call, which is why configureToolbar runs last: the
     * title and back button are then set on the views inflated here.
     */
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_settings);
        supportViewModel = new SupportSettingActivityViewModel(this);
        binding.setSupportSettingViewModel(supportViewModel);
        supportViewModel.setData();
        configureToolbar();
    }

    private void configureToolbar() {
        initToolbar();
        //Setup toolbar title
        setToolbarTitle(getString(R.string.support));
        //Setup back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportSettingsActivity.super.onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        initBinding();
    }
}
