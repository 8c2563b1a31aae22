/*
 * Home screen that shows the four stored category results and combines them into a total. Four
 * buttons open CalculationActivity with a category number under the key "calculation". onResume
 * reads the category values from GlobalDataManager, which CalculationFragment writes, and shows
 * them with a "W" suffix. The fifth button sums the four values plus a fixed 1800 and shows the
 * sum in a result dialog. It also saves a history record that HistoryFragment lists.
 */
package com.base.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.Manager.GlobalDataManager;
import com.base.app.R;
import com.base.app.activity.CalculationActivity;
import com.base.app.bean.CalculationHistroyBean;
import com.base.app.dialog.BottomResultDialog;
import com.base.tools.CalculatorTools;

public class HomeFragment extends Fragment implements View.OnClickListener {

    View view;

    /**
     * Found in initView during onCreateView, before onResume first writes to them.
     */
    TextView m_bodyText;
    TextView m_engineText;
    TextView m_glassText;
    TextView m_sparePartsText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        initData();
        bindView();
        initView();
        return view;
    }

    private void bindView() {
        LinearLayout btn0 = view.findViewById(R.id.home_btn_0);
        LinearLayout btn1 = view.findViewById(R.id.home_btn_1);
        LinearLayout btn2 = view.findViewById(R.id.home_btn_2);
        LinearLayout btn3 = view.findViewById(R.id.home_btn_3);
        LinearLayout calculation = view.findViewById(R.id.home_btn_4);

        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        calculation.setOnClickListener(this);
    }

    private void initView() {
        m_bodyText = view.findViewById(R.id.home_body_text);
        m_engineText = view.findViewById(R.id.home_engine_text);
        m_glassText = view.findViewById(R.id.home_glass_text);
        m_sparePartsText = view.findViewById(R.id.home_spare_parts_text);
    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_btn_0:
                // The key "calculation" carries the CalculationFragment type to compute.
                jumpActivity(CalculationActivity.class, CalculationFragment.CAR_BODY, "calculation");
                break;
            case R.id.home_btn_1:
                jumpActivity(CalculationActivity.class, CalculationFragment.CAR_ENGINE, "calculation");
                break;
            case R.id.home_btn_2:
                jumpActivity(CalculationActivity.class, CalculationFragment.CAR_GLASS, "calculation");
                break;
            case R.id.home_btn_3:
                jumpActivity(CalculationActivity.class, CalculationFragment.CAR_SPARE_PARTS, "calculation");
                break;
            case R.id.home_btn_4:
                handleCalculation();
                break;
            default:
                break;
        }
    }

    /**
     * Puts nType as an int extra under the key param, then starts the given activity.
     */
    private void jumpActivity(Class type, int nType, String param) {
        Intent intent = new Intent(getContext(), type);
        intent.putExtra(param, nType);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume, so values computed in CalculationActivity appear on return.
        GlobalDataManager manager = GlobalDataManager.getInstance();

        m_glassText.setText(CalculatorTools.doubleToString(manager.getGlass()) + "W");
        m_bodyText.setText(CalculatorTools.doubleToString(manager.getBody()) + "W");
        m_sparePartsText.setText(CalculatorTools.doubleToString(manager.getSpareParts()) + "W");
        m_engineText.setText(CalculatorTools.doubleToString(manager.getEngine()) + "W");
    }

    /**
     * Example: body 100, glass 50, spare parts 20 and engine 30 give (100+50) + (20+30) + 1800 =
     * 2000.
     */
    private void handleCalculation() {
        GlobalDataManager manager = GlobalDataManager.getInstance();

        double fBody = manager.getBody();
        double fGlass = manager.getGlass();
        double fSparePar = manager.getSpareParts();
        double fEngine = manager.getEngine();

        double result = CalculatorTools.add(CalculatorTools.add(CalculatorTools.add(fBody, fGlass),
                CalculatorTools.add(fSparePar, fEngine)), 1800);
        String strResult = CalculatorTools.doubleToString(result);


        BottomResultDialog resultDialog = new BottomResultDialog();
        resultDialog.setResult(strResult + "W", "空调制冷量");
        resultDialog.show(getFragmentManager(), null);

        // The constructor arguments go in the order body, engine, glass, spare parts, result,
        // which is the field order HistoryFragment labels. The values are stored as formatted
        // strings without units.
        CalculationHistroyBean bean = new CalculationHistroyBean(
                CalculatorTools.doubleToString(fBody),
                CalculatorTools.doubleToString(fEngine),
                CalculatorTools.doubleToString(fGlass),
                CalculatorTools.doubleToString(fSparePar),
                strResult);

        // Persists the record so that HistoryFragment's next listAll call returns it.
        bean.save();
    }
}
