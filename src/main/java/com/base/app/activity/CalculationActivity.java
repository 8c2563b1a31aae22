package com.base.app.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.base.app.R;
import com.base.app.baseActivity.MBaseActivity;
import com.base.app.fragment.CalculationFragment;
import com.base.tools.UITools;

public class CalculationActivity extends MBaseActivity {

    CalculationFragment m_calculationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate, which builds the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_calculation);

        m_calculationFragment = new CalculationFragment();
        // The calculation extra picks the fragment layout and is CAR_BODY when absent. It is set
        // before the commit so the fragment has it when it builds its view.
        int nType = getIntent().getIntExtra("calculation",CalculationFragment.CAR_BODY);
        m_calculationFragment.setLayoutType(nType);

        getSupportFragmentManager().beginTransaction().replace(R.id.calculation_main,m_calculationFragment)
                .show(m_calculationFragment).commit();
        UITools.setTitle("首页",getSupportActionBar());

    }

    @Override
    protected void bindView() {

    }
}
