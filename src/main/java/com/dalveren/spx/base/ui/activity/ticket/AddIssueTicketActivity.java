/*
 * Lets the user file an issue ticket against one shipment. It reads the order bean from the
 * launching intent, shows the buyer name, address and order number, and fetches any missing buyer
 * details from a service chosen by the account's function type. The user then picks an issue type,
 * writes a remark and attaches photos; the confirm button is enabled once both the remark and
 * issue type text are non-empty. On confirm, missing photo files are checked, the photos are
 * uploaded through ImageUploadUtils and turned into a JSON attachment list, and the ticket is sent
 * with createIssueTicket. Success posts an IssueNoticeEvent, opens the progress screen and
 * finishes.
 */
package com.dalveren.spx.base.ui.activity.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.issue.CreateIssueTicketParams;
import com.dalveren.spx.base.bean.issue.CreateIssueTicketResp;
import com.dalveren.spx.base.bean.issue.IssueTicketAttachment;
import com.dalveren.spx.base.bean.issue.IssueTicketOrderBean;
import com.dalveren.spx.base.bean.issue.IssueTicketParams;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.issue.IssueNoticeEvent;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.IssueTicketModel;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ImageUploadUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.IssueTypeRepository;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.p2p.bean.P2POrderBean;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddIssueTicketActivity extends BaseActivity {
    @BindView(ViewIds.common_title)
    public CommonTitle mCommonTitle;
    @BindView(ViewIds.tv_take_photo_tip)
    public TextView mTvTakePhotoTip;
    @BindView(ViewIds.tv_photo_required_mark)
    public TextView mTvPhotoRequiredMark;
    @BindView(ViewIds.tv_name_required_mark)
    public TextView mTvNameRequiredMark;
    @BindView(ViewIds.tv_buyer_name)
    public TextView mTvBuyerName;
    @BindView(ViewIds.tv_buyer_address)
    public TextView mTvBuyerAddress;
    @BindView(ViewIds.tv_order_number)
    public TextView mTvOrderNumber;
    @BindView(ViewIds.tv_remark_required_mark)
    public TextView mTvRemarkRequiredMark;
    @BindView(ViewIds.et_issue_type)
    public TextView mEtIssueType;
    @BindView(ViewIds.et_remark)
    public EditText mEtRemark;
    @BindView(ViewIds.tv_remark_count)
    public TextView mTvRemarkCount;
    @BindView(ViewIds.image_picker_layout)
    public ShowImagesLayout mShowImagesLayout;
    @BindView(ViewIds.tv_confirm)
    public PdaTextView mTvConfirm;

    public Unbinder unbinder;
    /**
     * Index of the checked issue type in the dialog, or -1 when nothing has been checked; it is
     * handed back to the adapter so the dialog reopens on the previous choice.
     */
    public int checkedIssueTypePos = -1;
    /**
     * Stays -1 until a type is checked in the dialog; submitTicket sends this value as it stands.
     */
    public int issueTypeCode = -1;
    /**
     * Set together with issueTypeCode; shown in the issue type field and stored as the order's
     * issue description after a successful submit.
     */
    public String issueTypeName = null;

    /**
     * Loaded lazily by chooseIssueType on first use; a null or empty list triggers a new load.
     */
    public List<ConfigType> issueTypes;

    /**
     * Current photo selection. Each selection change from the image layout replaces it with a new
     * list, and it is read by back handling, the missing-file check, upload and attachment naming.
     */
    public ArrayList<ExtraPhotoInfoBean> photos = new ArrayList<>();

    /**
     * Carries the shipment id and the extra photos that ImageUploadUtils uploads; created in
     * initFromIntent.
     */
    public IssueTicketModel issueTicketModel;
    public IssueTicketOrderBean orderBean;
    public ImageUploadUtils ticketRepository;
    /**
     * Becomes true only after the server reports a successful create.
     */
    public boolean submitted;

    /**
     * Puts the bean under the same extra key that initFromIntent reads back with
     * getSerializableExtra, so the bean is passed as a Serializable.
     */
    public static void start(Context context, IssueTicketOrderBean bean) {
        Intent intent = new Intent(context, AddIssueTicketActivity.class);
        intent.putExtra("issue_ticket_order", bean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle manager's begin and end calls bracket the whole creation, including view
        // binding and intent parsing.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_add_issue_ticket);
        // Binding has to happen before initFromIntent, which writes to the bound views and
        // installs listeners on them.
        unbinder = ButterKnife.bind(this);

        initFromIntent(getIntent());
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Fills in buyer details for the shipment. With function type three it asks the P2P service
     * for the order and also takes the order SN; otherwise it asks the driver service for the
     * delivery order. Either branch ends in bindOrderViews, and errors are only logged, which
     * leaves the intent's values on screen.
     */
    public void loadBuyerInfo(String shipmentId) {
        if (AccountManager.getInstance().isFunctionTypeThree()) {
            ServiceProvider.getInstance()
                    .getP2pService()
                    .getOrderDetail(shipmentId)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .as(autoDispose())
                    .subscribe((Consumer<Result<P2POrderBean>>) result -> {
                        // A non-strict result or absent buyer info leaves the bean and views
                        // untouched.
                        if (!result.isStrictSuccess() || result.data.getBuyerInfo() == null) {
                            return;
                        }
                        // Only non-empty values overwrite the bean, so blank server fields never
                        // erase names or addresses that came in with the intent.
                        if (!TextUtils.isEmpty(result.data.getBuyerInfo().getBuyerName())) {
                            orderBean.setBuyerName(result.data.getBuyerInfo().getBuyerName());
                        }
                        if (!TextUtils.isEmpty(result.data.getBuyerInfo().getBuyerAddress())) {
                            orderBean.setBuyerAddress(result.data.getBuyerInfo().getBuyerAddress());
                        }

                        // The order SN becomes spxTn, which bindOrderViews shows as the order
                        // number in this mode.
                        if (!TextUtils.isEmpty(result.data.getOrderInfo().getOrderSN())) {
                            orderBean.setSpxTn(result.data.getOrderInfo().getOrderSN());
                        }
                        bindOrderViews();
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LegacyLogUtils.logDebug(throwable.toString());
                        }
                    });
        } else {
            // The third argument is 2 when StringCheckUtil.isRtToNumber accepts the shipment id
            // and 1 otherwise.
            ServiceProvider.getInstance()
                    .getDriverService()
                    .getDeliveryOrderDetails("issue_ticket", shipmentId, StringCheckUtil.isRtToNumber(shipmentId) ? 2 : 1)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .as(autoDispose())
                    .subscribe((Consumer<Result<DeliveryOrderBean>>) deliveryParseResultResult -> {
                        if (!deliveryParseResultResult.isStrictSuccess()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(deliveryParseResultResult.data.getReceiverName())) {
                            orderBean.setBuyerName(deliveryParseResultResult.data.getReceiverName());
                        }
                        if (!TextUtils.isEmpty(deliveryParseResultResult.data.getReceiverAddress())) {
                            orderBean.setBuyerAddress(deliveryParseResultResult.data.getReceiverAddress());
                        }
                        bindOrderViews();
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LegacyLogUtils.logDebug(throwable.toString());
                        }
                    });
        }

    }

    /**
     * Rebuilds the layout's image list from the photo paths. At startup photos is empty, so this
     * hands the layout an empty list.
     */
    public final void refreshPhotos() {
        List<ShowImagesLayout.ImageInfo> imageList = new ArrayList<>();
        for (ExtraPhotoInfoBean photoInfoBean: photos) {
            imageList.add(new ShowImagesLayout.ImageInfo(photoInfoBean.getImagePath()));
        }
        mShowImagesLayout.setImageList(imageList, false);
    }

    public void initFromIntent(Intent intent) {
        // Without the extra the method returns at once: no listeners are installed, the model and
        // uploader stay null, and the confirm state is left as laid out.
        orderBean = (IssueTicketOrderBean) intent.getSerializableExtra("issue_ticket_order");
        if (orderBean == null) {
            return;
        }

        // The order number shows spxTn with function type three and the shipment id otherwise.
        // Both use the context-taking getters meant for display.
        if (AccountManager.getInstance().isFunctionTypeThree()) {
            mTvOrderNumber.setText(orderBean.getSpxTn(this));
        } else {
            mTvOrderNumber.setText(orderBean.getShipmentId(this));
        }

        ticketRepository = new ImageUploadUtils();

        // The model gets a delivery order whose tracking number is the shipment id.
        DeliveryOrderBean deliveryOrderBean = new DeliveryOrderBean();
        deliveryOrderBean.setTrackingNumber(orderBean.getShipmentId());

        issueTicketModel = new IssueTicketModel(orderBean.getShipmentId(), deliveryOrderBean);
        bindOrderViews();

        // Each edit updates the counter and re-checks whether confirm may be enabled; for example,
        // 12 characters show "12/255". The 255 is only displayed here, not enforced.
        mEtRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String count = s.length() + "/255";
                mTvRemarkCount.setText(count);
                refreshConfirmEnabled();
            }
        });

        // A remote lookup runs only when the name or the address is missing.
        if (TextUtils.isEmpty(orderBean.getBuyerAddress()) || TextUtils.isEmpty(orderBean.getBuyerName())) {
            loadBuyerInfo(orderBean.getShipmentId());
        }
        mCommonTitle.setOnBackClickListener(v -> AddIssueTicketActivity.this.onBackPressed());

        mShowImagesLayout.setImageChangeListener(new ImageSelectionCallback() {
            @Override
            public void onItemSelected(ShowImagesLayout.ImageInfo i) {
            }

            @Override
            public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> images, List<ShowImagesLayout.ImageInfo> newImages, int selectLimit) {
                // The whole list is rebuilt from the layout's current images, skipping null
                // entries. Each photo keeps its own coordinates when LocationUtils accepts them
                // and otherwise takes the last known location, along with its shooting time and
                // sort index.
                photos = new ArrayList<>();
                for (ShowImagesLayout.ImageInfo imageInfo : images) {
                    if(imageInfo == null) continue;
                    String path = ImageCompressUtils.getPathFromUri(AddIssueTicketActivity.this, imageInfo.getUri());
                    boolean validLocation = LocationUtils.isValidCoordinate(imageInfo.getLat(), imageInfo.getLng());
                    ExtraPhotoInfoBean bean = new ExtraPhotoInfoBean(
                            path,
                            validLocation ? imageInfo.getLat() : LocationUtils.getLastLatitude(),
                            validLocation ? imageInfo.getLng() : LocationUtils.getLastLongitude(),
                            imageInfo.getShootingTime(),
                            imageInfo.getSortIndex()
                    );
                    Logger2.info("AddIssueTicketActivity ExtraPhotoInfoBean:" + bean);
                    photos.add(bean);
                }
            }

            @Override
            public void onSizeChanged(int oldSize, int newSize) {

            }
        });
        // Runs after the listener is set, so the layout starts from the current, empty photo list.
        refreshPhotos();

        refreshConfirmEnabled();
    }

    @Override
    public void onBackPressed() {
        // As evaluated, the leave dialog opens when nothing has been submitted and either the
        // remark or the issue type text is non-empty, or whenever at least one photo is selected,
        // whatever the submitted flag.
        if (!submitted && (!TextUtils.isEmpty(mEtRemark.getText()) || !TextUtils.isEmpty(mEtIssueType.getText())) || photos.size() > 0) {
            showLeaveConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reuses the clock-out confirm layout. The button labelled stay only dismisses the dialog,
     * while leave dismisses it and finishes the activity without submitting.
     */
    public final void showLeaveConfirmDialog() {
        new FluentDialog(this, LayoutIds.dialog_confirm_clock_out)
                .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                .setTextResource(ViewIds.tv_message, StringResourceIds.hint_cancel_submitting_issue_ticket)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.stay)
                .setTextResource(ViewIds.tv_cancel, StringResourceIds.leave)
                .bindDismissClick(ViewIds.tv_confirm, null)
                .bindDismissClick(ViewIds.tv_cancel, v -> AddIssueTicketActivity.this.finish())
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the views after super.onDestroy.
        unbinder.unbind();
    }

    @OnClick(value = {ViewIds.tv_confirm, ViewIds.et_issue_type})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.tv_confirm) {
            // Returns early when the button is disabled. submitTicket disables it while a request
            // is in flight, so repeated taps do not start a second submission.
            if (!mTvConfirm.isEnabled()) {
                return;
            }
            // If every photo file is still present, the ticket is submitted. Otherwise the missing
            // entries are removed from the layout and a toast is shown, and the user has to
            // confirm again.
            ArrayList<Integer> missingPhotoIndices = ImageFileUtil.findMissingPhotoIndices(photos);
            if (missingPhotoIndices.size() == 0) {
                submitTicket();
            } else {
                ImageFileUtil.removeImages(missingPhotoIndices, mShowImagesLayout, 0);
                // 图片丢失
                ToastUtils.showShortToast(StringResourceIds.hint_photos_not_found);
            }
        } else if (viewId == ViewIds.et_issue_type) {
            chooseIssueType();
        }
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * The upload and the flatMap run on the io scheduler, and results are delivered on the main
     * thread. If the upload fails or returns no URLs, the attachment string stays null and the
     * ticket is still created without attachments. On success the ticket number, issue description
     * and rule are copied onto the order bean before it is passed to the progress screen.
     */
    @SuppressLint("CheckResult")
    public final void submitTicket() {
        mTvConfirm.setRefreshing(true);
        mTvConfirm.setEnabled(false);
        issueTicketModel.setExtraPhotos(photos);
        ticketRepository.uploadExtraPhotos(issueTicketModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(result -> {
                    String imageListStr = null;
                    // URLs are paired with photos by position: with three URLs, attachments 0 to 2
                    // take the image paths of photos 0 to 2, and "image.jpg" is used where a photo
                    // entry is null.
                    if (result.isStrictSuccess() && result.data.getUrlList().size() > 0) {
                        List<IssueTicketAttachment> listBody = new ArrayList<>();
                        String filename = "image.jpg";
                        for (int i = 0; i < result.data.getUrlList().size(); i++) {
                            IssueTicketAttachment attachment = new IssueTicketAttachment();
                            attachment.setUrl(result.data.getUrlList().get(i));
                            attachment.setFilename(photos.get(i) != null ? photos.get(i).getImagePath() : filename);
                            listBody.add(attachment);
                        }
                        imageListStr = JsonUtils.toJson(listBody);
                    }
                    // Sends the issue type code, the current remark, the JSON attachment list or
                    // null, the shipment id, and a fixed 1.
                    IssueTicketParams report = CreateIssueTicketParams.createTicket(issueTypeCode, mEtRemark.getText().toString(), imageListStr, orderBean.getShipmentId(), 1);
                    return ServiceProvider.getInstance().getDriverService().createIssueTicket(report);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setRefreshing(false);
                })
                .as(autoDispose())
                .subscribe(
                        (Consumer<Result<CreateIssueTicketResp>>) result -> {
                            if (result.isStrictSuccess()) {
                                ToastUtils.showShortToast(StringResourceIds.submit_success);
                                orderBean.setTicketNo(result.data.getTicketNo());
                                orderBean.setIssueDesc(issueTypeName);
                                orderBean.setRule(result.data.getRule());
                                // Marks the ticket as submitted before finishing, so the submitted
                                // check in back handling treats the screen as done.
                                submitted = true;
                                EventBus.getDefault().post(new IssueNoticeEvent());
                                IssueTicketProgressActivity.start(AddIssueTicketActivity.this, orderBean);
                                AddIssueTicketActivity.this.finish();
                            } else {
                                // A non-strict response leaves the screen open with its input
                                // intact for another try.
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        (Throwable e) -> {
                            LegacyLogUtils.logError("AddIssueTicketActivity", e);
                            ApiErrorHelper.showThrowable(e);
                        }
                );
    }

    /**
     * When the cached list is empty, it loads issue types behind a loading indicator and opens the
     * dialog only if the load succeeds. A failure shows the error and no dialog. Later calls reuse
     * the cache.
     */
    public final void chooseIssueType() {
        if (issueTypes == null || issueTypes.size() <= 0) {
            setLoadingVisible(true);
            IssueTypeRepository.getInstance().loadIssueTypes()
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> setLoadingVisible(false))
                    .as(autoDispose())
                    .subscribe((List<ConfigType> issueTypes) -> {
                        AddIssueTicketActivity.this.issueTypes = issueTypes;
                        showIssueTypeDialog();
                    }, (Throwable e) -> {
                        LegacyLogUtils.logError("AddIssueTicketActivity", e);
                        ApiErrorHelper.showThrowable(e);
                    });
        } else {
            showIssueTypeDialog();
        }
    }

    public final void showIssueTypeDialog() {
        // The adapter receives 2, the cached types and the previous checked position.
        SingleChoiceDialog<ConfigType> containerDialog = SingleChoiceDialog.create(this, new SingleConfigAdapter(2, issueTypes, checkedIssueTypePos));
        containerDialog.setTitleText(getString(StringResourceIds.select_issue_type));

        containerDialog.setConfirmListener(v -> containerDialog.dismiss());
        // The selection is recorded as soon as a row is checked, so the last checked type is kept
        // however the dialog is dismissed.
        containerDialog.setOnCheckedChangeListener((ConfigType type, int checkedPos) -> {
            LegacyLogUtils.logVerbose("onCheckedChanged: " + type + "， mCheckedPos=" + checkedPos);
            checkedIssueTypePos = checkedPos;
            issueTypeCode = type.getType();
            issueTypeName = type.getName();
        });
        // The chosen name is copied into the field only when one exists, so dismissing without a
        // choice leaves the field and the confirm state as they were.
        containerDialog.setOnDismissListener(dialog -> {
            if (!TextUtils.isEmpty(issueTypeName)) {
                mEtIssueType.setText(issueTypeName);
                refreshConfirmEnabled();
            }
        });
        containerDialog.show();
    }

    /**
     * Requires only non-empty remark and issue type text; photos are not part of this check.
     */
    public final void refreshConfirmEnabled() {
        boolean enabled = !TextUtils.isEmpty(mEtRemark.getText())
                && !TextUtils.isEmpty(mEtIssueType.getText());
        mTvConfirm.setEnabled(enabled);
    }

    /**
     * Called from initFromIntent and again after buyer details load. Empty names or addresses hide
     * their views, and with function type three a non-empty spxTn replaces the order number text.
     */
    public final void bindOrderViews() {
        if (TextUtils.isEmpty(orderBean.getBuyerName())) {
            mTvBuyerName.setVisibility(View.GONE);
        } else {
            mTvBuyerName.setVisibility(View.VISIBLE);
            mTvBuyerName.setText(orderBean.getBuyerName(this));
        }

        if (TextUtils.isEmpty(orderBean.getBuyerAddress())) {
            mTvBuyerAddress.setVisibility(View.GONE);
        } else {
            mTvBuyerAddress.setVisibility(View.VISIBLE);
            mTvBuyerAddress.setText(orderBean.getBuyerAddress(this));
        }
        if (AccountManager.getInstance().isFunctionTypeThree() && !TextUtils.isEmpty(orderBean.getSpxTn())) {
            mTvOrderNumber.setText(orderBean.getSpxTn(this));
        }
    }
}
