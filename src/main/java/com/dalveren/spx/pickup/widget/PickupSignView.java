/*
 * Shows one or two signature pads for pickup proof, tracks whether each pad's required signature
 * (and, for the first pad, the signatory name) is present, and saves the drawn signatures as
 * images onto a task. bind() stores the role pair and proof rule, chooses which panes show and
 * recomputes all state. The draw, clear, rewrite and text-change listeners wired in initViews feed
 * updateFirstState and updateSecondState, which set the per-pane flags and call
 * updateCompleteState; that method notifies SignCallback only when the combined flag changes.
 * uploadSignatures later saves each visible pad and writes the resulting paths onto the
 * ProofDataSetter by role. The role-dependent methods read signHelper and proofRule, which only
 * bind sets.
 */
package com.dalveren.spx.pickup.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.helper.ProofSignatureType;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.model.ProofDataSetter;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Role codes used throughout are 1 seller, 2 driver, 3 station, 4 transferor and 5 receiver, as
 * getRoleName maps them; the first pane shows signHelper.getCategory() and the second shows
 * signHelper.getSignatureGroup().
 */
public class PickupSignView extends ConstraintLayout {
    /**
     * Handle passed to every PatchProxy.proxy call below; when the proxy reports isSupported, the
     * method body is skipped and the proxy's result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True once the first pane needs nothing more: either its role is optional, or it has a stroke
     * and any needed signatory name. Set only by updateFirstState.
     */
    public boolean firstComplete = false;
    /**
     * Set true by the first pad's onDraw callback and false by onCleared; it is how
     * updateFirstState knows a stroke exists.
     */
    public boolean firstDrawn;
    public boolean secondComplete = false;
    public boolean secondDrawn;
    /**
     * Last combined value reported through SignCallback; because it starts false, the callback
     * first fires when both panes become complete, and then again only on each change.
     */
    public boolean allComplete = false;

    /**
     * Whether the signatory name field is shown; when true, the name is copied onto the task on
     * upload and can be required for the first pane.
     */
    public boolean signatoryVisible;
    /**
     * Source of the first-pane role (getCategory), the second-pane role (getSignatureGroup) and
     * the pane count (getDisplayGroup).
     */
    public ProofSignatureType signHelper;
    public ProofRuleItem proofRule;
    /**
     * Toggled by the expand icon click; both panes start expanded.
     */
    public boolean firstExpanded = true;
    public boolean secondExpanded = true;
    public View signatoryLayout;
    public EditText signatoryEdit;
    public View firstSignLayout;
    public ImageView firstSignImage;
    public TextView firstSignText;
    public TextView firstRewriteText;
    public TextView firstRequireText;
    public PaletteView firstSignView;
    public ImageView firstExpandIcon;
    public View firstExpandLayout;
    public View firstDivider;
    public TextView firstBgText;
    public View secondSignLayout;
    public ImageView secondSignImage;
    public TextView secondSignText;
    public TextView secondRewriteText;
    public TextView secondRequireText;
    public PaletteView secondSignView;
    public ImageView secondExpandIcon;
    public View secondExpandLayout;
    public View secondDivider;
    public TextView secondBgText;
    /**
     * Picks the event-key family in trackSignEvent: 0 uses the pickup keys, 2 the quick-pickup
     * keys, and 1 or 3 the proof keys; other values log nothing.
     */
    public int signMode;

    /**
     * Copied from getDisplayGroup in bind; 1 shows only the first pane, 2 shows both, and any
     * other value hides both and makes uploadSignatures save nothing.
     */
    public int signCount;
    public SignCallback signCallback;
    public RewriteCallback rewriteCallback;

    public PickupSignView(Context context) {
        this(context, null);
    }

    public PickupSignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the layout is inflated and listeners are wired for every
     * way the view is created.
     */
    public PickupSignView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    // Static accessors used by the listeners and callbacks below.
    public static boolean setFirstDrawn(PickupSignView view, boolean drawn) {
        view.firstDrawn = drawn;
        return drawn;
    }

    public static TextView getFirstBgText(PickupSignView view) {
        return view.firstBgText;
    }

    public static boolean isSignatoryVisible(PickupSignView view) {
        return view.signatoryVisible;
    }

