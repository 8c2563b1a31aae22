/*
 * Shows the about page and fills its version label with this app's installed versionName, prefixed
 * by a fixed label.
 */
package com.base.app.baseActivity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.base.app.R;
import com.base.tools.UITools;

/**
 * The app's name and version.
 */
public class AboutActivity extends MBaseActivity {

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_about);
        UITools.setTitle("关于", getSupportActionBar());
    }

    @Override
    protected void bindView() {
        TextView version = findViewById(R.id.about_version);
        try {
            // Queries the package manager for this app's own package with no extra flags.
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the label keeps whatever text the layout gives it.
            e.printStackTrace();
        }
    }
}
