/*
 * Tests the home tab against the test server. The first two tests check the header and the paging:
 * the store nearest the location fix, three banners, service tips and the check report, then ten
 * products a page, a second page on scrolling to the end, a refresh back to ten, and a stop at 23.
 * The others follow flows that leave home and return: switching the pickup store after relocating
 * in the place picker, a new user's red packet then the daily lottery, and applying to be a pickup
 * point with a gallery photo and a picked place. Each is then checked through a direct request to
 * the server.
 */
package com.brivitia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.databinding.LayoutHomeHeaderBinding;
import com.brivitia.module.CouponBean;
import com.brivitia.module.PickUpBean;
import com.brivitia.module.Store;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.home.DrawLotteryActivity;
import com.brivitia.ui.home.JointTeamActivity;
import com.brivitia.ui.home.NoticeActivity;
import com.brivitia.ui.home.PickerLocActivity;
import com.brivitia.ui.home.StorePickupActivity;
import com.brisario.uikit.view.MaterialSearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import rxhttp.wrapper.param.RxHttp;

public class HomeTest extends HomeAppTest {

    @Test
    public void homeShowsTheStoreNearTheFixTheServersTipsAndPagesOfProducts() throws Exception {
        consented();
        MainActivity main = startApp();
        RecyclerView list = homeList(main);
        LayoutHomeHeaderBinding header = home(main).getMHeader();
        waitFor(() -> home(main).getMBannerList() != null && "坏果包赔".contentEquals(header.tv3.getText()));
        // The location fix (23.02,113.75) is nearest to this store.
        assertEquals("鸿福社区自提点", text(main, R.id.tv_loc));
        assertEquals("鸿福社区自提点", header.tvStoreName.getText().toString());
        assertEquals(3, home(main).getMBannerList().size());
        // Joining the three tips with bars checks all of them in one assertion.
        assertEquals("满20元起送|次日到店自提|坏果包赔", header.tv1.getText() + "|" + header.tv2.getText() + "|" + header.tv3.getText());
        assertTrue(header.tvNotification.getText().toString().contains("麒麟西瓜 农残检测合格;"));
        assertEquals("麒麟西瓜", products(list).getData().get(0).getGoodsName());

        // Scrolling to the last item requests the next page, taking the data from 10 to 20.
        list.scrollToPosition(products(list).getItemCount() - 1);
        waitFor(() -> products(list).getData().size() == 20);
        assertEquals("土猪五花肉", products(list).getData().get(19).getGoodsName());

        // Pulled down at the top of the list: the first page again.
        list.scrollToPosition(0);
        // A frame lets the list settle at the top before the refresh is started.
        frame();
        ((SmartRefreshLayout) home(main).requireView().findViewById(R.id.smartRefresh)).autoRefresh();
        // The refresh replaces both loaded pages with the first page alone, so the size falls from
        // 20 back to 10.
        waitFor(() -> products(list).getData().size() == 10);

        // The service tips open the notice picture; the check report opens its rows.
        tap(header.tv2);
        Activity notice = nextScreen();
        assertTrue(notice instanceof NoticeActivity);
        assertEquals("pic/notice/send.png", notice.getIntent().getStringExtra("url"));
        tap(header.tvCheckLook);
        RecyclerView report = dialogWith(R.id.mRecyclerView).findViewById(R.id.mRecyclerView);
        // Four items with the first product at position 1 means position 0 is not a report row.
        assertEquals(4, report.getAdapter().getItemCount());
        waitFor(() -> report.findViewHolderForAdapterPosition(1) != null);
        View first = report.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("麒麟西瓜", text(first, R.id.tv_1));
        assertEquals("农残检测合格", text(first, R.id.tv_2));
    }

    @Test
    public void theListStopsAtItsLastPage() throws Exception {
        consented();
        RecyclerView list = homeList(startApp());
        // Pages arrive as 10, 20, then 23, so the third page holds only three products.
        for (int size : new int[]{20, 23}) {
            list.scrollToPosition(products(list).getItemCount() - 1);
            waitFor(() -> products(list).getData().size() == size);
        }
        list.scrollToPosition(0);
        frame();
        list.scrollToPosition(products(list).getItemCount() - 1);
        // The sleep and the frame give any further load time to arrive before the size is checked.
        // 23 must still hold.
        Thread.sleep(500);
        frame();
        assertEquals(23, products(list).getData().size());
    }

