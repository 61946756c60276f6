/*
 * Shows one month's incentive points: a total, an update time, and one row per tier with a
 * coloured bar sized by its points. onCreate binds the views through ButterKnife, reads an
 * optional history date from the Intent and calls loadData. loadData requests the monthly info for
 * selectedType and historyDate and hands the outcome to showResult. showResult either fills the
 * header and calls populateTiers, which rebuilds the adapter's TierPointItem list, or shows the
 * empty layout with a no-data or retry message. Without a history date the screen also offers a
 * history link and a type picker, whose choice changes selectedType and reloads.
 */
package com.dalveren.spx.home.ui.activity.incentive;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeLayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.bean.incentive.IncentivePointsInfo;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.widget.IncentiveTypeDialog;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class IncentivePointsActivity extends BaseActivity {
    /**
     * Static hook checked by each PatchProxy guard in this file, including the guards inside
     * lambdas.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(HomeViewIds.tv_title)
    public TextView mTvTitle;
    @BindView(HomeViewIds.iv_history)
    public ImageView mIvHistory;
    @BindView(HomeViewIds.tv_incentive_type)
    public TextView mIncentiveType;
    @BindView(HomeViewIds.tv_data)
    public TextView mTvData;
    @BindView(HomeViewIds.tv_total)
    public TextView mTvTotal;
    @BindView(HomeViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(HomeViewIds.main_layout)
    public View mMainLayout;
    @BindView(HomeViewIds.rl_empty_layout)
    public View mEmptyLayout;
    @BindView(HomeViewIds.iv_empty)
    public ImageView mIvEmpty;
    @BindView(HomeViewIds.tv_empty)
    public TextView mTvEmpty;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; a second unbind throws,
     * so it must be released only once.
     */
    public Unbinder unbinder;
    public IncentivePointsAdapter adapter;
    /**
     * Rebuilt on every tap of the type label; its checked-change listener reads this field to
     * dismiss the dialog it belongs to.
     */
    public IncentiveTypeDialog typeDialog;
    /**
     * Null means the current-month screen. A non-null value comes from the Intent extra and is
     * sent unchanged with every points request.
     */
    public String historyDate = null;
    /**
     * Type sent with each request. The value 0, and any value other than 1 to 3, shows the
     * total-points label in updateTypeLabel.
     */
    public int selectedType = 0;

    public IncentivePointsActivity() {
    }

    /**
     * Stores dateFormat under key_points_history_date, and onCreate reads the same key, so the two
     * strings must match. Passing null opens the current-month mode.
     */
    public static void launch(@NonNull Context context, String dateFormat) {
        if (!PatchProxy.proxy(new Object[]{context, dateFormat}, (Object)null, changeQuickRedirect, true, 20274, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, IncentivePointsActivity.class);
            intent.putExtra("key_points_history_date", dateFormat);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20275, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            this.setContentView(HomeLayoutIds.activity_incentive_points);
            this.unbinder = ButterKnife.bind(this);
            this.historyDate = this.getIntent().getStringExtra("key_points_history_date");
            // History mode hides both the history link and the type picker. In that mode
            // selectedType can only change through the picker, so it stays 0 for the life of the
            // screen.
            if (this.historyDate != null) {
                this.mTvTitle.setText(HomeStringIds.incentives_points);
                this.mIvHistory.setVisibility(View.GONE);
                this.mIncentiveType.setVisibility(View.GONE);
            } else {
                this.mTvTitle.setText(HomeStringIds.incentives_points);
                this.mIvHistory.setVisibility(View.VISIBLE);
                this.mIncentiveType.setVisibility(View.VISIBLE);
            }

            // The adapter starts empty and gets rows only from populateTiers after a successful
            // load.
            this.adapter = new IncentivePointsAdapter();
            this.mRecyclerView.setAdapter(this.adapter);
            // loadData runs only after the views are bound, because it toggles mMainLayout at once
            // and later fills the text views.
            this.loadData();
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20276, new Class[0], Void.TYPE).isSupported) {
            // unbind nulls every bound view field, so no code in this class may touch those fields
            // after this point.
            super.onDestroy();
            this.unbinder.unbind();
        }
    }

    /**
     * Besides the base loading indicator, this hides the main content while loading and shows it
     * again when loading ends.
     */
    @Override
    public void setLoadingVisible(boolean visibility) {
        Object[] params = new Object[]{new Byte(visibility ? (byte) 1 : (byte) 0)};
        if (!PatchProxy.proxy(params, this, changeQuickRedirect, false, 20278, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setLoadingVisible(visibility);
            this.mMainLayout.setVisibility(visibility ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({HomeViewIds.iv_back, HomeViewIds.iv_history, HomeViewIds.tv_incentive_type})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20277, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Each of these ids is wired to this method by the view binding, which also debounces
            // the clicks.
            int id = view.getId();
            if (id == HomeViewIds.iv_back) {
                this.finish();
            } else if (id == HomeViewIds.iv_history) {
                IncentiveHistoryActivity.launch(view.getContext());
            } else if (id == HomeViewIds.tv_incentive_type) {
                // A new dialog is built on each tap and given the current selection.
                this.typeDialog = new IncentiveTypeDialog(this, this.selectedType);
                this.typeDialog.setOnCheckedChangeListener((type, isRTO) -> {
                    if (!PatchProxy.proxy(new Object[]{type, isRTO}, this, changeQuickRedirect, false, 20287, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // type is a boxed Integer, compared by unboxing against selectedType.
                        // Picking the current type, or -1, skips the request: with selectedType 2,
                        // choosing 2 only dismisses, while choosing 3 updates the label and
                        // reloads. The second callback argument is not used.
                        if (type != this.selectedType && type != -1) {
                            this.selectedType = type;
                            this.updateTypeLabel(this.selectedType);
                            this.loadData();
                        }

                        // Dismissal happens for every choice, including an unchanged one and -1.
                        this.typeDialog.dismiss();
                    }
                });
                this.typeDialog.show();
            }
        }

    }

    public final void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20280, new Class[0], Void.TYPE).isSupported) {
            // Showing the loader hides the main layout before the request starts. observeOn moves
            // the callbacks onto the main thread, which the view updates require. doFinally
            // restores the layout whether the Single succeeds, fails or is disposed.
            this.setLoadingVisible(true);
            ((SingleSubscribeProxy)HomeNetworkManager.getInstance().getDefaultService().getMonthlyIncentivePointsInfo(this.selectedType, this.historyDate).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20286, new Class[0], Void.TYPE).isSupported) {
                    this.setLoadingVisible(false);
                }
            }).as(this.autoDispose())).subscribe((Consumer<Result>) (result) -> {
                if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20285, new Class[]{Result.class}, Void.TYPE).isSupported) {
                    // A result with isSuccess false is reported and shown as a failure, which
                    // gives the retry message. A successful one may still carry null or invalid
                    // data, and showResult turns that into the no-data message.
                    if (result.isSuccess()) {
                        this.showResult(true, (IncentivePointsInfo)result.data);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        this.showResult(false, (IncentivePointsInfo)null);
                    }

                }
            }, (Consumer<Throwable>) (throwable) -> {
                if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 20284, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    // Errors signalled by the Single take this path instead: they are logged,
                    // handed to ApiErrorHelper, and shown with the retry layout.
                    LegacyLogUtils.logFatal("get performance error:" + throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    this.showResult(false, (IncentivePointsInfo)null);
                }
            });
        }
    }

    /**
     * Chooses among three states. Valid data fills the header and the tiers. Success with null or
     * invalid data shows the no-data empty layout with clicks disabled. Failure shows the retry
     * layout, whose click calls loadData again.
     */
    public final void showResult(boolean succeed, @Nullable IncentivePointsInfo data) {
        Object[] params = new Object[]{new Byte(succeed ? (byte) 1 : (byte) 0), data};
        Class[] paramTypes = new Class[]{Boolean.TYPE, IncentivePointsInfo.class};
        if (!PatchProxy.proxy(params, this, changeQuickRedirect, false, 20281, paramTypes, Void.TYPE).isSupported) {
            if (succeed) {
                if (data != null && data.isValid()) {
                    // Hiding the empty layout here matters when a later load succeeds after an
                    // earlier failure or empty result left it showing.
                    this.mEmptyLayout.setVisibility(View.GONE);
                    if (this.historyDate == null) {
                        // Current-month mode treats modifyTime as seconds and scales it to
                        // milliseconds for formatDateWithZone, showing day and short month inside
                        // format_updated_on.
                        String time = FormatUtils.formatDateWithZone(data.getModifyTime() * 1000L, "dd MMM", true);
                        this.mTvData.setText(this.getString(HomeStringIds.format_updated_on, time));
                    } else {
                        // History mode passes the same seconds value unscaled to
                        // formatUnixTimeZone and shows a full day/month/year date after the
                        // last_updated text.
                        String time = this.getString(HomeStringIds.last_updated) + FormatUtils.formatUnixTimeZone(data.getModifyTime(), "dd/MM/yyyy", true);
                        this.mTvData.setText(time);
                    }

                    String points = FormatUtils.formatOneDecimal(data.getTotalPoints());
                    this.mTvTotal.setText(points);
                    this.populateTiers(data);
                } else {
                    this.mEmptyLayout.setVisibility(View.VISIBLE);
                    this.mIvEmpty.setImageResource(DrawableRes2.ic_empty_normal);
                    this.mTvEmpty.setText(HomeStringIds.no_data);
                    // Clearing the listener removes the retry action that an earlier failure may
                    // have installed.
                    this.mEmptyLayout.setOnClickListener(null);
                }
            } else {
                this.mEmptyLayout.setVisibility(View.VISIBLE);
                this.mIvEmpty.setImageResource(DrawableRes2.ic_error_normal);
                this.mTvEmpty.setText(HomeStringIds.please_try_again);
                // Tapping the error layout reruns loadData with the same type and date.
                this.mEmptyLayout.setOnClickListener((v) -> {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20283, new Class[]{View.class}, Void.TYPE).isSupported) {
                        this.loadData();
                    }
                });
            }

        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20289, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20290, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20288, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    /**
     * Maps 1, 2 and 3 to the delivery, pickup and return labels; every other value, including 0,
     * shows the total label.
     */
    public final void updateTypeLabel(int type) {
        Object[] params = new Object[]{type};
        if (!PatchProxy.proxy(params, this, changeQuickRedirect, false, 20279, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            switch (type) {
                case 1:
                    this.mIncentiveType.setText(HomeStringIds.incentives_delivery_points);
                    break;
                case 2:
                    this.mIncentiveType.setText(HomeStringIds.incentives_pickup_points);
                    break;
                case 3:
                    this.mIncentiveType.setText(HomeStringIds.incentives_return_points);
                    break;
                default:
                    this.mIncentiveType.setText(HomeStringIds.incentives_total_points);
            }

        }
    }

    /**
     * Walks indices from 0 to getTierInfo().size() - 1 and asks getPointBean for each. Null beans
     * are skipped, so the list can be shorter than the tier info. Each kept bean becomes a row
     * whose text is format_tier_points filled with its tier and range.
     */
    public final void populateTiers(IncentivePointsInfo incentivePointsInfo) {
        Object[] params = new Object[]{incentivePointsInfo};
        if (!PatchProxy.proxy(params, this, changeQuickRedirect, false, 20282, new Class[]{IncentivePointsInfo.class}, Void.TYPE).isSupported) {
            List<TierPointItem> list = new ArrayList<>();

            for(int i = 0; i < incentivePointsInfo.getTierInfo().size(); ++i) {
                IncentivePointsInfo.TierPointBean bean = incentivePointsInfo.getPointBean(i);
                if (bean != null) {
                    String desc = this.getString(HomeStringIds.format_tier_points, new Object[]{bean.getTier(), bean.getRange()});
                    list.add(new TierPointItem(desc, bean.getPoints()));
                }
            }

            // replaceData swaps in the whole list, so a reload with no tiers leaves the list empty
            // instead of keeping the previous rows.
            this.adapter.replaceData(list);
        }
    }

    /**
     * Rows are built from the TierPointItem values prepared by populateTiers, not from the raw
     * response beans.
     */
    public static class IncentivePointsAdapter extends BaseQuickAdapter<TierPointItem, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IncentivePointsAdapter() {
            super(HomeLayoutIds.item_incentive_points);
        }

        @Override
        public void convert(BaseViewHolder helper, TierPointItem item) {
            Object[] params = new Object[]{helper, item};
            Class[] paramTypes = new Class[]{BaseViewHolder.class, TierPointItem.class};
            if (!PatchProxy.proxy(params, this, changeQuickRedirect, false, 20272, paramTypes, Void.TYPE).isSupported) {
                helper.setText(HomeViewIds.tv_tier_describe, item.description);
                helper.setText(HomeViewIds.tv_points, FormatUtils.formatOneDecimal(item.points));
                ProgressBar progressBar = (ProgressBar)helper.getView(HomeViewIds.view_progress);
                // drawProgress rebuilds the bar's drawable and width on every bind, so a recycled
                // row never keeps the previous row's colour or size.
                this.drawProgress(progressBar, item.points);
            }
        }

        // Bar width (dp) and color grow with the tier the points fall into.
        public final void drawProgress(ProgressBar progressBar, double points) {
            Object[] params = new Object[]{progressBar, points};
            Class[] paramTypes = new Class[]{ProgressBar.class, Double.TYPE};
            if (!PatchProxy.proxy(params, this, changeQuickRedirect, false, 20273, paramTypes, Void.TYPE).isSupported) {
                int value;
                int resId = ColorRes2.incentive_color_0;
                // Each tier maps points linearly into its own band of widths. For example, 750
                // points gives 750 / 1000 * 50 + 100 = 137 dp in colour 2, and 300 gives 300 / 500
                // * 50 + 50 = 80 dp in colour 1. Likewise 50 gives 25 dp in colour 0, and anything
                // above 5000 is held at 200 dp.
                if (points > 5000.0D) {
                    value = 200;
                    resId = ColorRes2.incentive_color_3;
                } else if (points >= 1001.0D) {
                    value = (int)(points / 5000.0D * 50.0D + 150.0D);
                    resId = ColorRes2.incentive_color_3;
                } else if (points >= 501.0D) {
                    value = (int)(points / 1000.0D * 50.0D + 100.0D);
                    resId = ColorRes2.incentive_color_2;
                } else if (points >= 101.0D) {
                    value = (int)(points / 500.0D * 50.0D + 50.0D);
                    resId = ColorRes2.incentive_color_1;
                } else if (points >= 1.0D) {
                    // From 1 to 100 points the width runs from 0 to 50 dp; 1 point gives (int) 0.5
                    // = 0 dp.
                    value = (int)(points / 100.0D * 50.0D);
                } else {
                    // Below 1 point, including zero and negative values, the bar is 1 dp wide and
                    // keeps colour 0.
                    value = 1;
                }

                // The same 3 dp radius fills all eight entries, an x and a y radius for each
                // corner, so every corner is rounded alike.
                int r = ViewUtils.dp2px(progressBar.getContext(), 3.0F);
                float[] radius = new float[]{(float)r, (float)r, (float)r, (float)r, (float)r, (float)r, (float)r, (float)r};
                RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable();
                shapeDrawable.setShape(roundRectShape);
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                shapeDrawable.getPaint().setColor(ContextCompat.getColor(progressBar.getContext(), resId));
                LayerDrawable bgDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});
                // Giving the single layer the android.R.id.progress id lets the ProgressBar find
                // it as its progress layer.
                bgDrawable.setId(0, android.R.id.progress);
                progressBar.setProgressDrawable(bgDrawable);
                // The width is set through the layout params, so the bar's length, rather than its
                // progress value, shows the points.
                ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
                lp.width = ViewUtils.dp2px(this.mContext, value);
                progressBar.setLayoutParams(lp);
            }
        }
    }

    /**
     * Holds one row's ready-made text and raw points; the points drive both the one-decimal label
     * and the bar.
     */
    public static class TierPointItem {
        public String description;
        public double points;

        public TierPointItem(String description, double points) {
            this.description = description;
            this.points = points;
        }
    }
}
