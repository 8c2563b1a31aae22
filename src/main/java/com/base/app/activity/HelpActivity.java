/*
 * Shows the usage instructions page from its layout under a set title; nothing on the page is
 * wired to code.
 */
package com.base.app.activity;

import com.base.app.R;
import com.base.app.baseActivity.MBaseActivity;
import com.base.tools.UITools;

/**
 * How to use the app.
 */
public class HelpActivity extends MBaseActivity {

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_help);
        UITools.setTitle("使用说明", getSupportActionBar());
    }

    /**
     * Empty because the help page has no views to bind.
     */
    @Override
    protected void bindView() {

    }
}