    @Test
    public void aStoreChosenAroundAPickedPlaceIsBoundAndShownOnHome() throws Exception {
        signedIn("wx-user");
        MainActivity main = startApp();
        homeList(main);
        tap(home(main).getMHeader().tvStoreSwitch);
        StorePickupActivity pickup = (StorePickupActivity) nextScreen();
        RecyclerView list = pickup.findViewById(R.id.recyclerView);
        BaseQuickAdapter<Store, ?> stores = (BaseQuickAdapter<Store, ?>) list.getAdapter();
        // The user's store heads the list as the current one; the other four follow.
        waitFor(() -> stores.getHeaderLayoutCount() == 1 && stores.getData().size() == 4);
        assertEquals("鸿福社区自提点", text(row(list, 0), R.id.tvStoreName));

        ((EditText) pickup.findViewById(R.id.et_search)).setText("东城");
        // The typed key filters the stores down to two, and the second one's address starts with
        // the key.
        waitFor(() -> stores.getData().size() == 2);
        assertTrue(stores.getData().get(1).getAddress().startsWith("东城"));

        // Relocating: a place found by its name in the picker.
        tap(pickup.findViewById(R.id.tv_re_loc));
        PickerLocActivity picker = (PickerLocActivity) nextScreen();
        RecyclerView placeList = picker.findViewById(R.id.recyclerView);
        waitFor(() -> placeList.getAdapter().getItemCount() >= 6);
        ((MaterialSearchView) picker.findViewById(R.id.search_view)).setQuery("万达", true);
        // Submitting the query leaves one place, which the row tap then picks.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) placeList.getAdapter()).getData().size() == 1);
        tap(row(placeList, 0));
        // The picker finishes on that tap. returnTo hands its result to the pickup screen, whose
        // first store then becomes the one at the picked place.
        assertTrue(picker.isFinishing());
        returnTo(pickup, picker);
        waitFor(() -> "东城万达自提点".equals(stores.getData().get(0).getStoreName()));
        assertEquals("广东省东莞市东城街道东纵大道208号", text(pickup, R.id.tv_loc));

        tap(row(list, 0).findViewById(R.id.bntChoose));
        // confirm accepts the binding prompt. Afterwards home's header and the server's current
        // store both name the new store.
        confirm();
        waitFor(pickup::isFinishing);
        returnTo(main, pickup);
        assertEquals("东城万达自提点", home(main).getMHeader().tvStoreName.getText().toString());
        // Asking the server directly shows the binding was saved, not only shown on screen.
        assertEquals("东城万达自提点", RxHttp.postForm("free/freeStoreExtraction/getNowExStore")
                .asResponse(Store.class).blockingFirst().getStoreName());
    }

