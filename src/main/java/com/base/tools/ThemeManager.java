package com.base.tools;

import com.base.app.R;

/**
 * Hands out the app's themes: one with an action bar for the pages, one without for MainActivity,
 * which draws its own title bar.
 */
public class ThemeManager {

    private static ThemeManager instance;

    public static ThemeManager getInstance() {
        if (instance == null)
            instance = new ThemeManager();
        return instance;
    }

    public int getStyleTheme() {
        return R.style.AppTheme;
    }

    public int getNoActionBarStyleTheme() {
        return R.style.AppTheme_NoActionBar;
    }
}
