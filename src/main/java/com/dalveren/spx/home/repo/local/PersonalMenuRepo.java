/*
 * Builds the menus for a personal tab, its footer and its settings page, then filters one of them
 * for a user into lists of item keys. The constructor fills menuSections with three keyed lists of
 * sections, each section being a list of MenuItem. fetchHomeItems picks one list by key, and
 * filterVisibleItems keeps, per section, the keys whose item passes its checks and that the
 * whitelist allows. An item's checks are a fixed enabled flag, a bit test of roleMask against the
 * caller's functionType, a VisibilityCondition, and an optional FlagCheck over grey-scale
 * switches. Enabled values are read once when the sections are built, while conditions and flag
 * checks run on every filtering pass.
 */
package com.dalveren.spx.home.repo.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.bean.config.DriverConfigBean;
import com.dalveren.spx.base.bean.config.IsEcontractInfo;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IFleetOrderGeoDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.whitelist.WhitelistManager;
import com.dalveren.spx.home.repo.HomeDataSource;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local implementation responsible for assembling the data for the personal tab.
 */
public class PersonalMenuRepo implements HomeDataSource {

    /**
     * Keys are the page keys accepted by fetchHomeItems, and each value is a list of sections in
     * display order. Only the constructor fills it.
     */
    public final Map<String, List<List<MenuItem>>> menuSections = new ArrayMap<>();

    /**
     * Shared default bit test: it is true when the two masks share at least one set bit. A mask of
     * -1 has every bit set, so it matches any non-zero argument, while an argument of 0 never
     * matches.
     */
    public static final BitMaskTest bitMaskTest = new BitMaskTest() {
        @Override
        public boolean matchesMask(int targetFlags, int requiredMask) {
            return (targetFlags & requiredMask) != 0;
        }
    };

    /**
     * Shared instance used by the MenuItem constructors that take no condition.
     */
    public static final VisibilityCondition defaultCondition = new DefaultVisibilityCondition();

    /**
     * Returns a fresh instance on every call, so each call rebuilds all sections and re-reads the
     * environment values they capture.
     */
    public static PersonalMenuRepo getInstance() {
        return new PersonalMenuRepo();
    }

    /**
     * Sections are built here, so enabled flags such as the AppEnvironment values and the geofence
     * grey-scale choice stay fixed for the life of this instance.
     */
    public PersonalMenuRepo() {
        menuSections.put("new_personal", buildPersonalSection());
        menuSections.put("new_personal/footer", buildFooterSection());
        menuSections.put("new_personal/new_setting", buildSettingSection());
    }

    @Override
    public Single<List<List<String>>> fetchHomeItems(@NonNull String mainPageKey, int functionType,
            @Nullable UserInfo userInfo) {
        // With no user there is nothing to filter, so an empty list is emitted rather than an
        // error.
        if (userInfo == null) {
            return Single.just(Collections.emptyList());
        }
        // An unknown key yields null and an empty entry yields no sections, and both give an empty
        // result.
        List<List<MenuItem>> sections = menuSections.get(mainPageKey);
        if (sections == null || sections.isEmpty()) {
            return Single.just(Collections.emptyList());
        }
        // The switch map is read now, when the Single is created, but filtering runs later inside
        // map when the Single is subscribed. The map is handed on as is, and filterVisibleItems
        // accepts null.
        final Map<String, Boolean> switchValues = GreyScaleManager.getInstance().getCachedData();
        return Single.just(sections)
                .map(source -> filterVisibleItems(source, functionType, userInfo, switchValues));
    }

