/*
 * Settings page whose five rows are routed through one click handler. Three rows open other
 * screens. The cache row only shows a confirmation toast. The version row shows the installed
 * version name.
 */
package com.base.app.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.app.R;
import com.base.app.activity.HelpActivity;
import com.base.app.baseActivity.AboutActivity;
import com.base.app.baseActivity.FeedbackActivity;

public class SettingFragment extends Fragment implements View.OnClickListener {

    View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);

        LinearLayout feedBack = view.findViewById(R.id.set_feedback);
        LinearLayout about = view.findViewById(R.id.set_about);
        LinearLayout des = view.findViewById(R.id.set_des);
        LinearLayout cache = view.findViewById(R.id.set_cache);
        LinearLayout ver = view.findViewById(R.id.set_ver);

        feedBack.setOnClickListener(this);
        about.setOnClickListener(this);
        des.setOnClickListener(this);
        cache.setOnClickListener(this);
        ver.setOnClickListener(this);

        return view;
    }

    /**
     * Starts the given activity with no extras.
     */
    private void jumpActivity(Class type) {
        Intent intent = new Intent(getContext(), type);
        startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_feedback:
                jumpActivity(FeedbackActivity.class);
                break;
            case R.id.set_about:
                jumpActivity(AboutActivity.class);
                break;
            case R.id.set_des:
                jumpActivity(HelpActivity.class);
                break;
            case R.id.set_cache:
                Toast.makeText(getContext(), "清除成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.set_ver: {
                // If the lookup fails, the string stays empty and the toast shows no text.
                String versionName = "";
                try {
                    // Asks the package manager for this app's own package info and uses its
                    // versionName.
                    versionName += getActivity().getApplicationContext().getPackageManager()
                            .getPackageInfo(getActivity().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Toast.makeText(getContext(), versionName, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
