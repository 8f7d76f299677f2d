package com.brivitia.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brisario.uiframework.R;
import com.brisario.uiframework.service.UploadService;
import com.brisario.uiframework.ui.PictureSelectorFragment;
import com.brivitia.host.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PictureUploadTest extends AppTest {

    /** Nothing in the app hosts the fragment: a plain screen that embeds it, as a screen of the app would. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            box.setId(View.generateViewId());
            setContentView(box);
            getSupportFragmentManager().beginTransaction()
                    .add(box.getId(), PictureSelectorFragment.newInstance(3, true)).commitNow();
        }
    }

    @Test
    public void picturesAndAVideoAreUploadedOnce() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File red = picture(new File(pictures, "red.png"), Color.RED);
        File blue = picture(new File(pictures, "blue.png"), Color.BLUE);
        // Over 5 MB, so the service compresses it before sending.
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "clip.mp4");
        byte[] frames = new byte[6 * 1024 * 1024];
        new Random(1).nextBytes(frames);
        Files.write(clip.toPath(), frames);
        consented();
        startApp();

        // The system's part: it binds UploadService for the app, and runs the start command that the app sends it.
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class),
                service.get().onBind(new Intent(app, UploadService.class)));
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
        Host host = launch(Host.class);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        PictureSelectorFragment fragment = (PictureSelectorFragment) host.getSupportFragmentManager().getFragments().get(0);

        pick(host, R.id.tv_dialog_select_img, red, blue);
        waitFor(() -> fragment.getImageUrls().size() == 2);
        List<String> urls = new ArrayList<>(fragment.getImageUrls());
        assertArrayEquals(Files.readAllBytes(red.toPath()), server.upload(urls.get(0)));
        assertArrayEquals(Files.readAllBytes(blue.toPath()), server.upload(urls.get(1)));
        assertEquals("1/2", text(host, R.id.tv_activity_product_index));

        // A finger drawn across the banner (and the add icon in its middle) turns the page; the icon still opens the
        // picker's dialog.
        View box = fragment.requireView();
        View add = host.findViewById(R.id.tv_product_video_img);
        float x = add.getX() + add.getWidth() / 2f, y = add.getY() + add.getHeight() / 2f;
        touch(box, box.getWidth() * 0.9f, box.getWidth() * 0.1f, y);
        waitFor(() -> "2/2".equals(text(host, R.id.tv_activity_product_index)));
        touch(box, x, x, y);
        dialog(d -> d.findViewById(R.id.tv_dialog_select_img) != null).dismiss();

        // The gallery opens with both ticked: unticking blue leaves red, which the history knows. Sent again, it
        // would be stored under a new path.
        pick(host, R.id.tv_dialog_select_img, blue);
        waitFor(() -> fragment.getImageUrls().size() == 1);
        assertEquals(urls.subList(0, 1), fragment.getImageUrls());
        assertEquals("1/1", text(host, R.id.tv_activity_product_index));

        pick(host, R.id.tv_dialog_select_video, clip);
        waitFor(() -> fragment.getVideoUrl() != null);
        assertArrayEquals(frames, server.upload(fragment.getVideoUrl()));
        assertEquals(frames.length, new File(UploadService.STORAGE_DIR, "clip.mp4").length());
        assertEquals("2", fragment.getMediaList().get(0).getPicType());
        assertEquals("1/2", text(host, R.id.tv_activity_product_index));
    }

    private static File picture(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A finger put down on the view at (fromX, y), moved to (toX, y) and lifted, as the system hands touches on. */
    private static void touch(View view, float fromX, float toX, float y) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; fromX != toX && i <= 10; i++) {
            frame();
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        frame();
    }

    /** Opens the fragment's picker for images or the video, taps these files in the gallery and hands them back. */
    private static void pick(Host host, int kind, File... files) throws Exception {
        tap(host.findViewById(R.id.tv_add_label));
        tap(dialogWith(kind).findViewById(kind));
        Activity gallery = next();
        assertNotNull(gallery);
        choose(gallery, files);
        returnTo(host, gallery);
    }
}
