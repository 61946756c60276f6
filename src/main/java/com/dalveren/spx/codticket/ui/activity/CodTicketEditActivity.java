/*
 * An Android screen for creating or editing a COD ticket. The caller passes an EditCodTicketModel
 * and two isDragonPay values through launch, which onCreate reads back before bindTicketInfo fills
 * the views. The user attaches photos and, depending on the feature toggle and isDragonPay, picks
 * one of three bank rows or types an account. Those choices feed updateSubmitButtons and the
 * checks in submitTicket. submitTicket compresses and uploads local photos, then creates or
 * updates the ticket through CodTicketNetwork, and on success opens the result screen. Every
 * method first calls PatchProxy.proxy; when that result isSupported, the method returns its value,
 * or returns at once if void, and skips its own body.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.RecentCodAccountStore;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.codticket.bean.CodTicketBean;
import com.dalveren.spx.codticket.bean.CreateTicketParams;
import com.dalveren.spx.codticket.bean.ITicketBean;
import com.dalveren.spx.codticket.bean.UpdateTicketParams;
import com.dalveren.spx.codticket.bean.spp.SppTicketBean;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.DrawableRes2;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.codticket.model.EditCodTicketModel;
import com.dalveren.spx.codticket.network.CodTicketNetwork;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener only for the three bank rows, which bindTicketInfo registers
 * with this. The submit buttons go through the ButterKnife-bound onViewClicked instead.
 */
