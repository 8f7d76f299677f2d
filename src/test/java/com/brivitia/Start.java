/*
 * Robolectric program that plays a first start of the app and records what appears. It launches
 * SplashActivity and follows each activity started in turn. If the consent dialog appears it taps
 * agree, then waits for the home page to load. Finally it prints the visible text of the screen
 * and of any newer dialog, and draws both into a PNG. The fixed 360x720dp xhdpi configuration and
 * native graphics mode make the drawing produce real pixels at a known size.
 */
package com.brivitia;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.host.AppTest;
import com.brivitia.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command: the shop server replacement, then the app from its launcher under Robolectric. The
 * first-start consent is agreed to when it shows; the text on screen is printed and the screen saved as
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch(SplashActivity.class);
        // Each newly started activity replaces the previous one, so activity ends as the last
        // screen of the start chain.
        for (Activity started = next(); started != null; started = next()) activity = started;
        Dialog consent = ShadowDialog.getLatestDialog();
        // Checking for bnt2 tells the consent dialog apart from other dialogs. On a start with
        // consent already stored there may be no dialog at all.
        if (consent != null && consent.isShowing() && consent.findViewById(R.id.bnt2) != null) {
            print("dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.bnt2).performClick();
        }
        // The screen is read once the home page shows its store and its first product rows.
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        waitFor(() -> {
            Fragment home = fragments.findFragmentByTag("f0");
            View page = home == null ? null : home.getView();
            // f0 is the fragment of the first tab, since pager fragments are tagged f plus their
            // position. A view holder at adapter position 1 means rows past the first have been
            // bound. The wait also requires tv_loc to no longer read 定位中.
            return page != null && ((RecyclerView) page.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(1) != null
                    && !"定位中".equals(text(page, R.id.tv_loc));
        });
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        Dialog shown = ShadowDialog.getLatestDialog();
        // The consent dialog has already been dismissed, so it is not printed or drawn a second
        // time.
        if (shown == consent) shown = null;
        if (shown != null && shown.isShowing()) print("dialog", shown.getWindow().getDecorView());
        save(activity, shown);
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        System.out.print(shown(root));
    }

    private static void save(Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has been laid out by now, so the bitmap matches the screen in pixels:
        // 360x720dp at xhdpi (2x) gives 720x1440.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // A black wash at alpha 96 of 255 dims the page the way a dialog's dim does. The
            // dialog is then drawn centred: a 600px-wide dialog on a 720px screen is placed at
            // x=60.
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png (" + RuntimeEnvironment.getQualifiers() + ")");
    }
}
