/*
 * Concrete main screen. It sets the main layout, lets the base class build the tabs, then wires
 * the bottom navigation so each of the four menu items switches to its tab index, 0 to 3, and
 * refreshes the options menu. The delete button acts only on tab 2 and removes all stored
 * calculation history rows. The options menu is left empty.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.base.app.R;
import com.base.app.bean.CalculationHistroyBean;

public class MainActivity extends MBaseMainActivity {

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning false for any other id tells the navigation view not to mark that item as
            // selected.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    switchFragment(0);
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_sort:
                    switchFragment(1);
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_collect:
                    switchFragment(2);
                    supportInvalidateOptionsMenu();
                    return true;
                case R.id.navigation_personal:
                    switchFragment(3);
                    supportInvalidateOptionsMenu();
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window resizes when the soft keyboard opens, instead of panning.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActivity() {
        // The layout must be set before super.onCreateActivity, which commits fragments into
        // R.id.mainview and looks up the title view.
        setContentView(R.layout.activity_main);
        super.onCreateActivity();
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener
                (mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

    }

    @Override
    protected void bindView() {

        // bindView runs after onCreateActivity, so the first setTitle call finds m_btnDelete null
        // and leaves the button alone.
        m_btnDelete = findViewById(R.id.main_delete);
        m_btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing happens only while tab 2 is shown. Afterwards the code sets that
                // fragment's user-visible hint to true, the same signal switchFragment sends when
                // an added tab is shown again.
                if (mFragmentIndex == 2) {
                    CalculationHistroyBean.deleteAll(CalculationHistroyBean.class);
                    Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    mFragments[mFragmentIndex].setUserVisibleHint(true);
                }
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item without calling super, so the Home-button finish from
        // MBaseActivity does not run here.
        return true;
    }


}
