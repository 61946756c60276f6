/*
 * Runs a keyword search over freelancer jobs and shows the matches as a paged list. Text edits and
 * the keyboard's Done action go through search(). It trims the text, cancels any running load and,
 * for keywords of 5 or more characters, calls requestData for page 1 after a 300 ms delay.
 * Scrolling to the end of the list calls requestData for the next page. Responses arrive on the
 * main thread and go either to showResult, which fills the nested adapter and advances pageNum, or
 * to finishLoadMore on failure. loadDisposable holds the request in flight, and keyword is shared
 * by the activity, the load-more listener and the adapter's title highlighting.
 */
package com.dalveren.spx.home.ui.activity.freelancer;

import com.dalveren.sc.common.util.DisposableUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.sc.common.widget.DefaultLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.home.bean.freelancer.BriefFreelancerJobEntity;
import com.dalveren.spx.home.bean.freelancer.FreelancerJobInfo;
import com.dalveren.spx.ui.widget.SearchTitle;

import com.dalveren.spx.home.network.HomeNetworkManager;

import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;

import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.helper.NotificationReadHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.dalveren.spx.home.repo.FreelancerJobConfirmRepository;

import com.dalveren.sc.logger.api.Logger2;

import com.dalveren.spx.home.utils.JobTimeUtils;

import com.dalveren.spx.home.HomeColorIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;

import com.dalveren.spx.base.common.ApiErrorHelper;

/**
 * In each method, the body runs only when PatchProxy.proxy reports the call as not supported;
 * otherwise the body is skipped, and lambdas with a return type return the proxy's result instead.
 */
public class FreelancerJobSearchActivity extends BaseActivity {
   public static ChangeQuickRedirect changeQuickRedirect;
   @BindView(HomeViewIds.container_result)
   public View mResultContainerView;
   @BindView(HomeViewIds.rl_search_result)
   public View mRlSearchResult;
   @BindView(HomeViewIds.rv_search_result)
   public RecyclerView mRvSearchResult;
   @BindView(HomeViewIds.layout_header)
   public SearchTitle mSearchTitle;
   @BindView(HomeViewIds.tv_search_result)
   public TextView mTvSearchResult;
   /**
    * Number of jobs asked for per request, and also the limit showResult compares a page's size
    * against to decide whether more pages exist.
    */
   public int pageSize;
   /**
    * Page the next load-more request asks for; showResult sets it to 1 on an initial load and then
    * increments it, so after the first page it is 2.
    */
   public int pageNum;
   /**
    * Last trimmed search text; it starts empty, so the search() call in setupViews hides the
    * results and the clear icon.
    */
   public String keyword;
   /**
    * The single request in flight, disposed before any new request and on destroy, so that a stale
    * response cannot overwrite newer results or reach views after the screen is gone.
    */
   public Disposable loadDisposable;
   public FreelancerJobSearchActivity.FreelancerJobAdapter adapter;

   public FreelancerJobSearchActivity() {
      this.keyword = "";
      this.adapter = new FreelancerJobSearchActivity.FreelancerJobAdapter();
      this.pageSize = 10;
      this.pageNum = 1;
   }

   /**
    * Static entry used by the anonymous text watcher in setupViews to call the private-style
    * search flow on the activity.
    */
   public static void searchFrom(FreelancerJobSearchActivity activity, String text) {
      if(!PatchProxy.proxy(new Object[]{activity, text}, (Object)null, changeQuickRedirect, true, 3799, new Class[]{FreelancerJobSearchActivity.class, String.class}, Void.TYPE).isSupported) {
         activity.search(text);
      }

   }

