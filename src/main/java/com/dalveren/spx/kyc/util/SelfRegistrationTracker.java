/*
 * Reports self-registration analytics through TmsTracker.trackUbtEvent, one method per page
 * action. Each call passes an action ('click', 'view' or 'stay_view'), the fixed
 * 'self_registration' key, a page key, an element key and a parameter map. Most methods get their
 * map from buildParams, which gathers the logged-in user id, KycFormStore's getStatus() value as
 * request_id and the current time. Stay methods add the duration they receive, while click methods
 * reach buildParams through buildParamsDefault with the duration cleared. dispatchStep1Click
 * routes a tab index to one of the three STEP1 sub-page clicks.
 */
package com.dalveren.spx.kyc.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.tracker.TmsTracker;
import com.dalveren.spx.kyc.KycFormStore;
import com.dalveren.spx.login.tob.business.LoginRepository;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * 自主注册流程埋点上报。
 */
public final class SelfRegistrationTracker {
    /**
     * Patch redirect checked at the top of every method. When PatchProxy.proxy reports
     * isSupported, the method returns the proxy's result, or simply returns if it is void, and
     * skips its own body. Each call passes its own number, its argument values and its argument
     * types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The one shared instance callers use. The class holds no fields besides the static redirect,
     * so calls from different screens do not affect each other.
     */
    public static final SelfRegistrationTracker instance = new SelfRegistrationTracker();

