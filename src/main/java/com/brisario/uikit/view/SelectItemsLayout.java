/*
 * Shows a chain of selection levels as a vertical list, one row per level, each holding an id, a
 * hint and the chosen text. init adds the root level and stores the row-click listener; each
 * addData fills in the current last level and appends a blank one. Clicking a row clears its text,
 * drops every later level and reports the row, so the user can choose again from there. When
 * selection is enabled, the row just above the last shows a button whose clicks go through a
 * separate listener.
 */
package com.brisario.uikit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.uikit.R;

import java.util.ArrayList;

@SuppressWarnings("All")
public class SelectItemsLayout extends RecyclerView {

    /**
     * Called after later levels were removed, so position is also the index of the last level.
     */
    public interface OnClickListener {
        void onClick(SelectItemsLayout.SelectAdapter adapter, Bean bean, int position);
    }

    public interface OnClickListenerBnt {
        void onClick(BaseQuickAdapter adapter, Bean bean, int position);
    }

    private final float itemHeightDp = 40;
    private final float pointSizeDp = 7;
    private final float itemPaddingLeftDp = 25;
    private final float linePaddingLeftDp = 28;

    /**
     * Converted once at construction; convert reuses these pixel values for every row.
     */
    private final int itemHeightPx = ConvertUtils.dp2px(itemHeightDp);
    private final int pointSizePx = ConvertUtils.dp2px(pointSizeDp);
    private final int itemPaddingLeftPx = ConvertUtils.dp2px(itemPaddingLeftDp);
    private final int linePaddingLeftPx = ConvertUtils.dp2px(linePaddingLeftDp);

    private Context mContext;

    private SelectAdapter selectAdapter;
    /**
     * Ordered list of levels; every mutation re-submits it with setNewData so the list redraws.
     */
    private final ArrayList<Bean> beans = new ArrayList<>();
    private SelectItemsLayout.OnClickListener onClickListener;

    private final int pointSelectedBg = R.drawable.shape_00c800_circle;
    private final int pointSelectingBg = R.drawable.shape_white_line_00c800_circle;

    private final int tvColorSelected = Color.parseColor("#454545");
    private final int tvColorSelecting = Color.parseColor("#00C800");
    private final int lineColor = Color.parseColor("#CC00C800");

    private OnClickListenerBnt onClickListenerBnt;

    public SelectItemsLayout(Context context) {
        super(context);
        init();
    }