    public static EditText getSignatoryEdit(PickupSignView view) {
        return view.signatoryEdit;
    }

    public static TextView getFirstRewriteText(PickupSignView view) {
        return view.firstRewriteText;
    }

    /**
     * Lets the anonymous listeners trigger the first-pane recompute; it goes through PatchProxy
     * first, like the instance methods.
     */
    public static void refreshFirstState(PickupSignView view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 25937, new Class[]{PickupSignView.class}, Void.TYPE).isSupported) {
            return;
        }
        view.updateFirstState();
    }

    public static boolean setSecondDrawn(PickupSignView view, boolean drawn) {
        view.secondDrawn = drawn;
        return drawn;
    }

    public static TextView getSecondBgText(PickupSignView view) {
        return view.secondBgText;
    }

    public static TextView getSecondRewriteText(PickupSignView view) {
        return view.secondRewriteText;
    }

    public static void refreshSecondState(PickupSignView view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 25938, new Class[]{PickupSignView.class}, Void.TYPE).isSupported) {
            return;
        }
        view.updateSecondState();
    }

    public static ProofSignatureType getSignHelper(PickupSignView view) {
        return view.signHelper;
    }

    /**
     * Used by the upload callbacks to route a saved image path to the task setter that matches a
     * role code.
     */
    public static void applyPhotoPath(PickupSignView view, int signType, ProofDataSetter task, String photoPath) {
        if (PatchProxy.proxy(new Object[]{view, signType, task, photoPath}, null, changeQuickRedirect, true, 25939, new Class[]{PickupSignView.class, Integer.TYPE, ProofDataSetter.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.assignPhotoPath(signType, task, photoPath);
    }

    /**
     * Computed live from the two flags, unlike allComplete, which only changes inside
     * updateCompleteState.
     */
    public boolean isBothComplete() {
        return firstComplete && secondComplete;
    }

    /**
     * Maps a role code to a task setter: seller goes to the seller path, driver and transferor
     * both go to the driver path, and station and receiver both go to the receiver path. For
     * example, code 4 calls setDriverPhotoPath; codes outside 1 to 5 leave the task untouched.
     */
    public final void assignPhotoPath(int signType, ProofDataSetter task, String photoPath) {
        if (!PatchProxy.proxy(new Object[] {signType, task, photoPath}, this, changeQuickRedirect, false, 25924, new Class[]{Integer.TYPE, ProofDataSetter.class, String.class}, Void.TYPE).isSupported) {
            switch (signType) {
                case 1:
                    task.setSellerPhotoPath(photoPath);
                    return;
                case 2:
                    task.setDriverPhotoPath(photoPath);
                    return;
                case 3:
                case 5:
                    task.setReceiverPhotoPath(photoPath);
                    return;
                case 4:
                    task.setDriverPhotoPath(photoPath);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The required marker of each pane follows isSignRequired for that pane's role, so optional
     * roles hide it with GONE. Both markers are set even when the second pane is hidden.
     */
    public final void updateRequireLabels(ProofSignatureType signatureType, ProofRuleItem proofRuleItem) {
        if (!PatchProxy.proxy(new Object[] {signatureType, proofRuleItem}, this, changeQuickRedirect, false, 25921, new Class[]{ProofSignatureType.class, ProofRuleItem.class}, Void.TYPE).isSupported) {
            // The required marker shows only for required roles.
            this.firstRequireText.setVisibility(isSignRequired(signatureType.getCategory(), proofRuleItem) ? View.VISIBLE : View.GONE);
            this.secondRequireText.setVisibility(isSignRequired(signatureType.getSignatureGroup(), proofRuleItem) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Saves the visible pads as images and returns a Single of a Result that holds the same task
     * with its photo paths and signatory filled in, or a failed Result with the failing save's
     * retcode and message.
     */
    public Single<Result<ProofDataSetter>> uploadSignatures(final ProofDataSetter task) {
        String fileBase;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {task}, this, changeQuickRedirect, false, 25925, new Class[]{ProofDataSetter.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // File names are built from the role name. For example, category 1 gives
        // "pickup_seller_signature.jpg"; when the task-id prefix toggle is on and the task is a
        // PickupPickupTaskModel whose upload order type is not 100, the name becomes the pickup
        // task id, an underscore, then that name.
        if (this.signCount == 1) {
            String signData = "pickup_" + getRoleName(this.signHelper.getCategory()) + "_signature.jpg";
            if (!FeatureToggles.isTaskIdPrefixEnabled() || !(task instanceof PickupPickupTaskModel) || ((PickupPickupTaskModel) task).getUploadImageOrderType() == 100) {
                fileBase = signData;
            } else {
                fileBase = ((PickupPickupTaskModel) task).getPickupTaskIdCompat() + "_" + signData;
            }
            // saveImage is given whether the role is required, and map turns its Result of a path
            // into a Result of the task.
            return this.firstSignView.saveImage(fileBase, isSignRequired(this.signHelper.getCategory(), this.proofRule)).map(new Function<Result<String>, Result<ProofDataSetter>>() {
                @Override
                public Result<ProofDataSetter> apply(Result<String> result) throws Exception {
                    if (result.isSuccess()) {
                        PickupSignView pickupSignView = PickupSignView.this;
                        PickupSignView.applyPhotoPath(pickupSignView, PickupSignView.getSignHelper(pickupSignView).getCategory(), task, result.data);
                        // The signatory name is copied only when the field is shown; otherwise the
                        // task's signatory is left as it was.
                        if (PickupSignView.isSignatoryVisible(PickupSignView.this)) {
                            task.setSignatory(PickupSignView.getSignatoryEdit(PickupSignView.this).getText().toString());
                        }
                        return new Result<>(task);
                    }
                    // Failure keeps the save's code and message but carries no task.
                    return new Result<>(null, result.retcode, result.message);
                }
            });
        }
        // Same naming rule as the single-pane case, applied to both role names with one shared
        // task-id prefix.
        if (this.signCount == 2) {
            String firstSignData = "pickup_" + getRoleName(this.signHelper.getCategory()) + "_signature.jpg";
            String receiverSignData = "pickup_" + getRoleName(this.signHelper.getSignatureGroup()) + "_signature.jpg";
            if (FeatureToggles.isTaskIdPrefixEnabled() && task instanceof PickupPickupTaskModel && ((PickupPickupTaskModel) task).getUploadImageOrderType() != 100) {
                String pickTaskId = ((PickupPickupTaskModel) task).getPickupTaskIdCompat();
                firstSignData = pickTaskId + "_" + firstSignData;
                receiverSignData = pickTaskId + "_" + receiverSignData;
            }
            // zipWith runs both saves and calls the combiner only after each Single has emitted;
            // if either Single signals an error instead of a Result, the zipped Single errors too.
            return this.firstSignView.saveImage(firstSignData, isSignRequired(this.signHelper.getCategory(), this.proofRule)).zipWith(this.secondSignView.saveImage(receiverSignData, isSignRequired(this.signHelper.getSignatureGroup(), this.proofRule)), new BiFunction<Result<String>, Result<String>, Result<ProofDataSetter>>() {
                @Override
                public Result<ProofDataSetter> apply(Result<String> result, Result<String> result2) throws Exception {
                    List<String> imageList = new ArrayList<>();
                    // Paths are written onto the task only when both saves succeed, so a
                    // half-finished pair never leaves one path set.
                    if (result.isSuccess() && result2.isSuccess()) {
                        PickupSignView pickupSignView = PickupSignView.this;
                        PickupSignView.applyPhotoPath(pickupSignView, PickupSignView.getSignHelper(pickupSignView).getCategory(), task, result.data);
                        PickupSignView pickupSignView2 = PickupSignView.this;
                        PickupSignView.applyPhotoPath(pickupSignView2, PickupSignView.getSignHelper(pickupSignView2).getSignatureGroup(), task, result2.data);
                        if (PickupSignView.isSignatoryVisible(PickupSignView.this)) {
                            task.setSignatory(PickupSignView.getSignatoryEdit(PickupSignView.this).getText().toString());
                        }
                        return new Result<>(task);
                    } else if (result.isSuccess()) {
                        return new Result<>(null, result2.retcode, result2.message);
                    } else {
                        // When the first save failed, its error is reported even if the second
                        // also failed.
                        return new Result<>(null, result.retcode, result.message);
                    }
                }
            });
        }
        // With no pane shown, nothing is saved and the task comes back unchanged as a success.
        return Single.just(new Result<>(task));
    }

    /**
     * Recomputes firstComplete and the first pane icon from the role rule, the stroke flag and the
     * signatory name, then passes the result on to the combined state.
     */
    public final void updateFirstState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25926, new Class[0], Void.TYPE).isSupported) {
            // Without a bound role pair, the method records a non-fatal exception and leaves the
            // first-pane state untouched.
            if (this.signHelper == null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("PickupSignView checkFirstSignEnable: mPickupSignHelper null"));
                return;
            }
            boolean missingSignature = false;
            boolean isRequired = isSignRequired(this.signHelper.getCategory(), this.proofRule);
            // Receivers, optional signatures and hidden signatory fields need no signatory name.
            boolean isInputCompleted = this.signHelper.getCategory() == 5 || !isRequired || !this.signatoryVisible
                    || !TextUtils.isEmpty(this.signatoryEdit.getText().toString());
            // A required role is incomplete until the pad has a stroke, whatever the name field
            // holds.
            if (isRequired && !this.firstDrawn) {
                missingSignature = true;
            }
            // For example, a required seller role with the name field shown and empty gives
            // isInputCompleted false, so firstComplete is false even after drawing; typing a name
            // then flips it to true.
            this.firstComplete = isInputCompleted && !missingSignature;
            ImageView imageView = this.firstSignImage;
            // The check-mark icon appears only for required roles; an optional role keeps its role
            // icon even though firstComplete is true.
            if (isRequired && this.firstComplete) {
                imageView.setImageResource(DrawableRes2.deliver_ic_transfer_complete);
            } else {
                imageView.setImageResource(getSignIcon(this.signHelper.getCategory()));
            }
            updateCompleteState();
        }
    }

    /**
     * Same as the first pane but with no signatory-name condition, since the name field belongs to
     * the first pane only.
     */
    public final void updateSecondState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25927, new Class[0], Void.TYPE).isSupported) {
            boolean missingSignature = false;
            boolean isRequired = isSignRequired(this.signHelper.getSignatureGroup(), this.proofRule);
            if (isRequired && !this.secondDrawn) {
                missingSignature = true;
            }
            // An optional second role counts as complete with or without a stroke, and so does a
            // hidden second pane whose role code maps to no rule.
            this.secondComplete = !missingSignature;
            ImageView imageView = this.secondSignImage;
            if (isRequired && this.secondComplete) {
                imageView.setImageResource(DrawableRes2.deliver_ic_transfer_complete);
            } else {
                imageView.setImageResource(getSignIcon(this.signHelper.getSignatureGroup()));
            }
            updateCompleteState();
        }
    }

    /**
     * Folds both pane flags into allComplete and notifies the callback only on a change. For
     * example, first true and second false gives false; if allComplete was already false, nothing
     * is sent.
     */
    public final void updateCompleteState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25928, new Class[0], Void.TYPE).isSupported) {
            boolean allDone = true;
            if (!this.firstComplete || !this.secondComplete) {
                allDone = false;
            }
            if (this.allComplete != allDone) {
                this.allComplete = allDone;
                SignCallback callback = this.signCallback;
                if (callback != null) {
                    callback.onSignChanged(allDone);
                }
            }
        }
    }

    /**
     * The seller, station and receiver checks below decide which first-pane roles get the
     * signatory name field.
     */
    public final boolean isSellerRole() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25930, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return this.signHelper.getCategory() == 1;
    }

    public final boolean isStationRole() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25931, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return this.signHelper.getCategory() == 3;
    }

    public final boolean isReceiverRole() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25932, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return this.signHelper.getCategory() == 5;
    }

    /**
     * Logs a tracking event for a pane action: position 0 and 1 are the first and second expand
     * icons, 2 and 3 the first and second rewrite buttons.
     */
    public final void trackSignEvent(int signPosition) {
        String trackKey;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(signPosition)}, this, changeQuickRedirect, false, 25919, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            int mode = this.signMode;
            if (mode != 0) {
                if (mode != 1) {
                    // Quick-pickup mode logs its own keys for every position and returns here so
                    // the shared log call at the end is not reached.
                    if (mode == 2) {
                        switch (signPosition) {
                            case 0:
                                trackKey = "fm_quick_pickup_signature_seller_detail";
                                break;
                            case 1:
                                trackKey = "fm_quick_pickup_signature_driver_detail";
                                break;
                            case 2:
                                trackKey = "fm_quick_pickup_signature_seller_rewrite";
                                break;
                            case 3:
                                trackKey = "fm_quick_pickup_signature_driver_rewrite";
                                break;
                            default:
                                return;
                        }
                        TrackingUtils.logEvent(trackKey);
                        return;
                    } else if (mode != 3) {
                        return;
                    }
                }
                // In proof modes an expand click is logged only while that pane is still
                // incomplete; rewrite clicks are always logged.
                switch (signPosition) {
                    case 0:
                        if (!this.firstComplete) {
                            trackKey = "icon_fm_proof_station_pack_up";
                            break;
                        } else {
                            return;
                        }
                    case 1:
                        if (!this.secondComplete) {
                            trackKey = "icon_fm_proof_driver_pack_up";
                            break;
                        } else {
                            return;
                        }
                    case 2:
                        trackKey = "btn_fm_proof_station_rewrite";
                        break;
                    case 3:
                        trackKey = "btn_fm_proof_driver_rewrite";
                        break;
                    default:
                        return;
                }
            } else {
                // Mode 0 logs the plain pickup keys for all four positions.
                switch (signPosition) {
                    case 0:
                        trackKey = "fm_pickup_signature_seller_detail";
                        break;
                    case 1:
                        trackKey = "fm_pickup_signature_driver_detail";
                        break;
                    case 2:
                        trackKey = "fm_pickup_signature_seller_rewrite";
                        break;
                    case 3:
                        trackKey = "fm_pickup_signature_driver_rewrite";
                        break;
                    default:
                        return;
                }
            }
            TrackingUtils.logEvent(trackKey);
        }
    }

    /**
     * A role is required when its option in the proof rule equals 1; codes outside 1 to 5 are
     * never required. The rule must be non-null for the known codes.
     */
    public final boolean isSignRequired(int type, ProofRuleItem proofRuleItem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type), proofRuleItem}, this, changeQuickRedirect, false, 25922, new Class[]{Integer.TYPE, ProofRuleItem.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        switch (type) {
            case 1:
                return proofRuleItem.getSellerSignatureOption() == 1;
            case 2:
                return proofRuleItem.getDriverSignatureOption() == 1;
            case 3:
                return proofRuleItem.getStationOperatorSignatureOption() == 1;
            case 4:
                return proofRuleItem.getTransferorSignatureOption() == 1;
            case 5:
                return proofRuleItem.getReceiverSignatureOption() == 1;
            default:
                return false;
        }
    }

    /**
     * Role icon for a pane; codes outside 1 to 5 give 0.
     */
    public final int getSignIcon(int signType) {
        switch (signType) {
            case 1:
                return DrawableRes2.ic_seller_sign;
            case 2:
                return DrawableRes2.ic_driver_sign;
            case 3:
                return DrawableRes2.ic_station_sign;
            case 4:
                return DrawableRes2.ic_transferor_sign;
            case 5:
                return DrawableRes2.ic_receiver_sign;
            default:
                return 0;
        }
    }

    /**
     * Role part of the saved signature file names built in uploadSignatures.
     */
    public final String getRoleName(int type) {
        switch (type) {
            case 1:
                return "seller";
            case 2:
                return "driver";
            case 3:
                return "station";
            case 4:
                return "transferor";
            case 5:
                return "receiver";
            default:
                return "";
        }
    }

    /**
     * Label for a pane and its background hint; the seller label uses a separate string when
     * AppEnvironment reports a non-standard environment.
     */
    public final String getSignLabel(int signType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(signType)}, this, changeQuickRedirect, false, 25923, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (signType) {
            case 1:
                return AppEnvironment.isNonStandardEnv() ? getContext().getString(PickupStringIds.seller_signature_sea) : getContext().getString(PickupStringIds.seller_signature);
            case 2:
                return getContext().getString(PickupStringIds.driver_signature);
            case 3:
                return getContext().getString(PickupStringIds.station_signature);
            case 4:
                return getContext().getString(PickupStringIds.transferor_signature);
            case 5:
                return getContext().getString(PickupStringIds.receiver_signature);
            default:
                return "";
        }
    }

    /**
     * The rewrite callback runs on either rewrite click, before that pane's pad is cleared.
     */
    public void setRewriteCallBack(RewriteCallback callBack) {
        this.rewriteCallback = callBack;
    }

    /**
     * Receives the combined completion value whenever updateCompleteState sees it change.
     */
    public void setSignCallback(SignCallback callback) {
        this.signCallback = callback;
    }

    /**
     * Stores the role pair, rule and mode, then sets up the panes; the later steps must run in
     * this order because updateFirstState and updateSecondState read the values just stored.
     */
    public void bind(ProofSignatureType signHelper, ProofRuleItem proofRule, boolean isUpdateSignatories, int signMode) {
        if (!PatchProxy.proxy(new Object[]{signHelper, proofRule, Byte.valueOf(isUpdateSignatories ? (byte) 1 : (byte) 0), Integer.valueOf(signMode)}, this, changeQuickRedirect, false, 25920, new Class[]{ProofSignatureType.class, ProofRuleItem.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.signHelper = signHelper;
            // The pane count comes from the role pair, not from the rule.
            this.signCount = signHelper.getDisplayGroup();
            this.proofRule = proofRule;
            this.signMode = signMode;
            int count = this.signCount;
            if (count == 1) {
                this.firstSignLayout.setVisibility(View.VISIBLE);
                this.secondSignLayout.setVisibility(View.GONE);
                this.firstSignText.setText(getSignLabel(signHelper.getCategory()));
                this.firstSignImage.setImageResource(getSignIcon(signHelper.getCategory()));
                this.firstBgText.setText(getSignLabel(signHelper.getCategory()));
            } else if (count == 2) {
                this.firstSignLayout.setVisibility(View.VISIBLE);
                this.firstSignText.setText(getSignLabel(signHelper.getCategory()));
                this.firstSignImage.setImageResource(getSignIcon(signHelper.getCategory()));
                this.firstBgText.setText(getSignLabel(signHelper.getCategory()));
                this.secondSignLayout.setVisibility(View.VISIBLE);
                this.secondSignText.setText(getSignLabel(signHelper.getSignatureGroup()));
                this.secondSignImage.setImageResource(getSignIcon(signHelper.getSignatureGroup()));
                this.secondBgText.setText(getSignLabel(signHelper.getSignatureGroup()));
            } else {
                // Both panes are hidden, but the state below is still recomputed, so the
                // completion flags follow the stored role codes.
                this.firstSignLayout.setVisibility(View.GONE);
                this.secondSignLayout.setVisibility(View.GONE);
            }
            // Require markers, then per-pane state, then signatory visibility; the last step runs
            // updateFirstState again because the name rule depends on signatoryVisible.
            updateRequireLabels(signHelper, proofRule);
            updateFirstState();
            updateSecondState();
            updateSignatoryVisibility(isUpdateSignatories);
        }
    }

    /**
     * Shows the signatory name field only when the caller asks for it and the first-pane role is
     * seller, station or receiver.
     */
    public final void updateSignatoryVisibility(boolean isUpdateSignatories) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isUpdateSignatories ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25929, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // For example, a driver first-pane role keeps the field hidden even when
            // isUpdateSignatories is true.
            this.signatoryVisible = isUpdateSignatories && (isSellerRole() || isStationRole() || isReceiverRole());
            this.signatoryLayout.setVisibility(this.signatoryVisible ? View.VISIBLE : View.GONE);
            // Re-evaluates the first pane because showing or hiding the field changes whether a
            // name is needed.
            updateFirstState();
        }
    }

    /**
     * Inflates the signature layout into this view, caches its child views, and wires the pad,
     * rewrite, name and expand listeners that drive the state methods.
     */
    public void initViews(AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 25918, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            // Passing this as the parent attaches the inflated layout here, so the findViewById
            // lookups below search it.
            ViewGroup.inflate(getContext(), PickupLayoutRes.item_pickup_signature, this);
            this.firstSignLayout = findViewById(ViewIdResources.cl_signature_first);
            this.firstSignImage = (ImageView) findViewById(ViewIdResources.iv_sign_first);
            this.firstSignText = (TextView) findViewById(ViewIdResources.tv_sign_first);
            this.firstRewriteText = (TextView) findViewById(ViewIdResources.tv_sign_first_rewrite);
            this.firstRequireText = (TextView) findViewById(ViewIdResources.tv_sign_first_require);
            this.firstSignView = (PaletteView) findViewById(ViewIdResources.sign_view_first);
            this.signatoryLayout = findViewById(ViewIdResources.cl_signatory);
            this.signatoryEdit = (EditText) findViewById(ViewIdResources.et_signatory);
            this.firstExpandIcon = (ImageView) findViewById(ViewIdResources.iv_sign_first_expand);
            this.firstExpandLayout = findViewById(ViewIdResources.cl_sign_first_expand);
            this.firstDivider = findViewById(ViewIdResources.divider);
            this.firstBgText = (TextView) findViewById(ViewIdResources.tv_sign_first_bg);
            this.secondSignLayout = findViewById(ViewIdResources.cl_signature_second);
            this.secondSignImage = (ImageView) findViewById(ViewIdResources.iv_sign_second);
            this.secondSignText = (TextView) findViewById(ViewIdResources.tv_sign_second);
            this.secondRewriteText = (TextView) findViewById(ViewIdResources.tv_sign_second_rewrite);
            this.secondRequireText = (TextView) findViewById(ViewIdResources.tv_sign_second_require);
            this.secondSignView = (PaletteView) findViewById(ViewIdResources.sign_view_second);
            this.secondExpandIcon = (ImageView) findViewById(ViewIdResources.iv_sign_second_expand);
            this.secondExpandLayout = findViewById(ViewIdResources.cl_sign_second_expand);
            this.secondDivider = findViewById(ViewIdResources.divider2);
            this.secondBgText = (TextView) findViewById(ViewIdResources.tv_sign_second_bg);
            // A stroke hides the background hint, shows the rewrite text at full color and
            // re-checks the first pane; clearing reverses each of these.
            this.firstSignView.setDrawCallBack(new PaletteView.DrawCallback() {
                @Override
                public void onDraw() {
                    PickupSignView.setFirstDrawn(PickupSignView.this, true);
                    PickupSignView.getFirstBgText(PickupSignView.this).setVisibility(View.GONE);
                    PickupSignView.getFirstRewriteText(PickupSignView.this).setTextColor(ContextCompat.getColor(PickupSignView.this.getContext(), ColorRes2.blue_deep));
                    PickupSignView.refreshFirstState(PickupSignView.this);
                }

                @Override
                public void onCleared() {
                    PickupSignView.setFirstDrawn(PickupSignView.this, false);
                    PickupSignView.getFirstBgText(PickupSignView.this).setVisibility(View.VISIBLE);
                    // The faded color marks the rewrite action as having nothing to clear.
                    PickupSignView.getFirstRewriteText(PickupSignView.this).setTextColor(ContextCompat.getColor(PickupSignView.this.getContext(), ColorRes2.blue_deep_50));
                    PickupSignView.refreshFirstState(PickupSignView.this);
                }
            });
            // Mirrors the first pad's callbacks for the second pane, updating secondDrawn and the
            // second pane state.
            this.secondSignView.setDrawCallBack(new PaletteView.DrawCallback() {
                @Override
                public void onDraw() {
                    PickupSignView.setSecondDrawn(PickupSignView.this, true);
                    PickupSignView.getSecondBgText(PickupSignView.this).setVisibility(View.GONE);
                    PickupSignView.getSecondRewriteText(PickupSignView.this).setTextColor(ContextCompat.getColor(PickupSignView.this.getContext(), ColorRes2.blue_deep));
                    PickupSignView.refreshSecondState(PickupSignView.this);
                }

                @Override
                public void onCleared() {
                    PickupSignView.setSecondDrawn(PickupSignView.this, false);
                    PickupSignView.getSecondBgText(PickupSignView.this).setVisibility(View.VISIBLE);
                    PickupSignView.getSecondRewriteText(PickupSignView.this).setTextColor(ContextCompat.getColor(PickupSignView.this.getContext(), ColorRes2.blue_deep_50));
                    PickupSignView.refreshSecondState(PickupSignView.this);
                }
            });
            // Rewrite on the first pane notifies the rewrite callback, clears the first pad and
            // logs position 2.
            this.firstRewriteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, PickupSignView.this, changeQuickRedirect, false, 25936, new Class[]{View.class}, Void.TYPE).isSupported) {
                        RewriteCallback callback = PickupSignView.this.rewriteCallback;
                        if (callback != null) {
                            callback.onRewrite();
                        }
                        PickupSignView.this.firstSignView.clear();
                        PickupSignView.this.trackSignEvent(2);
                    }
                }
            });
            // Rewrite on the second pane does the same for the second pad and logs position 3.
            this.secondRewriteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, PickupSignView.this, changeQuickRedirect, false, 25935, new Class[]{View.class}, Void.TYPE).isSupported) {
                        RewriteCallback callback = PickupSignView.this.rewriteCallback;
                        if (callback != null) {
                            callback.onRewrite();
                        }
                        PickupSignView.this.secondSignView.clear();
                        PickupSignView.this.trackSignEvent(3);
                    }
                }
            });
            // Each edit to the signatory name re-checks the first pane, since a required first
            // role can depend on that name.
            this.signatoryEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    PickupSignView.refreshFirstState(PickupSignView.this);
                }
            });
            // Expanded shows the pane content, hides the divider and shows the up arrow; collapsed
            // does the reverse with the down arrow. The click is then logged as position 0.
            this.firstExpandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, PickupSignView.this, changeQuickRedirect, false, 25934, new Class[]{View.class}, Void.TYPE).isSupported) {
                        PickupSignView pickupSignView = PickupSignView.this;
                        pickupSignView.firstExpanded = !pickupSignView.firstExpanded;
                        if (pickupSignView.firstExpanded) {
                            pickupSignView.firstExpandLayout.setVisibility(View.VISIBLE);
                            pickupSignView.firstDivider.setVisibility(View.GONE);
                            pickupSignView.firstExpandIcon.setImageResource(DrawableRes2.ic_general_up);
                        } else {
                            pickupSignView.firstExpandLayout.setVisibility(View.GONE);
                            pickupSignView.firstDivider.setVisibility(View.VISIBLE);
                            pickupSignView.firstExpandIcon.setImageResource(DrawableRes2.ic_general_down);
                        }
                        pickupSignView.trackSignEvent(0);
                    }
                }
            });
            // Same expand toggle for the second pane, logged as position 1.
            this.secondExpandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, PickupSignView.this, changeQuickRedirect, false, 25933, new Class[]{View.class}, Void.TYPE).isSupported) {
                        PickupSignView pickupSignView = PickupSignView.this;
                        pickupSignView.secondExpanded = !pickupSignView.secondExpanded;
                        if (pickupSignView.secondExpanded) {
                            pickupSignView.secondExpandLayout.setVisibility(View.VISIBLE);
                            pickupSignView.secondDivider.setVisibility(View.GONE);
                            pickupSignView.secondExpandIcon.setImageResource(DrawableRes2.ic_general_up);
                        } else {
                            pickupSignView.secondExpandLayout.setVisibility(View.GONE);
                            pickupSignView.secondDivider.setVisibility(View.VISIBLE);
                            pickupSignView.secondExpandIcon.setImageResource(DrawableRes2.ic_general_down);
                        }
                        pickupSignView.trackSignEvent(1);
                    }
                }
            });
        }
    }

    /**
     * Told when either rewrite button is pressed, before the matching pad is cleared.
     */
    public interface RewriteCallback {
        void onRewrite();
    }

    /**
     * Receives true when both panes become complete and false when either stops being complete.
     */
    public interface SignCallback {
        void onSignChanged(boolean complete);
    }
}
