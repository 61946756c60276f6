/*
 * Shows a searchable, sectioned list of banks and returns the one the user picks to the caller as
 * an activity result. onCreate binds the adapter and calls fetchSelectableBanks; on success
 * buildBankList groups the banks under a recommended header and initial-letter headers, and on
 * failure or empty data showDefaultBanks lists one fallback bank. bankItems keeps the full list,
 * which searchByKeyword filters into a separate list after a delay and refreshBanks either
 * restores or refetches. Checking a row reveals the submit button, and confirmSelection sends the
 * chosen bank back with result code 999.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.SingleChoiceMultiItemAdapter;
import com.dalveren.spx.base.ui.adapter.CheckedMultiItem;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.wallet.WalletDrawables;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.bean.BankAccountListDisplayEntity;
import com.dalveren.spx.wallet.bean.BankInfoBean;
import com.dalveren.spx.wallet.bean.BankInfoHeaderBean;
import com.dalveren.spx.wallet.bean.SelectableBankInfo;
import com.dalveren.spx.wallet.constant.WalletTitles;
import com.dalveren.spx.wallet.databinding.WalletActivitySelectBankBinding;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectBankActivity extends BaseViewBindingActivity<WalletActivitySelectBankBinding> {
    /**
     * Static, so the nested adapter can read it; while true, every bank row keeps its divider
     * because filtered results have no sections. searchByKeyword sets it, and onCreate,
     * refreshBanks and showDefaultBanks clear it, since a static value outlives the previous
     * activity instance.
     */
    public static boolean searchActive;

    /**
     * Single-choice adapter with two view types: 9 for bank rows and 10 for section headers.
     */
    public static class BankSelectAdapter extends SingleChoiceMultiItemAdapter<BankAccountListDisplayEntity> {

        /**
         * Text to highlight in bank names; null or empty shows names unstyled.
         */
        public String keyword;

        public BankSelectAdapter() {
            super(null, -1);
            addItemType(9, WalletLayouts.wallet_item_bank_select);
            addItemType(10, WalletLayouts.wallet_item_bank_select_header);
        }

        public static void applyKeyword(BankSelectAdapter adapter, String keyword) {
            adapter.setKeyword(keyword);
        }

        public final void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            // The base adapter toggles this view, and convertBankItem sets its checked state from
            // item.isCurrentChecked().
            return holder.getView(WalletResourceIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CheckedMultiItem<BankAccountListDisplayEntity> item) {
            Context context = holder.itemView.getContext();
            if (item.getModel() instanceof BankInfoHeaderBean) {
                convertHeader(holder, (BankInfoHeaderBean) item.getModel());
            } else if (item.getModel() instanceof BankInfoBean) {
                convertBankItem(context, holder, item);
            }
        }

        public final void convertBankItem(Context context, BaseViewHolder holder,
            CheckedMultiItem<BankAccountListDisplayEntity> item) {
            BankInfoBean bankInfoBean = (BankInfoBean) item.getModel();
            if (bankInfoBean == null) {
                Logger.warn("convertBankInfo: bean is null");
                return;
            }
            String bankName = bankInfoBean.getBankName();
            getCompoundButton(holder).setChecked(item.isCurrentChecked());
            // Hides the divider under the last bank of a section only when not searching; in
            // search results every row keeps it.
            holder.getView(WalletResourceIds.select_bank_item_divider).setVisibility(
                    bankInfoBean.isLastItem() && !searchActive ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(keyword)) {
                ViewUtils.setHighlightText(holder.getView(WalletResourceIds.tv_item_bank_name), bankName, keyword);
            } else {
                holder.setText(WalletResourceIds.tv_item_bank_name, bankName);
            }

            ImageView ivBankLogo = holder.getView(WalletResourceIds.iv_item_bank_logo);
            // Picks a bundled drawable by bank code or the server's icon URL; Glide shows the
            // common bank placeholder while it loads.
            Object iconRes = shouldShowLocalLogo(bankInfoBean) ? BankAccountUtils.getBankLogoRes(
                    bankInfoBean.getBankCode()) : bankInfoBean.getBankIconUrl();
            Glide.with(context).load(iconRes)
                    .placeholder(WalletDrawables.ic_bank_logo_common).into(ivBankLogo);
        }

        public final void convertHeader(BaseViewHolder holder, BankInfoHeaderBean item) {
            holder.setText(WalletResourceIds.tv_header_content, item.getContent());
        }

        // Banks without server-provided details use the bundled logo
        public final boolean shouldShowLocalLogo(@NonNull BankInfoBean info) {
            // All three must hold, so a major bank that has a server icon URL or a valid length
            // still loads the URL.
            return BankAccountUtils.isMajorBank(info.getBankCode())
                    && info.getBankAccountVaildLength() == null
                    && info.getBankIconUrl() == null;
        }
    }

    /**
     * One adapter instance serves both the full list and search results; only its data and keyword
     * change.
     */
    public final BankSelectAdapter bankAdapter = new BankSelectAdapter();

    public String searchKeyword;
    public List<BankAccountListDisplayEntity> bankItems = new ArrayList<>();
    /**
     * Null until a successful fetch. While null, buildBankList adds no recommended header and
     * isRecommendedBankCode returns false. showDefaultBanks does not reset it.
     */
    public int[] recommendedBankCodes = null;

    public static void startForResult(@NonNull Activity activity) {
        // Request code 0; confirmSelection answers with result code 999.
        activity.startActivityForResult(new Intent(activity, SelectBankActivity.class), 0);
    }

    public final void fetchSelectableBanks() {
        // doFinally turns the spinner off after either the success or the error callback.
        getBinding().swipeRefreshLayout.setRefreshing(true);

        WalletApiClient.getInstance().getService().querySupportBanks(new JsonObject())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getBinding().swipeRefreshLayout.setRefreshing(false))
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // Parsed before showBankList because buildBankList and
                        // sortRecommendedBanks read these codes.
                        recommendedBankCodes = BankAccountUtils.parseIntArray(
                                result.data.getRecommendBankList());
                        showBankList(result.data.getAvailableBankList());
                    } else {
                        // A non-strict success falls back to the default bank and keeps any
                        // earlier recommended codes.
                        showDefaultBanks();
                        ToastUtils.showShortToast(WalletStringIds.hint_get_selectable_bank_fail);
                    }
                }, throwable -> {
                    // Network or parsing errors also fall back, then report the error.
                    showDefaultBanks();
                    Logger.error("get selectable bank error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    public void showBankList(List<BankInfoBean> availableBanks) {
        // Rebuilding clears the selection, so the submit button is hidden until a row is checked
        // again.
        setConfirmVisible(null);
        if (availableBanks == null || availableBanks.size() <= 0) {
            showDefaultBanks();
        } else {
            buildBankList(availableBanks);
        }
    }

    public final void searchByKeyword(String keyword) {
        // Each call schedules its own run 200 ms later on the main thread; autoDispose ties it to
        // the activity lifecycle.
        Single.just(1)
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe(i -> {
                    // An empty keyword restores the cached full list without a network request.
                    if (!isValidKeyword(keyword)) {
                        refreshBanks(false);
                        return;
                    }
                    searchKeyword = keyword;
                    searchActive = true;
                    setConfirmVisible(null);

                    List<BankAccountListDisplayEntity> items = new ArrayList<>();
                    // Headers are skipped so results are flat. Matching is a case-insensitive
                    // substring test, so "ban" matches "First Bank"; banks with a null name never
                    // match.
                    for (BankAccountListDisplayEntity item : bankItems) {
                        if (item instanceof BankInfoHeaderBean) {
                            continue;
                        }
                        String bankName = ((BankInfoBean) item).getBankName();
                        if (bankName != null && bankName.toLowerCase()
                                .contains(keyword.toLowerCase())) {
                            items.add(item);
                        }
                    }
                    BankSelectAdapter.applyKeyword(bankAdapter, searchKeyword);
                    // Results start with nothing selected.
                    bankAdapter.setDataWithSelection(items, RecyclerView.NO_POSITION);
                });
    }

    /**
     * Linear scan over the codes; returns false before the first successful fetch.
     */
    public final boolean isRecommendedBankCode(int bankCode) {
        if (recommendedBankCodes == null) {
            return false;
        }
        for (int code : recommendedBankCodes) {
            if (bankCode == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text watcher already trims input, so whitespace-only text arrives here empty and is
     * invalid.
     */
    public final boolean isValidKeyword(String keyword) {
        return keyword != null && keyword.length() > 0;
    }

    public final void confirmSelection() {
        // Null when nothing is checked; the intent is then returned without extras but still with
        // result code 999.
        BankInfoBean bankInfo = (BankInfoBean) bankAdapter.getSelectedModel();
        Intent intent = new Intent();
        if (bankInfo != null) {
            intent.putExtra("Bank Name", bankInfo.getBankName());
            intent.putExtra("Bank Code", bankInfo.getBankCode());
            intent.putExtra("Valid Length", bankInfo.getBankAccountVaildLength());
        }
        setResult(999, intent);
        this.finish();
    }

    /**
     * skipCache is true from swipe-to-refresh, which refetches; the clear button and an empty
     * search pass false and redisplay bankItems.
     */
    public final void refreshBanks(boolean skipCache) {
        searchActive = false;
        // Setting the text fires the watcher, which schedules another search with an empty
        // keyword; the check skips that when the field is already empty.
        if (!TextUtils.isEmpty(getBinding().searchInput.getText())) {
            getBinding().searchInput.setText("");
        }
        if (skipCache) {
            fetchSelectableBanks();
        } else {
            BankSelectAdapter.applyKeyword(bankAdapter, "");
            setConfirmVisible(null);
            bankAdapter.setDataWithSelection(bankItems, RecyclerView.NO_POSITION);
        }
    }

    /**
     * Fallback list: the recommended header plus one bank whose code comes from
     * WalletTitles.getAppId() and whose short name comes from BankAccountUtils.
     */
    public final void showDefaultBanks() {
        bankItems.clear();
        searchActive = false;
        bankItems.add(new BankInfoHeaderBean(getResources().getString(WalletStringIds.recommended)));
        int defaultBankCode = WalletTitles.getAppId();
        String defaultBankName = BankAccountUtils.getBankBriefName(this, defaultBankCode);

        BankInfoBean defaultBankInfo = new BankInfoBean(defaultBankName, defaultBankCode, null, null, false);
        bankItems.add(defaultBankInfo);
        BankSelectAdapter.applyKeyword(bankAdapter, "");
        bankAdapter.setDataWithSelection(bankItems, RecyclerView.NO_POSITION);
    }

    /**
     * Walks the banks in the given order, pulling out recommended ones and starting a new
     * initial-letter header whenever a name's initial differs from the current section's. Sections
     * are consecutive runs only, so a letter that reappears later gets a second header.
     */
    public final void buildBankList(@NonNull List<BankInfoBean> list) {
        bankItems.clear();
        List<BankInfoBean> recommendedBanks = new ArrayList<>();
        int lastCharDivider = 0x40;

        // This header sits at index 0; the recommended banks are inserted right after it at index
        // 1.
        if (recommendedBankCodes != null) {
            bankItems.add(new BankInfoHeaderBean(
                    getResources().getString(WalletStringIds.recommended)));
        }

        for (BankInfoBean bankInfoBean : list) {
            // Recommended banks appear only in the recommended section, never under a letter.
            if (isRecommendedBankCode(bankInfoBean.getBankCode())) {
                recommendedBanks.add(bankInfoBean);
                continue;
            }

            String bankName = bankInfoBean.getBankName();
            if (!BankAccountUtils.isInitialMatch(lastCharDivider, bankName)) {
                lastCharDivider = BankAccountUtils.getInitialCode(bankName);

                // Flags the previous section's final bank before opening a new one. The size check
                // skips this when bankItems holds nothing or only the recommended header;
                // otherwise its last element is a bank, because each new header is followed at
                // once by a bank.
                if (bankItems.size() > 1) {
                    BankInfoBean lastItem = (BankInfoBean) bankItems.get(bankItems.size() - 1);
                    lastItem.setLastItem(true);
                    bankItems.set(bankItems.size() - 1, lastItem);
                }
                bankItems.add(new BankInfoHeaderBean(FormatUtils.toInitialString(lastCharDivider)));
            }
            bankItems.add(bankInfoBean);
        }
        // Flags the bank that ends the final section.
        if (!bankItems.isEmpty() && bankItems.get(bankItems.size() - 1) instanceof BankInfoBean) {
            ((BankInfoBean) bankItems.get(bankItems.size() - 1)).setLastItem(true);
        }

        // Recommended banks go right after the "recommended" header
        bankItems.addAll(1, sortRecommendedBanks(recommendedBanks));
        // Clears any search highlight left from an earlier search.
        BankSelectAdapter.applyKeyword(bankAdapter, "");
        bankAdapter.setDataWithSelection(bankItems, RecyclerView.NO_POSITION);
    }

    @NonNull
    public final List<BankInfoBean> sortRecommendedBanks(@NonNull List<BankInfoBean> recommendedBanks) {
        // With null codes no bank was pulled out as recommended, so the list is empty and returned
        // as is.
        if (recommendedBankCodes == null) {
            return recommendedBanks;
        }
        List<BankInfoBean> sortedRecommendedBanks = new ArrayList<>();
        // Orders banks by their position in recommendedBankCodes, skips codes with no matching
        // bank, and takes only the first bank per code. Only a bank matching the array's final
        // code is flagged last. Example: codes [5, 3] with banks 3 and 5 give [5, 3], and bank 3
        // is flagged last.
        for (int bankCode : recommendedBankCodes) {
            for (BankInfoBean bankInfoBean : recommendedBanks) {
                if (bankInfoBean.getBankCode() == bankCode) {
                    if (bankCode == recommendedBankCodes[recommendedBankCodes.length - 1]) {
                        bankInfoBean.setLastItem(true);
                    }
                    sortedRecommendedBanks.add(bankInfoBean);
                    break;
                }
            }
        }
        return sortedRecommendedBanks;
    }

    public final void setConfirmVisible(BankAccountListDisplayEntity item) {
        // Null hides the button; the check-change listener passes the newly checked item to show
        // it.
        getBinding().submitButton.setVisibility(item == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchActive = false;
        getBinding().swipeRefreshLayout.setRefreshing(false);
        // Swipe-to-refresh always refetches from the server.
        getBinding().swipeRefreshLayout.setOnRefreshListener(() -> refreshBanks(true));

        getBinding().clearInput.setOnClickListener(v -> refreshBanks(false));
        getBinding().submitButton.setOnClickListener(v -> confirmSelection());

        getBinding().searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text.
                getBinding().clearInput.setVisibility(
                        TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                String keyword = s.toString() != null ? s.toString().trim() : "";
                searchByKeyword(keyword);
            }
        });
        bankAdapter.bindToRecyclerView(getBinding().searchResult);
        bankAdapter.setEmptyView(WalletLayouts.wallet_empty_view_no_results_found);
        // Shows submit once a row is checked; showBankList, searchByKeyword and refreshBanks hide
        // it again when they reset the selection.
        bankAdapter.setOnCheckedChangeListener((v, previousChecked) -> setConfirmVisible(v));

        // Loads the list once on creation; later loads come from swipe-to-refresh.
        fetchSelectableBanks();
        getBinding().searchResult.setAdapter(bankAdapter);
    }
}
