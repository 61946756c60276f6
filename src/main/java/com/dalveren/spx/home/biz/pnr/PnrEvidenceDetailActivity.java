/*
 * Shows the evidence recorded for one PNR ticket. open() starts the screen with the ticket id as
 * an intent extra, and onCreate reads it back and requests the detail from the home network
 * service on an io thread. A strictly successful result is bound to the views on the main thread:
 * bindDetail fills the recipient fields and the photo grid, then hands off to bindSignature, which
 * loads the signature image with Glide. A loading indicator covers the whole request, and
 * autoDispose ties the subscription to the activity's lifecycle.
 */
package com.dalveren.spx.home.biz.pnr;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.HomeArrayResources;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.biz.pnr.bean.PnrEvidenceDetailBean;
import com.dalveren.spx.home.databinding.ActivityPnrEvidenceDetailBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * PNR证据详情页面
 */
public class PnrEvidenceDetailActivity extends BaseViewBindingActivity<ActivityPnrEvidenceDetailBinding> {
    /**
     * Hook checked at the top of each method through PatchProxy.proxy. When the call reports
     * isSupported, the method returns at once, or returns result.result, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PnrEvidenceDetailActivity";
    /**
     * Extra key shared by open() and loadFromIntent(). If the two differ, the detail is never
     * requested.
     */
    private static final String TICKET_ID = "PNR_TICKET_ID";

    public static void open(@NonNull Context context, @NonNull String ticketId) {
        // Static methods pass null as the instance and true as the static flag to the hook.
        if (PatchProxy.proxy(new Object[]{context, ticketId}, null, changeQuickRedirect, true, 19364, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PnrEvidenceDetailActivity.class);
        intent.putExtra(TICKET_ID, ticketId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 19365, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket both super.onCreate and the start of the load. The
        // load itself only starts here; its result arrives later on the main thread.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);
        loadFromIntent();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    public final void loadFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String stringExtra;
        // With no intent or no ticket id extra, nothing is requested and no toast appears. The
        // screen keeps whatever its layout shows.
        if (!(getIntent() == null || (stringExtra = getIntent().getStringExtra(TICKET_ID)) == null)) {
            loadEvidenceDetail(stringExtra);
        }
    }

    public final void loadEvidenceDetail(String ticketId) {
        if (PatchProxy.proxy(new Object[]{ticketId}, this, changeQuickRedirect, false, 19369, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shown before subscribing and hidden again in doFinally, which runs after success, error
        // or disposal.
        setLoadingVisible(true);
        addDisposables(HomeNetworkManager.getInstance().getDefaultService().getPnrEvidenceDetail(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19373, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe((Consumer<Result>) result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19372, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Binding requires isStrictSuccess. Any other result, including a looser
                    // success, only shows the generic net_error toast, and nothing is bound.
                    if (result.isStrictSuccess()) {
                        bindDetail((PnrEvidenceDetailBean) result.data);
                    } else {
                        ToastUtils.showShortToast(HomeStringIds.net_error);
                    }
                }, (Consumer<Throwable>) th -> {
                    // The error consumer never touches the activity, so it passes no instance to
                    // the hook.
                    if (PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 19371, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger2.error(TAG, "Failed to get pnr evidence detail", th);
                    // Thrown failures are logged with the throwable and use network_error. That is
                    // a different string from the unsuccessful-result branch.
                    ToastUtils.showShortToast(HomeStringIds.network_error);
                }));
    }

    /**
     * Runs only for a strictly successful response. The text fields are filled first and the
     * signature is bound last.
     */
    public final void bindDetail(@NonNull PnrEvidenceDetailBean pnrEvidenceDetailBean) {
        if (!PatchProxy.proxy(new Object[]{pnrEvidenceDetailBean}, this, changeQuickRedirect, false, 19367, new Class[]{PnrEvidenceDetailBean.class}, Void.TYPE).isSupported) {
            getBinding().commonTitle.setOnBackClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19374, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            });
            // Type and relationship codes are turned into display text by getRelationshipText.
            getBinding().tvRecipientType.setText(getRelationshipText(pnrEvidenceDetailBean.getRecipientType(), pnrEvidenceDetailBean.getRecipientRelationship()));
            getBinding().tvRecipientName.setText(pnrEvidenceDetailBean.getRecipientName());
            getBinding().tvRecipientDocument.setText(pnrEvidenceDetailBean.getRecipientDocument());
            // The received flag is shown as the yes or no string resource.
            getBinding().tvParcelReceived.setText(pnrEvidenceDetailBean.getRecipientReceived() ? HomeStringIds.yes : HomeStringIds.no);
            // When the image list is null, the photo section's visibility is not touched at all.
            // Only a list that is present decides between VISIBLE and GONE.
            if (pnrEvidenceDetailBean.getImageList() != null) {
                List<ShowImagesLayout.ImageInfo> arrayList = new ArrayList<>();
                for (String str : pnrEvidenceDetailBean.getImageList()) {
                    // Each stored path goes through ImageFileUtil.prefixPath before it is wrapped.
                    // Every image gets the same flags, true and false.
                    arrayList.add(new ShowImagesLayout.ImageInfo(ImageFileUtil.prefixPath(str), true, false));
                }
                // An empty list, for example one of size 0, hides the photo section instead of
                // showing an empty grid.
                if (!arrayList.isEmpty()) {
                    getBinding().clPhoto.setVisibility(View.VISIBLE);
                    getBinding().imagePickerLayout.setImages(arrayList);
                } else {
                    getBinding().clPhoto.setVisibility(View.GONE);
                }
            }
            bindSignature(pnrEvidenceDetailBean);
        }
    }

    public final void bindSignature(@NonNull PnrEvidenceDetailBean pnrEvidenceDetailBean) {
        if (!PatchProxy.proxy(new Object[]{pnrEvidenceDetailBean}, this, changeQuickRedirect, false, 19368, new Class[]{PnrEvidenceDetailBean.class}, Void.TYPE).isSupported) {
            // A null signature hides the section at once. A non-null one shows it first, and the
            // failure callback may hide it again.
            if (pnrEvidenceDetailBean.getReceiverSignature() != null) {
                getBinding().clReceiverSignature.setVisibility(View.VISIBLE);
                // centerInside scales the signature to fit ivSignature without cropping.
                Glide.with(this).load(ImageFileUtil.prefixPath(pnrEvidenceDetailBean.getReceiverSignature())).centerInside()
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Logger2.info(PnrEvidenceDetailActivity.TAG, "onResourceReady.");
                                // Returning false lets Glide go on and set the drawable on
                                // ivSignature.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Logger2.error(PnrEvidenceDetailActivity.TAG, "onLoadFailed. Failed to load signature", glideException);
                                // Hides the section that was made visible before the load, so a
                                // failed image leaves no empty frame.
                                PnrEvidenceDetailActivity.this.getBinding().clReceiverSignature.setVisibility(View.GONE);
                                // Returning false keeps Glide's own failure handling for the
                                // target.
                                return false;
                            }
                        })
                        .into(getBinding().ivSignature);
            } else {
                getBinding().clReceiverSignature.setVisibility(View.GONE);
            }
        }
    }

