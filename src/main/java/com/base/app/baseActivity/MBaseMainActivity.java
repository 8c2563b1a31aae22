/*
 * Base for a tabbed main screen. onCreateActivity creates the tab fragments, shows the first, sets
 * the title and styles the status bar. switchFragment hides the current tab and adds or shows the
 * chosen one, and setTitle then picks the title text and the delete button's state from
 * mFragmentIndex. Subclasses must set a content view holding R.id.mainview and R.id.main_title
 * before calling onCreateActivity.
 */
package com.base.app.baseActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.fragment.ArticleFragment;
import com.base.app.fragment.HistoryFragment;
import com.base.app.fragment.HomeFragment;
import com.base.app.fragment.SettingFragment;
import com.base.tools.StatusBarUtil;
import com.base.tools.ThemeManager;

/**
 * Hosts four tab fragments in R.id.mainview. mFragmentIndex is the shown tab, 0 to 3, in array
 * order.
 */
public abstract class MBaseMainActivity extends MBaseActivity {

    /**
     * Empty until initFragment runs; switchFragment indexes into it, so it must be filled first.
     */
    protected Fragment[] mFragments = new Fragment[]{};
    protected int mFragmentIndex = 0;
    /**
     * Null until a subclass assigns it; setTitle checks for null before touching it.
     */
    protected Button m_btnDelete;

    @Override
    protected void onCreateActivity() {
        initFragment();
        setTitle();
        // MBaseActivity.onCreate calls setStatusBar again after all the hooks, so the status bar
        // is styled twice.
        setStatusBar();
    }

    /**
     * 绑定工作放在具体activity中
     */

    protected void initFragment() {
        HomeFragment firstFragment = new HomeFragment();
        ArticleFragment secondFragment = new ArticleFragment();
        HistoryFragment thirdFragment = new HistoryFragment();
        SettingFragment fourthFragment = new SettingFragment();
        mFragments = new Fragment[]{firstFragment, secondFragment, thirdFragment, fourthFragment};
        mFragmentIndex = 0;
        // Only the first fragment is committed here; the others are added the first time
        // switchFragment selects them.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainview, firstFragment)
                .show(firstFragment).commit();
    }


    public void setNavigateType(int type) {
        switchFragment(type);
        supportInvalidateOptionsMenu();
    }

    protected void switchFragment(final int fragmentIndex) {
        // Selecting the tab already shown returns early and leaves the title unchanged.
        if (fragmentIndex == mFragmentIndex)
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        mFragmentIndex = fragmentIndex;
        // A tab not yet added is added, which makes it visible. An added tab is shown, and its
        // user-visible hint is set to true. For example, the first move from tab 0 to tab 2 hides
        // tab 0 and adds tab 2.
        if (!mFragments[mFragmentIndex].isAdded()) {
            transaction.add(R.id.mainview, mFragments[mFragmentIndex]);
            transaction.commit();
        } else {
            transaction.show(mFragments[mFragmentIndex]);
            mFragments[mFragmentIndex].setUserVisibleHint(true);
            transaction.commit();
        }
        setTitle();
    }

    protected void setTitle() {
        TextView main_title = findViewById(R.id.main_title);
        String title = getString(R.string.navigation_home);

        if (mFragmentIndex == 1) {
            title = getString(R.string.navigation_sort);
        } else if (mFragmentIndex == 2) {
            title = getString(R.string.navigation_collect);
        } else if (mFragmentIndex == 3) {
            title = getString(R.string.navigation_personal);
        }
        if (m_btnDelete != null) {
            // The delete button is visible only on tab 2, and every other tab hides it.
            if (mFragmentIndex == 2) {
                m_btnDelete.setVisibility(View.VISIBLE);
                String strCollect = getResources().getString(mFragmentIndex == 0 ? R.string.reset : R.string.clear);
                m_btnDelete.setText(Html.fromHtml(strCollect));
            } else {
                m_btnDelete.setVisibility(View.GONE);
            }
        }
        main_title.setText(title);
    }


    @Override
    public void setMyTheme() {
        setTheme(ThemeManager.getInstance().getNoActionBarStyleTheme());
    }

    @Override
    void setStatusBar() {
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        super.setStatusBar();
    }
}