    /**
     * Returns one list of keys per input section, keeping section and item order. Sections with no
     * surviving key are dropped, so the output can hold fewer sections than the input, and equal
     * keys from separate items are not merged.
     */
    public final List<List<String>> filterVisibleItems(List<List<MenuItem>> sections, int functionType,
            UserInfo userInfo, @Nullable Map<String, Boolean> grayScaleSwitch) {
        Set<String> menuWhiteList = WhitelistManager.getInstance().getEntries();
        // An empty whitelist means no restriction. Otherwise an item must be visible and also have
        // its key in the whitelist, which is read again on each call.
        boolean isWhitelistEmpty = StringCheckUtil.isCollectionEmpty(menuWhiteList);
        List<List<String>> visibleMenuSections = new ArrayList<>();
        // Computed once per call and passed to every item. An unknown function type gives 0, which
        // fails any condition that ANDs it with requiredMask.
        int functionTypeFlag = getFunctionTypeFlag(userInfo);
        for (List<MenuItem> section : sections) {
            List<String> itemSection = new ArrayList<>();
            for (MenuItem item : section) {
                if (item.isVisible(functionType, userInfo, functionTypeFlag, grayScaleSwitch)) {
                    if (isWhitelistEmpty) {
                        itemSection.add(item.itemKey);
                    } else if (menuWhiteList.contains(item.itemKey)) {
                        itemSection.add(item.itemKey);
                    }
                }
            }
            if (!itemSection.isEmpty()) {
                visibleMenuSections.add(itemSection);
            }
        }
        return visibleMenuSections;
    }

    /**
     * One footer section. cod_ticket is enabled only when ticket_enter is not, so at most one of
     * the two can appear.
     */
    public final List<List<MenuItem>> buildFooterSection() {
        List<MenuItem> footerSection = new ArrayList<>();
        footerSection.add(new MenuItem("new_personal/footer/ticket_enter",
                AppEnvironment.supportTicketEnter(), 1, 21));
        footerSection.add(new MenuItem("new_personal/footer/cod_ticket",
                AppEnvironment.isCodTicketSupported() && !AppEnvironment.supportTicketEnter(), 1, 1));
        footerSection.add(new MenuItem("new_personal/footer/heat_map",
                true, 1, 8));
        footerSection.add(new MenuItem("new_personal/footer/technical_diagnostics",
                true, 1, 8));
        footerSection.add(new MenuItem("new_personal/footer/upload_photo",
                AppEnvironment.supportUploadPhoto(), 1, 44));
        footerSection.add(new MenuItem("new_personal/footer/upload_epod",
                true, 1, 17));
        // The singleton wrapper keeps the outer list at exactly one section, and it cannot be
        // resized.
        return Collections.singletonList(footerSection);
    }

