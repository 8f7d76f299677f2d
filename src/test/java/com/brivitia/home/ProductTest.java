/*
 * Tests the product screens reached from the home list. It covers the detail page's server-filled
 * fields and cart badge, a home row's stepper acting per batch, the minimum-pay gate on checkout,
 * and the spec sheet adding chosen specs as separate cart lines. It also saves a product poster.
 * The helpers open a product at a list index (shifted past the header), open the spec sheet from
 * add-to-cart, read the badge through reflection, count the app's cached cart lines, and format
 * the server's cart as batch×number in server order.
 */
package com.brivitia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisario.data.SpUtils;
import com.brivitia.R;
import com.brivitia.base.App;
import com.brivitia.module.GoodsBean;
import com.brivitia.ui.home.GoodDetailActivity;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import q.rorbin.badgeview.Badge;

public class ProductTest extends HomeAppTest {

    /** Opens the product at a place in the home list (0 = the first product). */
    private static GoodDetailActivity open(RecyclerView list, int index) throws Exception {
        // Adapter position 0 is the header, so the product at index i sits at i + 1.
        tap(row(list, index + 1));
        GoodDetailActivity detail = (GoodDetailActivity) nextScreen();
        waitFor(() -> text(detail, R.id.tv_money).length() > 0);
        return detail;
    }

