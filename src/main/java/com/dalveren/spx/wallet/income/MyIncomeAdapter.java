/*
 * Binds each Section into one RecyclerView row. convert hands the row to bindSection, which fills
 * the header, rebuilds the child rows inside the list container, and then collapses the section.
 * An expandable header gets a click listener that keeps its own open/closed flag and routes each
 * tap through toggleSection to setExpanded. The header's value size and colour come from its
 * style. The default value and unit colours are cached on the adapter on first use, so rows that
 * need no tint can be reset after a recycled view was tinted. sectionStyle picks between a flat
 * list and a padded card look for the child rows.
 */
package com.dalveren.spx.wallet.income;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.WalletDrawables;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public class MyIncomeAdapter extends BaseQuickAdapter<Section, BaseViewHolder> {

    /**
     * Receives the item of a tapped child row; it is only wired up for items that report
     * isClickable.
     */
    public interface ActionListener {
        void onItemAction(SectionItem item);
    }

    /**
     * When null, no child row gets a click handler or shows the action icon.
     */
    public final ActionListener listener;
    public final SectionStyle sectionStyle;
    /**
     * Stays null until the first call to applyHeaderValueStyle, which fills this field and
     * defaultUnitColors from that row's own TextViews.
     */
    private ColorStateList defaultValueColors;
    private ColorStateList defaultUnitColors;

    /**
     * Builds an adapter with no listener and the DEFAULT style, so child rows are display-only.
     */
    public MyIncomeAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public MyIncomeAdapter(int layoutResId, ActionListener listener) {
        this(layoutResId, listener, SectionStyle.DEFAULT);
    }

    public MyIncomeAdapter(int layoutResId, ActionListener listener, @NonNull SectionStyle style) {
        super(layoutResId);
        this.listener = listener;
        this.sectionStyle = style;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Section item) {
        bindSection(helper.itemView, item);
    }

    /**
     * setExpanded runs last because it checks the container's child count, which bindSectionItems
     * has just rebuilt. Every bind therefore starts collapsed, and a section with no rows gets its
     * spacer hidden.
     */
    public final void bindSection(View itemView, Section section) {
        bindHeader(itemView, section);
        bindSectionItems(itemView, section);
        setExpanded(itemView, false);
    }

    public final void bindHeader(View itemView, Section section) {
        // With a null section or header the header views keep whatever a recycled row last showed.
        if (section == null || section.getHeader() == null) return;
        Header header = section.getHeader();
        TextView txtTitle = itemView.findViewById(WalletResourceIds.header_title);
        txtTitle.setText(header.getTitle());
        TextView txtValue = itemView.findViewById(WalletResourceIds.header_value);
        txtValue.setText(header.getValue());
        TextView txtUnit = itemView.findViewById(WalletResourceIds.header_unit);
        txtUnit.setText(header.getUnit());
        TextView txtDesc = itemView.findViewById(WalletResourceIds.header_desc);
        if (!TextUtils.isEmpty(header.getDesc())) {
            txtDesc.setVisibility(View.VISIBLE);
            txtDesc.setText(header.getDesc());
        } else {
            txtDesc.setVisibility(View.GONE);
        }

        // A section that is not expandable gets no arrow; bindSectionItems also hides its child
        // list.
        boolean isExpandable = section.isExpandable();
        ImageView expandIcon = itemView.findViewById(WalletResourceIds.expand_icon);
        expandIcon.setVisibility(isExpandable ? View.VISIBLE : View.GONE);
        View header_layout = itemView.findViewById(WalletResourceIds.header);
        applyHeaderValueStyle(itemView, header);
        if (isExpandable) {
            // Each click on the header flips the section between expanded and collapsed
            header_layout.setOnClickListener(new View.OnClickListener() {
                // Starts false to match the collapsed state that bindSection sets. A fresh
                // listener is made on each bind, so the flag resets along with the view. For
                // example, the first tap gives true (expand) and the second gives false
                // (collapse).
                boolean isExpand = false;

                @Override
                public void onClick(View v) {
                    isExpand = !isExpand;
                    toggleSection(MyIncomeAdapter.this, itemView, isExpand);
                }
            });
        }
    }

    /**
     * header.getStyle() and, when the style is coloured, header.getValue() are dereferenced
     * without checks, so both must be non-null.
     */
    public final void applyHeaderValueStyle(View view, Header header) {
        TextView txtValue = view.findViewById(WalletResourceIds.header_value);
        HeaderStyle style = header.getStyle();
        int defaultTextSize = TextSize.NORMAL.getSize();
        // Any value size other than LARGE, such as NORMAL, falls back to the NORMAL size in sp.
        int textSize = style.getValueSize().equals(TextSize.LARGE) ? TextSize.LARGE.getSize() : defaultTextSize;
        txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Colouring applies to both value and unit, so coloured ones share one colour.
        TextView txtUnit = view.findViewById(WalletResourceIds.header_unit);
        // The colours are captured once, from the first row styled, and then reused for every row.
        // This assumes all header layouts share the same default colours.
        if (defaultValueColors == null) {
            defaultValueColors = txtValue.getTextColors();
            defaultUnitColors = txtUnit.getTextColors();
        }
        if(!style.isValueColored()) {
            txtValue.setTextColor(defaultValueColors);
            txtUnit.setTextColor(defaultUnitColors);
            return;
        }
        int textColor;
        // A value such as "+12.50" gets color_19BC5C. "-3.00", "12.50" and any other text not
        // starting with "+" get incentive_color_3.
        if (header.getValue().startsWith("+")) {
            textColor = view.getResources().getColor(WalletColorRes.color_19BC5C);
        } else {
            textColor = view.getResources().getColor(WalletColorRes.incentive_color_3);
        }
        txtValue.setTextColor(textColor);
        txtUnit.setTextColor(textColor);
    }

    /**
     * Static bridge used by the header click listener to reach setExpanded on this adapter.
     */
    public static void toggleSection(MyIncomeAdapter thisAdapter, View itemView, boolean isExpand) {
        thisAdapter.setExpanded(itemView, isExpand);
    }

    /**
     * The arrow is updated even when there are no child rows. List visibility changes only when
     * rows exist; without rows the spacer is hidden.
     */
    public final void setExpanded(View itemView, boolean isExpand) {
        ImageView expandIcon = itemView.findViewById(WalletResourceIds.expand_icon);
        expandIcon.setImageResource(isExpand ? WalletDrawables.ic_arrow_up : WalletDrawables.ic_arrow_down);
        LinearLayout listContainer = itemView.findViewById(WalletResourceIds.list_container);
        View spacer = itemView.findViewById(WalletResourceIds.spacer);
        if (listContainer == null || listContainer.getChildCount() == 0) {
            if (spacer != null) {
                spacer.setVisibility(View.GONE);
            }
            return;
        }
        // The spacer and the list are always shown or hidden together when rows exist.
        if (isExpand) {
            spacer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.VISIBLE);
        } else {
            spacer.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the container first because a recycled row still holds the child views of its
     * previous section. Empty, null or non-expandable sections end up hidden with no rows, and the
     * section style is left untouched.
     */
    public final void bindSectionItems(View itemView, Section section) {
        LinearLayout listContainer = itemView.findViewById(WalletResourceIds.list_container);
        listContainer.removeAllViews();
        if (section == null
                || section.getItems() == null
                || section.getItems().isEmpty()
                || !section.isExpandable()) {
            listContainer.setVisibility(View.GONE);
            return;
        }
        // The style is applied only when rows will actually be drawn.
        applySectionStyle(itemView, sectionStyle);
        LayoutInflater inflater = LayoutInflater.from(listContainer.getContext());
        for (int i = 0; i < section.getItems().size(); i++) {
            final SectionItem item = section.getItems().get(i);
            // The row is inflated with no parent, so it carries no layout params from the XML.
            // Rows that are not last get new params below; the last row gets the container's
            // defaults when it is added.
            View view = inflater.inflate(WalletLayouts.my_income_section_item, null);
            TextView txtTitle = view.findViewById(WalletResourceIds.title);
            txtTitle.setText(item.getTitle());
            TextView txtValue = view.findViewById(WalletResourceIds.value);
            txtValue.setText(item.getValue());
            TextView txtDesc = view.findViewById(WalletResourceIds.desc);
            if (!TextUtils.isEmpty(item.getDesc())) {
                txtDesc.setVisibility(View.VISIBLE);
                txtDesc.setText(item.getDesc());
            } else {
                txtDesc.setVisibility(View.GONE);
            }
            // With three items, rows 0 and 1 get a 12dp bottom margin and row 2 gets none, so
            // there is no gap after the final row.
            if (i < section.getItems().size() - 1) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = UiUtils.dpToPx(itemView.getContext(), 12f);
                view.setLayoutParams(layoutParams);
            }

            // The action icon and click handler need both a clickable item and a listener. The
            // final local makes each lambda capture its own item.
            if (item.isClickable() && listener != null) {
                View imgAction = view.findViewById(WalletResourceIds.icon_action);
                imgAction.setVisibility(View.VISIBLE);
                view.setOnClickListener(v -> listener.onItemAction(item));
            }
            listContainer.addView(view);
        }
    }

    /**
     * Both branches set the radius, background and padding, so a recycled card never keeps the
     * other style's look. DEFAULT gives no radius, a white background and no padding. Any other
     * style gives a 4dp radius, color_F6F7F8 and 12dp padding on every side.
     */
    public final void applySectionStyle(View itemView, SectionStyle sectionStyle) {
        LinearLayout listContainer = itemView.findViewById(WalletResourceIds.list_container);
        CardView cardWrapper = itemView.findViewById(WalletResourceIds.card_wrapper);
        if (sectionStyle == SectionStyle.DEFAULT) {
            cardWrapper.setRadius(0);
            listContainer.setBackgroundColor(Color.WHITE);
            listContainer.setPadding(0, 0, 0, 0);
        } else {
            cardWrapper.setRadius(UiUtils.dpToPx(itemView.getContext(), 4f));
            listContainer.setBackgroundColor(itemView.getResources().getColor(WalletColorRes.color_F6F7F8));
            int padding12 = UiUtils.dpToPx(itemView.getContext(), 12f);
            listContainer.setPadding(padding12, padding12, padding12, padding12);
        }
    }
}
