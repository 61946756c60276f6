/*
 * Shows pickup-point opening hours. Two static binders fill a summary row (label text plus arrow
 * icon), and a tap on the arrow opens a dialog whose RecyclerView uses this adapter over (date
 * label, hours text) pairs. The two list builders sort their map keys ascending, treat each key as
 * seconds, format it as dd-MM-yyyy, swap the month number for a localized name through
 * localizeDateMonth, and pair it with a time or closed text. convert then sets each row's margins
 * by its position. Every method first offers the call to the Robust redirect through PatchProxy
 * and runs its own body only when that redirect does not handle it.
 */
package com.dalveren.spx.base.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.NumberParser;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ArrayRes2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.bean.pickup.PickupOperationTime;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each item is a Pair whose first value is the date label shown in tv_week_day and whose second is
 * the hours text shown in tv_sp_operating_hours_range.
 */
public class SpOperatingHoursAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {
    /**
     * Shared by every PatchProxy.proxy call in this class, including those in the click lambdas,
     * which reach it through the class name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpOperatingHoursAdapter(int layoutResId, @Nullable List<Pair<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Pair<String, String> item) {
        // The body runs only when the redirect does not handle the call.
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13490, new Class[]{BaseViewHolder.class, Pair.class}, Void.TYPE).isSupported) {
            // The cast requires rl_sp_operating_hours to sit in a parent whose layout params carry
            // margins; otherwise it throws ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)helper.getView(ViewIds.rl_sp_operating_hours).getLayoutParams();
            // With three rows, position 0 gets a 4dp top margin, position 1 a 16dp top, and
            // position 2 a 16dp top plus a 12dp bottom; a single row matches the first branch, so
            // it gets no bottom margin.
            if (helper.getLayoutPosition() == 0) {
                params.setMargins(ViewUtils.dp2px(12.0F), ViewUtils.dp2px(4.0F), ViewUtils.dp2px(12.0F), 0);
            } else if (helper.getLayoutPosition() == this.getItemCount() - 1) {
                params.setMargins(ViewUtils.dp2px(12.0F), ViewUtils.dp2px(16.0F), ViewUtils.dp2px(12.0F), ViewUtils.dp2px(12.0F));
            } else {
                params.setMargins(ViewUtils.dp2px(12.0F), ViewUtils.dp2px(16.0F), ViewUtils.dp2px(12.0F), 0);
            }

            // The changed params are set back on the view so the new margins take effect.
            helper.getView(ViewIds.rl_sp_operating_hours).setLayoutParams(params);
            ((TextView)helper.getView(ViewIds.tv_week_day)).setText(item.first);
            ((TextView)helper.getView(ViewIds.tv_sp_operating_hours_range)).setText(item.second);
        }
    }

    public static void bindOperatingTime(@NonNull Context context, PickupOperationTime pickupOperationTime, Map<Long, PickupOperationTime> timeMap, LinearLayout timeLayout, TextView timeText, ImageView ivNext) {
        if (!PatchProxy.proxy(new Object[]{context, pickupOperationTime, timeMap, timeLayout, timeText, ivNext}, (Object)null, changeQuickRedirect, true, 13488, new Class[]{Context.class, PickupOperationTime.class, Map.class, LinearLayout.class, TextView.class, ImageView.class}, Void.TYPE).isSupported) {
            // The row is hidden for a non-extended variant, a null time object, or one whose
            // showOperatingTime is false.
            if (!AppEnvironment.isAnyExtendedVariant() || pickupOperationTime == null || !pickupOperationTime.showOperatingTime()) {
                timeLayout.setVisibility(View.GONE);
            } else {
                // The label and the time text are joined into one string so the highlight calls
                // below can colour only the time part within it.
                String content = context.getString(StringResourceIds.operating_time) + pickupOperationTime.getTimeText();
                timeText.setText(content);
                // A highlighted time uses the helper's default highlight; otherwise the time part
                // is drawn in text_gray_color.
                if (pickupOperationTime.highLightOperationTime()) {
                    ViewUtils.setHighlightText(timeText, content, pickupOperationTime.getTimeText());
                } else {
                    ViewUtils.setHighlightText(timeText, content, pickupOperationTime.getTimeText(), ContextCompat.getColor(context, ColorRes2.text_gray_color));
                }

                // The arrow appears only when there is at least one day to list in the dialog.
                if (timeMap != null && !timeMap.isEmpty()) {
                    ivNext.setVisibility(View.VISIBLE);
                } else {
                    ivNext.setVisibility(View.GONE);
                }

                timeLayout.setVisibility(View.VISIBLE);
                // The lambda captures context and timeMap as they were at bind time, and each tap
                // builds a new dialog and adapter from them.
                ivNext.setOnClickListener((v) -> {
                    if (!PatchProxy.proxy(new Object[]{context, timeMap, v}, (Object)null, SpOperatingHoursAdapter.changeQuickRedirect, true, 13495, new Class[]{Context.class, Map.class, View.class}, Void.TYPE).isSupported) {
                        // The dialog reuses the dialog_local_chooser_new layout with a 20-size
                        // title and a close icon that dismisses it.
                        FluentDialog dialog = new FluentDialog(context, LayoutIds.dialog_local_chooser_new, -1).setViewText(ViewIds.tv_title,
                                context.getString(StringResourceIds.app_display_sp_operating_hours_title))
                                .setTextSizeById(ViewIds.tv_title, 20)
                                .setImageResourceById(ViewIds.iv_close, DrawableRes2.ic_close_14)
                                .bindDismissClick(ViewIds.iv_close, null);
                        // The cast requires the dialog layout to hold a RecyclerView under
                        // recycler_view.
                        RecyclerView recyclerView = (RecyclerView)dialog.findViewById(ViewIds.recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // item_sp_operating_hours must contain the three view ids that convert
                        // looks up.
                        recyclerView.setAdapter(new SpOperatingHoursAdapter(LayoutIds.item_sp_operating_hours,
                                buildOperatingHoursList(timeMap)));
                        dialog.show();
                    }
                });
            }
        }
    }

    /**
     * Works like bindOperatingTime, but takes raw open and close strings instead of
     * PickupOperationTime objects and fills the dialog through buildOpenHoursList.
     */
    public static void bindSpOperatingHours(@NonNull Context context, @Nullable List<String> curOpenHours, @Nullable Map<Long, List<String>> weekOpenHours, @NonNull LinearLayout spOperatingHoursLayout, @NonNull TextView spOperatingHours, @NonNull ImageView spOperatingHoursMore) {
        if (!PatchProxy.proxy(new Object[]{context, curOpenHours, weekOpenHours, spOperatingHoursLayout, spOperatingHours, spOperatingHoursMore}, (Object)null, changeQuickRedirect, true, 13493, new Class[]{Context.class, List.class, Map.class, LinearLayout.class, TextView.class, ImageView.class}, Void.TYPE).isSupported) {
            if (!AppEnvironment.isAnyExtendedVariant()) {
                spOperatingHoursLayout.setVisibility(View.GONE);
            } else if (curOpenHours == null) {
                spOperatingHoursLayout.setVisibility(View.GONE);
            } else {
                // For the entries "09:00" and "18:00", both are formatted into the open string;
                // with a single entry the closed string is shown, and entries after the second are
                // ignored.
                if (curOpenHours.size() >= 2) {
                    spOperatingHours.setText(String.format(context.getString(StringResourceIds.app_display_sp_operating_hours_open), curOpenHours.get(0), curOpenHours.get(1)));
                } else {
                    spOperatingHours.setText(context.getString(StringResourceIds.app_display_sp_operating_hours_closed));
                }

                // The arrow is hidden for a null or empty map and shown otherwise.
                if (weekOpenHours == null || weekOpenHours.size() <= 0) {
                    spOperatingHoursMore.setVisibility(View.GONE);
                } else {
                    spOperatingHoursMore.setVisibility(View.VISIBLE);
                }

                spOperatingHoursLayout.setVisibility(View.VISIBLE);
                // Same as the other binder: a new dialog is built on each tap from the
                // weekOpenHours captured here.
                spOperatingHoursMore.setOnClickListener((v) -> {
                    if (!PatchProxy.proxy(new Object[]{context, weekOpenHours, v}, (Object)null, SpOperatingHoursAdapter.changeQuickRedirect, true, 13494, new Class[]{Context.class, Map.class, View.class}, Void.TYPE).isSupported) {
                        FluentDialog dialog = new FluentDialog(context, LayoutIds.dialog_local_chooser_new, -1).setViewText(ViewIds.tv_title,
                                context.getString(StringResourceIds.app_display_sp_operating_hours_title))
                                .setTextSizeById(ViewIds.tv_title, 20)
                                .setImageResourceById(ViewIds.iv_close, DrawableRes2.ic_close_14)
                                .bindDismissClick(ViewIds.iv_close, null);
                        RecyclerView recyclerView = (RecyclerView)dialog.findViewById(ViewIds.recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new SpOperatingHoursAdapter(LayoutIds.item_sp_operating_hours, buildOpenHoursList(weekOpenHours)));
                        dialog.show();
                    }
                });
            }
        }
    }

