/*
 * Starts MainActivity in a fixed 360x640 dp xhdpi configuration and prints the main title, each
 * bottom navigation tab and the four Home result texts to standard output. It then renders the
 * window's decor view into a bitmap and writes it as target/screen.png. It asserts nothing, so it
 * serves as a way to see the start screen.
 */
package com.base.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.base.app.baseActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: launches MainActivity as its host does, prints what the screen shows and
 * writes it to target/screen.png. Run with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("title: " + ((TextView) activity.findViewById(R.id.main_title)).getText());
        // The tab titles come from the BottomNavigationView's menu, in menu order.
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("tab: " + menu.getItem(i).getTitle());
        }
        // These are Home's four per-type results, which all read 0W on a fresh start.
        int[] values = {R.id.home_body_text, R.id.home_engine_text, R.id.home_glass_text, R.id.home_spare_parts_text};
        for (int id : values) {
            System.out.println("home: " + ((TextView) activity.findViewById(id)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The qualifiers fix the screen at 360x640 dp, which at xhdpi density 2 is 720x1280
        // pixels; the decor view has been laid out by setup, so its size is known here.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels only because the class runs in NATIVE graphics mode.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
