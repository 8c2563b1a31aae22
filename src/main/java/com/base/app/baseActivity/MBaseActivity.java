/*
 * Base activity that fixes the creation order for its subclasses. After the platform onCreate it
 * applies the theme, then calls onCreateActivity, bindView, initData and firstRequest in that
 * order, and last styles the status bar and the toolbar. Subclasses must supply the first two
 * hooks, and the others do nothing unless overridden.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.base.tools.StatusBarUtil;
import com.base.tools.ThemeManager;
import com.base.tools.UITools;

public abstract class MBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before onCreateActivity sets the content view, or the layout
        // inflates with the old theme.
        setMyTheme();
        onCreateActivity();
        bindView();
        initData();
        firstRequest();
        setStatusBar();
        UITools.setToolbarCustomTheme(android.R.color.black, this, getSupportActionBar());
    }

    protected abstract void onCreateActivity();

    protected abstract void bindView();

    protected void initData(){

    }

    protected void firstRequest(){

    }

    protected void refreshView(){

    }

    public void setMyTheme() {
        setTheme(ThemeManager.getInstance().getStyleTheme());
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the call still goes on to the superclass for its return
        // value.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Package-private, so only subclasses in this package, such as MBaseMainActivity, can override
     * it; it runs from onCreate after every hook.
     */
    void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //一般的手机的状态栏文字和图标都是白色的,可以使用这种方法更改状态栏字体为黑色
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置状态栏字体变色 可以使状态栏颜色加深
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

}
