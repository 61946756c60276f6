/*
 * Shows a read-only list of income sections handed over by start. The sections travel through the
 * Intent as a JSON string together with a page title. setupViews reads both back, parses the JSON
 * into a list and gives it to a MyIncomeAdapter with no listener and the default style. Each
 * lifecycle override wraps its super call in matching ActivityLifecycleManager begin and end
 * calls.
 */
package com.dalveren.spx.wallet.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.databinding.ActivityMyIncomeDetailBinding;
import com.dalveren.spx.wallet.income.widget.SectionDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.List;

public class MyIncomeDetailsActivity extends BaseViewBindingActivity<ActivityMyIncomeDetailBinding> {

    /**
     * Extra keys shared by start, which writes them, and the getters, which read them.
     */
    private static final String PAGE_TITLE_KEY = "page_title";
    private static final String SECTIONS_KEY = "sections";

    /**
     * The sections are serialised to a JSON string instead of being put in the Intent as objects,
     * and getSections parses them back.
     */
    public static void start(Context context, List<Section> sections, String pageTitle) {
        Intent intent = new Intent(context, MyIncomeDetailsActivity.class);
        intent.putExtra(SECTIONS_KEY, JsonUtils.toJson(sections));
        intent.putExtra(PAGE_TITLE_KEY, pageTitle);
        context.startActivity(intent);
    }

    public final String getPageTitle() {
        return getIntent().getStringExtra(PAGE_TITLE_KEY);
    }

    /**
     * The TypeToken subclass captures the generic List<Section> type, which a plain class literal
     * cannot express. Any exception while parsing is logged with its message and yields null, so
     * callers must allow for null.
     */
    public final List<Section> getSections() {
        String sectionsJson = getIntent().getStringExtra(SECTIONS_KEY);
        List<Section> sections = null;
        Type type = new TypeToken<List<Section>>() {
        }.getType();
        try {
            sections = (List<Section>) JsonUtils.fromJson(sectionsJson, type);
        } catch (Exception ex) {
            Logger2.error(ex.getMessage());
        }
        return sections;
    }

    public final void setupViews() {
        RecyclerView rvDataSections = getBinding().rvDataSections;
        rvDataSections.setLayoutManager(new LinearLayoutManager(this));
        rvDataSections.addItemDecoration(new SectionDividerItemDecoration());
        // The adapter is built with no listener, so child rows here show no action icon and do not
        // react to taps.
        BaseQuickAdapter<Section, BaseViewHolder> adapter = new MyIncomeAdapter(WalletLayouts.my_income_section);
        rvDataSections.setAdapter(adapter);
        List<Section> sections = getSections();
        // When parsing gave null, the adapter is simply left empty.
        if(sections != null)
            adapter.replaceData(sections);
        getBinding().pageTitle.setCenterTitle(getPageTitle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The begin and end calls bracket the whole creation, including setupViews.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
