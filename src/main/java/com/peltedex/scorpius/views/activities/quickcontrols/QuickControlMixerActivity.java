/*
 * Quick-control mixer screen that shows the split between two audio sources as a slider plus two
 * percentages, and stores the user's changes. It is started through one of the two static
 * getStartIntent overloads, which put the product key, source names and percentages, and either a
 * HeadsetMixer or a MixAmpMixerSource into extras. onCreate finds the views, then attaches the
 * slider listener, then reads the extras, so each step sees the views the previous one set up. The
 * initial slider position comes from per-product preference values. On touch release, the slider
 * value is saved to the matching preference and, for "carbonite" and "carina", written into the
 * mixer model and passed to the view model.
 */
package com.peltedex.scorpius.views.activities.quickcontrols;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPQuickControlsManager;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.data.database.entity.MixAmpMixerSource;
import com.peltedex.scorpius.databinding.ActivityQuickControlMixingSourcesBinding;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.viewmodel.QuickControlViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.QuickControlListener;
import com.garnelix.ue.centurion.cpp.device.CPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo;
import com.garnelix.ue.centurion.volume.VolumeInfo;

public class QuickControlMixerActivity extends ToolBarBaseActivity implements QuickControlListener {
    private final String TAG = "QuickControlMixActivity";
    private TextView sourceADeviceName;
    private TextView sourceBDeviceName;
    private TextView sourceAValue;
    private TextView sourceBValue;
    private TextView activeMixNameTextView;
    /**
     * Slider progress is source B's share, and source A shows 100 minus progress.
     */
    private SeekBar mixingsourceSeekBar;
    private CPPDevice activeDevice;
    private ActivityQuickControlMixingSourcesBinding binding;
    private String productHomeActivity;
    /**
     * Progress at the last touch release. It stays 0 until the user lets go of the slider once.
     */
    private int sliderPercentage = 0;
    private boolean isRTL = false;
    private QuickControlViewModel quickControlViewModel;
    private HeadsetMixer headsetMixer;
    private MixAmpMixerSource mixAmpMixerSource;
    /**
     * -1 when started through the mix-amp overload, which puts no position extra.
     */
    private int mixingSourceModelPosition;

    public void setUpCPPQuickControlsManager() {
        quickControlViewModel.setCppQuickControlsManager(new CPPQuickControlsManager(activeDevice, this), this);
    }

    /**
     * Mix-amp entry point. It starts the activity directly, and setFlags replaces any existing
     * flags with no-animation only.
     */
    public static void getStartIntent(Context context, String productHomeActivity, String activeMixName, int sourceA, int sourceB, String device1, String device2,
                                      MixAmpMixerSource mixAmpMixerSource) {
        Intent mixingSourceIntent = new Intent(context, QuickControlMixerActivity.class);
        mixingSourceIntent.putExtra("current_product", productHomeActivity);
        mixingSourceIntent.putExtra("header", activeMixName);
        mixingSourceIntent.putExtra("sourceAPercentage", sourceA);
        mixingSourceIntent.putExtra("sourceBPercentage", sourceB);
        mixingSourceIntent.putExtra("sourceA", device1);
        mixingSourceIntent.putExtra("sourceB", device2);
        mixingSourceIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mixingSourceIntent.putExtra("MIX_AMP_MIXER", mixAmpMixerSource);
        context.startActivity(mixingSourceIntent);
    }

    /**
     * Headset entry point. headsetMixer and its source A must be non-null. For example, a mix of
     * 65 gives source A 65 and source B 35, and a missing source B is labelled "None".
     */
    public static void getStartIntent(Context context, String productHomeActivity, HeadsetMixer headsetMixer, int mixingSourceModelPosition) {
        Intent mixingSourceIntent = new Intent(context, QuickControlMixerActivity.class);
        mixingSourceIntent.putExtra("current_product", productHomeActivity);
        mixingSourceIntent.putExtra("sourceAPercentage", headsetMixer.getMix());
        mixingSourceIntent.putExtra("sourceBPercentage", 100 - headsetMixer.getMix());
        mixingSourceIntent.putExtra("sourceA", headsetMixer.getSourceA().getSourceTypeName());
        mixingSourceIntent.putExtra("sourceB", headsetMixer.getSourceB() == null ? "None" : headsetMixer.getSourceB().getSourceTypeName());
        mixingSourceIntent.putExtra("MIXING_SOURCE_MODEL", headsetMixer);
        mixingSourceIntent.putExtra("MIXING_SOURCE_MODEL_POSITION", mixingSourceModelPosition);
        mixingSourceIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(mixingSourceIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_control_mixing_sources);
        isRTL = isRTL();
        binding.setIsRTL(isRTL);
        initViewModel();
        setBlurBackground();
        initComponents();
        // The listener is attached before getIntentData calls setProgress, so that call also runs
        // onProgressChanged and the labels follow the progress.
        updateMixingSourceSlider();
        getIntentData();
    }

