/*
 * Builds an input form for one heat category and computes that category's value from the form. It
 * reads a JSON array from the asset named "data" plus the category number and adds one EditText
 * row per element. On the calculate tap it parses every field to float and runs that category's
 * formula. It then shows the result in a bottom dialog and stores it in the GlobalDataManager
 * singleton. The chosen category lives in m_nLayoutType. m_listEdit is shared by initView,
 * clearEdit and onClickCalculation, and its row order is the index order the formulas use.
 */
package com.base.app.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.app.Manager.GlobalDataManager;
import com.base.app.Manager.ItemCreateManager;
import com.base.app.R;
import com.base.app.data.ValueData;
import com.base.app.dialog.BottomDialogFr;
import com.base.app.dialog.BottomResultDialog;
import com.base.tools.CalculatorTools;
import com.base.tools.Tools;
import com.base.tools.UITools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalculationFragment extends Fragment {
    /**
     * Root of the inflated layout, which bindView and initView search for child views.
     */
    View view;

    /**
     * The category numbers pick the asset name ("data0" to "data4"), the formula branch, the
     * button label and the GlobalDataManager setter the result goes to.
     */
    public final static int CAR_BODY = 0;
    public final static int CAR_ENGINE = 1;
    public final static int CAR_GLASS = 2;
    public final static int CAR_SPARE_PARTS = 3;
    public final static int CAR_AIR_CONDITIONER = 4;

    /**
     * Category currently shown; it defaults to body until setLayoutType changes it.
     */
    int m_nLayoutType = CAR_BODY;

    LinearLayout m_scrollView;
    /**
     * Parsed rows of the current asset, replaced by a new list on each initData.
     */
    List<ValueData> m_listValueData;
    Button m_btnSelect;

    /**
     * Row editors in display order; initData empties the list and initView fills it again.
     */
    List<EditText> m_listEdit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initData fills m_listValueData before initView builds rows from it, and
        // bindView must run first because initView uses m_scrollView and m_btnSelect.
        view = inflater.inflate(R.layout.fragment_calculation, container, false);
        initData();
        bindView();
        initView();

        return view;
    }

    /**
     * Does nothing when the type is unchanged. m_btnSelect is set only once bindView has run, so a
     * call made before onCreateView only stores the type. For example, setLayoutType(CAR_GLASS)
     * before creation makes onCreateView's initData read "data2".
     */
    public void setLayoutType(int layoutType) {
        if(layoutType != m_nLayoutType) {
            m_nLayoutType = layoutType;
            if(m_btnSelect != null) {
                initData();
                initView();
            }
        }
    }

    private void bindView() {
        m_scrollView = view.findViewById(R.id.home_scroll_layout);

        LinearLayout clearLayout = view.findViewById(R.id.home_clear);
        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearEdit();
            }
        });

        LinearLayout calculation = view.findViewById(R.id.home_calculation);
        calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCalculation();
            }
        });

        m_btnSelect = view.findViewById(R.id.calculation_select_btn);
        m_btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category picked in the bottom dialog goes through setLayoutType, so the form
                // rebuilds only for a different category.
                BottomDialogFr dialogFr = new BottomDialogFr();
                dialogFr.setClickCollectCallback(new BottomDialogFr.CallBack() {
                    @Override
                    public void onClickCollect(int select) {
                        setLayoutType(select);
                    }
                });
                dialogFr.show(getFragmentManager(), null);
            }
        });
    }

    /**
     * For type 2 this reads asset "data2". An empty or missing text leaves both lists empty, so no
     * rows are built. A JSONException part way through keeps the entries parsed before it.
     */
    private void initData() {
        String jsonData = Tools.getAssetsTxt(getContext(), "data" + m_nLayoutType);
        m_listValueData = new ArrayList<>();
        m_listEdit = new ArrayList<>();

        if(!TextUtils.isEmpty(jsonData)) {
            Gson gson = new Gson();

            try {
                JSONArray array = new JSONArray(jsonData);
                for(int i=0;i<array.length();i++) {
                    JSONObject jo = array.getJSONObject(i);
                    // Each array element is turned back into a JSON string and mapped onto
                    // ValueData by Gson.
                    ValueData valueData = gson.fromJson(jo.toString(), ValueData.class);
                    m_listValueData.add(valueData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Rows are added in m_listValueData order, and m_listEdit keeps that same order, which is the
     * index order the formulas read with listValue.get(i).
     */
    private void initView() {
        // Clears the old rows so that switching category replaces the form instead of appending to
        // it.
        if(m_scrollView.getChildCount() > 0) {
            m_scrollView.removeAllViews();
        }

        // Stays a zero-size rectangle when the fragment has no activity.
        Rect rect = new Rect();
        if(getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
        }

        int nMargin = 0;

        if(rect.right != 0) {
            nMargin = rect.right;
            nMargin = UITools.dp2px(31);
        }
        for(int i=0;i<m_listValueData.size();i++) {
            ValueData valueData = m_listValueData.get(i);

            // ItemCreateManager builds the row, and its editor is found by the item_value_edit id
            // inside that row.
            View edit = ItemCreateManager.CreateEdit(getActivity(), valueData);

            EditText temp = edit.findViewById(R.id.item_value_edit);
            m_listEdit.add(temp);
            m_scrollView.addView(edit);
        }
        // This label is also passed as the title of the result dialog in onClickCalculation.
        String btnText = "车身表面热量";
        switch (m_nLayoutType) {
            case CAR_BODY:
                btnText = "车身表面热量";
                break;
            case CAR_ENGINE:
                btnText = "发动机热量";
                break;
            case CAR_GLASS:
                btnText = "车玻璃热量";
                break;
            case CAR_SPARE_PARTS:
                btnText = "车机零件热量";
                break;
            case CAR_AIR_CONDITIONER:
                break;
        }

        m_btnSelect.setText(btnText);
    }

    /**
     * Runs from the clear button and after each successful calculation, so a stored result leaves
     * an empty form.
     */
    public void clearEdit() {
        for (int i=0;i<m_listEdit.size();i++) {
            EditText temp = m_listEdit.get(i);
            temp.setText("");
        }
    }

    /**
     * Any empty or non-numeric field aborts with a toast before anything is computed or stored.
     */
    private void onClickCalculation() {
        // Values are collected in m_listEdit order, so listValue.get(i) is the value of row i.
        List<Float> listValue = new ArrayList<>();
        for(int i=0;i<m_listEdit.size();i++) {
            EditText editText = m_listEdit.get(i);

            if(TextUtils.isEmpty(editText.getText().toString())) {
                Toast.makeText(getContext(), "非法输入", Toast.LENGTH_SHORT).show();
                return;
            }
            float val;
            try {
                val = Float.parseFloat(editText.getText().toString());
            } catch (NumberFormatException e) {
                // A lone "." or "-" is not empty but is no number either; the NaN check rejects it.
                val = Float.NaN;
            }

            if (Float.isNaN(val)) {
                Toast.makeText(getContext(), "非法输入", Toast.LENGTH_SHORT).show();
                return;
            }
            listValue.add(val);

        }

        double result = getCalculationResult(listValue);
        String strResult = CalculatorTools.doubleToString(result);

        // A NaN result shows the error toast and leaves the stored category values unchanged.
        if(!Double.isNaN(result)) {
            BottomResultDialog resultDialog = new BottomResultDialog();
            resultDialog.setResult(strResult, m_btnSelect.getText().toString());
            resultDialog.show(getFragmentManager(), null);
            clearEdit();

            // Writes the result to the slot HomeFragment displays. The air-conditioner type stores
            // nothing.
            switch (m_nLayoutType) {
                case CAR_BODY:
                    GlobalDataManager.getInstance().setBody(result);
                    break;
                case CAR_ENGINE:
                    GlobalDataManager.getInstance().setEngine(result);
                    break;
                case CAR_GLASS:
                    GlobalDataManager.getInstance().setGlass(result);
                    break;
                case CAR_SPARE_PARTS:
                    GlobalDataManager.getInstance().setSpareParts(result);
                    break;
                case CAR_AIR_CONDITIONER:
                    break;
            }

            Log.v("计算结果", "" + result);
        }
        else {
            Toast.makeText(getContext(), "参数输入错误, 计算异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * listValue must hold at least as many values as the formula reads: 5 for body, 3 for engine,
     * 4 for glass, 2 for spare parts.
     */
    double getCalculationResult(List<Float> listValue) {
        // Stays 0.0 for any type without a formula, such as the air-conditioner type.
        double result = 0.0;

        switch (m_nLayoutType) {
            // Body formula: 0.9*v0 / (18*sqrt(v4) + v1) + v2 + v3. Index 4 is the root input even
            // though it is read before index 1. Example: v0=100, v4=4, v1=4 gives 90/40 = 2.25,
            // and with v2=1, v3=2 the result is 5.25.
            case CAR_BODY:
                result = CalculatorTools.add(
                        CalculatorTools.div(CalculatorTools.mul(0.9, listValue.get(0)), CalculatorTools.add(CalculatorTools.mul(18, Math.sqrt(listValue.get(4))), listValue.get(1))),
                        listValue.get(2));
                result = CalculatorTools.add(result, listValue.get(3));
                break;
            // Engine formula: v0 * 18*sqrt(v1) * (v2 - 25). For example, v0=1, v1=4, v2=35 gives
            // 36*10 = 360.
            case CAR_ENGINE:
                result = CalculatorTools.mul(
                        CalculatorTools.mul(listValue.get(0), CalculatorTools.mul(18, Math.sqrt(listValue.get(1)))),
                        CalculatorTools.sub(listValue.get(2), 25));
                break;
            // Glass formula: (1000*v2 + 200*v3) * v0 * v1. For example, v2=1, v3=1, v0=2, v1=0.5
            // gives 1200.
            case CAR_GLASS:
                result = CalculatorTools.mul(CalculatorTools.mul(
                        CalculatorTools.add(CalculatorTools.mul(listValue.get(2), 1000), CalculatorTools.mul(listValue.get(3), 200)), listValue.get(0)), listValue.get(1));
                break;
            // Spare-parts formula: v0 * (v1 - 25). For example, 2 and 30 give 10.
            case CAR_SPARE_PARTS:
                result = CalculatorTools.mul(listValue.get(0), CalculatorTools.sub(listValue.get(1), 25));
                break;
            default:
                break;
        }

        return result;
    }
}