    /**
     * Rows follow ascending key order. A key mapped to null gets no row; showOperatingTime false
     * gives "-"; a highlighted time shows the close string in place of the time; any other entry
     * shows its time text.
     */
    public static List<Pair<String, String>> buildOperatingHoursList(Map<Long, PickupOperationTime> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 13489, new Class[]{Map.class}, List.class);
        if (!result.isSupported) {
            List<Pair<String, String>> list = new ArrayList();
            if (data != null && data.size() > 0) {
                List<Long> keys = new ArrayList(data.keySet());
                Collections.sort(keys);
                // The month names are loaded once and then indexed for every row by
                // localizeDateMonth.
                String[] array = AppContextHolder.getContext().getResources().getStringArray(ArrayRes2.month_of_year);

                for(int i = 0; i < keys.size(); ++i) {
                    long date = keys.get(i);
                    // Keys are taken as seconds and scaled to milliseconds; a key of 86400 becomes
                    // 86,400,000 ms, one day after the epoch.
                    String item = FormatUtils.formatDate(1000L * date, "dd-MM-yyyy");
                    Logger2.info(BaseQuickAdapter.TAG, " generateSpOperatingHoursList oneDayFormatDate = " + item);
                    item = localizeDateMonth(item, array);
                    // The primitive date is boxed back to a Long for the lookup, so it matches the
                    // map's own keys.
                    PickupOperationTime temp = data.get(date);
                    if (temp != null) {
                        if (temp.showOperatingTime()) {
                            if (temp.highLightOperationTime()) {
                                // Here a highlighted time is shown as closed, not as its time
                                // text.
                                list.add(new Pair(item, AppContextHolder.getString(StringResourceIds.close)));
                            } else {
                                list.add(new Pair(item, temp.getTimeText()));
                            }
                        } else {
                            list.add(new Pair(item, "-"));
                        }
                    }
                }
            }

            return list;
        } else {
            return (List)result.result;
        }
    }

    @NonNull
    public static List<Pair<String, String>> buildOpenHoursList(@Nullable Map<Long, List<String>> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, (Object)null, changeQuickRedirect, true, 13491, new Class[]{Map.class}, List.class);
        if (!result.isSupported) {
            List<Pair<String, String>> list = new ArrayList();
            if (map != null && map.size() > 0) {
                // The keys are copied into a list so they can be sorted without touching the map.
                List<Long> keys = new ArrayList();

                for (Long timestamp : map.keySet()) {
                    keys.add(timestamp);
                }

                Collections.sort(keys);
                String[] array = AppContextHolder.getContext().getResources().getStringArray(ArrayRes2.month_of_year);

                for(int i = 0; i < keys.size(); ++i) {
                    Long timestamp = keys.get(i);
                    // The timestamp is treated as seconds, as in buildOperatingHoursList.
                    String date = FormatUtils.formatDate(timestamp * 1000L, "dd-MM-yyyy");
                    Logger2.debug(BaseQuickAdapter.TAG, " generateSpOperatingHoursList oneDayFormatDate = " + date);
                    date = localizeDateMonth(date, array);
                    List<String> openHoursList = (List)map.get(timestamp);
                    String timeRange;
                    // Only the first two entries form the range; any further entries are dropped.
                    if (openHoursList != null && openHoursList.size() >= 2) {
                        timeRange = openHoursList.get(0) + "-" + openHoursList.get(1);
                    } else {
                        timeRange = AppContextHolder.getContext().getString(StringResourceIds.app_display_day_sp_operating_hours_closed);
                    }

                    list.add(Pair.create(date, timeRange));
                }
            }

            return list;
        } else {
            return (List)result.result;
        }
    }

    // Replaces the numeric month of a "dd-MM-yyyy" date with its localized name.
    public static String localizeDateMonth(@NonNull String date, String[] localizedMonthString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, localizedMonthString}, (Object)null, changeQuickRedirect, true, 13492, new Class[]{String.class, String[].class}, String.class);
        if (!result.isSupported) {
            // A string that does not split into exactly three parts is returned unchanged.
            String[] dates = date.split("-");
            if (dates != null && dates.length == 3) {
                // Subtracting 1 turns month "01" into index 0, so "03" picks the third array
                // entry; a result below zero or past the end of the array leaves the date as it
                // was.
                int monthIndex = NumberParser.parseInt(dates[1], -1) - 1;
                if (monthIndex >= 0 && monthIndex < localizedMonthString.length) {
                    String localizedMonth = localizedMonthString[monthIndex];
                    // The day and year keep their original digits, and the "-" separators are put
                    // back around the month name.
                    date = dates[0] + "-" + localizedMonth + "-" + dates[2];
                }
            }
            return date;
        } else {
            return (String)result.result;
        }
    }
}
