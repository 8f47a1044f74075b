/*
 * Pages a fixed set of fragments in a ViewPager, each with a title, and builds custom tab views
 * that mark a page active or inactive depending on whether a boom mic is connected. Pages are
 * added with addFragment, which grows the fragment and title lists together, so an index names the
 * same page in both. instantiateItem records the fragment the pager actually uses at each
 * position, and getRegisteredFragment prefers that one over the instance originally added.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MicroPhoneViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitle = new ArrayList<>();
    /**
     * Holds what instantiateItem returned per position; after state restore, the FragmentManager
     * can supply an existing fragment here instead of the one in fragmentList.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private Context context;

    public MicroPhoneViewPagerAdapter(Context context, FragmentManager fm) {
        // With this behavior only the visible page's fragment is resumed; the others are held at
        // the started state.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // Counted from titles; both lists always have the same length, since addFragment is the
        // only place either is added to.
        return fragmentTitle.size();
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitle.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitle.get(position);
    }

    public View getTabView(int position, boolean isBoomMicConnected) {
        // Inflated with a null root, so the root layout params of the tab layout are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tabTitleTextView);
        TextView iconTextView = (TextView) v.findViewById(R.id.tabIconTextView);
        tv.setText(fragmentTitle.get(position));
        // Position 0 is active only without a boom mic, and every other position only with one:
        // with isBoomMicConnected true, tab 0 shows inactive in gray and tab 1 shows active.
        if(position == 0) {
            if(isBoomMicConnected) {
                iconTextView.setText(context.getResources().getString(R.string.inactive));
                iconTextView.setTextColor(context.getColor(R.color.color_text_gray));
            }else{
                iconTextView.setText(context.getResources().getString(R.string.active));
                // Active text is styled by the host only when the context is a
                // ToolBarBaseActivity; otherwise it keeps the layout's own color.
                if (context instanceof ToolBarBaseActivity) {
                    ((ToolBarBaseActivity) context).setTextViewProperties(iconTextView);
                }
            }
        }else{
            if(isBoomMicConnected) {
                iconTextView.setText(context.getResources().getString(R.string.active));
                if (context instanceof ToolBarBaseActivity) {
                    ((ToolBarBaseActivity) context).setTextViewProperties(iconTextView);
                }
            }else{
                iconTextView.setText(context.getResources().getString(R.string.inactive));
                iconTextView.setTextColor(context.getColor(R.color.color_text_gray));
            }
        }
        return v;
    }

    /**
     * Returns the fragment the pager shows at this position, or the one passed to addFragment if
     * the pager has not created that page yet.
     */
    public Fragment getRegisteredFragment(int position) {
        Fragment fragment = registeredFragments.get(position);
        // Before the pager has instantiated a position, this falls back to fragmentList, so the
        // position must still be below getCount.
        return fragment != null ? fragment : fragmentList.get(position);
    }
}
