/*
 * Decides which driver function types this build and device may show, and caches the function info
 * fetched from the account service. The constructor registers one FunctionEntry per known type,
 * with an enabled flag, a device-type bitmask and a home-page provider resolved through Router2.
 * requestDriverFunctionInfo fetches the info, and on strict success setDriverFunctionInfo drops
 * modes not enabled for EnvManager's device type and rebuilds the functionModes array.
 * getFunctionModes serves that cached array or triggers the request and maps its outcome into a
 * Result.
 */
package com.dalveren.spx.base.manager;

import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.bean.user.DriverFunctionInfo;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.provider.IHomePageProvider;
import com.dalveren.spx.base.provider.IMergePickupReturnProvider;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.provider.IReturnProvider;
import com.dalveren.spx.base.provider.ISprinterProvider;
import com.dalveren.spx.base.provider.ITransportProvider;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DriverFunctionManager {

    static public ChangeQuickRedirect changeQuickRedirect;
    public static class SingletonHolder {

        private static final DriverFunctionManager INSTANCE = new DriverFunctionManager();

        public static DriverFunctionManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * One registered function: whether it is switched on, which device types its mask allows, and
     * the provider for its home page. The type argument is not kept here; the functionEntries key
     * carries it.
     */
    public static class FunctionEntry {

        static public ChangeQuickRedirect changeQuickRedirect;
        public final boolean enabled;
        public final int flags;
        public final IHomePageProvider provider;

        public FunctionEntry(int type, boolean enabled, int flags, IHomePageProvider provider) {
            this.enabled = enabled;
            this.flags = flags;
            this.provider = provider;
        }

        public boolean isEnabledFor(int deviceType) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceType}, this, changeQuickRedirect, false, 11858, new Class[]{int.class}, boolean.class);
            if (result.isSupported) {
                return (boolean) result.result;
            }

            // Both conditions must hold, so an entry registered with enabled false is never shown
            // whatever its mask.
            return enabled && matchesFlag(flags, deviceType);
        }

        /**
         * Any shared bit counts as a match. Mask 5 (binary 101) matches device type 1 or 4 but not
         * 2. Mask -1 has every bit set, so it matches any non-zero device type. Device type 0
         * matches nothing.
         */
        public boolean matchesFlag(int mask, int deviceType) {
            return (mask & deviceType) != 0;
        }
    }

    private DriverFunctionInfo driverFunctionInfo;
    /**
     * Keyed by function type; registering the same type again replaces the earlier entry.
     */
    private Map<Integer, FunctionEntry> functionEntries = new ArrayMap<>();
    @NonNull
    private SparseArray<DriverFunctionBean> functionModes = new SparseArray<>(0);

    public DriverFunctionManager() {
        // function type, enabled, supported device type mask, provider
        registerFunction(0, true, 1, IDeliveryProvider.class);
        // Mask 5 allows device types 1 and 4, while the -1 masks on types 2, 5 and 100 allow every
        // non-zero device type.
        registerFunction(1, true, 5, ITransportProvider.class);
        registerFunction(2, true, -1, IPickupProvider.class);
        // Type 3 has no provider class, so it is registered with a null provider and is enabled
        // only when the IWalletDiff from CDiffManager reports supportP2PFunction.
        registerFunction(3, CDiffManager.getInstance().getDiff(IWalletDiff.class).supportP2PFunction(), 1, null);
        registerFunction(4, true, 1, IReturnProvider.class);
        registerFunction(5, AppEnvironment.isDefaultEnv(), -1, ISprinterProvider.class);
        registerFunction(100, AppEnvironment.isAnyNonDefaultOfC(), -1,
                IMergePickupReturnProvider.class);

    }

    public final void registerFunction(int type, boolean enabled, int flags, @Nullable Class<? extends IHomePageProvider> providerCls) {

        if (PatchProxy.proxy(new Object[]{type, new Byte(enabled ? (byte) 1 : (byte) 0), flags, providerCls}, this, changeQuickRedirect, false, 11860, new Class[]{int.class, boolean.class, int.class, Class.class}, void.class).isSupported) {
            return;
        }

        IHomePageProvider provider = null;
        // A provider class that Router2 cannot resolve leaves the type unregistered, so
        // isFunctionEnabled returns false and filterFunctions drops it. A null class still
        // registers the type, with a null provider.
        if (providerCls != null) {
            provider = Router2.getProvider(providerCls);
            if (provider == null) {
                return;  // Provider not available
            }
        }

        functionEntries.put(type, new FunctionEntry(type, enabled, flags, provider));
    }

    public static DriverFunctionManager getInstance() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 11859, new Class[]{}, DriverFunctionManager.class);
        if (result.isSupported) {
            return (DriverFunctionManager) result.result;
        }

        return SingletonHolder.getInstance();
    }

    @NonNull
    public List<DriverFunctionBean> filterFunctions(List<DriverFunctionBean> list) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 11863, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Always returns a new list, empty for null input, keeping the input order. The device
        // type is read once before the loop.
        List<DriverFunctionBean> filtered = new ArrayList<>();
        if (list == null) {
            return filtered;
        }

        int deviceType = EnvManager.getDeviceType();
        for (DriverFunctionBean functionBean : list) {
            if (isFunctionEnabled(functionBean.getFunctionType(), deviceType)) {
                filtered.add(functionBean);
            }
        }
        return filtered;
    }

    public DriverFunctionInfo getDriverFunctionInfo() {
        return driverFunctionInfo;
    }

    @Nullable
    public IHomePageProvider getHomePageProvider(int type) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 11867, new Class[]{int.class}, IHomePageProvider.class);
        if (result.isSupported) {
            return (IHomePageProvider) result.result;
        }

        // Null both for unregistered types and for types registered without a provider, such as
        // type 3.
        FunctionEntry entry = functionEntries.get(type);
        return entry != null ? entry.provider : null;
    }

    @NonNull
    public final SparseArray<DriverFunctionBean> buildFunctionModes(List<DriverFunctionBean> modeList) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{modeList}, this, changeQuickRedirect, false, 11864, new Class[]{List.class}, SparseArray.class);
        if (result.isSupported) {
            return (SparseArray) result.result;
        }

        SparseArray<DriverFunctionBean> sparseArray = new SparseArray<>();
        // A later bean with the same function type overwrites an earlier one.
        if (!StringCheckUtil.isCollectionEmpty(modeList)) {
            for (DriverFunctionBean bean : modeList) {
                sparseArray.put(bean.getFunctionType(), bean);
            }
        }
        // When logged in, the account's own function type is always present, replacing any listed
        // bean of that type with a new bean holding only the type. List types [0, 2] with account
        // type 2 give keys 0 and 2, and key 2 holds the new bean.
        if (AccountManager.getInstance().isLoggedIn()) {
            // Always include the current user's function mode
            int userMode = AccountManager.getInstance().getFunctionType();
            sparseArray.put(userMode, new DriverFunctionBean(userMode));
        }
        return sparseArray;
    }

    @NonNull
    public Single<Result<SparseArray<DriverFunctionBean>>> getFunctionModes(boolean forceRefresh) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11865, new Class[]{boolean.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }

        // Skips the request only when forceRefresh is false and the cache is non-empty. The Result
        // wraps the functionModes field itself.
        if (!forceRefresh && functionModes.size() > 0) {
            return Single.just(new Result<>(functionModes));
        }
        return requestDriverFunctionInfo()
                .map(it -> {

                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 11868, new Class[]{Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<SparseArray<DriverFunctionBean>>) proxyResult.result;
                    }

                    // On strict success the request has already called setDriverFunctionInfo, so
                    // functionModes holds the new data. A success that is not strict maps to
                    // retcode -500 with the server message and no data. Any other outcome keeps
                    // the server's retcode and message.
                    if (it.isStrictSuccess()) {
                        return new Result<>(functionModes);
                    } else if (it.isSuccess()) {
                        return new Result<SparseArray<DriverFunctionBean>>(null, -500, it.message);
                    }

                    return new Result<SparseArray<DriverFunctionBean>>(null, it.retcode, it.message);
                });
    }

    /**
     * Both an unregistered type and an entry failing isEnabledFor give false.
     */
    public boolean isFunctionEnabled(int type, int deviceType) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, deviceType}, this, changeQuickRedirect, false, 11866, new Class[]{int.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        FunctionEntry functionEntry = functionEntries.get(type);
        return functionEntry != null && functionEntry.isEnabledFor(deviceType);
    }

    public void setDriverFunctionInfo(DriverFunctionInfo driverFunctionInfo) {

        if (PatchProxy.proxy(new Object[]{driverFunctionInfo}, this, changeQuickRedirect, false, 11862, new Class[]{DriverFunctionInfo.class}, void.class).isSupported) {
            return;
        }

        // The list is filtered before the array is built, so disabled types reach functionModes
        // only as the logged-in account's own type, which buildFunctionModes adds regardless. The
        // info object's mode list is replaced by the filtered one.
        if (driverFunctionInfo != null) {
            // Filter unavailable functions
            driverFunctionInfo.setDriverModeList(filterFunctions(driverFunctionInfo.getDriverModeList()));

            functionModes = buildFunctionModes(driverFunctionInfo.getDriverModeList());
        } else {
            // Null empties the cached modes, so the next getFunctionModes call fetches again.
            functionModes = new SparseArray<>(0);
        }
        this.driverFunctionInfo = driverFunctionInfo;
    }

    public Single<Result<DriverFunctionInfo>> requestDriverFunctionInfo() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11861, new Class[]{}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }

        return ServiceProvider.getInstance().getAccountService().getDriverStationList()
                .map(it -> {

                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 11869, new Class[]{Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<DriverFunctionInfo>) proxyResult.result;
                    }

                    // Only a strict success updates the cached info and modes; the Result is
                    // passed on unchanged either way.
                    if (it.isStrictSuccess()) {
                        setDriverFunctionInfo(it.data);
                    }
                    return it;
                });
    }
}
