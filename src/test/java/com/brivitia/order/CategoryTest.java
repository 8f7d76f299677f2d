/*
 * Drives the category tab of the signed-in app, using the list and tap helpers it inherits from
 * ShopTest. The first test opens the tab from the bottom navigation and works through its three
 * lists: the top strip of categories, the left column of sub-categories, and the product list held
 * by the tab's first child fragment. It checks paging, switching sub-category and category, and
 * pull-down refresh. The second test picks a category from the home page's grid and checks that
 * the app moves to the category tab with that category's sub-categories.
 */
package com.brivitia.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitia.R;
import com.brivitia.ui.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class CategoryTest extends ShopTest {

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void subCategoriesShowTheirProductsPageByPage() throws Exception {
        signedIn("wx-user");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.navigation_category));
        Fragment category = main.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView strip = category.requireView().findViewById(R.id.recyclerview);
        RecyclerView left = category.requireView().findViewById(R.id.vertical_recycler);
        // The product list lives in a child fragment, and index 0 takes the first one the child
        // manager holds. That fragment must already have its view, or requireView throws.
        View productList = category.getChildFragmentManager().getFragments().get(0).requireView();
        RecyclerView products = productList.findViewById(R.id.recyclerView);
        // All three lists load on their own, so the test waits for one known name in each before
        // it reads their order.
        waitFor(() -> shown(products).contains("麒麟西瓜") && shown(strip).contains("肉禽蛋品") && shown(left).contains("进口水果"));
        // The newline-joined string checks that the three names come as consecutive lines in this
        // order, not just somewhere on screen.
        assertTrue(shown(strip).contains("新鲜水果\n蔬菜豆品\n肉禽蛋品"));
        assertTrue(shown(left).contains("时令鲜果\n热卖\n进口水果"));

        // 时令鲜果 holds twelve products: ten, then the rest as the list reaches its end.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) products.getAdapter();
        // Position 9 is the tenth and last row of the first page of ten, and reaching it is what
        // grows the adapter's data from 10 to 12.
        products.scrollToPosition(9);
        waitFor(() -> adapter.getData().size() == 12);
        // Index 11 is the last of the twelve, brought on screen so its name can be read.
        products.scrollToPosition(11);
        waitFor(() -> shown(products).contains("李子"));

        // Id 0 makes ShopTest.tap click the row itself rather than a view inside it.
        tap(left, "进口水果", 0);
        waitFor(() -> shown(products).contains("智利车厘子"));
        assertTrue(shown(products).contains("新西兰奇异果"));
        // The earlier sub-category's product must be gone, so the list was replaced, not appended
        // to.
        assertFalse(shown(products).contains("麒麟西瓜"));
        // Pulling down moves back to the sub-category above.
        ((SmartRefreshLayout) productList.findViewById(R.id.smartRefresh)).autoRefresh();
        waitFor(() -> shown(products).contains("麒麟西瓜"));

        // Another category from the strip: its own sub-categories, the first one's products.
        tap(strip, "蔬菜豆品", 0);
        waitFor(() -> shown(left).contains("叶菜") && shown(products).contains("菜心"));
        assertTrue(shown(left).contains("根茎菌菇"));
        // A product of the earlier category must be gone after the switch.
        assertFalse(shown(products).contains("智利车厘子"));
        // The end of 叶菜's list names the next sub-category, which has an icon text.
        products.scrollToPosition(products.getAdapter().getItemCount() - 1);
        waitFor(() -> shown(products).contains("上滑查看分类 根茎菌菇"));
    }

    @Test
    public void aCategoryPickedOnHomeOpensOnTheCategoryTab() throws Exception {
        signedIn("wx-user");
        MainActivity main = startApp();
        // The home page is awaited before use, since it is not looked up until it exists.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("f0");
        // The category grid in the home list's header.
        waitFor(() -> home.getView() != null && home.getChildFragmentManager().findFragmentByTag("home_category") != null);
        RecyclerView sorts = home.getChildFragmentManager().findFragmentByTag("home_category").requireView().findViewById(R.id.recyclerView);
        waitFor(() -> shown(sorts).contains("蔬菜豆品"));
        // The tap goes to the item_container view inside the row, not to the row itself.
        tap(sorts, "蔬菜豆品", R.id.item_container);

        // Each clause guards the next: the f1 page may not exist yet, then may have no view, and
        // only after both can its text be read.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f1") != null
                && main.getSupportFragmentManager().findFragmentByTag("f1").getView() != null
                && shown(main.getSupportFragmentManager().findFragmentByTag("f1").requireView()).contains("根茎菌菇"));
        // Home must no longer be shown, which proves the tab really switched.
        assertFalse(home.requireView().isShown());
        assertTrue(shown(main.getSupportFragmentManager().findFragmentByTag("f1").requireView()).contains("叶菜"));
    }
}
