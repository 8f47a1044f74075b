/*
 * Shows a fixed set of headset modules, building each row from three parallel lists of names,
 * descriptions and icon resources indexed by position. The constructor builds a Dagger component
 * from the hosting HeadsetHomeActivity and the application, then injects preferenceProvider.
 * onBindViewHolder reads that provider to fade position 2 when no dongle is connected. Each bind
 * also places the row's top and bottom guidelines according to deviceHeight, and the first layout
 * reports the row's measured height to OnModuleItemHeightListener. Taps on rows that are not
 * disabled call back into HeadsetHomeActivity with the position.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.di.component.CarboniteActivityComponent;
import com.peltedex.scorpius.di.component.DaggerCarboniteActivityComponent;
import com.peltedex.scorpius.di.module.CarboniteActivityModule;
import com.peltedex.scorpius.views.activities.HeadsetHomeActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.OnModuleItemHeightListener;

import java.util.ArrayList;

/**
 * Declaration of headset module list view adapter
 */
public class HeadsetModuleAdapter extends BaseViewHolderRecyclerViewAdapter<HeadsetModuleAdapter.ViewHolder> {



    private Context mContext;
    /**
     * getItemCount uses only this list's size. The description and icon lists must hold at least
     * as many entries, or binding throws IndexOutOfBoundsException.
     */
    private ArrayList<String> moduleNameList;
    private ArrayList<String> moduleDescriptionList;
    private ArrayList<Integer> moduleIconList;

    /**
     * Compared with 2000 in setListItemHeight to choose the guideline offsets.
     */
    private int deviceHeight;
    
    /**
     * Built once by getCarboniteActivityComponent and cached for later calls.
     */
    private CarboniteActivityComponent activityComponent;
    private OnModuleItemHeightListener onModuleItemHeightListener;
    /**
     * One flag for the whole adapter. It is cleared after the first module row's layout reports
     * its height, so later binds skip measuring.
     */
    private boolean isItemHieght = true;


    public HeadsetModuleAdapter(Context context, ArrayList<String> moduleNameList, ArrayList<String> moduleDescriptionList, ArrayList<Integer> moduleIconList, int deviceHeight, OnModuleItemHeightListener onModuleItemHeightListener) {
        mContext = context;
        this.moduleNameList = moduleNameList;
        this.moduleDescriptionList = moduleDescriptionList;
        this.moduleIconList = moduleIconList;
        this.deviceHeight = deviceHeight;
        this.onModuleItemHeightListener=onModuleItemHeightListener;
        // Injection must happen here, before any bind, because onBindViewHolder reads
        // preferenceProvider.
        getCarboniteActivityComponent().inject(this);
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_module_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.moduleName.setText(moduleNameList.get(position));
        holder.moduleDescription.setText(moduleDescriptionList.get(position));
        holder.moduleIcon.setImageResource(moduleIconList.get(position));

        if (mContext instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) mContext).setTextViewProperties(holder.moduleDescription);

        }

        // the third module is disabled while no dongle is connected
        if (position == 2 && !preferenceProvider.getIsDongleConnected()) {
            // An alpha of 0.25 fades the disabled row. The else branch restores full alpha, so a
            // recycled holder does not stay faded.
            holder.moduleListItem.setClickable(false);
            holder.moduleListItem.setAlpha(0.25f);
        } else {
            holder.moduleListItem.setAlpha(1f);
            // The lambda captures the bind position and forwards that index to onClickModuleItem.
            holder.moduleListItem.setOnClickListener(view -> {

                if (mContext instanceof HeadsetHomeActivity) {
                    ((HeadsetHomeActivity) mContext).onClickModuleItem(position);
                }
            });
        }

        // The guidelines are set on every bind so recycled holders always get the offset for this
        // device.
        setListItemHeight(holder);


        if(isItemHieght)
        getModuleItemHeight(holder);

    }


    private void setListItemHeight(ViewHolder holder) {

        // Above 2000 both guidelines sit 46 pixels from their edges, and at 2000 or below they sit
        // 35. For example, deviceHeight 2400 gives 46 and 1920 gives 35.
        if(deviceHeight>2000){

            Log.d("dHeight",String.valueOf(deviceHeight));

            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) holder.guidelineTop.getLayoutParams();
            params.guideBegin=46;
            // The changed params are set back on the guideline so ConstraintLayout applies the new
            // offset.
            holder.guidelineTop.setLayoutParams(params);

            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params1 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) holder.guidelineBottom.getLayoutParams();
            params1.guideEnd=46;
            holder.guidelineBottom.setLayoutParams(params1);
        }
        else{
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) holder.guidelineTop.getLayoutParams();
            params.guideBegin=35;
            holder.guidelineTop.setLayoutParams(params);

            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params1 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) holder.guidelineBottom.getLayoutParams();
            params1.guideEnd=35;
            holder.guidelineBottom.setLayoutParams(params1);
        }
    }

    /**
     * The height is read in a global layout listener because the row is measured only after
     * layout.
     */
    private void getModuleItemHeight(ViewHolder holder) {
        holder.moduleListItem.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = holder.moduleListItem.getMeasuredHeight();

                        onModuleItemHeightListener.setModuleItemHeight(height);
                        // Removing the listener keeps it from firing again on later layout passes
                        // of this row.
                        holder.moduleListItem.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        isItemHieght = false;
                    }
                });
    }


    @Override
    public int getItemCount() {
        return moduleNameList.size();
    }

    class ViewHolder extends BaseViewHolder {
        private TextView moduleName;
        private TextView moduleDescription;
        private ImageView moduleIcon;
        private ConstraintLayout moduleListItem;
        private Guideline guidelineTop,guidelineBottom;


        ViewHolder(View itemView) {
            super(itemView);
            moduleName = itemView.findViewById(R.id.moduleNameTextView);
            moduleDescription = itemView.findViewById(R.id.moduleDescriptionTextView);
            moduleIcon = itemView.findViewById(R.id.moduleIconImageView);
            moduleListItem = itemView.findViewById(R.id.layout_module_list_item);
            guidelineTop = itemView.findViewById(R.id.guidelineTop);
            guidelineBottom = itemView.findViewById(R.id.guidelineBottom);
        }
    }

    /**
     * Builds the component lazily. The module wraps the context cast to HeadsetHomeActivity, so
     * any other host throws ClassCastException, and the application component comes from
     * AstroApplication.
     */
    private CarboniteActivityComponent getCarboniteActivityComponent() {
        if(activityComponent == null) {
            activityComponent = DaggerCarboniteActivityComponent.builder()
                    .carboniteActivityModule(new CarboniteActivityModule((HeadsetHomeActivity)(mContext)))
                    .astroApplicationComponent(AstroApplication.get(mContext).getAppComponent())
                    .build();
        }
        return activityComponent;
    }
}
