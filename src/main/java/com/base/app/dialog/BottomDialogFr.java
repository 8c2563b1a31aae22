/*
 * Bottom dialog with four clickable rows. A click maps its row to an index from 0 to 3, passes it
 * to the registered callback and dismisses the dialog. onStart makes the window background
 * transparent, anchors the window to the bottom, applies the bottomDialog animation and stretches
 * it to the full display width.
 */
package com.base.app.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.base.app.R;

public class BottomDialogFr extends DialogFragment implements View.OnClickListener {
    private View frView;
    private Window window;

    public interface CallBack {
        public void onClickCollect(int nIndex);
    }

    /**
     * Set through setClickCollectCallback. onClick calls it without a null check, so it must be
     * set before the dialog is shown.
     */
    CallBack m_callback;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's own layout parameters are not applied; onStart
        // sets the window size instead.
        frView = inflater.inflate(R.layout.dialog_fr_bottom, null);

        LinearLayout bottom12 = frView.findViewById(R.id.bottom_1_2);
        bottom12.setOnClickListener(this);

        LinearLayout bottom13 = frView.findViewById(R.id.bottom_1_3);
        bottom13.setOnClickListener(this);

        LinearLayout bottom14 = frView.findViewById(R.id.bottom_1_4);
        bottom14.setOnClickListener(this);

        LinearLayout bottom15 = frView.findViewById(R.id.bottom_1_5);
        bottom15.setOnClickListener(this);
        return frView;
    }


    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        params.width = dm.widthPixels;

        window.setAttributes(params);
    }

    public void setClickCollectCallback(CallBack callback){
        m_callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Rows map in order: bottom_1_2 gives 0, bottom_1_3 gives 1, bottom_1_4 gives 2 and
        // bottom_1_5 gives 3.
        int nIndex = 0;
        switch (view.getId())
        {
            case R.id.bottom_1_2:
                nIndex = 0;
                break;
            case R.id.bottom_1_3:
                nIndex = 1;
                break;
            case R.id.bottom_1_4:
                nIndex = 2;
                break;
            case R.id.bottom_1_5:
                nIndex = 3;
                break;
        }

        m_callback.onClickCollect(nIndex);

        this.dismiss();
    }
}
