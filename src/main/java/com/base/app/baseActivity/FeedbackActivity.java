package com.base.app.baseActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.base.app.R;
import com.base.tools.UITools;

/**
 * A feedback form; send hands the text to whatever app takes plain text, such as a mail app.
 */
public class FeedbackActivity extends MBaseActivity {

    EditText m_editText;

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_feedback);
        UITools.setTitle("意见反馈", getSupportActionBar());
    }

    @Override
    protected void bindView() {
        m_editText = findViewById(R.id.feedback_text);
        findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFeedback();
            }
        });
    }

    /**
     * Empty text only toasts; otherwise the text goes out in an ACTION_SEND and the page closes.
     */
    private void sendFeedback() {
        String text = m_editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入反馈内容");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "发送反馈"));
        finish();
    }
}