    /** 点击: 欢迎页 */
    public final void trackWelcomeClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2061, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The map is built inline rather than through buildParams, so this event carries only
        // driver_id and timestamp, with no request_id. MapsKt.mapOf yields a read-only map.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_welcome",
                "click_1",
                MapsKt.mapOf(
                        kotlin.TuplesKt.to("driver_id", getDriverId()),
                        kotlin.TuplesKt.to("timestamp", getTimestamp())
                )
        );
    }


    /** 曝光: 欢迎页-登录 */
    public final void trackWelcomeLogin() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2060, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The only 'view' action in this class. Its parameters match trackWelcomeClick, again
        // without request_id.
        TmsTracker.trackUbtEvent(
                "view",
                "self_registration",
                "self_registration_welcome",
                "login",
                MapsKt.mapOf(
                        kotlin.TuplesKt.to("driver_id", getDriverId()),
                        kotlin.TuplesKt.to("timestamp", getTimestamp())
                )
        );
    }


    /** 驻留: 欢迎页, duration(ms) */
    public final void trackWelcomeStay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2079, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The primitive duration is boxed, so buildParams always sees a non-null value and adds
        // duration_time. A duration of 0 is still reported as 0, not left out.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_welcome",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 点击: STEP1.1 页 */
    public final void trackStep11Click() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2063, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Reached from dispatchStep1Click for tab 0. Mask 1 makes buildParamsDefault clear the
        // duration, so the map holds only driver_id, request_id and timestamp.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step1_1_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP1.2 页 */
    public final void trackStep12Click() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2064, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Reached from dispatchStep1Click for tab 1; it sends the same parameters as the STEP1.1
        // click.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step1_2_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP1.3 页 */
    public final void trackStep13Click() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2065, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Reached from dispatchStep1Click for tab 2; it sends the same parameters as the STEP1.1
        // click.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step1_3_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP1 欢迎页 */
    public final void trackStep1WelcomeClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2062, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The element key is 'click_1', as on the first welcome page, while the STEP1 sub-page
        // clicks use 'click'. The parameters still come from buildParams, so unlike
        // trackWelcomeClick this event includes request_id.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step1_welcome_page",
                "click_1",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 驻留: STEP1 欢迎页, duration(ms) */
    public final void trackStep1WelcomeStay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2080, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same page key as trackStep1WelcomeClick, so the click and stay events for this page can
        // be matched on it.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step1_welcome_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP1.1 页, duration(ms) */
    public final void trackStep11Stay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2081, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page key matches trackStep11Click; the duration is sent as duration_time.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step1_1_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP1 正面上传页, duration(ms) */
    public final void trackStep1FrontPhotoStay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2082, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The front and back photo pages are reported only as stays; no click method in this class
        // uses their page keys.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step1_front_photo_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP1 背面上传页, duration(ms) */
    public final void trackStep1BackPhotoStay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2083, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Mirrors the front photo stay, with only the page key changed.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step1_back_photo_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP1.2 页, duration(ms) */
    public final void trackStep12Stay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2084, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shares its page key with trackStep12Click and dispatchStep1Click's tab 1.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step1_2_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP1.3 页, duration(ms) */
    public final void trackStep13Stay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2085, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shares its page key with trackStep13Click and dispatchStep1Click's tab 2.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step1_3_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 点击: STEP2 欢迎页 */
    public final void trackStep2WelcomeClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2066, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // STEP2 to STEP4 each have a welcome page and a main page. Their click methods differ only
        // in the page key, and all send the element 'click' with no duration.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step2_welcome_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP2 页 */
    public final void trackStep2Click() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2067, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Main STEP2 page click; it pairs with trackStep2Stay through the page key.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step2_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP3 欢迎页 */
    public final void trackStep3WelcomeClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2068, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // STEP3 welcome click; it pairs with trackStep3WelcomeStay.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step3_welcome_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP3 页 */
    public final void trackStep3Click() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2069, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Main STEP3 page click; it pairs with trackStep3Stay.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step3_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP4 欢迎页 */
    public final void trackStep4WelcomeClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2070, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // STEP4 welcome click; it pairs with trackStep4WelcomeStay.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step4_welcome_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP4 页 */
    public final void trackStep4Click() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2071, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Main STEP4 page click; it pairs with trackStep4Stay.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_step4_page",
                "click",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP1 菜单项 */
    public final void trackMenuStep1() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2073, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // All menu events share the menu page key and differ only in the element key: 'step1' to
        // 'step4', or 'complete'.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_menu_page",
                "step1",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP2 菜单项 */
    public final void trackMenuStep2() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2074, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_menu_page",
                "step2",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP3 菜单项 */
    public final void trackMenuStep3() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2075, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_menu_page",
                "step3",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: STEP4 菜单项 */
    public final void trackMenuStep4() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2076, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_menu_page",
                "step4",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 点击: 菜单页-完成(complete) */
    public final void trackMenuComplete() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2072, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Element 'complete' on the same menu page key as the step items, with no duration.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_menu_page",
                "complete",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 驻留: 司机信息编辑页, duration(ms) */
    public final void trackDriverEditingStay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2077, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The driver editing page's stay and resubmit events share this page key.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_driver_editing_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 点击: 司机信息编辑页-提交(resubmit) */
    public final void trackDriverEditingResubmit() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2078, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Reports the resubmit tap with the standard click parameters and no duration_time.
        TmsTracker.trackUbtEvent(
                "click",
                "self_registration",
                "self_registration_driver_editing_page",
                "resubmit",
                buildParamsDefault(this, null, 1, null)
        );
    }

    /** 驻留: STEP2 欢迎页, duration(ms) */
    public final void trackStep2WelcomeStay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2086, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page key pairs with trackStep2WelcomeClick.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step2_welcome_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP2 页, duration(ms) */
    public final void trackStep2Stay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2087, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page key pairs with trackStep2Click.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step2_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP3 欢迎页, duration(ms) */
    public final void trackStep3WelcomeStay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2088, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page key pairs with trackStep3WelcomeClick.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step3_welcome_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP3 页, duration(ms) */
    public final void trackStep3Stay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2089, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page key pairs with trackStep3Click.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step3_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP4 欢迎页, duration(ms) */
    public final void trackStep4WelcomeStay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2090, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page key pairs with trackStep4WelcomeClick.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step4_welcome_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /** 驻留: STEP4 页, duration(ms) */
    public final void trackStep4Stay(long durationMs) {
        if (PatchProxy.proxy(new Object[]{durationMs}, this, changeQuickRedirect, false, 2091, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page key pairs with trackStep4Click.
        TmsTracker.trackUbtEvent(
                "stay_view",
                "self_registration",
                "self_registration_step4_page",
                "duration",
                buildParams(Long.valueOf(durationMs))
        );
    }

    /**
     * 按 tab 分派到 STEP1 对应子页面的点击打点
     */
    public final void dispatchStep1Click(int tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 2092, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only tabs 0, 1 and 2 are reported, as the STEP1.1, 1.2 and 1.3 clicks. Any other value,
        // negative ones included, falls to default and sends nothing.
        switch (tab) {
            case 0:
                trackStep11Click();
                break;
            case 1:
                trackStep12Click();
                break;
            case 2:
                trackStep13Click();
                break;
            default:
                break;
        }
    }

    /** 打点: 聚合 driver_id/request_id/timestamp 以及可选 duration_time(ms) */
    public final Map<String, Object> buildParams(Long durationTimeMs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{durationTimeMs}, this, changeQuickRedirect, false, 2093, new Class[]{Long.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // mutableMapOf returns a LinkedHashMap, so the duration entry can be added below and the
        // keys keep this order, with duration_time last when present. Each call reads the user id,
        // the KycFormStore status and the clock afresh.
        Map<String, Object> params = MapsKt.mutableMapOf(
                kotlin.TuplesKt.to("driver_id", getDriverId()),
                kotlin.TuplesKt.to("request_id", getRequestId()),
                kotlin.TuplesKt.to("timestamp", getTimestamp())
        );
        // A null duration leaves the key out entirely rather than sending a null value. For
        // example, buildParams(1500L) gives four entries and buildParams(null) gives three.
        if (durationTimeMs != null) {
            params.put("duration_time", durationTimeMs);
        }
        return params;
    }

    /**
     * Static route into buildParams that lets click methods ask for the map with the duration
     * cleared. marker is never read. selfRegistrationTracker must be non-null unless a patch
     * handles the call.
     */
    public static Map buildParamsDefault(SelfRegistrationTracker selfRegistrationTracker, Long durationTimeMs, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{selfRegistrationTracker, durationTimeMs, new Integer(mask), marker}, null, changeQuickRedirect, true, 2094, new Class[]{SelfRegistrationTracker.class, Long.class, Integer.TYPE, Object.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // Bit 0 of mask set replaces durationTimeMs with null. So mask 1 always yields a map
        // without duration_time, while mask 0 passes the given duration through unchanged.
        if ((mask & 1) != 0) {
            durationTimeMs = null;
        }
        return selfRegistrationTracker.buildParams(durationTimeMs);
    }

    /**
     * 获取司机 id
     */
    public final long getDriverId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2057, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            // A patched result is cast to Long and unboxed, so it has to be a non-null Long.
            return (Long) proxy.result;
        }
        // Looked up for every event, so events sent after a different user logs in carry that
        // user's id.
        return LoginRepository.INSTANCE.getLoginData().getUserId();
    }

    /**
     * 获取 request id
     */
    public final int getRequestId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2059, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // request_id is the value KycFormStore's getStatus() returns when the map is built; it is
        // not generated here.
        return KycFormStore.INSTANCE.getStatus();
    }

    /**
     * 获取 timestamp（统一使用当前时间戳）
     */
    public final long getTimestamp() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2058, new Class[0], Long.TYPE);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // Taken when the parameter map is built. For a stay event it therefore marks when the stay
        // is reported, not when the page was entered.
        return System.currentTimeMillis();
    }
}
