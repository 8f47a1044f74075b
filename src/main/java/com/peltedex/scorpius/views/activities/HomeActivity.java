/*
 * Declares an activity whose onCreate only delegates to its superclass, adding no layout or state.
 */
package com.peltedex.scorpius.views.activities;

import android.os.Bundle;

/**
 * Home screen activity.
 */
public class HomeActivity extends ToolBarBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