    @Test
    public void aNewUserGrabsTheRedPacketThenDrawsTheDailyLottery() throws Exception {
        signedIn("wx-new");
        MainActivity main = startApp();
        homeList(main);
        // Visitor bubbles tell of the latest orders.
        waitFor(() -> main.findViewById(R.id.tv_name) != null);
        assertEquals("陈**购买了智利车厘子", text(main, R.id.tv_name));

        // The red packet dialog is recognised by its packet image view.
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.ivHongbao) != null);
        Dialog packet = latestDialog();
        tap(packet.findViewById(R.id.ivHongbao));
        // The packet dialog closes and a new dialog takes its place: the lottery invitation, which
        // is tapped next.
        waitFor(() -> latestDialog() != packet && !packet.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Then the daily lottery's invitation.
        tap(dialogWith(R.id.ivHongbao).findViewById(R.id.ivHongbao));
        DrawLotteryActivity lottery = (DrawLotteryActivity) nextScreen();
        assertEquals("1.00元优惠券", text(lottery, R.id.v2Tv));
        assertEquals("10.00元优惠券", text(lottery, R.id.v1Tv));

        tap(lottery.findViewById(R.id.ivClick));
        TextView prize = dialogWith(R.id.tv).findViewById(R.id.tv);
        // The turning light stops on the cell of the prize won.
        String lit = null;
        // Each pair is a lottery cell and its label; the labels of cells 1 and 2 were asserted
        // above.
        int[][] cells = {{R.id.v1, R.id.v1Tv}, {R.id.v2, R.id.v2Tv}, {R.id.v3, R.id.v3Tv}, {R.id.v4, R.id.v4Tv},
                {R.id.v5, R.id.v5Tv}, {R.id.v6, R.id.v6Tv}, {R.id.v7, R.id.v7Tv}, {R.id.v8, R.id.v8Tv}};
        for (int[] cell : cells) {
            // Unlit cells keep a plain colour background. The cell with any other background is
            // the lit one, and its label is taken; if several were lit, the last would win.
            if (!(lottery.findViewById(cell[0]).getBackground() instanceof ColorDrawable)) {
                lit = text(lottery, cell[1]);
            }
        }
        assertEquals(prize.getText().toString(), lit);
        // Read straight from the server, so it reflects the draw the app sent.
        assertEquals("0", RxHttp.get("free/redpacketRecord/homeActivityCouponList").asResponse(CouponBean.class)
                .blockingFirst().getStatus());
        tap(dialogWith(R.id.img).findViewById(R.id.img));
        assertTrue(lottery.isFinishing());
    }

    @Test
    public void anApplicationToBeAPickupPointIsAccepted() throws Exception {
        // A photo of the shop in the phone's gallery.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shop.png");
        // The result is ignored because the pictures folder may already exist.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small blank bitmap compressed to PNG gives the gallery a real image file to offer.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        signedIn("wx-user");
        MainActivity main = startApp();
        homeList(main);
        tap(home(main).getMHeader().ivJoin);
        JointTeamActivity team = (JointTeamActivity) nextScreen();
        // Each field follows its label.
        int[] labels = {R.id.et_l, R.id.et_l_1, R.id.et2_l};
        String[] values = {"幸福里自提点", "李四", "13800000008"};
        // The label ids are not the fields themselves. Each field is found as the second child of
        // its label's parent.
        for (int i = 0; i < labels.length; i++) {
            ((EditText) ((ViewGroup) team.findViewById(labels[i]).getParent()).getChildAt(1)).setText(values[i]);
        }

        tap(team.findViewById(R.id.add_img));
        Activity gallery = nextScreen();
        // choose picks the photo in the gallery screen, and returnTo hands it back. The form then
        // shows the image in place of its add button.
        choose(gallery, photo);
        returnTo(team, gallery);
        waitFor(() -> !team.findViewById(R.id.add_img).isShown());

        tap(team.findViewById(R.id.bnt_loc));
        PickerLocActivity picker = (PickerLocActivity) nextScreen();
        RecyclerView places = picker.findViewById(R.id.recyclerView);
        waitFor(() -> places.getAdapter().getItemCount() >= 6);
        tap(row(places, 0));
        returnTo(team, picker);
        // Both the hidden location button and the filled store text are waited on, because the
        // picked place supplies them.
        waitFor(() -> !team.findViewById(R.id.bnt_loc).isShown() && text(team, R.id.tv_store).length() > 0);
        assertEquals("南城服务站", text(team, R.id.tv_store));
        assertEquals("南城街道鸿福路106号鸿福广场", text(team, R.id.et4));

        tap(team.findViewById(R.id.tv_submit));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        PickUpBean held = RxHttp.postForm("free/freeStoreExtraction/judgeApplyExStore").asResponse(PickUpBean.class).blockingFirst();
        // Status 1, with the typed store and owner names, shows the server holds the application.
        // The town and zone come from the picked place, not from typed fields.
        assertEquals(1, held.getStatus());
        assertEquals("幸福里自提点|李四|鸿福社区|广东省东莞市南城街道", held.getStoreName() + "|" + held.getOwnerName() + "|"
                + held.getTown() + "|" + held.getZone());
        // The photo is stored as an upload path, which shows the file was sent.
        assertTrue(held.getPicUrl().startsWith("upload/"));
        // The result sheet's button closes the form.
        tap(dialogWith(R.id.bnt).findViewById(R.id.bnt));
        assertTrue(team.isFinishing());
    }
}
