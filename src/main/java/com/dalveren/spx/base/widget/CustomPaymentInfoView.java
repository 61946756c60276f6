/*
 * Shows a payment record as a title, transaction id, amount and time, with an action button,
 * inflated from item_custom_payment. The constructor reads the four strings from XML attributes
 * before inflateViews finds the child views and passes the strings to the matching setters. Each
 * text setter hides its view for null or empty input and otherwise shows it with the text.
 * setCashInfo reuses those setters to reduce the view to a single cash amount.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.FormatUtils;

public class CustomPaymentInfoView extends LinearLayout {

    //标题
    public String title;
    /**
     * The three fields below and title hold only the attribute values; the later setters never
     * write to them.
     */
    public String transactionId;
    public String amount;
    public String time;

    public TextView titleView;
    public TextView transactionView;
    public TextView amountView;
    public TextView timeView;
    public TextView buttonView;


    public CustomPaymentInfoView(Context context) {
        this(context, null);
    }

    public CustomPaymentInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPaymentInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.CustomPaymentInfoView, defStyleAttr, 0);
        title = ta.getString(StyleableRes.CustomPaymentInfoView_item_title);
        transactionId = ta.getString(StyleableRes.CustomPaymentInfoView_item_transaction);
        amount = ta.getString(StyleableRes.CustomPaymentInfoView_item_amount);
        time = ta.getString(StyleableRes.CustomPaymentInfoView_item_time);
        ta.recycle();
        // Must run after the attributes are read, since it passes those fields to the setters.
        inflateViews(context,null);
    }

    public final void inflateViews(Context context, View view) {
        View inflate;
        inflate = LayoutInflater.from(context).inflate(LayoutIds.item_custom_payment, this, true);
        titleView = inflate.findViewById(ViewIds.tv_title);
        transactionView = inflate.findViewById(ViewIds.tv_transaction);
        amountView = inflate.findViewById(ViewIds.tv_amount);
        timeView = inflate.findViewById(ViewIds.tv_time);
        // This view's text is never set here; callers control only its visibility and click
        // listener.
        buttonView = inflate.findViewById(ViewIds.tv_action);
        setTitle(title);
        setTransactionId(transactionId);
        setAmount(amount);
        setTime(time);
    }

    /**
     * Like the other setters, this one makes the title visible again when given a non-empty value
     * after an empty value has hidden it.
     */
    public void setTitle(String value) {
        if(titleView == null){
            return;
        }
        if(TextUtils.isEmpty(value)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(value);
        }
    }

    /**
     * As in the other setters, the null guard makes a call a silent no-op when the view was not
     * found.
     */
    public void setTransactionId(String value) {
        if(transactionView == null){
            return;
        }
        if (TextUtils.isEmpty(value)) {
            transactionView.setVisibility(GONE);
        } else {
            transactionView.setVisibility(VISIBLE);
            transactionView.setText(value);
        }
    }

    public void setAmount(String value) {
        if(amountView == null){
            return;
        }
        if (TextUtils.isEmpty(value)) {
            amountView.setVisibility(GONE);
        } else {
            amountView.setVisibility(VISIBLE);
            amountView.setText(value);
        }
    }

    public void setTime(String value) {
        if(timeView == null){
            return;
        }
        if (TextUtils.isEmpty(value)) {
            timeView.setVisibility(GONE);
        } else {
            timeView.setVisibility(VISIBLE);
            timeView.setText(value);
        }
    }

    /**
     * Passes the value straight to View.setVisibility, so callers give VISIBLE, INVISIBLE or GONE.
     */
    public void setButtonVisibility(int visibility) {
        if (buttonView == null)
            return;
        buttonView.setVisibility(visibility);
    }

    public void setButtonAction(View.OnClickListener listener) {
        if (buttonView == null)
            return;
        buttonView.setOnClickListener(listener);
    }

    /**
     * The amount text is the cod_cash string, then ": ", then
     * FormatUtils.formatAmountTrimmed(cash). The empty strings passed to setTransactionId and
     * setTime hide those rows through their empty branch, and the button is hidden too. The title
     * is left untouched.
     */
    public void setCashInfo(double cash) {
        setAmount(getContext().getString(StringResourceIds.cod_cash) + ": " + FormatUtils.formatAmountTrimmed(cash));
        setTransactionId("");
        setTime("");
        setButtonVisibility(View.GONE);
    }
}