    private void getIntentData() {
        Intent mixingSourceIntent = getIntent();

        // Without the product extra the activity throws, rather than running with an unknown
        // product.
        if (mixingSourceIntent.getExtras().containsKey("current_product")) {
            productHomeActivity = mixingSourceIntent.getStringExtra("current_product");
        } else {
            throw new UnsupportedOperationException("Activity should be started using the static getStartIntent method");
        }
        int sourceAValue = getIntent().getIntExtra("sourceAPercentage", 0);
        int sourceBValue = getIntent().getIntExtra("sourceBPercentage", 0);
        String deviceName1 = getIntent().getStringExtra("sourceA");
        String deviceName2 = getIntent().getStringExtra("sourceB");
        // Null for the mix-amp overload. getParcelableExtra below is likewise null for the headset
        // overload.
        headsetMixer = (HeadsetMixer) getIntent().getSerializableExtra("MIXING_SOURCE_MODEL");
        mixAmpMixerSource = getIntent().getParcelableExtra("MIX_AMP_MIXER");
        mixingSourceModelPosition = getIntent().getIntExtra("MIXING_SOURCE_MODEL_POSITION", -1);
        setMixerData(sourceAValue, sourceBValue, deviceName1, deviceName2);

        // The slider is always disabled for "boontaeve" and "rogueone". For "carbonite" it is
        // disabled when the mixer has no source B, and for "carina" when the second mixer is null
        // (get(1) needs at least two entries). In every other case, including a missing model
        // extra, it is enabled.
        if ("boontaeve".equalsIgnoreCase(productHomeActivity)) {
            mixingsourceSeekBar.setEnabled(false);
        } else if ("carbonite".equalsIgnoreCase(productHomeActivity) && headsetMixer != null && headsetMixer.getSourceB() == null) {
            mixingsourceSeekBar.setEnabled(false);
        } else if ("carina".equalsIgnoreCase(productHomeActivity) && mixAmpMixerSource != null &&
                mixAmpMixerSource.getMixAmpMixers() != null && mixAmpMixerSource.getMixAmpMixers().get(1) == null) {
            mixingsourceSeekBar.setEnabled(false);
        } else if ("rogueone".equalsIgnoreCase(productHomeActivity)) {
            mixingsourceSeekBar.setEnabled(false);
        } else {
            mixingsourceSeekBar.setEnabled(true);
        }

    }

    private void initViewModel() {
        quickControlViewModel = new ViewModelProvider(this).get(QuickControlViewModel.class);
    }

    private void setMixerData(int sourceA, int sourceB, String deviceName1, String deviceName2) {
        // Product types without a case here, such as "rogueone", keep the layout's default names
        // and values.
        switch (productHomeActivity) {
            case "carina":
                updateMixerForMixAmpQuickControl(deviceName1, deviceName2);
                break;
            case "carbonite":
                updateMixerForHeadsetQuickControl(deviceName1, deviceName2);
                break;
            case "boontaeve":
                updateMixerForMixAmpProQuickControl(deviceName1, deviceName2);
                break;
            default:
                break;
        }

    }

    private void updateMixerForHeadsetQuickControl(String deviceName1, String deviceName2) {
        sourceADeviceName.setText(deviceName1);
        sourceBDeviceName.setText(deviceName2);
        // The carbonite preference holds source A's share. For example, a stored 70 gives progress
        // 30, A 70 and B 30.
        mixingsourceSeekBar.setProgress(100 - preferenceProvider.getQuickControlMixerCarbonite());
        sourceAValue.setText(String.valueOf(preferenceProvider.getQuickControlMixerCarbonite()));
        sourceBValue.setText(String.valueOf(100 - preferenceProvider.getQuickControlMixerCarbonite()));

    }

    private void updateMixerForMixAmpQuickControl(String deviceName1, String deviceName2) {
        sourceADeviceName.setText(deviceName1);
        sourceBDeviceName.setText(deviceName2);
        // The mix-amp preference holds source B's share. For example, a stored 40 gives progress
        // 40, A 60 and B 40.
        mixingsourceSeekBar.setProgress(preferenceProvider.getQuickControlMixerMixAmp());
        sourceAValue.setText(String.valueOf(100 - preferenceProvider.getQuickControlMixerMixAmp()));
        sourceBValue.setText(String.valueOf(preferenceProvider.getQuickControlMixerMixAmp()));

    }