    // 1: buyer, 2: relationship list (1-based), 3: other relationship list, 4: seller
    public final String getRelationshipText(int type, int relationship) {
        // Returned unchanged when type is none of 1 to 4, or when the relationship index is out of
        // range. For example, type 2 with relationship 0 falls through to this value.
        String relationshipText = "";
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(relationship)}, this, changeQuickRedirect, false, 19370, new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both arrays are loaded on every call that gets past the hook, whichever branch is then
        // taken.
        String[] relationshipTypes = getResources().getStringArray(HomeArrayResources.relationship_type);
        String[] otherRelationshipTypes = getResources().getStringArray(HomeArrayResources.relationship_type_other_array_redirect);
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type == 4) {
                        // The seller case ignores relationship.
                        return getString(HomeStringIds.recipient_type_seller);
                    }
                } else if (relationship < otherRelationshipTypes.length) {
                    // The other-relationship list is indexed directly, so relationship 0 gives its
                    // first entry.
                    return otherRelationshipTypes[relationship];
                }
            } else if (1 <= relationship && relationship <= relationshipTypes.length) {
                // Shifts from 1-based to an array index. Relationship 1 gives
                // relationshipTypes[0], and relationship equal to the array length gives the last
                // entry.
                return relationshipTypes[relationship - 1];
            }
        } else {
            // The buyer case ignores relationship.
            relationshipText = getString(HomeStringIds.recipient_type_buyer_redirect);
        }
        return relationshipText;
    }
}
