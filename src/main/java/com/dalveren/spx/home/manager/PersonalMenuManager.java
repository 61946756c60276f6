/*
 * Builds, once per process, a table from string keys to MenuItem descriptors for the personal menu
 * and its settings entries. The private constructor fills the table through registerMenuItems,
 * whose helpers choose the MenuItem constructor. Activity entries carry a class and no route,
 * route entries carry a path string and no class, and two switch entries carry only an enabled
 * flag and an icon. Callers get the single instance through getInstance and read entries with
 * getMenuItem. Values taken from the IHomeDiff implementation (the order statistics class and the
 * incentive title and route) are read during construction and then stay fixed in the stored items.
 */
package com.dalveren.spx.home.manager;

import android.app.Activity;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.ui.activity.earning.EarningsMadeListActivity;
import com.dalveren.spx.base.ui.activity.personal.TermsAndAgreementActivity;
import com.dalveren.spx.base.ui.activity.setting.ChangeLanguageActivity;
import com.dalveren.spx.base.ui.activity.setting.ChangePrintModeActivity;
import com.dalveren.spx.home.diff.IHomeDiff;
import com.dalveren.spx.home.ui.activity.PersonalShareApkActivity;
import com.dalveren.spx.home.ui.activity.checkin.GeofenceCheckInActivity;
import com.dalveren.spx.home.ui.activity.checkin.NewGeofenceCheckInActivity;
import com.dalveren.spx.home.ui.activity.checkin.WorkforceCheckInActivity;
import com.dalveren.spx.home.ui.activity.drivereport.DriveReportHomeActivity;
import com.dalveren.spx.home.ui.activity.econtract.ContractReviewActivity;
import com.dalveren.spx.home.ui.activity.incentive.IncentivesActivity;
import com.dalveren.spx.home.ui.activity.performance.PerformanceActivity;
import com.dalveren.spx.home.ui.activity.setting.ChangeScanningActivity;
import com.dalveren.spx.home.ui.activity.setting.ChangeSkipPinActivity;
import com.dalveren.spx.home.ui.activity.setting.ChangeUploadDataTypeActivity;
import com.dalveren.spx.home.ui.activity.setting.ConnectWifiJumpActivity;
import com.dalveren.spx.home.ui.activity.setting.NavigationModeSettingActivity;
import com.dalveren.spx.home.ui.activity.setting.NewChangePasswordActivity;
import com.dalveren.spx.home.ui.activity.setting.SettingActivity;
import com.dalveren.spx.home.ui.activity.setting.TotalNotificationSoundActivity;
import com.dalveren.spx.home.ui.activity.upload.UploadActivity;
import com.dalveren.spx.leave.ui.activity.LeaveMainActivity;

import java.util.Map;

/**
 * Central registry for personal menu items
 * Provides single source of truth for both activity-based and route-based navigation
 */
public class PersonalMenuManager {

    /**
     * The first call loads InstanceHolder, which builds the manager and registers every menu item;
     * later calls return that same object.
     */
    public static PersonalMenuManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: the JVM initializes this class only when getInstance first touches it, and
     * class initialization runs once. INSTANCE is therefore created lazily and exactly once, with
     * no explicit locking.
     */
    private static class InstanceHolder {
        private static final PersonalMenuManager INSTANCE =
                new PersonalMenuManager();

        static PersonalMenuManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Menu item descriptor holding navigation information for a personal menu entry.
     * Can represent either an Activity or a Route-based destination.
     */
    public static class MenuItem {
        /**
         * Every registration passes the same string as both the map key and this field, so getKey
         * matches the key the item is stored under.
         */
        private final String key;
        /**
         * String resource for the label; for the new incentives entry it comes from
         * getIncentiveTitleRes at registration time.
         */
        private final int titleRes;
        /**
         * Null for route and switch entries; none of the registration paths sets both this and
         * route to non-null values.
         */
        private final Class<? extends Activity> activityClass;
        /**
         * Path string of a route destination, e.g. "/wallet/WalletOverviewActivity"; null for
         * activity and switch entries.
         */
        private final String route;
        /**
         * Drawable for the icon; it is 0 for the setting sub-entries added through
         * addActivityItem.
         */
        private final int iconRes;