    public SelectItemsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectItemsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by all three constructors; the adapter and both click handlers are wired here, so the
     * public init overloads only add data.
     */
    private void init() {
        mContext = getContext();
        selectAdapter = new SelectAdapter();
        setLayoutManager(new LinearLayoutManager(mContext));
        setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked level loses its text so it becomes the pending level again.
                Bean bean = beans.get(position);
                bean.setText(null);

                // drop every level after the clicked one
                for (int i = beans.size() - 1; i > position; i--) {
                    // Removing from the end keeps remaining indices stable; e.g. four levels and a
                    // click on position 1 remove indices 3 and then 2, leaving two.
                    beans.remove(i);
                }
                selectAdapter.setNewData(beans);
                if (onClickListener != null)
                    onClickListener.onClick(selectAdapter, beans.get(position), position);
            }
        });
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() != R.id.bnt)
                    return;
                if (onClickListenerBnt == null)
                    return;
                // The button is visible only on the second-to-last row, so this bean is the most
                // recently completed level.
                Bean bean = (Bean) selectAdapter.getData().get(position);
                onClickListenerBnt.onClick(adapter, bean, position);
            }
        });
    }

    /**
     * Each init call appends another root level rather than resetting the list, and replaces the
     * row-click listener.
     */
    public void init(String id, SelectItemsLayout.OnClickListener onClickListener) {
        init(id, null, null, onClickListener);
    }

    /**
     * The second argument is the preset text; the hint stays null, so the default prompt applies.
     */
    public void init(String id, String text, SelectItemsLayout.OnClickListener onClickListener) {
        init(id, null, text, onClickListener);
    }

    public void init(String id, String hint, String text, SelectItemsLayout.OnClickListener onClickListener) {
        beans.add(new Bean(id, hint, text));
        selectAdapter.setNewData(beans);
        this.onClickListener = onClickListener;
    }

    public void setListener(OnClickListenerBnt onClickListenerBnt) {
        this.onClickListenerBnt = onClickListenerBnt;
    }

    /**
     * Only stores the flag; rows already bound keep their button visibility until they are bound
     * again.
     */
    public void setCanSelected(boolean canSelected) {
        if (selectAdapter != null) selectAdapter.setCanSelected(canSelected);
    }

    /**
     * Needs at least one level, so init must run first; on an empty list get(-1) throws. Fills the
     * current last level's text and appends a blank level whose hint falls back to the default.
     */
    public void addData(String id, final String text) {
        beans.get(beans.size() - 1).setText(text);
        beans.add(new Bean(id));
        selectAdapter.setNewData(beans);
    }

    public void addData(String id, String hint, final String text) {
        Bean bean = beans.get(beans.size() - 1);
        bean.setText(text);
        bean.setHint(hint);
        beans.add(new Bean(id));
        selectAdapter.setNewData(beans);
    }

    public class SelectAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {

        private boolean isCanSelected;

        public boolean isCanSelected() {
            return isCanSelected;
        }

        public void setCanSelected(boolean canSelected) {
            isCanSelected = canSelected;
        }

        SelectAdapter() {
            super(R.layout.item_select_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean item) {
            View view = helper.getView(R.id.lay_item_select_text);
            View line = helper.getView(R.id.lay_line);
            View lay_text = helper.getView(R.id.lay_text);

            // Row size is written into the existing layout params on each bind, fixing every row
            // at itemHeightPx.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = itemHeightPx;

            line.setPadding(linePaddingLeftPx, 0, 0, 0);
            lay_text.setPadding(itemPaddingLeftPx, 0, 0, 0);

            View v_item_select_text = helper.getView(R.id.v_item_select_text);
            ViewGroup.LayoutParams layoutParams_v_item_select_text = v_item_select_text.getLayoutParams();
            layoutParams_v_item_select_text.width = pointSizePx;
            layoutParams_v_item_select_text.height = pointSizePx;

            TextView textView = helper.getView(R.id.tv_item_select_text);
            textView.setPadding(itemPaddingLeftPx, 0, 0, 0);
            // Cleared first because holders are recycled; text is set only when non-empty, so null
            // or empty text shows the hint in the selecting color.
            textView.setText(null);
            textView.setHint(item.getHint());
            textView.setHintTextColor(tvColorSelecting);
            textView.setTextColor(tvColorSelected);

            if (!TextUtils.isEmpty(item.getText())) textView.setText(item.getText());

            // The first row blanks line_one and the last row blanks line_two, so the connector
            // runs only between rows; a single row shows neither.
            if (getData().size() > 1) {
                if (helper.getAdapterPosition() == 0) {
                    helper.setBackgroundColor(R.id.line_one, Color.WHITE);
                    helper.setBackgroundColor(R.id.line_two, lineColor);
                } else {
                    if (helper.getAdapterPosition() + 1 == getData().size()) {
                        helper.setBackgroundColor(R.id.line_one, lineColor);
                        helper.setBackgroundColor(R.id.line_two, Color.WHITE);
                    } else {
                        helper.setBackgroundColor(R.id.line_one, lineColor);
                        helper.setBackgroundColor(R.id.line_two, lineColor);
                    }
                }
            } else {
                helper.setBackgroundColor(R.id.line_one, Color.WHITE);
                helper.setBackgroundColor(R.id.line_two, Color.WHITE);
            }

            // In this library the setGone flag means visible, so the button starts hidden and is
            // shown only on the second-to-last row when isCanSelected is true.
            helper.setGone(R.id.bnt, false);
            // E.g. with three rows, row 1 gets the button and a filled dot, row 2 the outlined
            // pending dot, and row 0 a filled dot.
            if (helper.getAdapterPosition() + 2 == getData().size()) {
                helper.addOnClickListener(R.id.bnt);
                helper.setGone(R.id.bnt, isCanSelected);
                helper.setBackgroundRes(R.id.v_item_select_text, pointSelectedBg);
            } else if (helper.getAdapterPosition() + 1 == getData().size()) {
                helper.setBackgroundRes(R.id.v_item_select_text, pointSelectingBg);
            } else {
                helper.setBackgroundRes(R.id.v_item_select_text, pointSelectedBg);
            }
        }
    }

    /**
     * Constructors are package-private, so levels are created only through this layout.
     */
    public class Bean {
        private String id;
        private String hint;
        private String text;

        Bean(String id) {
            this.id = id;
        }

        Bean(String id, String hint, String text) {
            this.id = id;
            this.hint = hint;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHint() {
            // A null hint falls back to a fixed default prompt; an empty string is returned as is.
            return hint == null ? "请选择" : hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
