/*
 * Builds one unattached input row view for a ValueData item and fills its icon, title and unit
 * text from that item.
 */
package com.base.app.Manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.data.ValueData;
import com.base.tools.UITools;

public class ItemCreateManager {

    public static View CreateEdit(Activity act, ValueData item) {
        View view_input_value = View.inflate(act, R.layout.item_value_input, null);

        ImageView img_item = view_input_value.findViewById(R.id.item_value_input_log);
        // The drawable name passed is "icon_logo" plus the item id, so an item with id 3 asks for
        // icon_logo3.
        img_item.setImageResource(UITools.getRes(act, "drawable", "icon_logo" + item.getId()));

        TextView tv_item = view_input_value.findViewById(R.id.item_value_input_name);
        tv_item.setText(item.getTitle());

        TextView tv_dw = view_input_value.findViewById(R.id.item_value_dw);
        tv_dw.setText(item.getDw());

        return view_input_value;
    }

}