    private void updateMixerForMixAmpProQuickControl(String deviceName1, String deviceName2) {

        sourceADeviceName.setText(deviceName1);
        sourceBDeviceName.setText(deviceName2);
        // Same mapping as the mix-amp case, using its own preference.
        mixingsourceSeekBar.setProgress(preferenceProvider.getQuickControlMixerMixAmpPro());
        sourceAValue.setText(String.valueOf(100 - preferenceProvider.getQuickControlMixerMixAmpPro()));
        sourceBValue.setText(String.valueOf(preferenceProvider.getQuickControlMixerMixAmpPro()));

    }

    private void initComponents() {
        RelativeLayout mixingsourceLinearLayout = findViewById(R.id.mixingsourceHeader);
        activeMixNameTextView = findViewById(R.id.activeMixTextView);
        mixingsourceSeekBar = findViewById(R.id.mixingsourceSeekBar);
        sourceAValue = findViewById(R.id.source1ValueTextView);
        sourceBValue = findViewById(R.id.source2ValueTextView);
        sourceADeviceName = findViewById(R.id.source1TextView);
        sourceBDeviceName = findViewById(R.id.source2TextView);
        ImageView imageViewCross = findViewById(R.id.mixingSourceClose);

        setSeekBarPropertiesForQuickControlMixer(mixingsourceSeekBar);

        // Accessibility mode restyles only the slider image and source A's texts.
        if (getAccessiblityMode()) {
            setImageViewColorFilter(findViewById(R.id.mixsourceSliderImage));
            setTextViewProperties(sourceAValue);
            setTextViewProperties(sourceADeviceName);
        }

        if (isRTL) {
            setLayoutDirection(mixingsourceLinearLayout, isRTL);
        }

        // The close button returns to home without saving; values are stored only on slider
        // release.
        imageViewCross.setOnClickListener(v -> {
            NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
        });
    }

    private void updateMixingSourceSlider() {
        Log.d(TAG, "updatemixingsourceSlider: " + sliderPercentage);
        mixingsourceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for programmatic changes as well as drags, so labels always match the
                // current progress.
                sourceAValue.setText(String.valueOf(100 - seekBar.getProgress()));
                sourceBValue.setText(String.valueOf(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving only on release keeps intermediate drag positions out of preferences and
                // the device.
                sliderPercentage = seekBar.getProgress();
                switch (productHomeActivity) {
                    case "carbonite":
                        // Stored inverted so it stays source A's share. For example, progress 30
                        // stores 70 and sets the headset mix to 70.
                        preferenceProvider.setQuickControlMixerCarbonite(100 - sliderPercentage);
                        if (headsetMixer != null) {
                            headsetMixer.setMix(100 - sliderPercentage);
                            quickControlViewModel.updateHeadsetMixersData(headsetMixer);
                        }
                        break;
                    case "carina":
                        preferenceProvider.setQuickControlMixerMixAmp(sliderPercentage);
                        if (mixAmpMixerSource != null && mixAmpMixerSource.getMixAmpMixers() != null) {
                            // The first mixer gets source A's share and must exist. For example,
                            // progress 40 sets it to 60 and the second mixer, if present, to 40.
                            mixAmpMixerSource.getMixAmpMixers().get(0).setVolume(100 - sliderPercentage);
                            if (mixAmpMixerSource.getMixAmpMixers().get(1) != null) {
                                mixAmpMixerSource.getMixAmpMixers().get(1).setVolume(sliderPercentage);
                            }
                            quickControlViewModel.updateMixAmpMixerData(mixAmpMixerSource);
                        }

                        break;
                    case "boontaeve":
                        // Mix-amp pro only persists the preference; no model update is sent.
                        preferenceProvider.setQuickControlMixerMixAmpPro(sliderPercentage);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    // Dummy methods,method not required but its a must to implement QuickControlListener hence
    // providing a  blank implementation
    @Override
    public void onGetHeadsetVolumeLevel(VolumeInfo volumeInfo, boolean isCommandHeader) {
    }

    @Override
    public void onSetHeadsetVolumeLevel() {
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, home is opened explicitly for the current product.
        super.onBackPressed();
        NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(),null);
    }

    @Override
    public void onGetQuickControlTransmitterData(QuickControlTransmitterInfo transmitterData) {
    }

    @Override
    public void onSetQuickControlTransmitterData() {
    }

    @Override
    public void onSetHeadsetVolumeMuteStatus() {
    }

    @Override
    public void onCommandFailed(int commandType) {
    }

    @Override
    public void onGetBatteryInfo(int batteryPercentage) {
    }
}