    /** The spec sheet the detail page's add-to-cart opens, once it has loaded the product. */
    private static View sheet(GoodDetailActivity detail) {
        tap(detail.findViewById(R.id.tv_activity_product_detail_add_into_cart));
        // The sheet is the dialog fragment added under the tag "specie". requireView throws if it
        // has no view yet.
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("specie")).requireView();
        waitFor(() -> text(sheet, R.id.tv_title).length() > 0);
        return sheet;
    }

    /** The number on the cart icon's badge. */
    private static int badge(GoodDetailActivity detail) {
        try {
            // The badge is read from the private field by name. A renamed field shows up as an
            // AssertionError, not a skipped check.
            Field field = GoodDetailActivity.class.getDeclaredField("mCardNum");
            field.setAccessible(true);
            return ((Badge) field.get(detail)).getBadgeNumber();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aProductOpenedShowsTheServersDetailAndAddingItUpdatesTheBadge() throws Exception {
        signedIn("wx-user");
        GoodDetailActivity detail = open(homeList(startApp()), 0);
        assertEquals("¥ 15.90/份", text(detail, R.id.tv_money));
        assertEquals("¥ 19.9", text(detail, R.id.subTitle));
        assertEquals(" | 已售：18 份", text(detail, R.id.subTitle2));
        assertEquals("40份", text(detail, R.id.tv_activity_product_detail_inventory));
        assertEquals("推广:￥1；提货:￥0.8", text(detail, R.id.content));
        assertEquals("1/2", text(detail, R.id.tv_activity_product_index));
        // Its inspection report opens from its name.
        tap(detail.findViewById(R.id.tv_good_name));
        // The report dialog is dismissed so the next taps reach the detail page.
        dialog(d -> d.findViewById(R.id.ivPic) != null).dismiss();
        assertEquals(0, badge(detail));

        View sheet = sheet(detail);
        // The sheet starts at one, so one plus makes two, as the server's goodsNumber of 2
        // confirms.
        tap(sheet.findViewById(R.id.ivAdd));
        tap(sheet.findViewById(R.id.bntAdd));
        waitFor(() -> badge(detail) == 1);
        List<GoodsBean> cart = serverCart();
        assertEquals(1, cart.size());
        // Batch 101 is the first product's batch.
        assertEquals(101, cart.get(0).getBatchId());
        assertEquals(2, cart.get(0).getGoodsNumber());
    }

    @Test
    public void aRowsStepperActsOnTheCartLineOfItsOwnBatch() throws Exception {
        signedIn("wx-user");
        RecyclerView list = homeList(startApp());
        // Rows 1 and 2 are the first two products, batches 101 and 102.
        tap(row(list, 1).findViewById(R.id.bntAdd));
        waitFor(() -> cartLines() == 1);
        tap(row(list, 2).findViewById(R.id.bntAdd));
        waitFor(() -> cartLines() == 2);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.group).getVisibility());

        tap(row(list, 2).findViewById(R.id.ivAdd));
        waitFor(() -> "2".equals(text(row(list, 2), R.id.tvNum)));
        assertEquals("1", text(row(list, 1), R.id.tvNum));
        // The server lists the line added last first, so 102 comes before 101.
        assertEquals("102×2,101×1", lines());

        tap(row(list, 2).findViewById(R.id.ivMinus));
        waitFor(() -> "102×1,101×1".equals(lines()));
        // At one, minus asks before it takes the line out of the cart.
        tap(row(list, 2).findViewById(R.id.ivMinus));
        // confirm accepts the removal prompt. Only then is the line deleted and the row back to
        // its add button.
        confirm();
        waitFor(() -> row(list, 2).findViewById(R.id.bntAdd).getVisibility() == View.VISIBLE);
        assertEquals("101×1", lines());
    }

    /** The lines of the cart as the app last loaded it. */
    private static int cartLines() {
        List<GoodsBean> cart = App.instance().getViewModel().getCartList().getValue();
        // Before the cart has loaded its value can be null, which counts as zero lines.
        return cart == null ? 0 : cart.size();
    }

    /** The server's cart lines as batch×number. */
    private static String lines() {
        StringBuilder out = new StringBuilder();
        // A comma goes before every line but the first, giving for example "102×2,101×1".
        for (GoodsBean line : serverCart()) out.append(out.length() > 0 ? "," : "").append(line.getBatchId()).append("×").append(line.getGoodsNumber());
        return out.toString();
    }

    @Test
    public void checkoutOpensOnceTheCartReachesTheMinimumPay() throws Exception {
        signedIn("wx-user");
        // 土豆 at 2.50: seven come to 17.50, eight to the store's minimum of 20.
        GoodDetailActivity detail = open(homeList(startApp()), 17);
        View sheet = sheet(detail);
        // The sheet starts at one, so six taps bring it to seven.
        for (int i = 1; i < 7; i++) tap(sheet.findViewById(R.id.ivAdd));
        tap(sheet.findViewById(R.id.bntAdd));
        waitFor(() -> badge(detail) == 1);
        TextView checkout = detail.findViewById(R.id.tv_cart_go);
        // 20.0 minus 17.50 leaves 2.50 short, so checkout stays disabled.
        assertEquals("还差2.50元\n最低20.0元起购", checkout.getText().toString());
        assertFalse(checkout.isEnabled());

        // A fresh sheet adds one more to the same line, and 8 × 2.50 = 20.00 reaches the minimum.
        // "(1)" counts cart lines, not pieces.
        tap(sheet(detail).findViewById(R.id.bntAdd));
        waitFor(() -> checkout.isEnabled());
        assertEquals("去结算(1)", checkout.getText().toString());
        tap(checkout);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivitia.ui.order.PayOrderDetailActivity", pay.getComponent().getClassName());
        // The pay screen gets the cart as JSON in this extra, with the merged count of 8.
        assertTrue(pay.getStringExtra("com.brivitia.DATA_LIST").contains("\"goodsNumber\":8"));
    }

    @Test
    public void theSpecSheetAddsTheChosenSpecAndCountsCartGoodsByBatch() throws Exception {
        signedIn("wx-user");
        GoodDetailActivity detail = open(homeList(startApp()), 19);
        // This product has specs, and the label shows the first spec with its commission.
        assertEquals("0.5斤(推广:￥0.5；提货:￥0.3)", text(detail, R.id.content));
        // Commission per spec.
        tap(detail.findViewById(R.id.lay_commission));
        View rates = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        waitFor(() -> "¥1.0".equals(text(rates, R.id.lay1_tv2)));
        assertEquals("¥0.3", text(rates, R.id.lay3_tv1));

        View sheet = sheet(detail);
        ChipGroup specs = sheet.findViewById(R.id.mChipGroup);
        assertEquals(2, specs.getChildCount());
        tap(sheet.findViewById(R.id.bntAdd));
        // With no chip chosen, the sheet refuses to add and says a spec must be chosen.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        tap(specs.getChildAt(0));
        assertEquals("¥ 11.80/斤", text(sheet, R.id.tv_money));
        tap(sheet.findViewById(R.id.bntAdd));
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("specie") == null);
        // Spec 0 is batch 3011, and the stored cart_num counts cart lines.
        assertEquals("3011×1", lines());
        assertEquals(1, SpUtils.decodeInt("com.brivitia.cart_num"));

        // Another spec is another line of the cart; the same spec again adds to its own line.
        for (int chip : new int[]{1, 0}) {
            View again = sheet(detail);
            tap(((ChipGroup) again.findViewById(R.id.mChipGroup)).getChildAt(chip));
            tap(again.findViewById(R.id.bntAdd));
            waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("specie") == null);
        }
        // Chip 1 added batch 3012 as a new line, and chip 0 added one more to 3011, so there are
        // two lines.
        assertEquals("3012×1,3011×2", lines());
        assertEquals(2, SpUtils.decodeInt("com.brivitia.cart_num"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePosterOfAProductIsSavedToTheGallery() throws Exception {
        // The phone's camera folder.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The result is ignored because the folder may already exist.
        camera.mkdirs();
        signedIn("wx-user");
        GoodDetailActivity detail = open(homeList(startApp()), 0);
        tap(detail.findViewById(R.id.iv_share));
        tap(dialogWith(R.id.ivPoster).findViewById(R.id.ivPoster));
        View poster = dialogWith(R.id.ivQR);
        assertEquals("麒麟西瓜", text(poster, R.id.tvGoodName));
        assertEquals("¥19.9", text(poster, R.id.tvSpecial));
        tap(poster.findViewById(R.id.bnt2));
        waitFor(() -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saved posters are named share_ plus digits, so the pattern finds this one without
        // knowing its number.
        File[] saved = camera.listFiles((dir, name) -> name.matches("share_\\d+\\.png"));
        assertEquals(1, saved.length);
        // A PNG as wide as the poster (its width is the IHDR chunk's first field).
        ByteBuffer png = ByteBuffer.wrap(Files.readAllBytes(saved[0].toPath()));
        // The first four bytes must open the PNG signature.
        assertEquals(0x89504E47, png.getInt(0));
        // Offset 16 lies past the 8-byte signature and the IHDR chunk's 4-byte length and 4-byte
        // type; the big-endian width starts there.
        assertEquals(poster.findViewById(R.id.container).getWidth(), png.getInt(16));
    }
}