    /**
     * Builds one section of personal items. Several items swap the default condition for one that
     * reads account or config state at filter time.
     */
    public final List<List<MenuItem>> buildPersonalSection() {
        List<MenuItem> personalSection = new ArrayList<>();
        personalSection.add(new MenuItem("new_personal/switch_p2p_pn", true, 1, 8));
        // Requires both the user's auto-accept support and a bit shared between requiredMask and
        // the function-type flag.
        VisibilityCondition autoAcceptCondition = new VisibilityCondition() {
            @Override
            public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                return userInfo.supportAutoAccept() && (requiredMask & functionTypeFlag) != 0;
            }
        };
        personalSection.add(new MenuItem("new_personal/switch_p2p_auto_accept", true, 1,
                8, autoAcceptCondition));
        // The lambda ignores requiredMask, so the -1 mask has no effect. It hides the item only
        // when the flag is 2, which getFunctionTypeFlag gives for function_type 1, and the account
        // is line-haul outsourced. The item is also gated on the leave_application switch, with
        // expectedValue false.
        personalSection.add(new MenuItem("new_person/leave_application",
                AppEnvironment.supportLeaveApplication(), 1, -1,
                (requiredMask, userInfo, flag) -> !(flag == 2
                        && AccountManager.getInstance().isLineHaulOutsource()),
                bitMaskTest, new FlagGate("leave_application", false)));
        // This grey-scale check runs at build time. When it passes, one new geofence item replaces
        // the two older check-in items, so the list only ever holds one of the two paths.
        if (GreyScaleManager.getInstance().isFunctionSupportedOrDefault("support_new_geofence_clock_in",
                AppEnvironment.supportNewGeofenceClockIn())) {
            personalSection.add(new MenuItem("new_personal/new_geofence_check_in", true, 1, 23));
        } else {
            personalSection.add(new MenuItem("new_personal/workforce_check_in",
                    AppEnvironment.supportWorkforceCheckIn(), 1, 21));
            personalSection.add(new MenuItem("new_personal/geofence_check_in",
                    AppEnvironment.supportGeofenceCheckIn(), 1, 2));
        }
        personalSection.add(new MenuItem("new_personal/drive_report",
                AppEnvironment.supportDriveReport(), 1, 23,
                defaultCondition, bitMaskTest,
                new FlagGate("fleet_management", false) {
                    // When the environment does not need the fleet-management switch, the item
                    // passes regardless of the switch map. Otherwise the inherited FlagGate check
                    // decides.
                    @Override
                    public boolean isEnabled(@Nullable Map<String, Boolean> grayScaleSwitch) {
                        return !AppEnvironment.needFleetManagementSwitch() || super.isEnabled(grayScaleSwitch);
                    }
                }));
        // roleMask -1 accepts any non-zero functionType. requiredMask 1 with the default test
        // matches only flag 1, which is function_type 0, and AccountManager.isAccountTypeOneOrTwo
        // must also hold.
        personalSection.add(new MenuItem("new_personal/delivery_group",
                AppEnvironment.supportDeliveryGroup(), -1, 1,
                new DefaultVisibilityCondition() {
                    @Override
                    public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                        return super.matches(requiredMask, userInfo, functionTypeFlag) &&
                                AccountManager.getInstance().isAccountTypeOneOrTwo();
                    }
                }));
        // Adds to the default mask test one more rule: when AccountManager reports function type
        // two, supportPerformanceConfig must also be on.
        personalSection.add(new MenuItem("new_personal/order_statistics",
                AppEnvironment.supportOrderStatistics(), 1, 13,
                new DefaultVisibilityCondition() {
                    @Override
                    public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                        return super.matches(requiredMask, userInfo, functionTypeFlag) &&
                                (!AccountManager.getInstance().isFunctionTypeTwo()
                                        || AppEnvironment.supportPerformanceConfig());
                    }
                }));
        // This item and the next are split on isLocalFunctionMerge, so at most one of them passes,
        // and both also need isPerformanceVisible. Neither condition reads requiredMask or the
        // flag, so their masks 23 and 4 have no effect.
        personalSection.add(new MenuItem("new_personal/performance",
                AccountManager.getInstance().isPerformanceSupported(), 1, 23,
                new VisibilityCondition() {
                    @Override
                    public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                        boolean isLocalFunctionMerge = AccountManager.getInstance().isLocalFunctionMerge();
                        return !isLocalFunctionMerge && isPerformanceVisible();
                    }
                }));
        personalSection.add(new MenuItem("new_personal/pickup_performance",
                AccountManager.getInstance().isPerformanceSupported(), 1, 4,
                new VisibilityCondition() {
                    @Override
                    public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                        boolean isLocalFunctionMerge = AccountManager.getInstance().isLocalFunctionMerge();
                        return isLocalFunctionMerge && isPerformanceVisible();
                    }
                }));
        personalSection.add(new MenuItem("new_personal/incentives",
                AppEnvironment.supportIncentives(), 1, -1));
        // Requires contractType 2 on the user and a bit shared between requiredMask and the flag.
        // Only the earnings item below uses it.
        VisibilityCondition contractIncentiveCondition = new VisibilityCondition() {
            @Override
            public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                return userInfo.contractType == 2 && (requiredMask & functionTypeFlag) != 0;
            }
        };
        personalSection.add(new MenuItem("new_personal/my_incentives_new",
                AppEnvironment.supportMyIncentives(), -1, -1, defaultCondition, bitMaskTest,
                new FlagGate("my_incentive_revamp", false)));
        personalSection.add(new MenuItem("new_personalmy_income",
                AppEnvironment.supportMyIncentives(), -1, -1, defaultCondition, bitMaskTest,
                new FlagGate("finance_income_display", false)));
        personalSection.add(new MenuItem("new_personal/sprinter_pickup_history",
                AppEnvironment.supportSprinterPickupHistory(), 1, 32));
        personalSection.add(new MenuItem("new_personal/earnings",
                AppEnvironment.isEarningsSupported(), 1, 7, contractIncentiveCondition));
        // Two items share the wallet key. The first has requiredMask 23 = 16+4+2+1 and a
        // grey-scale gate, and the second has requiredMask 8 and no gate. Since 23 lacks bit 8, a
        // single flag can never pass both default tests, so one user gets at most one wallet key.
        personalSection.add(new MenuItem("new_personal/wallet",
                AppEnvironment.supportWallet(), 1, 23, defaultCondition, bitMaskTest,
                new FlagGate("driver_wallet_non_p2p", false)));
        personalSection.add(new MenuItem("new_personal/wallet",
                AppEnvironment.supportWallet(), 1, 8,
                defaultCondition, bitMaskTest));
        personalSection.add(new MenuItem("new_personal/covid_center",
                AppEnvironment.supportCovidCenter(), -1, 23));
        personalSection.add(new MenuItem("new_personal/transfer",
                !AppEnvironment.hideTransfer(), 1, 1));
        personalSection.add(new MenuItem("new_personal/invoice_validation",
                AppEnvironment.supportInvoiceValidation(), -1, -1));
        personalSection.add(new MenuItem("new_personal/pnr_appeal",
                AppEnvironment.supportPnrAppeal(), -1, -1));
        // -33 has every bit set except 32. With the default condition, the item therefore shows
        // for every known function type except 5, whose flag is 32.
        personalSection.add(new MenuItem("new_personal/help_center",
                AppEnvironment.supportHelpCenter(), -1, -33));
        // The lambda ignores both masks and decides only on locker permission from AccountManager.
        // roleMask -1 still requires a non-zero functionType.
        personalSection.add(new MenuItem("new_personal/lsp_account",
                AccountManager.getInstance().isRegionFlagEnabled(),
                -1, 1, (type, userInfo, flag) -> AccountManager.getInstance().hasLockerPermissionAsDelivery()));
        personalSection.add(new MenuItem("new_personal/new_setting", true, -1, -1));
        return Collections.singletonList(personalSection);
    }

    /**
     * Builds three setting sections, and any of them drops out of the result when none of its
     * items is visible.
     */
    public final List<List<MenuItem>> buildSettingSection() {
        List<List<MenuItem>> settingSections = new ArrayList<>();
        List<MenuItem> section1 = new ArrayList<>();
        section1.add(new MenuItem("new_personal/setting/notification_sound",
                true, 1, 8));
        // requiredMask 61 = 32+16+8+4+1, so among known types only flag 2, which is function_type
        // 1, is excluded.
        section1.add(new MenuItem("new_personal/setting/upload_data_type",
                true, 1, 61));
        // roleMask 6 passes only when functionType has bit 2 or bit 4 set. For example,
        // functionType 1 gives 6 & 1 = 0 and hides the item.
        section1.add(new MenuItem("new_personal/setting/connect_wifi",
                true, 6, -1));
        section1.add(new MenuItem("new_personal/setting/pin",
                CDiffManager.getInstance().getDiff(IFleetOrderGeoDiff.class).supportPinnedGeo(),
                1, 1));
        section1.add(new MenuItem("new_personal/setting/navigation_mode",
                ConfigManager.getInstance().getCommonConfig().isSupportWazeNavigation(),
                1, -1));
        settingSections.add(section1);
        List<MenuItem> section2 = new ArrayList<>();
        // Adds to the default mask test the rule that the user must not be a ToB login.
        section2.add(new MenuItem("new_personal/setting/change_password",
                true, -1, -1, new DefaultVisibilityCondition() {
                    @Override
                    public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                        return super.matches(requiredMask, userInfo, functionTypeFlag) &&
                                !userInfo.isToBLogin();
                    }
                }));
        section2.add(new MenuItem("new_personal/setting/language",
                true, -1, -1));
        section2.add(new MenuItem("new_personal/setting/print_mode",
                AppEnvironment.supportPrintMode(), -1, 4));
        // Overrides matches without calling super, so requiredMask is ignored. Missing econtract
        // info, or info that is not an econtract, hides the item. Otherwise it shows when
        // supportPnrAppeal is on, and else only for driver status 0.
        section2.add(new MenuItem("new_personal/setting/my_contract",
                true, -1, -1, new DefaultVisibilityCondition() {
                    @Override
                    public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                        IsEcontractInfo econtractInfo = ConfigManager.getInstance().getOnHoldConfigModel().getValue();
                        boolean isSignedUp;
                        if (econtractInfo != null && econtractInfo.isEcontract()) {
                            if (AppEnvironment.supportPnrAppeal()) {
                                isSignedUp = true;
                            } else {
                                isSignedUp = userInfo.getDriverStatus() == 0;
                            }
                            return isSignedUp;
                        }
                        return false;
                    }
                }));
        settingSections.add(section2);
        List<MenuItem> section3 = new ArrayList<>();
        // Ignores the 53 mask, so visibility depends only on the delivery-flow toggle and the
        // roleMask test.
        section3.add(new MenuItem("new_personal/setting/scanning",
                true, -1, 53, new VisibilityCondition() {
                    @Override
                    public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                        return FeatureToggles.isDeliveryFlowEnabled();
                    }
                }));
        // Ignores both masks. It needs contractType 2 and protocolAccept 1, besides roleMask 1
        // matching functionType.
        section3.add(new MenuItem("new_personal/setting/terms",
                true, 1, -1, new VisibilityCondition() {
                    @Override
                    public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
                        return userInfo.contractType == 2 &&
                                userInfo.protocolAccept == 1;
                    }
                }));
        section3.add(new MenuItem("new_personal/setting/share_apk",
                true, -1, -33));
        settingSections.add(section3);
        return settingSections;
    }

    /**
     * Shared by the two performance items. Without performance config support, it returns true.
     */
    public final boolean isPerformanceVisible() {
        boolean visible;
        if (AppEnvironment.supportPerformanceConfig()) {
            int persistFunctionType = AccountManager.getInstance().getFunctionType();
            DriverConfigBean driverConfig = ConfigManager.getInstance().getDriverConfigModel().getValue();
            // Type 0 is hidden only when a driver config exists and asks to hide delivery
            // performance. For example, type 0 with hideDeliveryPerformance true gives false,
            // while type 3 gives true at this step.
            visible = persistFunctionType != 0 || driverConfig == null || !driverConfig.isHideDeliveryPerformance();
            // Type 2 is always true at the step above, so this later check alone can hide it when
            // the config asks to hide pickup performance.
            if (persistFunctionType == 2 && driverConfig != null && driverConfig.isHidePickupPerformance()) {
                visible = false;
            }
        } else {
            visible = true;
        }
        return visible;
    }

    /**
     * Maps the user's function type to its single-bit flag, or 0 for unknown types.
     */
    public static int getFunctionTypeFlag(@NonNull UserInfo userInfo) {
        // Each known type 0 to 5 gets the bit 1 << type, so 3 gives 8. These flags are what
        // requiredMask values are ANDed with.
        int type = userInfo.function_type;
        switch (type) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 8;
            case 4:
                return 16;
            case 5:
                return 32;
            default:
                return 0;
        }
    }

    /**
     * One menu entry whose fields are all final and set in the last constructor. The shorter
     * constructors chain to it, filling in the shared default condition, the shared bit test and
     * no flag check.
     */
    public static class MenuItem {
        public final String itemKey;
        public final VisibilityCondition visibility;
        public final BitMaskTest bitTest;
        public final boolean enabled;
        /**
         * Tested by bitTest against the functionType argument of isVisible.
         */
        public final int roleMask;
        /**
         * Passed to the visibility condition with the user's function-type flag, and a condition
         * is free to ignore it.
         */
        public final int requiredMask;
        /**
         * Null means the item has no grey-scale gating.
         */
        @Nullable
        public final FlagCheck flagCheck;

        public MenuItem(String itemKey, boolean enabled, int roleMask, int requiredMask) {
            this(itemKey, enabled, roleMask, requiredMask, getDefaultCondition());
        }

        public MenuItem(String itemKey, boolean enabled, int roleMask, int requiredMask,
                VisibilityCondition visibility) {
            this(itemKey, enabled, roleMask, requiredMask, visibility, getBitMaskTest());
        }

        public MenuItem(String itemKey, boolean enabled, int roleMask, int requiredMask,
                VisibilityCondition visibility, BitMaskTest bitTest) {
            this(itemKey, enabled, roleMask, requiredMask, visibility, bitTest, null);
        }

        public MenuItem(String itemKey, boolean enabled, int roleMask, int requiredMask,
                VisibilityCondition visibility, BitMaskTest bitTest, @Nullable FlagCheck flagCheck) {
            this.itemKey = itemKey;
            this.enabled = enabled;
            this.roleMask = roleMask;
            this.requiredMask = requiredMask;
            this.visibility = visibility;
            this.bitTest = bitTest;
            this.flagCheck = flagCheck;
        }

        /**
         * The checks run in a fixed order and stop at the first failure, so a condition that
         * queries managers or config is never reached for a disabled or role-mismatched item.
         */
        public boolean isVisible(int functionType, UserInfo userInfo, int functionTypeFlag,
                @Nullable Map<String, Boolean> grayScaleSwitch) {
            if (!enabled) {
                return false;
            }
            if (!bitTest.matchesMask(roleMask, functionType)) {
                return false;
            }
            if (!visibility.matches(requiredMask, userInfo, functionTypeFlag)) {
                return false;
            }
            // A missing flag check counts as passing.
            return flagCheck == null || flagCheck.isEnabled(grayScaleSwitch);
        }
    }

    /**
     * Receives requiredMask, the user, and the flag from getFunctionTypeFlag. Implementations here
     * may ignore either int.
     */
    public interface VisibilityCondition {
        boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag);
    }

    /**
     * Arguments arrive as (roleMask, functionType), in the order that isVisible passes them.
     */
    public interface BitMaskTest {
        boolean matchesMask(int roleMask, int functionType);
    }

    /**
     * Receives the switch map captured by fetchHomeItems, which may be null.
     */
    public interface FlagCheck {
        boolean isEnabled(@Nullable Map<String, Boolean> grayScaleSwitch);
    }

    /**
     * Passes when requiredMask shares a bit with the flag. For example, 23 with flag 4 gives 4 and
     * passes, while flag 8 gives 0 and fails.
     */
    public static class DefaultVisibilityCondition implements VisibilityCondition {
        @Override
        public boolean matches(int requiredMask, @NonNull UserInfo userInfo, int functionTypeFlag) {
            return (requiredMask & functionTypeFlag) != 0;
        }
    }

    /**
     * Gates an item on one named grey-scale switch and passes expectedValue along with the name.
     * Subclasses may widen the check, as drive_report does.
     */
    public static class FlagGate implements FlagCheck {
        public final String flagName;
        public final boolean expectedValue;

        public FlagGate(String flagName, boolean expectedValue) {
            this.flagName = flagName;
            this.expectedValue = expectedValue;
        }

        @Override
        public boolean isEnabled(@Nullable Map<String, Boolean> grayScaleSwitch) {
            return GreyScaleManager.getSwitchValueOrDefault(grayScaleSwitch, flagName, expectedValue);
        }
    }

    /**
     * Supplies the shared bit test used as the default by the MenuItem constructors.
     */
    public static BitMaskTest getBitMaskTest() {
        return bitMaskTest;
    }

    /**
     * Supplies the shared default condition used by the shortest MenuItem constructor.
     */
    public static VisibilityCondition getDefaultCondition() {
        return defaultCondition;
    }
}
