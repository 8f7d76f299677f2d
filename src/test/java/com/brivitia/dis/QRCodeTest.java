/*
 * Checks the agent's QR code screen, opened as the first row of the distribution centre. Once its
 * QR image has a drawable and the name and phone are filled in, the save button writes a poster
 * PNG to the camera folder, and the share button sends a card request to WeChat. Native graphics
 * let the saved file hold real pixels, so its width can be compared with the share view's width.
 */
package com.brivitia.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.brivitia.R;
import com.brivitia.host.WeChat;
import com.brivitia.ui.me.QRCodeActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

// Real pixels: the poster is drawn from the screen and read back by the gallery.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeTest extends DisTest {

    @Test
    public void posterIsSavedToTheCameraFolder() throws Exception {
        QRCodeActivity qr = (QRCodeActivity) row(centre("wx-agent"), 0);
        waitFor(() -> ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        assertEquals("王建国", text(qr, R.id.tv_name));
        assertEquals("电话号码：13900000001", text(qr, R.id.tv_phone));

        // The device's camera folder.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The folder must exist before the save tap. mkdirs creates it on fresh storage, and
        // isDirectory covers a folder left by an earlier run, where mkdirs would return false.
        assertTrue(camera.isDirectory() || camera.mkdirs());
        tap(qr.findViewById(R.id.bnt2));
        waitFor(() -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()));
        byte[] png = Files.readAllBytes(new File(camera, "AuthCode.png").toPath());
        Bitmap poster = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Equal widths show the file is the share view drawn at its own size.
        assertEquals(qr.findViewById(R.id.mShareView).getWidth(), poster.getWidth());
        // The save button is enabled again after saving, so the user can save a second time.
        assertTrue(qr.findViewById(R.id.bnt2).isEnabled());
    }

    @Test
    public void shareCardGoesToWeChat() throws Exception {
        // Called before the screen opens so that the share request can reach WeChat and be read
        // back later through WeChat.request.
        WeChat.install();
        QRCodeActivity qr = (QRCodeActivity) row(centre("wx-agent"), 0);
        tap(qr.findViewById(R.id.bnt1));
        Intent[] toWeChat = new Intent[1];
        // A lambda can only capture effectively final locals, so a one-element array carries the
        // captured intent out of the condition.
        waitFor(() -> (toWeChat[0] = WeChat.request()) != null);
        // Rebuilding the request from the intent's extras reads back the message fields the app
        // sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat[0].getExtras());
        assertEquals("社区团购，次日自提", req.message.title);
        assertEquals("新鲜果蔬，当日采摘", req.message.description);
        assertTrue(req.message.thumbData.length > 0);
    }
}
