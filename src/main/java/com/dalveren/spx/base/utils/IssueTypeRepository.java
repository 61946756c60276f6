/*
 * Loads issue types from the driver service as a Single and converts the reply into a list of
 * ConfigType. Callers take the shared instance from getInstance and subscribe to the Single that
 * loadIssueTypes returns. The request parameters are fixed when loadIssueTypes is called, while
 * the conversion options are read only when a response arrives.
 */
package com.dalveren.spx.base.utils;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.issue.SearchIssueTypeParams;
import com.dalveren.spx.base.bean.issue.SearchIssueTypeResp;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题类型远程数据加载仓库。
 * <p>
 * 该类负责按账号功能加载问题类型列表。
 */
public class IssueTypeRepository {
    public static volatile IssueTypeRepository instance;

    /**
     * 问题类型仓库采用双重检查锁定线程安全单例。
     */
    public static IssueTypeRepository getInstance() {
        if (instance == null) {
            synchronized (IssueTypeRepository.class) {
                // The second null check stops two threads that both passed the first check from
                // each creating an instance.
                if (instance == null) {
                    instance = new IssueTypeRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 拉取问题类型列表。
     * <p>
     * 请求远端接口，成功时把响应转换为配置列表，否则结果为空列表。
     */
    public Single<List<ConfigType>> loadIssueTypes() {
        // The delivery flag is read here, at call time, so a later change only affects the next
        // call.
        final SearchIssueTypeParams params = SearchIssueTypeParams.getIssueType(AccountManager.getInstance().isDeliveryFunction());

        return ServiceProvider.getInstance().getDriverService().getIssueConfig(params).map(new Function<Result<SearchIssueTypeResp>, List<ConfigType>>() {
            @Override
            public List<ConfigType> apply(Result<SearchIssueTypeResp> result) throws Exception {
                List<ConfigType> typeBeans = null;
                if (result.isStrictSuccess()) {
                    SearchIssueTypeResp data = result.data;
                    // The function-type flag and the language are read when the response is
                    // mapped; the second argument is true for any language other than English.
                    typeBeans = data.toConfigType(AccountManager.getInstance().isFunctionTypeThree(), !LanguageUtils.isEnglish());
                }

                // A failed result and a null conversion both end as an empty list, so subscribers
                // never receive null.
                return typeBeans != null ? typeBeans : new ArrayList<ConfigType>();
            }
        });
    }
}
