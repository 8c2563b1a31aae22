/*
 * Drives the calculation flow end to end under Robolectric. MainActivity starts fresh for each
 * test. Each calculation opens CalculationActivity from the Intent that a Home button fired, fills
 * its rows, and checks the result sheet. It then closes the page with Up and brings MainActivity
 * back so Home and History show what GlobalDataManager now holds. That shared singleton is the
 * only state the steps pass along, so the order of calculations within a test matters.
 */
package com.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.app.Manager.GlobalDataManager;
import com.base.app.activity.CalculationActivity;
import com.base.app.baseActivity.MainActivity;
import com.base.app.dialog.BottomDialogFr;
import com.base.app.dialog.BottomResultDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The heat loads, their total and the history, from Home as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        // GlobalDataManager is a static singleton that outlives a test; resetting it keeps values
        // such as the engine's 1080 from leaking into badInputToastsAndStoresNothing, which
        // expects 0.
        GlobalDataManager.setInstance(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Idling the main looper runs what the click posted, such as fragment transactions and toasts,
     * before the caller asserts.
     */
    private static void click(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens CalculationActivity from a Home button as the app starts it. */
    private CalculationActivity open(int homeButton) {
        click(main, homeButton);
        // Main is paused and stopped as it would be when the new page covers it; restart in
        // calculate later resumes it.
        controller.pause().stop();
        // The Intent that Home actually fired is reused so the new page gets whatever the Home
        // button put in it to choose the heat type.
        return Robolectric.buildActivity(CalculationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static EditText[] fields(CalculationActivity activity) {
        LinearLayout rows = activity.findViewById(R.id.home_scroll_layout);
        EditText[] fields = new EditText[rows.getChildCount()];
        for (int i = 0; i < fields.length; i++)
            fields[i] = rows.getChildAt(i).findViewById(R.id.item_value_edit);
        return fields;
    }

    private static void fill(CalculationActivity activity, String... values) {
        EditText[] fields = fields(activity);
        // A row count that differs from the number of values fails here instead of leaving fields
        // unfilled.
        assertEquals(values.length, fields.length);
        for (int i = 0; i < values.length; i++)
            fields[i].setText(values[i]);
    }

    /**
     * Returns the first attached fragment of the type, or null when there is none; the tests use
     * null to confirm that a dialog was dismissed.
     */
    private static <T extends Fragment> T shown(AppCompatActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return type.cast(fragment);
        return null;
    }

    /** Calculates one type with the given inputs, checks the sheet, and goes back to Home. */
    private void calculate(int homeButton, String title, String result, String... values) {
        CalculationActivity calculation = open(homeButton);
        fill(calculation, values);
        click(calculation, R.id.home_calculation);
        BottomResultDialog sheet = shown(calculation, BottomResultDialog.class);
        assertEquals(title, ((TextView) sheet.getView().findViewById(R.id.result_dialog_title)).getText().toString());
        assertEquals(result, ((TextView) sheet.getView().findViewById(R.id.result_dailog_text)).getText().toString());
        // A successful calculation empties every input, so the next entry starts blank.
        for (EditText field : fields(calculation))
            assertEquals("", field.getText().toString());
        sheet.getView().findViewById(R.id.result_dailog_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shown(calculation, BottomResultDialog.class));

        // Up is the only way back used here; the page must be finishing before main is restarted.
        calculation.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(calculation.isFinishing());
        // Home's texts are checked only after this resume, so the stored values must reach Home's
        // views by the time it returns.
        controller.restart().start().resume();
    }

    @Test
    public void eachTypeShowsOnHomeAndTheTotalIsSavedToHistory() {
        // Each type has its own number of inputs: body 5, engine 3, glass 4, parts 2; fill asserts
        // these counts.
        calculate(R.id.home_btn_0, "车身表面热量", "5.25", "100", "4", "1", "2", "4");
        calculate(R.id.home_btn_1, "发动机热量", "1080", "2", "9", "35");
        calculate(R.id.home_btn_2, "车玻璃热量", "1120", "2", "0.8", "0.5", "1");
        calculate(R.id.home_btn_3, "车机零件热量", "150", "10", "40");
        assertEquals("5.25W", text(main, R.id.home_body_text));
        assertEquals("1080W", text(main, R.id.home_engine_text));
        assertEquals("1120W", text(main, R.id.home_glass_text));
        assertEquals("150W", text(main, R.id.home_spare_parts_text));

        // Home button 4 shows the total sheet and adds one history entry per press.
        click(main, R.id.home_btn_4);
        BottomResultDialog sheet = shown(main, BottomResultDialog.class);
        assertEquals("空调制冷量", ((TextView) sheet.getView().findViewById(R.id.result_dialog_title)).getText().toString());
        assertEquals("4155.25W", ((TextView) sheet.getView().findViewById(R.id.result_dailog_text)).getText().toString());
        sheet.dismiss();
        // Doubling the first parts input from 10 to 20 doubles that result from 150 to 300, so the
        // second total is 4155.25 + 150 = 4305.25.
        calculate(R.id.home_btn_3, "车机零件热量", "300", "20", "40");
        click(main, R.id.home_btn_4);

        click(main, R.id.navigation_collect);
        ListView list = main.findViewById(R.id.history_scrollView);
        assertEquals(2, list.getAdapter().getCount());
        String[] results = {"4155.25W", "4305.25W"};
        // The expected strings carry a double space before "=" for parts, unlike the other three
        // rows, and must match exactly.
        String[] spareParts = {"车机零件热量  = 150W", "车机零件热量  = 300W"};
        for (int i = 0; i < 2; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            assertEquals("车身表面热量 = 5.25W", ((TextView) row.findViewById(R.id.list_item_param_0)).getText().toString());
            assertEquals("发动机热量 = 1080W", ((TextView) row.findViewById(R.id.list_item_param_1)).getText().toString());
            assertEquals("车玻璃热量 = 1120W", ((TextView) row.findViewById(R.id.list_item_param_2)).getText().toString());
            assertEquals(spareParts[i], ((TextView) row.findViewById(R.id.list_item_param_3)).getText().toString());
            assertEquals(results[i], ((TextView) row.findViewById(R.id.list_item_result)).getText().toString());
        }

        // Clear on the history tab empties the list.
        click(main, R.id.main_delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());

        // A total pressed after clearing adds exactly one new entry.
        click(main, R.id.navigation_home);
        click(main, R.id.home_btn_4);
        click(main, R.id.navigation_collect);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void badInputToastsAndStoresNothing() {
        CalculationActivity calculation = open(R.id.home_btn_1);
        // An empty field and a lone "." both fail to parse and give the 非法输入 toast.
        fill(calculation, "2", "", "35");
        click(calculation, R.id.home_calculation);
        assertEquals("非法输入", ShadowToast.getTextOfLatestToast());

        fill(calculation, "2", ".", "35");
        click(calculation, R.id.home_calculation);
        assertEquals("非法输入", ShadowToast.getTextOfLatestToast());

        // "-9" parses as a number, but the calculation rejects its result: a different toast, no
        // sheet, and nothing stored for engine.
        fill(calculation, "2", "-9", "35");
        click(calculation, R.id.home_calculation);
        assertEquals("参数输入错误, 计算异常", ShadowToast.getTextOfLatestToast());
        assertNull(shown(calculation, BottomResultDialog.class));
        assertEquals(0, GlobalDataManager.getInstance().getEngine(), 0);
    }

    @Test
    public void clearEmptiesEveryField() {
        CalculationActivity calculation = open(R.id.home_btn_0);
        fill(calculation, "100", "4", "1", "2", "4");
        click(calculation, R.id.home_clear);
        for (EditText field : fields(calculation))
            assertEquals("", field.getText().toString());
    }

    @Test
    public void choosingAnotherTypeRebuildsTheRows() {
        CalculationActivity calculation = open(R.id.home_btn_0);
        click(calculation, R.id.calculation_select_btn);
        BottomDialogFr choices = shown(calculation, BottomDialogFr.class);
        // bottom_1_4 is the choice for glass: the sheet closes, the button takes its title, and
        // the rows are rebuilt to glass's four inputs.
        choices.getView().findViewById(R.id.bottom_1_4).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(shown(calculation, BottomDialogFr.class));
        assertEquals("车玻璃热量", ((Button) calculation.findViewById(R.id.calculation_select_btn)).getText().toString());
        fill(calculation, "2", "0.8", "0.5", "1");
        click(calculation, R.id.home_calculation);
        // The result goes to glass only; body, which the page opened on, stays 0.
        assertEquals(1120, GlobalDataManager.getInstance().getGlass(), 0.01);
        assertEquals(0, GlobalDataManager.getInstance().getBody(), 0);
    }
}