   /**
    * Opens the screen with no extras, so every launch starts with an empty keyword.
    */
   public static void start(Context context) {
      if(!PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 3784, new Class[]{Context.class}, Void.TYPE).isSupported) {
         Intent intent = new Intent(context, FreelancerJobSearchActivity.class);
         context.startActivity(intent);
      }

   }

   /**
    * Failure path for both server errors and thrown errors: an initial load turns load-more back
    * on, because requestData switched it off, and a page load is marked failed so the adapter's
    * load-more view can retry it.
    */
   public void finishLoadMore(boolean isInitLoad) {
      if(!PatchProxy.proxy(new Object[]{new Byte((byte)(isInitLoad?1:0))}, this, changeQuickRedirect, false, 3791, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         if(isInitLoad) {
            this.adapter.setEnableLoadMore(true);
         } else {
            this.adapter.loadMoreFail();
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if(!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3785, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
         super.onCreate(savedInstanceState);
         // The layout must be set before ButterKnife binds, and setupViews must run after binding
         // because it uses the bound views.
         this.setContentView(LayoutIds.activity_freelancer_job_search);
         ButterKnife.bind(this);
         this.setupViews();
      }
   }

   @Override
   public void onDestroy() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3786, new Class[0], Void.TYPE).isSupported) {
         super.onDestroy();
         // Cancels a pending or running request so that its callbacks do not touch views after
         // destroy.
         DisposableUtils.dispose(this.loadDisposable);
      }
   }

   @OnClick(HomeViewIds.tv_cancel)
   public void onViewClicked(View view) {
      if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3792, new Class[]{View.class}, Void.TYPE).isSupported) {
         if(view.getId() == HomeViewIds.tv_cancel) {
            this.finish();
         }

      }
   }

   /**
    * An initial load replaces the list and any other load appends to it. total is the server's
    * overall match count shown in the header, while count is the size of this page. Example with
    * pageSize 10: a first page of 10 items sets pageNum to 2 and keeps load-more open, and a next
    * page of 4 items sets pageNum to 3 and ends loading.
    */
   public void showResult(boolean isInitLoad, int total, int count, @NonNull List<BriefFreelancerJobEntity> list) {
      if(!PatchProxy.proxy(new Object[]{new Byte((byte)(isInitLoad?1:0)), new Integer(total), new Integer(count), list}, this, changeQuickRedirect, false, 3790, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
         this.mResultContainerView.setVisibility(View.VISIBLE);
         if(isInitLoad) {
            // Reset before the increment below, so that page 2 is the next one requested after a
            // fresh search.
            this.pageNum = 1;
            this.adapter.setNewData(list);
         } else {
            this.adapter.addData(list);
            this.adapter.notifyDataSetChanged();
         }

         ++this.pageNum;
         // With no items the count header is hidden, leaving the adapter's empty view from
         // setupViews in place.
         if(this.adapter.getData().isEmpty()) {
            this.mRlSearchResult.setVisibility(View.GONE);
         } else {
            this.mRlSearchResult.setVisibility(View.VISIBLE);
            String title = this.getString(HomeStringIds.search_result) + " (" + total + ")";
            this.mTvSearchResult.setText(title);
         }

         // A page shorter than the page size means there is nothing more to load
         if(count < this.pageSize) {
            // isInitLoad is passed as the adapter's gone flag, so the end-of-list footer is hidden
            // when even the first page is short.
            this.adapter.loadMoreEnd(isInitLoad);
         } else {
            this.adapter.loadMoreComplete();
         }
      }

   }

   /**
    * A null text is treated as empty.
    */
   public final void search(String text) {
      if(!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3788, new Class[]{String.class}, Void.TYPE).isSupported) {
         String trimmed;
         if(text == null) {
            trimmed = "";
         } else {
            trimmed = text.trim();
         }

         this.keyword = trimmed;
         // The in-flight request is disposed before the length check, so shortening the text below
         // 5 characters also drops the pending search for the longer text.
         DisposableUtils.dispose(this.loadDisposable);
         int length = this.keyword.length();
         // Searching starts only once at least 5 characters are entered
         if(length <= 0) {
            this.mSearchTitle.getClearImageView().setVisibility(View.GONE);
            this.mResultContainerView.setVisibility(View.GONE);
         } else if(length < 5) {
            this.mSearchTitle.getClearImageView().setVisibility(View.VISIBLE);
            this.mResultContainerView.setVisibility(View.GONE);
         } else {
            this.mSearchTitle.getClearImageView().setVisibility(View.VISIBLE);
            this.requestData(this.keyword, true);
         }

      }
   }

   /**
    * Wires the adapter to the list, makes load-more request the next page for the current keyword,
    * and attaches the text and editor listeners to the search field.
    */
   public final void setupViews() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3787, new Class[0], Void.TYPE).isSupported) {
         this.adapter.openLoadAnimation();
         this.adapter.bindToRecyclerView(this.mRvSearchResult);
         this.adapter.setLoadMoreView(new DefaultLoadMoreView());
         this.adapter.setEmptyView(LayoutIds.layout_empty_view, this.mRvSearchResult);
         this.adapter.setOnLoadMoreListener(() -> {
            if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3798, new Class[0], Void.TYPE).isSupported) {
               this.requestData(this.keyword, false);
            }

         }, this.mRvSearchResult);
         // Runs with the initial empty keyword to hide the results, before the watcher is
         // attached, so that the watcher does not fire for this call.
         this.search(this.keyword);
         this.mSearchTitle.getSearchEdit().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
               // Every keystroke starts a new search; the dispose in search() together with the
               // delay in requestData keeps only the last one alive.
               FreelancerJobSearchActivity.searchFrom(FreelancerJobSearchActivity.this, text.toString());
            }
         });
         this.mSearchTitle.getSearchEdit().setOnEditorActionListener((textView, actionId, event) -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(actionId), event}, this, changeQuickRedirect, false, 3797, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if(proxyResult.isSupported) {
               return ((Boolean)proxyResult.result).booleanValue();
            }

            // Done hides the keyboard when it is active and searches the current text again,
            // returning true to consume the action; other actions return false and keep their
            // default handling.
            if(actionId == EditorInfo.IME_ACTION_DONE) {
               InputMethodManager inputMethodManager = (InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
               if(inputMethodManager != null && inputMethodManager.isActive()) {
                  inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
               }

               this.search(this.mSearchTitle.getSearchEdit().getText().toString());
               return true;
            }

            return false;
         });
      }
   }

   @SuppressWarnings("unchecked")
   public final void requestData(String keyword, boolean isInitLoad) {
      if(!PatchProxy.proxy(new Object[]{keyword, new Byte((byte)(isInitLoad?1:0))}, this, changeQuickRedirect, false, 3789, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         DisposableUtils.dispose(this.loadDisposable);

         Single<Result<FreelancerJobInfo>> request;
         if(isInitLoad) {
            // Load-more is switched off while the first page loads, so that a scroll cannot
            // request a page for the old keyword in the meantime.
            this.adapter.setEnableLoadMore(false);
            this.showLoading(true);
            // A short delay before the first page so that fast typing does not fire a request per keystroke
            request = Single.just(Integer.valueOf(1)).delay(300L, TimeUnit.MILLISECONDS).flatMap(value -> {
               PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, value}, this, changeQuickRedirect, false, 3796, new Class[]{String.class, Integer.class}, SingleSource.class);
               if(proxyResult.isSupported) {
                  return (SingleSource<Result<FreelancerJobInfo>>)proxyResult.result;
               }

               // The first page is always page 1 here; pageNum is brought in line with it only
               // when showResult runs.
               return HomeNetworkManager.getInstance().getApi().searchJobs(1, this.pageSize, keyword);
            });
         } else {
            // A load-more uses pageNum as advanced by the last showResult.
            request = HomeNetworkManager.getInstance().getApi().searchJobs(this.pageNum, this.pageSize, keyword);
         }

         // The request runs on the IO scheduler and its callbacks on the main thread; doFinally
         // hides the loading indicator after success, error and disposal alike.
         this.loadDisposable = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3795, new Class[0], Void.TYPE).isSupported) {
               this.showLoading(false);
            }

         }).subscribe(result -> {
            if(!PatchProxy.proxy(new Object[]{keyword, new Byte((byte)(isInitLoad?1:0)), result}, this, changeQuickRedirect, false, 3794, new Class[]{String.class, Boolean.TYPE, Result.class}, Void.TYPE).isSupported) {
               List list;
               // A missing list becomes an empty one, so showResult sees zero items and ends
               // load-more instead of failing.
               if(result.isStrictSuccess()) {
                  if(result.data.getList() != null) {
                     list = result.data.getList();
                  } else {
                     list = Collections.emptyList();
                  }

                  // The adapter takes the keyword this request was made with before the rows are
                  // redrawn, so the highlighting matches the results shown.
                  this.adapter.setKeyword(keyword);
                  this.showResult(isInitLoad, result.data.getTotal(), list.size(), list);
               } else {
                  ApiErrorHelper.reportResult(result);
                  this.finishLoadMore(isInitLoad);
               }

            }
         }, error -> {
            if(!PatchProxy.proxy(new Object[]{new Byte((byte)(isInitLoad?1:0)), error}, this, changeQuickRedirect, false, 3793, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE).isSupported) {
               // Thrown errors are logged and shown to the user, then handled like a failed
               // response.
               Logger2.error("load data error:" + error);
               ApiErrorHelper.showThrowable(error);
               this.finishLoadMore(isInitLoad);
            }

         });
      }
   }

   /**
    * Raw-typed adapter whose items are BriefFreelancerJobEntity, cast in convert; keyword is set
    * by the activity for highlighting.
    */
   public static class FreelancerJobAdapter extends BaseQuickAdapter {
      public static ChangeQuickRedirect changeQuickRedirect;
      public String keyword;

      public FreelancerJobAdapter() {
         super(LayoutIds.item_freelancer_job);
      }

      @Override
      public void convert(@NonNull BaseViewHolder holder, Object item) {
         if(!PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 3782, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            this.bindItem(holder, (BriefFreelancerJobEntity)item);
         }

      }

      public void bindItem(@NonNull BaseViewHolder holder, BriefFreelancerJobEntity entity) {
         if(!PatchProxy.proxy(new Object[]{holder, entity}, this, changeQuickRedirect, false, 3780, new Class[]{BaseViewHolder.class, BriefFreelancerJobEntity.class}, Void.TYPE).isSupported) {
            // Resource 0 removes any background from the row container.
            holder.setBackgroundRes(HomeViewIds.container, 0);
            this.setHighlightedText((TextView)holder.getView(HomeViewIds.tv_job_title), entity.getNotificationTitle());
            // The start and end times are multiplied by 1000 before being formatted as one "start
            // ~ end" range, while the push time is passed on unscaled.
            String text = holder.itemView.getContext().getString(HomeStringIds.format_freelancer_job_time, new Object[]{FormatUtils.formatRangeWithSeparator(entity.getStartTime() * 1000L, entity.getEndTime() * 1000L, " ~ ", "dd/MM/yyyy HH:mm")});
            holder.setText(HomeViewIds.tv_job_period, text);
            text = FormatUtils.formatDateTimeMinute(entity.getJobPushTime());
            holder.setText(HomeViewIds.tv_push_time, text);
            boolean showTag = false;
            // The tag shows only when the status is 1 and the current time falls inside the job's
            // start–end range.
            if(entity.getJobDriverRelStatus() == 1) {
               if(JobTimeUtils.isInProgress(entity.getStartTime() * 1000L, entity.getEndTime() * 1000L)) {
                  showTag = true;
               }
            }

            byte visibility;
            // 0 and 8 are View.VISIBLE and View.GONE.
            if(showTag) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            holder.getView(HomeViewIds.tv_job_tag).setVisibility(visibility);
            // Tapping a row only marks its notification as read; it opens nothing.
            holder.itemView.setOnClickListener(view -> {
               if(!PatchProxy.proxy(new Object[]{entity, view}, (Object)null, changeQuickRedirect, true, 3783, new Class[]{BriefFreelancerJobEntity.class, View.class}, Void.TYPE).isSupported) {
                  NotificationReadHelper.markRead(entity.getNotificationId(), null, entity.getReadStatus());
               }

            });
         }
      }

      // Highlights the current search keyword inside the title
      public final void setHighlightedText(TextView textView, String text) {
         if(!PatchProxy.proxy(new Object[]{textView, text}, this, changeQuickRedirect, false, 3781, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            int index;
            // indexOf is case-sensitive and only the first match is coloured. For example, keyword
            // "clean" in "Deep clean shift" gives index 5 and a span from 5 to 10. An empty
            // keyword or title leaves the text plain.
            if(!TextUtils.isEmpty(this.keyword) && !TextUtils.isEmpty(text)) {
               index = text.indexOf(this.keyword);
            } else {
               index = -1;
            }

            if(index >= 0) {
               SpannableString spannable = new SpannableString(text);
               ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), HomeColorIds.text_color_performance_c));
               spannable.setSpan(colorSpan, index, index + this.keyword.length(), 33);
               textView.setText(spannable);
            } else {
               textView.setText(text);
            }

         }
      }

      /**
       * Affects only rows bound after the call; requestData calls it before showResult refreshes
       * the list.
       */
      public void setKeyword(String keyword) {
         this.keyword = keyword;
      }
   }
}