        /**
         * Only the switch constructor assigns this, so every other entry reports false; both
         * switch entries are registered with true.
         */
        private boolean enabled = false;

        /**
         * Constructor for menu items without icon
         */
        MenuItem(String key, @StringRes int titleRes, Class<? extends Activity> activityClass, String route) {
            // Used by addActivityItem with a null route; iconRes is fixed at 0.
            this.key = key;
            this.titleRes = titleRes;
            this.activityClass = activityClass;
            this.route = route;
            this.iconRes = 0;
        }

        /**
         * Switch-style entry: both activityClass and route are null, so neither destination getter
         * yields a target. This is the only constructor that sets enabled.
         */
        MenuItem(String key, @StringRes int titleRes, boolean enabled, @DrawableRes int iconRes) {
            this.key = key;
            this.titleRes = titleRes;
            this.enabled = enabled;
            this.iconRes = iconRes;
            this.route = null;
            this.activityClass = null;
        }

        /**
         * Constructor for menu items with icon
         */
        MenuItem(String key, @StringRes int titleRes, Class<? extends Activity> activityClass, String route, @DrawableRes int iconRes) {
            this.key = key;
            this.titleRes = titleRes;
            this.activityClass = activityClass;
            this.route = route;
            this.iconRes = iconRes;
        }

        /**
         * Used only by addRouteItemWithFlag, for the help center entry; the stored fields are the
         * same as with the five-argument constructor.
         */
        public MenuItem(String key, @StringRes int titleRes, Class<? extends Activity> activityClass, String route, @DrawableRes int iconRes, boolean hasLeft) {
            this.key = key;
            this.titleRes = titleRes;
            this.activityClass = activityClass;
            this.route = route;
            this.iconRes = iconRes;
        }

