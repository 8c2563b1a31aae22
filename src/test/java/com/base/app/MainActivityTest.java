/*
 * Checks MainActivity's screens under Robolectric as a user reaches them: the start state and
 * status bar, tab switching with its title and clear button, the article text, the settings
 * entries, and the help, about and feedback pages. A private recursive search over the view tree,
 * using only text that is shown, confirms that a page displays a given string.
 */
package com.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.app.activity.HelpActivity;
import com.base.app.baseActivity.AboutActivity;
import com.base.app.baseActivity.FeedbackActivity;
import com.base.app.baseActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, tabs, the article and the settings pages, from MainActivity as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new test instance per method, so each test gets a freshly set up
     * MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void click(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.main_title)).getText().toString();
    }

    @Test
    public void startShowsHomeAndTabsSwitchTitleAndDeleteButton() {
        Button delete = main.findViewById(R.id.main_delete);
        assertEquals("首页", title());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals("0W", ((TextView) main.findViewById(R.id.home_body_text)).getText().toString());
        // The start screen asks for a translucent status bar and dark status icons; both flags are
        // read straight from the window.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        assertTrue((main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        // Tabs are visited in this order and end on Home; only History shows the clear button,
        // labelled 清空.
        int[] tabs = {R.id.navigation_sort, R.id.navigation_collect, R.id.navigation_personal, R.id.navigation_home};
        String[] titles = {"文章", "历史", "设置", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            assertEquals(titles[i], title());
            assertEquals(tabs[i] == R.id.navigation_collect ? View.VISIBLE : View.GONE, delete.getVisibility());
        }
        assertEquals("清空", delete.getText().toString());

        // Selecting the tab from code, index 1 here, must switch the title the same way as tapping
        // the article tab.
        main.setNavigateType(1);
        ShadowLooper.idleMainLooper();
        assertEquals("文章", title());
    }

    @Test
    public void articleTabShowsItsText() {
        click(R.id.navigation_sort);
        assertTrue(hasText(main.findViewById(R.id.mainview), main.getString(R.string.article)));
    }

    /**
     * Depth-first search; hidden views never match, and a shown TextView with other text ends that
     * branch with false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown())
            return ((TextView) view).getText().toString().equals(text);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                if (hasText(group.getChildAt(i), text))
                    return true;
        }
        return false;
    }

    @Test
    public void settingsEntriesOpenPagesOrToast() {
        click(R.id.navigation_personal);
        click(R.id.set_feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.set_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.set_des);
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Cache clearing only toasts; a count of 1 also shows that the three entries above opened
        // pages without toasting.
        click(R.id.set_cache);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        click(R.id.set_ver);
        // The version entry toasts the same 1.0 that AboutActivity reads from the package.
        assertEquals("1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpAndAboutShowTheirTextsAndUpCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(hasText(help.findViewById(android.R.id.content), help.getString(R.string.help)));
        // Up on these pages finishes them.
        help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(hasText(about.findViewById(android.R.id.content), about.getString(R.string.app_name)));
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void feedbackSendsTextOnlyWhenThereIsSome() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // With empty text nothing is started; the check needs the toast and a null next activity.
        assertEquals(null, shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("制冷量偏小");
        feedback.findViewById(R.id.feedback_send).performClick();
        // The started Intent is the chooser; the ACTION_SEND itself sits in its EXTRA_INTENT
        // extra.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("制冷量偏小", send.getStringExtra(Intent.EXTRA_TEXT));
        // The page closes once the text has been handed off.
        assertTrue(feedback.isFinishing());
    }
}
