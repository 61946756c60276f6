/*
 * Loads and matches proof rules for one pair of proof type and entity type. The rules come from
 * one of two service endpoints and are kept in database rows filtered by that pair. On the way
 * into the database, each rule's order-account positions are packed into bits, and loadFromCache
 * unpacks them again. getMatchedRules filters the rules from getData by order account and
 * recipient type. When nothing matches, it falls back to rules built locally by ProofRuleUtils,
 * and the single-rule getters take the first element of that list.
 */
package com.dalveren.spx.base.model.config;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class ProofRuleConfigModel extends CacheModel2<List<ProofRuleItem>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Together with entityType, this selects the network request, the database rows and the cache
     * key. Both fields are fixed for the life of the instance.
     */
    public final int proofType;
    public final int entityType;
    public final String cacheKey;

    public ProofRuleConfigModel(int proofType, int entityType) {
        this.proofType = proofType;
        this.entityType = entityType;
        // The key is derived once from both types, so proofType 3 with entityType 5 gives
        // "key_cache_proof_rule_3_5".
        this.cacheKey = "key_cache_proof_rule_" + proofType + "_" + entityType;
    }

    /**
     * Reverses combineTypes: 305 splits into proofType 3 and entityType 5. The round trip only
     * holds when entityType fits in two decimal digits, because 3 with 105 combines to 405, which
     * splits back as 4 and 5.
     */
    public ProofRuleConfigModel(int combinedProofEntity) {
        this(combinedProofEntity / 100, combinedProofEntity % 100);
    }

    /**
     * Packs both types into one int with entityType in the last two decimal digits, so 3 and 5
     * give 305.
     */
    public static int combineTypes(int proofType, int entityType) {
        return (proofType * 100) + entityType;
    }

    /**
     * Unlike the other overrides, this one has no patch hook and returns the key built in the
     * constructor.
     */
    @Override // com.dalveren.sc.common.model.CacheModel2
    public String getCacheKey() {
        return this.cacheKey;
    }

    @Override // com.dalveren.sc.common.model.CacheModel2
    public Single<Result<List<ProofRuleItem>>> fetchFromNetwork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12158, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Both endpoints receive entityType as a string and null as the third argument.
        int type = this.proofType;
        // proof types 2 and 4 are served by a separate endpoint
        return (type == 2 || type == 4
                ? ServiceProvider.getInstance().getCommonService().listProofRules(this.proofType, String.valueOf(this.entityType), null)
                : ServiceProvider.getInstance().getCommonService().listDeliveryProofRules(this.proofType, String.valueOf(this.entityType), null)).map(networkResult -> {
            // This patch hook sits inside the map lambda, so a patch can replace the unwrapping on
            // its own.
            PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{networkResult}, this, changeQuickRedirect, false, 12166, new Class[]{Result.class}, Result.class);
            if (lambdaResult.isSupported) {
                return (Result) lambdaResult.result;
            }
            // On strict success, the PagingResp page is reduced to its list, and that list is
            // wrapped in a new Result with code 0.
            if (networkResult.isStrictSuccess()) {
                return new Result(((PagingResp) networkResult.data).getList(), 0);
            }
            // Any other response makes the map throw, so the Single ends in an error whose message
            // includes the cache key.
            throw new Exception("get proof from network error, key=" + getCacheKey());
        });
    }

    @Override // com.dalveren.sc.common.model.CacheModel2
    public List<ProofRuleItem> loadFromCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12156, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Reads only the rows whose proof_type and entity_type equal this model's pair.
        List<ProofRuleItem> allProofRuleList = DatabaseManager.getInstance().getPrimaryDatabase().query(QueryBuilder.create(ProofRuleItem.class).whereEquals("proof_type", Integer.valueOf(this.proofType)).whereAppendAnd().whereEquals("entity_type", Integer.valueOf(this.entityType)));
        if (!StringCheckUtil.isCollectionEmpty(allProofRuleList)) {
            for (ProofRuleItem rule : allProofRuleList) {
                // Rebuilds the in-memory position array from the stored bits, the reverse of the
                // packing done in saveToCache.
                rule.setOrderAccountArray(ProofRuleUtils.bitsToPositions(rule.getOrderAccountBits()));
            }
        }
        return allProofRuleList;
    }

    @Override // com.dalveren.sc.common.model.CacheModel2
    public void saveToCache(List<ProofRuleItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12157, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        IOrmDatabase<GeneralCacheEntity> dao = DatabaseManager.getInstance().getPrimaryDatabase();
        // Every row for this pair is deleted before saving. This keeps rules the server dropped
        // from surviving, and a null or empty list leaves no rows at all.
        int deleteCount = 0 + dao.delete(WhereBuilder.create(ProofRuleItem.class).equals("proof_type", Integer.valueOf(this.proofType)).andEquals("entity_type", Integer.valueOf(this.entityType)));
        int insertCount = 0;
        if (!StringCheckUtil.isCollectionEmpty(list)) {
            for (ProofRuleItem rule : list) {
                // Packs each rule's positions into bits before the save, because loadFromCache
                // reads only the bits back.
                rule.setOrderAccountBits(ProofRuleUtils.positionsToBits(rule.getOrderAccountArray()));
            }
            insertCount = 0 + dao.save(list);
        }
        // Both counts stay 0 when the corresponding step did nothing.
        LegacyLogUtils.logVerbose("saveToCache key= " + this.cacheKey + ", deleteCount=" + deleteCount + ", saveCount=" + insertCount);
    }

    @NonNull
    public List<ProofRuleItem> getRulesByOrderAccount(Integer orderAccount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderAccount}, this, changeQuickRedirect, false, 12159, new Class[]{Integer.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null recipientType disables that filter, so only the order account is checked.
        return getMatchedRules(orderAccount, null);
    }

    @NonNull
    public List<ProofRuleItem> getMatchedRules(Integer orderAccount, Integer recipientType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderAccount, recipientType}, this, changeQuickRedirect, false, 12160, new Class[]{Integer.class, Integer.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Rules come from getData, which CacheModel2 supplies.
        List<ProofRuleItem> serverRules = getData();
        if (!StringCheckUtil.isCollectionEmpty(serverRules)) {
            // With no filters at all, the full server list is returned as is.
            if (orderAccount == null && recipientType == null) {
                return serverRules;
            }
            List<ProofRuleItem> matchServerRules = new ArrayList<>();
            for (ProofRuleItem serverRule : serverRules) {
                // A rule is kept only if it passes both filters, and a null filter lets every rule
                // through.
                if (matchesOrderAccount(serverRule, orderAccount) && matchesRecipientType(serverRule, recipientType)) {
                    matchServerRules.add(serverRule);
                }
            }
            // An empty match list falls through to the local fallback, just as an empty or null
            // server list does.
            if (!matchServerRules.isEmpty()) {
                return matchServerRules;
            }
        }
        Logger2.info("ProofRuleConfigModel", "server proof match failed with proofType: " + this.proofType + ",entityType: " + this.entityType + ",recipientType: " + recipientType + ",orderAccount: " + orderAccount);
        // Builds default rules from this model's types and the same two filters.
        return ProofRuleUtils.buildProofRules(this.proofType, this.entityType, recipientType, orderAccount);
    }

    @NonNull
    public ProofRuleItem getRuleByOrderAccount(Integer orderAccount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderAccount}, this, changeQuickRedirect, false, 12163, new Class[]{Integer.class}, ProofRuleItem.class);
        if (result.isSupported) {
            return (ProofRuleItem) result.result;
        }
        return getMatchedRule(orderAccount, null);
    }

    @NonNull
    public ProofRuleItem getMatchedRule(Integer orderAccount, Integer recipientType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderAccount, recipientType}, this, changeQuickRedirect, false, 12164, new Class[]{Integer.class, Integer.class}, ProofRuleItem.class);
        if (result.isSupported) {
            return (ProofRuleItem) result.result;
        }
        // Returns the first rule of getMatchedRules, so among several server matches the one
        // earliest in getData order wins.
        return getMatchedRules(orderAccount, recipientType).get(0);
    }

    public final boolean matchesOrderAccount(ProofRuleItem rule, Integer orderAccount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rule, orderAccount}, this, changeQuickRedirect, false, 12161, new Class[]{ProofRuleItem.class, Integer.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (orderAccount == null || ProofRuleUtils.hasOrderAccount(rule, orderAccount.intValue())) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean matchesRecipientType(ProofRuleItem rule, Integer recipientType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rule, recipientType}, this, changeQuickRedirect, false, 12162, new Class[]{ProofRuleItem.class, Integer.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (recipientType == null || recipientType.intValue() == ProofRuleUtils.getHighByte(rule.getCombinedRecipientType())) {
            return true;
        } else {
            return false;
        }
    }
}
