package com.base.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;

public class UITools {

    public static void setTitle(String title, ActionBar actionBar) {
        if (actionBar != null)
            actionBar.setTitle(title);
    }

    /**
     * The id of the app's resource of the given type and name, 0 when there is none.
     */
    public static int getRes(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Colours the action bar and shows its up arrow; an activity without one is left alone.
     */
    public static void setToolbarCustomTheme(int colorRes, Activity activity, ActionBar actionBar) {
        if (actionBar == null)
            return;
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colorRes)));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
