/*
 * Lists the saved history records, each holding the four category values and their total.
 * refreshView loads every CalculationHistroyBean through listAll and copies them into
 * m_historyList. m_historyList is the same list instance the adapter was built with, so it must be
 * changed in place and then announced with notifyDataSetChanged. A refresh runs on onResume and
 * whenever the page is marked visible to the user.
 */
package com.base.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.bean.CalculationHistroyBean;
import com.base.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {

    View view;
    ListView m_listView;
    /**
     * Shared with myAdapter, so reassigning this field would detach it from the adapter.
     */
    List<CalculationHistroyBean> m_historyList;
    MyAdapter myAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history, container, false);
        initData();
        bindView();

        return view;
    }

    private void initData() {
        String jsonData = Tools.getAssetsTxt(getContext(), "data");
    }

    private void bindView() {
        m_listView = view.findViewById(R.id.history_scrollView);
        m_historyList = new ArrayList<>();
        myAdapter = new MyAdapter(getContext(), R.layout.list_item_history, m_historyList);
        m_listView.setAdapter(myAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads each time the page becomes visible, not only when the fragment resumes.
        if(isVisibleToUser) {
            refreshView();
        }
    }

    private void refreshView() {
        List<CalculationHistroyBean> userList = CalculationHistroyBean.listAll(CalculationHistroyBean.class);

        // Emptying the list before addAll keeps records from being listed twice across refreshes.
        if(m_historyList.size() > 0) {
            m_historyList.clear();
        }

        m_historyList.addAll(userList);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates a new row on every getView call and fills four category lines plus the total.
     */
    public class MyAdapter extends ArrayAdapter {
        public MyAdapter(@NonNull Context context, int resource, @NonNull List<CalculationHistroyBean> objects) {
            super(context, resource, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // 获取当前项的实例
            CalculationHistroyBean bean = (CalculationHistroyBean) getItem(position);
            //重新绘制
            View view = View.inflate(getContext(), R.layout.list_item_history, null);

            TextView param0 = view.findViewById(R.id.list_item_param_0);
            TextView param1 = view.findViewById(R.id.list_item_param_1);
            TextView param2 = view.findViewById(R.id.list_item_param_2);
            TextView param3 = view.findViewById(R.id.list_item_param_3);

            // Vaule0 to Vaule3 hold body, engine, glass and spare parts, the order in which
            // HomeFragment builds the bean.
            String str1 = String.format("车身表面热量 = %sW", bean.getVaule0());
            String str2 = String.format("发动机热量 = %sW", bean.getVaule1());

            param0.setText(str1);
            param1.setText(str2);
            param2.setText(String.format("车玻璃热量 = %sW", bean.getVaule2()));
            param3.setText(String.format("车机零件热量  = %sW", bean.getVaule3()));

            TextView result = view.findViewById(R.id.list_item_result);
            // The saved result string has no unit, so "W" is added here.
            result.setText(bean.getResult() + "W");

            return view;
        }


    }

}