public class CodTicketEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The float extra holding the minimum total amount for an isDragonPay submit. onCreate falls
     * back to 5000 when the extra is missing.
     */
    private static final String KEY_EDIT_COD_AMOUNT_DRAGON_PAY = "KEY_EDIT_COD_AMOUNT_DRAGON_PAY";
    /**
     * The extra holding the serialized EditCodTicketModel. onCreate finishes the screen when this
     * extra is absent.
     */
    private static final String KEY_EDIT_COD_TICKET_MODEL = "edit_cod_ticket_model";
    /**
     * Static hook consulted by every PatchProxy.proxy call in this class. The nested adapter
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ResourceIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ResourceIds.rl_container)
    public View mContainerView;
    @BindView(ResourceIds.et_bank_account)
    public EditText mEtBankAccount;
    @BindView(ResourceIds.rl_choose_bank_account)
    public RelativeLayout mRlChooseBankAccount;
    @BindView(ResourceIds.recycler_view)
    public RecyclerView mRvBankAccount;
    @BindView(ResourceIds.scrollView)
    public View mScrollView;
    @BindView(ResourceIds.image_picker_layout)
    public ShowImagesLayout mShowImagesLayout;
    @BindView(ResourceIds.tv_bank_account)
    public TextView mTvBankAccount;
    @BindView(ResourceIds.tv_bank_account_label_mark)
    public TextView mTvBankAccountLabelMark;
    @BindView(ResourceIds.tv_bdo_bank)
    public TextView mTvBdoBank;
    @BindView(ResourceIds.tv_cod_amount)
    public TextView mTvCodAmount;
    @BindView(ResourceIds.tv_cod_amount_label)
    public TextView mTvCodAmountLabel;
    @BindView(ResourceIds.tv_cod_num)
    public TextView mTvCodNum;
    @BindView(ResourceIds.tv_cod_num_label)
    public TextView mTvCodNumLabl;
    @BindView(ResourceIds.tv_metro_bank)
    public TextView mTvMetroBank;
    @BindView(ResourceIds.tv_others_bank)
    public TextView mTvOthersBank;
    @BindView(ResourceIds.tv_photo_hint)
    public TextView mTvPhotoHint;
    @BindView(ResourceIds.tv_station_name)
    public TextView mTvStationName;
    @BindView(ResourceIds.tv_status)
    public TextView mTvStatus;
    @BindView(ResourceIds.tv_submit)
    public TextView mTvSubmit;
    @BindView(ResourceIds.tv_submit_inner)
    public TextView mTvSubmitInner;
    /**
     * The ticket being edited. An empty ticket id means a new ticket, which submitTicket creates
     * instead of updating. onActivityResult replaces its order list.
     */
    public EditCodTicketModel ticketModel;
    /**
     * Holds the running submit chain. A new submit disposes any earlier one first, and onDestroy
     * disposes it too.
     */
    public Disposable submitDisposable;
    /**
     * Shown on the screen and copied into the result bean on success. It comes from the account
     * for a new ticket and from the model for an existing one.
     */
    public String stationName;
    /**
     * Read once from the intent. It decides whether the bank rows appear and whether the
     * minimum-amount check applies.
     */
    public boolean isDragonPay;
    public float dragonPayAmount;
    /**
     * Keyboard transition flag shared by the layout listener and the pre-draw listener. 0 means
     * idle. 1 means the keyboard was hidden and the outer button should show. 2 means the keyboard
     * was shown and the inner button should show.
     */
    public int scrollState = 0;
    /**
     * Index of the chosen bank row: 0, 1 or 2, or -1 for none. Under the special delivery toggle
     * without isDragonPay, submitting needs a value other than -1.
     */
    public int selectedBankIndex = -1;
    /**
     * Lists recent typed accounts under the account field. It is filled by showBankAccountList.
     */
    public BaseQuickAdapter<String, BaseViewHolder> bankAccountAdapter = new BankAccountAdapter();
    /**
     * Minimum change in the container bottom, in pixels, counted as the keyboard opening or
     * closing. bindTicketInfo overwrites the 200 with 100dp converted to pixels before the layout
     * listener is added.
     */
    public int scrollThresholdPx = 200;
    /**
     * The images the picker currently shows. A selection change replaces this whole list, and its
     * emptiness drives the photo hint and the submit checks.
     */
    public List<ShowImagesLayout.ImageInfo> selectedImages = new ArrayList();
    /**
     * The prefixed paths of the photos the ticket already had when the screen opened.
     * onViewClicked compares the current selection against them.
     */
    public List<String> photoPaths = new ArrayList();
    /**
     * Consecutive failed submits since the last time the cancel button was offered.
     */
    public int submitFailCount = 0;

    /**
     * Starts this screen. The "KEY_EDIT_COD_IS_DRAGON_PAY" literal must stay equal to the one
     * onCreate reads, or the flag silently falls back to false.
     */
    public static void launch(Context context, EditCodTicketModel ticketModel, boolean isDragonPay, float dragonPayAmount) {
        if (PatchProxy.proxy(new Object[]{context, ticketModel, new Byte(isDragonPay ? (byte) 1 : (byte) 0), new Float(dragonPayAmount)}, null, changeQuickRedirect, true, 920, new Class[]{Context.class, EditCodTicketModel.class, Boolean.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CodTicketEditActivity.class);
        intent.putExtra(KEY_EDIT_COD_TICKET_MODEL, ticketModel);
        intent.putExtra("KEY_EDIT_COD_IS_DRAGON_PAY", isDragonPay);
        intent.putExtra(KEY_EDIT_COD_AMOUNT_DRAGON_PAY, dragonPayAmount);
        context.startActivity(intent);
    }

    /**
     * Besides the loading view, makes both submit buttons unclickable while loading so a second
     * submit cannot start. The doFinally step of submitTicket turns this back off.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 929, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(visible);
        this.mTvSubmit.setClickable(!visible);
        this.mTvSubmitInner.setClickable(!visible);
    }

    /**
     * Shown after a submit returns a non-success result or fails with an error. Only the OK button
     * shows until the failure count reaches three.
     */
    public final void showSubmitFailedDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The count is kept across dialogs, so the cancel button shows on the 3rd, 6th, 9th
        // failure and so on, and the count resets each time it shows.
        this.submitFailCount++;
        FluentDialog fluentDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new).setTextResource(ResourceIds.tv_title, CodTicketStringIds.submitted_failed).setTextResource(ResourceIds.tv_message, CodTicketStringIds.msg_submit_again).setTextResource(ResourceIds.tv_confirm, CodTicketStringIds.ok).setViewVisibility(ResourceIds.divider_button, View.VISIBLE).setViewClickListener(ResourceIds.tv_confirm, null);
        // After three failures in a row, offer a cancel button that leaves the screen
        if (this.submitFailCount >= 3) {
            this.submitFailCount = 0;
            fluentDialog.setViewVisibility(ResourceIds.tv_cancel, View.VISIBLE).setTextResource(ResourceIds.tv_cancel, CodTicketStringIds.cancel).setViewClickListener(ResourceIds.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, CodTicketEditActivity.this, changeQuickRedirect, false, 943, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CodTicketEditActivity.this.finish();
                }
            });
        } else {
            fluentDialog.setViewVisibility(ResourceIds.tv_cancel, View.GONE);
        }
        fluentDialog.show();
    }

    /**
     * Writes a downscaled JPEG of a local image into the target file at quality 90. It runs on the
     * io thread inside the submit chain, and any exception ends up in the submit error handler.
     */
    public final void compressAndCopyImage(String imagePath, File file) throws Exception {
        if (PatchProxy.proxy(new Object[]{imagePath, file}, this, changeQuickRedirect, false, 936, new Class[]{String.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        BitmapFactory.Options imageBounds = ImageFileUtil.getImageBounds(imagePath);
        // The shorter side decides the scale. A 4000x3000 photo starts from 3000: after one
        // halving the factor is 2 and min is 1500, after two it is 4 and min is 750, so the loop
        // stops at 4.
        int min = Math.min(imageBounds.outHeight, imageBounds.outWidth);
        int inSampleSize = 1;
        // Double the sample size until the shorter side is at most 960px
        while (min > 960) {
            inSampleSize *= 2;
            min /= 2;
        }
        // The load skips both memory and disk caches and uses 1/inSampleSize as the size
        // multiplier, 0.25 in the example above.
        ImageFileUtil.saveBitmapAsJpeg(ImageLoaderUtils.getBitmapSync(BaseApplication.getApp(), imagePath, RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE).sizeMultiplier(1.0f / inSampleSize)), file, 90);
        LegacyLogUtils.logVerbose("copyAndCompressImage, target=" + file.getAbsolutePath() + ", inSampleSize=" + inSampleSize + ", file size=" + file.length());
    }

    /**
     * Used for photos whose path starts with "http". It fetches the image at full size and saves
     * it as a JPEG at quality 100, without the downscaling used for local files.
     */
    public final void downloadAndCopyImage(String imageUrl, File file) throws Exception {
        if (PatchProxy.proxy(new Object[]{imageUrl, file}, this, changeQuickRedirect, false, 935, new Class[]{String.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageFileUtil.saveBitmapAsJpeg(ImageLoaderUtils.getBitmapSync(BaseApplication.getApp(), imageUrl, RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)), file, 100);
    }

    /**
     * Maps a bank row index to the account string sent with the ticket. It returns null for -1,
     * one string each for 0 and 1, and the "others" string for 2 or any other value.
     */
    public final String getBankAccountText(int bankIndex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(bankIndex)}, this, changeQuickRedirect, false, 941, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (bankIndex == -1) {
            return null;
        }
        if (bankIndex != 0) {
            return bankIndex != 1 ? getString(CodTicketStringIds.text_dragon_pay_others_account) : getString(CodTicketStringIds.text_dragon_pay_bdo_account);
        }
        return getString(CodTicketStringIds.text_dragon_pay_metro_account);
    }

    /**
     * Always returns five entries to fill the five part arguments of uploadImages. It builds a
     * part for each of the first five paths and leaves the rest null, so two paths give parts at 0
     * and 1 and nulls at 2 to 4. Paths beyond the fifth are ignored.
     */
    public final MultipartBody.Part[] buildImageParts(List<String> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 933, new Class[]{List.class}, MultipartBody.Part[].class);
        if (proxyResult.isSupported) {
            return (MultipartBody.Part[]) proxyResult.result;
        }
        MultipartBody.Part[] parts = new MultipartBody.Part[5];
        for (int i = 0; i < 5; i++) {
            if (i < list.size()) {
                parts[i] = ImageFileUtil.buildPartAt(5, list.get(i), i);
            } else {
                parts[i] = null;
            }
        }
        return parts;
    }

    /**
     * Copies each non-empty path into the app files directory and returns the new absolute paths
     * in input order. Empty entries are dropped, so the result can be shorter than the input.
     */
    public final List<String> compressPhotos(List<String> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 934, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        ArrayList compressedPaths = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String photoPath = list.get(i);
            if (!TextUtils.isEmpty(photoPath)) {
                // The file name uses the input position, not the output position. Entries 0 and 2
                // with an empty entry 1 give files _1 and _3, and a later submit overwrites files
                // with the same names.
                String fileName = "cod_ticket_compressed_photo_" + (i + 1) + ".jpg";
                File file = new File(BaseApplication.getApp().getFilesDir(), fileName);
                try {
                    if (photoPath.startsWith("http")) {
                        downloadAndCopyImage(photoPath, file);
                    } else {
                        compressAndCopyImage(photoPath, file);
                    }
                    compressedPaths.add(file.getAbsolutePath());
                } catch (Exception e) {
                    LegacyLogUtils.logInfo("native compress image error!!", e);
                    // Rethrowing as an unchecked exception fails the Single from fromCallable, so
                    // one bad photo aborts the whole submit.
                    throw new RuntimeException(e);
                }
            }
        }
        return compressedPaths;
    }

    /**
     * Adds the uploaded URLs to the end of the given list and returns that same list. In
     * submitTicket this is the remoteUrls list, so existing remote photos come first and new
     * uploads follow. A result that is not a strict success throws, which sends the chain to the
     * error handler.
     */
    public final List<String> appendUploadedUrls(Result<UploadUrlInfo> result, List<String> list) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result, list}, this, changeQuickRedirect, false, 942, new Class[]{Result.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (result.isStrictSuccess()) {
            list.addAll(result.data.getUrlList());
            return list;
        }
        throw new Exception("Upload photo failed, code=" + result.retcode + ", msg=" + result.message);
    }

    /**
     * Called once from onCreate, after the extras are read. It fills the header fields and sets up
     * the bank choice or account field, the keyboard handling and the image picker. It ends by
     * running onPhotoCountChanged once so the submit buttons match the photos loaded in onCreate.
     */
    public final void bindTicketInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no ticket id this is a new ticket, so the title is a fixed string and the station
        // comes from the logged-in account. Otherwise the ticket id is the title and the station
        // comes from the model.
        if (TextUtils.isEmpty(this.ticketModel.getTicketId())) {
            if (AppEnvironment.isDriverOrVariantL()) {
                this.mCommonTitle.setCenterTitle(getString(CodTicketStringIds.new_ticket));
            } else {
                this.mCommonTitle.setCenterTitle(getString(CodTicketStringIds.title_cod_ticket));
            }
            this.stationName = AccountManager.getInstance().getStation();
        } else {
            this.mCommonTitle.setCenterTitle(this.ticketModel.getTicketId());
            this.stationName = this.ticketModel.getStationName();
        }
        if (AppEnvironment.isDriverOrVariantL()) {
            this.mTvCodNumLabl.setText(getString(CodTicketStringIds.number_of_order));
            this.mTvCodAmountLabel.setText(getString(CodTicketStringIds.total_amount));
        }
        this.mTvStationName.setText(this.stationName);
        this.mTvCodNum.setText(String.valueOf(this.ticketModel.getTotalOrder()));
        this.mTvCodAmount.setText(FormatUtils.formatAmount(this.ticketModel.getTotalAmount()));
        this.mTvStatus.setVisibility(View.GONE);
        // A fixed order list gets no arrow and no click handler. Otherwise tapping the order count
        // opens the order list for editing, and the edited list comes back through
        // onActivityResult.
        if (this.ticketModel.isFixedOrderList()) {
            this.mTvCodNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            this.mTvCodNum.setOnClickListener(null);
        } else {
            this.mTvCodNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableRes2.icon_arrow, 0);
            this.mTvCodNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, CodTicketEditActivity.this, changeQuickRedirect, false, 956, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Request code 103 is the one onActivityResult checks before reading
                    // "result_order_list".
                    CodOrderListActivity.startForResult(CodTicketEditActivity.this, 103, CodTicketEditActivity.this.ticketModel.getOrderList());
                }
            });
        }
        this.scrollThresholdPx = ViewUtils.dpToPx(this, 100.0f);
        // Under the special delivery toggle the typed account field is hidden. isDragonPay shows a
        // fixed account label. Otherwise the three bank rows appear, preselecting the index last
        // saved by submitTicket, or -1 when nothing was saved.
        if (FeatureToggles.isSpecialDeliveryEnabled()) {
            this.mEtBankAccount.setVisibility(View.GONE);
            if (this.isDragonPay) {
                this.mTvBankAccount.setVisibility(View.VISIBLE);
            } else {
                this.mTvBankAccountLabelMark.setVisibility(View.VISIBLE);
                this.mRlChooseBankAccount.setVisibility(View.VISIBLE);
                // A saved -1 marks no row active but still runs updateSubmitButtons through
                // selectBank.
                selectBank(CacheAccess.AppSettings.getBankOption(-1));
            }
        } else {
            // Without the toggle the editable account field starts with the model's bank account.
            setBankAccountText(this.ticketModel.getBankAccount());
        }
        this.mTvMetroBank.setOnClickListener(this);
        this.mTvBdoBank.setOnClickListener(this);
        this.mTvOthersBank.setOnClickListener(this);
        this.mRvBankAccount.setAdapter(this.bankAccountAdapter);
        this.bankAccountAdapter.bindToRecyclerView(this.mRvBankAccount);
        this.bankAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{baseQuickAdapter, view, new Integer(position)}, CodTicketEditActivity.this, changeQuickRedirect, false, 955, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Choosing a recent account copies it into the field with the cursor at its end,
                // then hides the keyboard.
                CodTicketEditActivity.this.setBankAccountText((String) baseQuickAdapter.getItem(position));
                ViewUtils.hideSoftInput(CodTicketEditActivity.this.mEtBankAccount);
            }
        });
        // A large change of the container's bottom means the soft keyboard was shown or hidden
        this.mContainerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, CodTicketEditActivity.this, changeQuickRedirect, false, 952, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // bottom and oldBottom are the new and old bottoms. An old bottom of 0 means this is the
                // first layout, which has nothing to compare against and is skipped.
                if (oldBottom != 0) {
                    // A shrink beyond the threshold is taken as the keyboard opening. For example,
                    // with a 100dp threshold of 300px, a bottom moving from 1800 to 1000 shrinks
                    // it by 800, so the inner submit button shows, the outer one hides and the
                    // recent account list is offered.
                    if (oldBottom - bottom > CodTicketEditActivity.this.scrollThresholdPx) {
                        CodTicketEditActivity.this.scrollState = 2;
                        // The visibility changes are posted rather than made inside the layout
                        // callback. scrollState stays nonzero until the pre-draw listener sees the
                        // buttons switched.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], CodTicketEditActivity.this, changeQuickRedirect, false, 954, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                CodTicketEditActivity.this.mTvSubmitInner.setVisibility(View.VISIBLE);
                                CodTicketEditActivity.this.mTvSubmit.setVisibility(View.GONE);
                                CodTicketEditActivity.this.showBankAccountList();
                            }
                        });
                    } else if (bottom - oldBottom > CodTicketEditActivity.this.scrollThresholdPx) {
                        CodTicketEditActivity.this.scrollState = 1;
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], CodTicketEditActivity.this, changeQuickRedirect, false, 953, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                CodTicketEditActivity.this.mTvSubmitInner.setVisibility(View.GONE);
                                CodTicketEditActivity.this.mTvSubmit.setVisibility(View.VISIBLE);
                                CodTicketEditActivity.this.mRvBankAccount.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
        // Skip drawing until the submit buttons have switched to the new keyboard state
        this.mContainerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], CodTicketEditActivity.this, changeQuickRedirect, false, 951, new Class[0], Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                // The pending state ends once the outer button's visibility matches it: visible
                // for state 1, hidden for state 2.
                boolean outerButtonVisible = CodTicketEditActivity.this.mTvSubmit.getVisibility() == View.VISIBLE;
                if ((CodTicketEditActivity.this.scrollState == 1 && outerButtonVisible) || (CodTicketEditActivity.this.scrollState == 2 && !outerButtonVisible)) {
                    CodTicketEditActivity.this.scrollState = 0;
                }
                // Returning false cancels this frame. Every draw is skipped while a keyboard
                // change is pending, which avoids a frame with the old button layout.
                return CodTicketEditActivity.this.scrollState == 0;
            }
        });
        // Only selection changes matter here. Item clicks and size changes are ignored.
        this.mShowImagesLayout.setImageChangeListener(new ImageSelectionCallback() {
            @Override
            public void onItemSelected(ShowImagesLayout.ImageInfo imageInfo) {
            }

            @Override
            public void onSizeChanged(int selectedSize, int expectedSize) {
            }

            @Override
            public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> images, List<ShowImagesLayout.ImageInfo> changedImages, int action) {
                // The field now points at the picker's own list, and each URI in it is rewritten
                // in place to a file path before the submit state is refreshed.
                CodTicketEditActivity.this.selectedImages = images;
                for (int i = 0; i < images.size(); i++) {
                    String filePath = ImageCompressUtils.getFilePath(CodTicketEditActivity.this, images.get(i).getUri());
                    CodTicketEditActivity.this.selectedImages.get(i).setUri(filePath);
                }
                CodTicketEditActivity.this.onPhotoCountChanged(CodTicketEditActivity.this.selectedImages.size());
            }
        });
        // Shows the photos loaded in onCreate. The false argument is passed as given to
        // ShowImagesLayout.
        this.mShowImagesLayout.setImageList(this.selectedImages, false);
        onPhotoCountChanged(this.selectedImages.size());
    }

    /**
     * Sets the inactive radio drawable on all three bank rows. The bounds must be set because
     * setCompoundDrawables, unlike the IntrinsicBounds variant, uses them as given.
     */
    public final void resetBankIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = getDrawable(DrawableRes2.icon_radio_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.mTvMetroBank.setCompoundDrawables(drawable, null, null, null);
        this.mTvBdoBank.setCompoundDrawables(drawable, null, null, null);
        this.mTvOthersBank.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Marks one row active and records the index, but does not clear the others, so callers reset
     * the icons first. An index outside 0 to 2, such as -1, marks nothing but is still stored and
     * rechecked.
     */
    public final void selectBank(int bankIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(bankIndex)}, this, changeQuickRedirect, false, 940, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = getDrawable(DrawableRes2.icon_radio_act);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (bankIndex == 0) {
            this.mTvMetroBank.setCompoundDrawables(drawable, null, null, null);
        } else if (bankIndex == 1) {
            this.mTvBdoBank.setCompoundDrawables(drawable, null, null, null);
        } else if (bankIndex == 2) {
            this.mTvOthersBank.setCompoundDrawables(drawable, null, null, null);
        }
        this.selectedBankIndex = bankIndex;
        updateSubmitButtons();
    }

    /**
     * Handles the order list edited on the screen opened with request code 103. The new list
     * replaces the model's orders, and the count and amount are recomputed from it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 928, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // A null order list leaves the model and the totals unchanged.
            if (resultCode == Activity.RESULT_OK && requestCode == 103) {
                ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("result_order_list");
                if (parcelableArrayListExtra != null) {
                    this.ticketModel.setOrderList(parcelableArrayListExtra);
                    this.mTvCodNum.setText(String.valueOf(this.ticketModel.getTotalOrder()));
                    this.mTvCodAmount.setText(FormatUtils.formatAmount(this.ticketModel.getTotalAmount()));
                }
            }
        }
    }

    /**
     * Reads the extras before binding, so bindTicketInfo sees the model and the isDragonPay
     * values. The ActivityLifecycleManager begin and end calls wrap the whole creation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 921, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(bundle);
            setContentView(LayoutIds.activity_cod_ticket_edit);
            ButterKnife.bind(this);
            this.ticketModel = (EditCodTicketModel) getIntent().getSerializableExtra(KEY_EDIT_COD_TICKET_MODEL);
            this.isDragonPay = getIntent().getBooleanExtra("KEY_EDIT_COD_IS_DRAGON_PAY", false);
            // 5000 is the default when the caller supplied no amount. It serves as the minimum
            // total in submitTicket and is passed on to the result screen.
            this.dragonPayAmount = getIntent().getFloatExtra(KEY_EDIT_COD_AMOUNT_DRAGON_PAY, 5000.0f);
            EditCodTicketModel editCodTicketModel = this.ticketModel;
            // Without a model the screen cannot work. It shows an internal error toast and
            // finishes without binding any views' data.
            if (editCodTicketModel != null) {
                if (editCodTicketModel.getPhotoList() != null) {
                    for (String str : this.ticketModel.getPhotoList()) {
                        // Each stored photo path is prefixed once and added both to the picker
                        // list and to photoPaths. Both lists start with the same entries in the
                        // same order.
                        this.selectedImages.add(new ShowImagesLayout.ImageInfo(ImageFileUtil.prefixPath(str), true, false));
                        this.photoPaths.add(ImageFileUtil.prefixPath(str));
                    }
                }
                bindTicketInfo();
            } else {
                ToastUtils.showShortToast(CodTicketStringIds.internal_error);
                finish();
            }
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 922, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Stops an in-flight submit so its callbacks do not touch this finished screen.
            DisposableUtils.dispose(this.submitDisposable);
        }
    }

    /**
     * Handles both submit buttons, the outer one and the inner one shown while the keyboard is
     * open.
     */
    @OnClick
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 927, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            if (id == ResourceIds.tv_submit || id == ResourceIds.tv_submit_inner) {
                // When ImageFileUtil.findNewImageIndices, given the current images and the
                // original photo paths, returns any indices, those images are removed from the
                // picker and a toast is shown instead of submitting. The user has to tap again.
                ArrayList<Integer> findNewImageIndices = ImageFileUtil.findNewImageIndices(this.selectedImages, this.photoPaths);
                if (findNewImageIndices.size() == 0) {
                    submitTicket();
                } else {
                    ImageFileUtil.removeImages(findNewImageIndices, this.mShowImagesLayout, 0);
                    ToastUtils.showShortToast(CodTicketStringIds.hint_photos_not_found);
                }
            }
        }
    }

    /**
     * Both buttons stay enabled whatever the state. Only the activated look shows completeness, so
     * a tap on an inactive button still reaches submitTicket, whose own checks show the fill hint.
     */
    public final void setSubmitButtonsActivated(boolean activated) {
        if (!PatchProxy.proxy(new Object[]{new Byte(activated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 926, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.mTvSubmit.setEnabled(true);
            this.mTvSubmit.setActivated(activated);
            this.mTvSubmitInner.setEnabled(true);
            this.mTvSubmitInner.setActivated(activated);
        }
    }

    public final void setBankAccountText(String accountText) {
        if (!PatchProxy.proxy(new Object[]{accountText}, this, changeQuickRedirect, false, 924, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.mEtBankAccount.setText(accountText);
            // Puts the cursor after the text. Null text places it at 0.
            this.mEtBankAccount.setSelection(accountText != null ? accountText.length() : 0);
        }
    }

    /**
     * The count is not used. Any change just re-evaluates the submit buttons from selectedImages.
     */
    public final void onPhotoCountChanged(int photoCount) {
        if (!PatchProxy.proxy(new Object[]{new Integer(photoCount)}, this, changeQuickRedirect, false, 930, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            updateSubmitButtons();
        }
    }

    /**
     * Runs after the keyboard opens. It shows the recent accounts and scrolls so the list stays in
     * view. With no recents it hides the list and scrolls back 58dp.
     */
    public final void showBankAccountList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 937, new Class[0], Void.TYPE).isSupported) {
            List<String> recentList = RecentCodAccountStore.getRecentList();
            if (recentList.isEmpty()) {
                this.mRvBankAccount.setVisibility(View.GONE);
                this.mScrollView.scrollBy(0, ViewUtils.dpToPx(this, -58.0f));
                return;
            }
            this.mRvBankAccount.setVisibility(View.VISIBLE);
            this.bankAccountAdapter.replaceData(recentList);
            // Scroll distance is 34dp per entry minus 42dp. Three entries scroll 60dp down, and
            // one entry scrolls 8dp up.
            this.mScrollView.scrollBy(0, ViewUtils.dpToPx(this, (recentList.size() * 34) - 42));
        }
    }

    /**
     * Checks the inputs, then builds one Single that uploads new photos and creates or updates the
     * ticket. The whole chain runs on the io scheduler and delivers results on the main thread.
     */
    @SuppressLint({"AutoDispose"})
    public final void submitTicket() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 931, new Class[0], Void.TYPE).isSupported) {
            boolean hasPhotos = !this.selectedImages.isEmpty();
            // Under the special delivery toggle without isDragonPay, both a photo and a chosen
            // bank are required. In every other case only a photo is required.
            if (FeatureToggles.isSpecialDeliveryEnabled() && !this.isDragonPay ? !(hasPhotos & (this.selectedBankIndex != -1)) : !hasPhotos) {
                ToastUtils.showShortToast(getString(CodTicketStringIds.text_dragon_pay_submit_fill_hint));
                return;
            }
            // An isDragonPay submit under the toggle also needs a model total of at least
            // dragonPayAmount. The toast shows that limit truncated to an int, so 5000.75 shows as
            // 5000.
            if (FeatureToggles.isSpecialDeliveryEnabled() && this.isDragonPay && this.ticketModel.getTotalAmount() < ((double) this.dragonPayAmount)) {
                ToastUtils.showShortToast(getString(CodTicketStringIds.text_dragon_pay_submit_limit_hint, new Object[]{Integer.valueOf((int) this.dragonPayAmount)}));
                return;
            }
            // Any earlier chain is disposed before the new one is stored in submitDisposable.
            DisposableUtils.dispose(this.submitDisposable);
            setLoadingVisible(true);
            // Images are split by isUrl: remote URLs are sent as they are, and local paths go
            // through compressPhotos and uploadImages.
            final ArrayList remoteUrls = new ArrayList();
            final ArrayList localPaths = new ArrayList();
            for (int i = 0; i < this.selectedImages.size(); i++) {
                if (this.selectedImages.get(i).isUrl()) {
                    remoteUrls.add(this.selectedImages.get(i).getUri());
                } else {
                    localPaths.add(this.selectedImages.get(i).getUri());
                }
            }
            // Local photos are compressed and uploaded first; their URLs are appended to the remote ones
            Single flatMap = localPaths.isEmpty() ? Single.just(remoteUrls) : Single.fromCallable(new Callable<List<String>>() {
                @Override
                public List<String> call() throws Exception {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localPaths}, CodTicketEditActivity.this, changeQuickRedirect, false, 950, new Class[]{List.class}, List.class);
                    if (proxyResult.isSupported) {
                        return (List) proxyResult.result;
                    }
                    return CodTicketEditActivity.this.compressPhotos(localPaths);
                }
            }).flatMap(new Function<List<String>, SingleSource<List<String>>>() {
                @Override
                public SingleSource<List<String>> apply(List<String> list) throws Exception {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{remoteUrls, list}, CodTicketEditActivity.this, changeQuickRedirect, false, 948, new Class[]{List.class, List.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource) proxyResult.result;
                    }
                    // Only the compressed local photos are uploaded, at most five per request.
                    MultipartBody.Part[] buildImageParts = CodTicketEditActivity.this.buildImageParts(list);
                    return CodTicketNetwork.shared().getProxiedService().uploadImages(buildImageParts[0], buildImageParts[1], buildImageParts[2], buildImageParts[3], buildImageParts[4]).map(new Function<Result<UploadUrlInfo>, List<String>>() {
                        @Override
                        public List<String> apply(Result<UploadUrlInfo> result) throws Exception {
                            PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{remoteUrls, result}, CodTicketEditActivity.this, changeQuickRedirect, false, 949, new Class[]{List.class, Result.class}, List.class);
                            if (proxyResult2.isSupported) {
                                return (List) proxyResult2.result;
                            }
                            // The uploaded URLs are added to remoteUrls, so the list reaching the
                            // next step holds remote photos first, then new ones.
                            return CodTicketEditActivity.this.appendUploadedUrls(result, remoteUrls);
                        }
                    });
                }
            });
            final String bankAccountText;
            // Without the toggle, the typed account is saved to the recent list before the submit
            // result is known, even if it is empty. An empty field is sent as "".
            if (!FeatureToggles.isSpecialDeliveryEnabled()) {
                String typedAccount = this.mEtBankAccount.getText().toString();
                RecentCodAccountStore.addRecent(typedAccount, false);
                bankAccountText = TextUtils.isEmpty(this.mEtBankAccount.getText()) ? "" : this.mEtBankAccount.getText().toString();
            } else {
                // Under the toggle the account text is a fixed isDragonPay string or the text for
                // the chosen bank row.
                bankAccountText = this.isDragonPay ? getString(CodTicketStringIds.text_dragon_pay) : getBankAccountText(this.selectedBankIndex);
            }
            int bankIndex = this.selectedBankIndex;
            // A chosen bank row is remembered for the next time bindTicketInfo preselects one.
            if (bankIndex != -1) {
                CacheAccess.AppSettings.setBankOption(bankIndex);
            }
            this.submitDisposable = flatMap.flatMap(new Function<List<String>, SingleSource<Result<SppTicketBean>>>() {
                @Override
                public SingleSource<Result<SppTicketBean>> apply(List<String> list) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bankAccountText, list}, CodTicketEditActivity.this, changeQuickRedirect, false, 947, new Class[]{String.class, List.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource) proxyResult.result;
                    }
                    // Prefixes are removed from every photo address before it is put in the
                    // request, and the same list goes into both parameter objects.
                    ArrayList<String> stripPrefixes = ImageFileUtil.stripPrefixes(list);
                    CreateTicketParams createTicketParams = new CreateTicketParams(CodTicketEditActivity.this.ticketModel.getOrderIdList(), stripPrefixes, bankAccountText);
                    UpdateTicketParams updateTicketParams = new UpdateTicketParams(CodTicketEditActivity.this.ticketModel.getTicketId(), CodTicketEditActivity.this.ticketModel.getOrderIdList(), stripPrefixes, bankAccountText);
                    // An empty ticket id creates a new ticket and any other id updates the
                    // existing one. Both parameter objects are built, but only one is sent.
                    if (TextUtils.isEmpty(CodTicketEditActivity.this.ticketModel.getTicketId())) {
                        if (!AppEnvironment.isDriverFunctionDefault()) {
                            if (!AppEnvironment.isDriverOrVariantL()) {
                                if (FeatureToggles.isSpecialDeliveryEnabled()) {
                                    // The ticket type is set only when neither driver check holds
                                    // and the toggle is on: 3 with isDragonPay, 1 without. Every
                                    // other create leaves the type unset.
                                    createTicketParams.setTicketType(CodTicketEditActivity.this.isDragonPay ? 3 : 1);
                                    return (SingleSource) CodTicketNetwork.shared().getPlainService().createTicket(createTicketParams);
                                }
                                return (SingleSource) CodTicketNetwork.shared().getPlainService().createTicket(createTicketParams);
                            }
                        }
                        return (SingleSource) CodTicketNetwork.shared().getPlainService().createTicket(createTicketParams);
                    }
                    if (!AppEnvironment.isDriverFunctionDefault()) {
                        if (!AppEnvironment.isDriverOrVariantL()) {
                            return (SingleSource) CodTicketNetwork.shared().getPlainService().updateTicket(updateTicketParams);
                        }
                    }
                    return (SingleSource) CodTicketNetwork.shared().getPlainService().updateTicket(updateTicketParams);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], CodTicketEditActivity.this, changeQuickRedirect, false, 946, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    CodTicketEditActivity.this.setLoadingVisible(false);
                }
            }).subscribe(new Consumer<Result<SppTicketBean>>() {
                @Override
                public void accept(Result<SppTicketBean> result) {
                    if (PatchProxy.proxy(new Object[]{result}, CodTicketEditActivity.this, changeQuickRedirect, false, 945, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On a strict success the tab update events are posted, the returned bean is
                    // given status 1 and this screen's station name, and the result screen
                    // replaces this one.
                    if (result.isStrictSuccess()) {
                        EventBus.getDefault().post(new TabUpdateEvent(101, 101));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 111));
                        ((ITicketBean) result.data).setStatus(1);
                        ((ITicketBean) result.data).setStationName(CodTicketEditActivity.this.stationName);
                        // The type 3 marker is applied only when the bean is a CodTicketBean, to
                        // match the type used on create.
                        if (CodTicketEditActivity.this.isDragonPay && (result.data instanceof CodTicketBean) && FeatureToggles.isSpecialDeliveryEnabled()) {
                            ((CodTicketBean) result.data).setTicketType(3);
                        }
                        // dragonPayAmount is passed on to the result screen along with the bean.
                        CodTicketResultActivity.start(CodTicketEditActivity.this, (ITicketBean) result.data, CodTicketEditActivity.this.dragonPayAmount);
                        CodTicketEditActivity.this.finish();
                        return;
                    }
                    // A response that arrived but did not succeed is reported and then counted
                    // like a thrown error.
                    ApiErrorHelper.reportResult(result);
                    CodTicketEditActivity.this.showSubmitFailedDialog();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{th}, CodTicketEditActivity.this, changeQuickRedirect, false, 944, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        // Covers network errors, upload failures thrown by appendUploadedUrls, and
                        // compression failures thrown by compressPhotos.
                        LegacyLogUtils.logFatal("submit cod ticket fail: " + th);
                        ApiErrorHelper.showThrowable(th);
                        CodTicketEditActivity.this.showSubmitFailedDialog();
                    }
                }
            });
        }
    }

    /**
     * Keeps the buttons' activated look in line with the checks in submitTicket. The photo hint
     * shows whenever no photo is selected.
     */
    public final void updateSubmitButtons() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 925, new Class[0], Void.TYPE).isSupported) {
            boolean complete = !this.selectedImages.isEmpty();
            this.mTvPhotoHint.setVisibility(complete ? View.GONE : View.VISIBLE);
            boolean completeWithBank = false;
            // Under the toggle without isDragonPay, a chosen bank is also required, so photos with
            // a bank index of -1 leave the buttons inactive.
            if (FeatureToggles.isSpecialDeliveryEnabled() && !this.isDragonPay) {
                if (complete & (this.selectedBankIndex != -1)) {
                    completeWithBank = true;
                }
                complete = completeWithBank;
            }
            setSubmitButtonsActivated(complete);
        }
    }

    /**
     * Rows of recently used accounts, each with a clear icon. Item clicks are handled in
     * bindTicketInfo.
     */
    public static class BankAccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BankAccountAdapter() {
            super(LayoutIds.item_cod_bank_account);
        }

        @Override
        public void convert(@NonNull final BaseViewHolder baseViewHolder, final String account) {
            if (!PatchProxy.proxy(new Object[]{baseViewHolder, account}, this, changeQuickRedirect, false, 918, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
                baseViewHolder.setText(ResourceIds.tv_title, account);
                baseViewHolder.getView(ResourceIds.iv_clear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{account, baseViewHolder, view}, BankAccountAdapter.this, changeQuickRedirect, false, 919, new Class[]{String.class, BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Clearing removes the account from the stored recents and from this list.
                        RecentCodAccountStore.removeRecent(account);
                        int layoutPosition = baseViewHolder.getLayoutPosition();
                        // getLayoutPosition returns RecyclerView.NO_POSITION, which is -1, when
                        // the holder is not laid out, so no row is removed then.
                        if (layoutPosition >= 0) {
                            BankAccountAdapter.this.remove(layoutPosition);
                        }
                        // The list hides itself once the last account is cleared.
                        if (BankAccountAdapter.this.getData().isEmpty()) {
                            BankAccountAdapter.this.getRecyclerView().setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Bank row clicks: all icons are reset first so only the tapped row shows as active.
     */
    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 938, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            if (id == ResourceIds.tv_metro_bank) {
                resetBankIcons();
                selectBank(0);
            } else if (id == ResourceIds.tv_bdo_bank) {
                resetBankIcons();
                selectBank(1);
            } else if (id == ResourceIds.tv_others_bank) {
                resetBankIcons();
                selectBank(2);
            }
        }
    }

    /**
     * The ActivityLifecycleManager calls bracket the superclass restart, as onResume and onStart
     * do below.
     */
    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 959, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    /**
     * The resume is bracketed by the ActivityLifecycleManager begin and end calls.
     */
    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 960, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    /**
     * The start is bracketed by the ActivityLifecycleManager begin and end calls.
     */
    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 958, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }
}
