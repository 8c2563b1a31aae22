/*
 * Bottom dialog that shows a title and a result message and closes on its OK button. setResult
 * must be called before the view is created, because onCreateView copies the two strings into the
 * text views only once. onStart gives it a transparent, full-width window anchored to the bottom
 * with the bottomDialog animation.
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
import android.widget.Button;
import android.widget.TextView;

import com.base.app.R;

public class BottomResultDialog extends DialogFragment {
    View frView;
    private Window window;
    private String m_strResult;
    private String m_strTitle;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar. It must be requested before any content is added to the
        // window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_result_bottom, null);
        TextView tvMessage = frView.findViewById(R.id.result_dailog_text);
        tvMessage.setText(m_strResult);

        TextView tvTitle = frView.findViewById(R.id.result_dialog_title);
        tvTitle.setText(m_strTitle);

        Button btnOK = frView.findViewById(R.id.result_dailog_btn);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return frView;
    }

    /**
     * Values set after onCreateView are not shown, since nothing copies them into the views again.
     */
    public void setResult(String result, String title) {
        m_strResult = result;
        m_strTitle = title;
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
}
