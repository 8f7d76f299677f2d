package com.brivitia.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.domain.common.BaseBeans;
import com.brivitia.R;
import com.brivitia.host.AppTest;
import com.brivitia.module.GoodsBean;
import com.brivitia.ui.MainActivity;
import com.brivitia.ui.adapter.HomeProductAdapter;
import com.brivitia.ui.home.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnero.rxretrofit.utils.MyGson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/** What the home area's tests share: the home list, its rows and the screens it opens. */
abstract class HomeAppTest extends AppTest {

    /** The home tab's fragment. */
    static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** The home tab's product list, once its first page has come. */
    static RecyclerView homeList(MainActivity main) {
        waitFor(() -> home(main) != null);
        RecyclerView list = home(main).requireView().findViewById(R.id.mRecyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 10);
        return list;
    }

    /** The screen the app asks for next, once it has asked (some screens are asked for when a request answers). */
    static Activity nextScreen() throws ClassNotFoundException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity screen = next();
        frame();
        return screen;
    }

    static HomeProductAdapter products(RecyclerView list) {
        return (HomeProductAdapter) list.getAdapter();
    }

    /** The row view at an adapter position (the header is position 0), scrolled into view. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> {
            // Scrolling to the end of the list loads its next page.
            list.scrollToPosition(Math.min(position, list.getAdapter().getItemCount() - 1));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The signed-in user's cart as the server holds it. */
    static List<GoodsBean> serverCart() {
        BaseBeans<GoodsBean> cart = MyGson.jsonToList(
                RxHttp.postForm("free/homeShoppingCart/shoppingCarList").asString().blockingFirst(), GoodsBean.class);
        return cart.getData();
    }
}
