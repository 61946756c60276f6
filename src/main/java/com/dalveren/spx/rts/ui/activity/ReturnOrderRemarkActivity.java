/*
 * Shows the proof recorded for a return order: a short list of labelled rows and up to three
 * photos, or an empty layout when there is nothing to show. It starts either from a
 * ReturnOrderBean passed in the intent, which is bound directly, or from a tracking number, which
 * loadData uses to fetch the order and bind it on success. bindRemarkData picks the rows by
 * outcome (failed result, on hold or delivered) using the build methods, and writes them into four
 * paired title and content views. It then passes the collected photo URLs to showPhotos and reads
 * the hasPhotos flag afterwards to decide what becomes visible.
 */
package com.dalveren.spx.rts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReturnOrderRemarkActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent keys shared by the launch methods and onCreate. The bean is read back with
     * getSerializableExtra and the tracking number with getStringExtra.
     */
    private static final String KEY_TRACKING_NUMBER = "tracking_number";

    private static final String KEY_RETURN_ORDER = "key_return_order_bean";
    @BindView(ViewIds.rl_empty_layout)
    public View rlEmptyLayout;

    @BindView(ViewIds.tv_photo_title)
    public TextView tvPhotoTitle;

    @BindView(ViewIds.ll_photo_proof)
    public LinearLayout llPhotoProof;

    /**
     * Title and content views are paired by index, four of each, which caps how many rows
     * bindRemarkData can show.
     */
    @BindViews({ViewIds.tv_title0, ViewIds.tv_title1, ViewIds.tv_title2, ViewIds.tv_title3})
    public List<TextView> tvTitleList;
    @BindViews({ViewIds.tv_content0, ViewIds.tv_content1, ViewIds.tv_content2, ViewIds.tv_content3})
    public List<TextView> tvContentList;

    @BindView(ViewIds.image_picker_layout)
    public ShowImagesLayout mShowImagesLayout;

    /**
     * Order being shown. It is set from the intent, or on the tracking-number path it is replaced
     * by the fetched data before binding.
     */
    public ReturnOrderBean returnOrder;
    public String trackingNumber;
    /**
     * 当前显示的是否是图片证明
     */
    public boolean hasPhotos = false;
    /**
     * URLs last collected by bindRemarkData. showPhotos looks at no more than the first three
     * entries.
     */
    public List<String> photoUrls = new ArrayList<>();

    /**
     * Starts the screen with an order already at hand, so onCreate binds it without any network
     * call.
     */
    public static void launchWithBean(Context context, @NonNull ReturnOrderBean returnOrder) {
        if (PatchProxy.proxy(new Object[]{context, returnOrder}, null, changeQuickRedirect, true, 18489, new Class[]{Context.class, ReturnOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnOrderRemarkActivity.class);
        intent.putExtra(KEY_RETURN_ORDER, returnOrder);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with only a tracking number, and onCreate then fetches the order through
     * loadData.
     */
    public static void launchWithTrackingNumber(Context context, String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{context, trackingNumber}, null, changeQuickRedirect, true, 18488, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnOrderRemarkActivity.class);
        intent.putExtra(KEY_TRACKING_NUMBER, trackingNumber);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18490, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_onhold_delivered_remark);
        ButterKnife.bind(this);

        returnOrder = (ReturnOrderBean) getIntent().getSerializableExtra(KEY_RETURN_ORDER);
        trackingNumber = getIntent().getStringExtra(KEY_TRACKING_NUMBER);

        // The bean wins when both extras are present. With neither extra, or with an empty
        // tracking number, nothing is bound or fetched.
        if (returnOrder != null) {
            bindRemarkData();
        } else if (!TextUtils.isEmpty(trackingNumber)) {
            loadData();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Builds on-hold rows in display order: the hold time only when the recipient has a positive
     * create time, the reason row always, and the remark only when non-empty. Because the reason
     * row is added even when its text is null, the list built here is never empty, so
     * bindRemarkData always counts status 3 as having content.
     */
    public final List<Pair<Integer, String>> buildOnHoldInfo(@NonNull ReturnOrderBean returnOrder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{returnOrder}, this, changeQuickRedirect, false, 18493, new Class[]{ReturnOrderBean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Pair<Integer, String>>) proxyResult.result;
        }
        List<Pair<Integer, String>> onHoldList = new ArrayList<>();
        RecipientBean recipientBean = returnOrder.getRecipient();
        if (recipientBean != null && recipientBean.getCreateTime() > 0) {
            onHoldList.add(Pair.create(StringResourceIds.on_hold_time, FormatUtils.formatUnixTime(recipientBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        }

        // The reason code is looked up in the on-hold config, and an unknown code leaves
        // reasonText null, which shows as empty content. Example: display code A and description B
        // give "[A] B", with the description picked by whether the language is English.
        OnHoldReasonItem onHoldReason = ConfigManager.getInstance().getOnHoldModel8().findItemByCode(returnOrder.getOnHoldReason());
        String reasonText = null;
        if (onHoldReason != null) {
            reasonText = "[" + onHoldReason.getDisplayCode() + "] "
                    + onHoldReason.getDescription(LanguageUtils.isEnglish());
        }
        onHoldList.add(Pair.create(StringResourceIds.on_hold_reason, reasonText));

        if (recipientBean != null && !TextUtils.isEmpty(recipientBean.getRemark())) {
            onHoldList.add(Pair.create(StringResourceIds.remark, recipientBean.getRemark()));
        }

        return onHoldList;
    }

    /**
     * Builds delivered rows. Recipient type and relationship come first, only when the type is
     * non-zero, and the relationship row is dropped when its configured name is empty; the remark
     * follows when non-empty. Unlike the on-hold list this one can be empty, for example type 0
     * with no remark.
     */
    public final List<Pair<Integer, String>> buildDeliveredInfo(@NonNull ReturnOrderBean returnOrder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{returnOrder}, this, changeQuickRedirect, false, 18494, new Class[]{ReturnOrderBean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Pair<Integer, String>>) proxyResult.result;
        }
        List<Pair<Integer, String>> deliveredList = new ArrayList<>();

        RecipientBean recipientBean = returnOrder.getRecipient();
        if (recipientBean != null) {
            if (recipientBean.getRecipientType() != 0) {
                deliveredList.add(Pair.create(StringResourceIds.recipient, getRecipientTypeText(recipientBean)));
                String relationship = ConfigManager.getInstance().getRecipientRelationName(recipientBean.getRecipientRelationship());
                if (!TextUtils.isEmpty(relationship)) {
                    deliveredList.add(Pair.create(StringResourceIds.recipient_relationship, relationship));
                }
            }
            if (!TextUtils.isEmpty(recipientBean.getRemark())) {
                deliveredList.add(Pair.create(StringResourceIds.remark, recipientBean.getRemark()));
            }
        }

        return deliveredList;
    }

    /**
     * Returns a new list on every call. A failed result never contributes photos, and a missing
     * recipient or URL list gives an empty list.
     */
    public final List<String> collectPhotoUrls(ReturnOrderBean returnOrder) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{returnOrder}, this, changeQuickRedirect, false, 18496, new Class[]{ReturnOrderBean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> photoUrls = new ArrayList<>();
        if (returnOrder.isFailResult()) {
            return photoUrls;
        }
        if (returnOrder.getRecipient() != null && returnOrder.getRecipient().getPhotoUrlList() != null) {
            photoUrls.addAll(returnOrder.getRecipient().getPhotoUrlList());
        }
        return photoUrls;
    }

    public final String getRecipientTypeText(RecipientBean recipientBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recipientBean}, this, changeQuickRedirect, false, 18495, new Class[]{RecipientBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The label comes from ProofRuleUtils, with this activity supplying the context.
        return ProofRuleUtils.getRecipientTypeLabel(this, recipientBean.getRecipientType());
    }

    /**
     * Expects returnOrder to be non-null; both callers set it before calling.
     */
    public final void bindRemarkData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<Pair<Integer, String>> onHoldInfo = null;
        // A failed result takes precedence over the status and shows only the failure reason. The
        // photo title text is left untouched in this branch.
        if (returnOrder.isFailResult()) {
            onHoldInfo = Collections.singletonList(Pair.create(StringResourceIds.failed_reason, returnOrder.getFailReason()));
        } else {
            // status 3: on hold, status 4: delivered
            switch (returnOrder.getStatus()) {
                case 3:
                    tvPhotoTitle.setText(StringResourceIds.photo_proof_of_on_hold);
                    onHoldInfo = buildOnHoldInfo(returnOrder);
                    break;
                case 4:
                    tvPhotoTitle.setText(StringResourceIds.photo_proof_of_delivery);
                    onHoldInfo = buildDeliveredInfo(returnOrder);
                    break;
                // Any other status leaves onHoldInfo null, so only photos can make the screen
                // non-empty.
                default:
                    break;
            }
        }

        boolean hasContent = false;
        if (onHoldInfo != null && !onHoldInfo.isEmpty()) {
            hasContent = true;
            // A list longer than the four bound views is cut to four. Pairs not reached keep the
            // visibility the layout gives them.
            int size = Math.min(onHoldInfo.size(), tvTitleList.size());
            for (int idx = 0; idx < size; ++idx) {
                tvTitleList.get(idx).setVisibility(View.VISIBLE);
                tvContentList.get(idx).setVisibility(View.VISIBLE);
                tvTitleList.get(idx)
                        .setText(onHoldInfo.get(idx).first);
                tvContentList.get(idx).setText(onHoldInfo.get(idx).second);
            }
        }

        // showPhotos must run before hasPhotos is read below, because it resets and recomputes
        // that flag.
        photoUrls = collectPhotoUrls(returnOrder);
        showPhotos(photoUrls);
        if (hasPhotos) {
            hasContent = true;
            tvPhotoTitle.setVisibility(View.VISIBLE);
            llPhotoProof.setVisibility(View.VISIBLE);
        }

        // The empty layout appears only when neither a row nor a photo was shown, and nothing here
        // hides it again.
        if (!hasContent) {
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading indicator stays visible until doFinally, which runs after success, after
        // error or on disposal of the subscription.
        setLoadingVisible(true);
        NetworkManager.getInstance()
                .getService()
                .getReturnOrderDetails(trackingNumber, ReturnRecipientUtils.getProofTypeForOrder(trackingNumber), null)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18500, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (PatchProxy.proxy(
                            new Object[]{result},
                            this,
                            changeQuickRedirect,
                            false,
                            18499,
                            new Class[]{Result.class},
                            Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    // Only a strict success replaces returnOrder and binds it. Any other result is
                    // handed to ApiErrorHelper and the screen stays unbound.
                    if (result.isStrictSuccess()) {
                        returnOrder = result.data;
                        bindRemarkData();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable},
                            null,
                            changeQuickRedirect,
                            true,
                            18498,
                            new Class[]{Throwable.class},
                            Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    // Request errors are logged and shown to the user, but nothing is bound, so
                    // the screen keeps its initial layout.
                    LegacyLogUtils.logFatal("ReturnOrderRemarkActivity", "loadData error " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * 显示图片
     */
    public final void showPhotos(List<String> photoUrls) {
        if (PatchProxy.proxy(new Object[]{photoUrls}, this, changeQuickRedirect, false, 18497, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.hasPhotos = false;
        // Only the first three entries are considered, and empty strings among them are skipped.
        // For example, ["", "a", "b", "c"] yields only a and b, and hasPhotos becomes true.
        int size = Math.min(photoUrls.size(), 3);
        List<ShowImagesLayout.ImageInfo> imageInfoList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(photoUrls.get(i))) {
                String photoUrl = photoUrls.get(i);
                ShowImagesLayout.ImageInfo imageInfo = new ShowImagesLayout.ImageInfo(ImageFileUtil.prefixPath(photoUrl), true);
                imageInfoList.add(imageInfo);
                this.hasPhotos = true;
            }
        }
        // setImages is called even when nothing was collected, in which case it receives an empty
        // list.
        mShowImagesLayout.setImages(imageInfoList);
    }
}