        /**
         * Null whenever the entry was registered as a route or a switch, so check it together with
         * getRoute.
         */
        @Nullable
        public Class<? extends Activity> getActivityClass() {
            return activityClass;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getKey() {
            return key;
        }

        @Nullable
        public String getRoute() {
            return route;
        }

        public int getTitleRes() {
            return titleRes;
        }

        /**
         * True only for the two switch entries; all other items keep the default false.
         */
        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Filled only during construction and read through getMenuItem; putting an existing key again
     * would replace the earlier item.
     */
    private final Map<String, MenuItem> menuItems = new ArrayMap<>();

    /**
     * Private, so the holder's INSTANCE is the only instance; because registration runs here,
     * every lookup sees the complete table.
     */
    private PersonalMenuManager() {
        registerMenuItems();
    }


    /**
     * Asks the IHomeDiff implementation from CDiffManager on each call; registerMenuItems calls it
     * once and stores the result in the new incentives entry.
     */
    @StringRes
    public int getIncentiveTitleRes() {
        return CDiffManager.getInstance().getDiff(IHomeDiff.class).getIncentiveNewTitleStringRes();
    }

    /**
     * A plain map lookup that returns null for any key not registered below, including null.
     */
    public MenuItem getMenuItem(@Nullable String key) {
        return menuItems.get(key);
    }

    /**
     * Queries IHomeDiff again on every call, while the registered new incentives item keeps the
     * value returned during construction.
     */
    @NonNull
    public String getIncentiveRoute() {
        return CDiffManager.getInstance().getDiff(IHomeDiff.class).getIncentiveNavigateActivity();
    }

    /**
     * Register menu items for all configurable personal menu entries.
     */
    private void registerMenuItems() {
        // The two switch entries are put directly with the four-argument constructor because none
        // of the helpers creates enabled items.
        menuItems.put("new_personal/switch_p2p_pn",
                new MenuItem("new_personal/switch_p2p_pn", R.string.title_allow_allocation, true,
                        R.drawable.ic_checkin));
        menuItems.put("new_personal/switch_p2p_auto_accept",
                new MenuItem("new_personal/switch_p2p_auto_accept", R.string.p2p_title_auto_accept, true,
                        R.drawable.ic_auto_accept));
        // The three check-in variants share an icon, and geofence and workforce also share a
        // title. Only the key and activity class tell them apart.
        addActivityItemWithIcon("new_personal/geofence_check_in", R.string.personal_title_check_in,
                GeofenceCheckInActivity.class, R.drawable.ic_checkin);
        addActivityItemWithIcon("new_personal/new_geofence_check_in", R.string.personal_title_new_check_in,
                NewGeofenceCheckInActivity.class, R.drawable.ic_checkin);
        addActivityItemWithIcon("new_personal/workforce_check_in", R.string.personal_title_check_in,
                WorkforceCheckInActivity.class, R.drawable.ic_checkin);
        addActivityItemWithIcon("new_personal/drive_report", R.string.personal_title_drive_report,
                DriveReportHomeActivity.class, R.drawable.ic_drive_report);
        // Route entries store the path string exactly as given, and their activityClass is null.
        addRouteItem("new_personal/delivery_group", R.string.driver_title_delivery_group,
                "/driverGroup/DriverGroupActivity", R.drawable.ic_delivery_group);
        // The activity class is read from the IHomeDiff implementation once, here, and stays fixed
        // in the item.
        addActivityItemWithIcon("new_personal/order_statistics", R.string.personal_title_order_statistics,
                CDiffManager.getInstance().getDiff(IHomeDiff.class).getOrderStatisticsActivityCls(), R.drawable.ic_order);
        addActivityItemWithIcon("new_personal/performance", R.string.performance,
                PerformanceActivity.class, R.drawable.ic_performance_menu);
        // Performance and pickup performance open the same activity under different keys and
        // titles.
        addActivityItemWithIcon("new_personal/pickup_performance", R.string.merge_pickup_performance,
                PerformanceActivity.class, R.drawable.ic_performance_menu);
        addRouteItem("new_personal/covid_center", R.string.base_title_covid_center,
                "/home/CovidCenterActivity", R.drawable.base_ic_covid_center_20);
        addActivityItemWithIcon("new_person/leave_application", R.string.personal_title_leave_application,
                LeaveMainActivity.class, R.drawable.ic_leave_appliaction);
        addRouteItem("new_personal/invoice_validation", R.string.invoice_validation,
                "/web/DriverHybridActivity", R.drawable.ic_transaction_20);
        // The only entry built through addRouteItemWithFlag; it passes true.
        addRouteItemWithFlag("new_personal/help_center", R.string.base_title_help_center,
                "/home/HelpCenterActivity", R.drawable.base_ic_help_center_18, true);
        addRouteItem("new_personal/transfer", R.string.parcel_transfer,
                "/delivery/PersonTransferActivity", R.drawable.ic_transfer_parcel);
        addRouteItem("new_personal/sprinter_pickup_history",
                R.string.pickup_history,
                "/sprinter/SprinterPickupHistoryActivity", R.drawable.ic_order);

        addActivityItemWithIcon("new_personal/new_setting", R.string.setting, SettingActivity.class, R.drawable.ic_setting);

        addActivityItemWithIcon("new_personal/earnings", R.string.personal_title_earning,
                EarningsMadeListActivity.class, R.drawable.ic_wallet);
        addRouteItem("new_personal/wallet", R.string.title_wallet,
                "/wallet/WalletOverviewActivity", R.drawable.ic_wallet);
        addRouteItem("new_personal/p2p_earnings", R.string.personal_title_earning,
                "/p2p/P2PEarningsOverviewActivity", R.drawable.ic_wallet);
        addRouteItem("new_personal/lsp_account", R.string.title_lsp_account,
                "/lsp/LockerAccountActivity", R.drawable.ic_locker);
        addRouteItem("new_personal/footer/heat_map", R.string.title_heat_map,
                "/p2p/P2PHeatMapActivity",R.drawable.ic_heatmap);
        // Photo and ePOD uploads open the same UploadActivity with the same icon and differ only
        // in key and title.
        addActivityItemWithIcon("new_personal/footer/upload_photo", R.string.upload_photos,
                UploadActivity.class,R.drawable.ic_photos);
        addActivityItemWithIcon("new_personal/footer/upload_epod", R.string.upload_epod,
                UploadActivity.class,R.drawable.ic_photos);
        addRouteItem("new_personal/footer/cod_ticket", R.string.title_cod_ticket,
                "/cod/CodOrderListActivity",R.drawable.ic_cod_ticket);
        // COD ticket and ticket center share a route and an icon and differ in key and title.
        addRouteItem("new_personal/footer/ticket_enter", R.string.title_ticket_center,
                "/cod/CodOrderListActivity",R.drawable.ic_cod_ticket);
        addRouteItem("new_personal/footer/technical_diagnostics", R.string.p2p_technical_diagnostics,
                "/gps/GpsUploadCheckActivity", R.drawable.ic_technical);

        // Setting sub-entries are registered without an icon, so getIconRes returns 0 for them.
        addActivityItem("new_personal/setting/connect_wifi", R.string.title_connect_wifi,
                ConnectWifiJumpActivity.class);
        addActivityItem("new_personal/setting/language", R.string.change_language,
                ChangeLanguageActivity.class);
        addActivityItem("new_personal/setting/change_password", R.string.change_password,
                NewChangePasswordActivity.class);
        addActivityItem("new_personal/setting/upload_data_type", R.string.wireless_data,
                ChangeUploadDataTypeActivity.class);
        addActivityItem("new_personal/setting/pin", R.string.title_pin_at_map,
                ChangeSkipPinActivity.class);
        addActivityItem("new_personal/setting/navigation_mode", R.string.menu_navigation_map_mode,
                NavigationModeSettingActivity.class);
        addActivityItem("new_personal/setting/scanning", R.string.title_scanning_setting,
                ChangeScanningActivity.class);
        addActivityItem("new_personal/setting/notification_sound", R.string.title_notification_sound,
                TotalNotificationSoundActivity.class);
        addActivityItem("new_personal/setting/print_mode", R.string.title_print_mode,
                ChangePrintModeActivity.class);
        addActivityItem("new_personal/setting/terms", R.string.title_terms_and_agreement,
                TermsAndAgreementActivity.class);
        addActivityItem("new_personal/setting/share_apk", R.string.share_apk,
                PersonalShareApkActivity.class);
        addActivityItem("new_personal/setting/my_contract", R.string.my_contract,
                ContractReviewActivity.class);
        addActivityItemWithIcon("new_personal/incentives", R.string.incentives_points,
                IncentivesActivity.class, R.drawable.ic_earning);
        // Both the title and the route come from IHomeDiff through the two getters above and are
        // evaluated during construction.
        addRouteItem("new_personal/my_incentives_new", getIncentiveTitleRes(),
                getIncentiveRoute(), R.drawable.ic_earning);
        addRouteItem("new_personalmy_income", R.string.my_income,
                "/wallet/MyIncomeOverviewActivity", R.drawable.ic_money);
        addRouteItem("new_personal/pnr_appeal", R.string.pnr_appeal, "/home/PNRAppealActivity", R.drawable.ic_pnr_ticket);
    }

    /**
     * Builds an activity entry with a null route and icon 0.
     */
    private void addActivityItem(String key, @StringRes int titleRes,
            Class<? extends Activity> activityClass) {
        menuItems.put(key, new MenuItem(key, titleRes, activityClass, null));
    }

    /**
     * Builds an activity entry with an icon; its route stays null.
     */
    private void addActivityItemWithIcon(String key, @StringRes int titleRes,
            Class<? extends Activity> activityClass, @DrawableRes int iconRes) {
        menuItems.put(key, new MenuItem(key, titleRes, activityClass, null, iconRes));
    }

    /**
     * Builds a route entry; activityClass stays null, so getActivityClass returns null for it.
     */
    private void addRouteItem(String key, @StringRes int titleRes, String route,
            @DrawableRes int iconRes) {
        menuItems.put(key, new MenuItem(key, titleRes, null, route, iconRes));
    }

    /**
     * Same as addRouteItem, except it goes through the six-argument constructor and passes hasLeft
     * along.
     */
    private void addRouteItemWithFlag(String key, @StringRes int titleRes, String route,
            @DrawableRes int iconRes, boolean hasLeft) {
        menuItems.put(key, new MenuItem(key, titleRes, null, route, iconRes, hasLeft));
    }
}
