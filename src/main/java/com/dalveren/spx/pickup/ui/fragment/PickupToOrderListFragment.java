/*
 * Shows a paged, read-only list of pickup orders for the number passed to newInstance. onCreate
 * copies that number and the tag flag from the arguments. initView hands a ToOrderAdapter to the
 * inherited paging helper. loadPagingBean fetches each page, posts the server total on the
 * EventBus, and rewraps the response as a PagingBean. ToOrderAdapter draws each row at a fixed
 * height with the order id and an optional drop-off tag.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.widget.OrderListLoadMoreView;
import com.dalveren.spx.pickup.bean.BriefPickupOrderBean;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.event.PickupCountEvent;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;

public class PickupToOrderListFragment extends BasePagingFragment<BriefPickupOrderBean> {
  /**
   * Checked at the start of each method: when PatchProxy reports the call as supported, its result
   * is used in place of running the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(ViewIdResources.swipe_refresh_layout)
  public SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(ViewIdResources.recycler_view)
  public RecyclerView mRecyclerView;

  /**
   * Sent as the first argument of every page request; stays null if the fragment was created
   * without arguments.
   */
  public String pickupToNumber;
  /**
   * Read once in onCreate and copied into the adapter in initView; later changes to this field
   * never reach the adapter.
   */
  public boolean showTag;

  /**
   * The values travel in the argument Bundle so they survive fragment re-creation; the keys
   * written here must match the ones read in onCreate.
   */
  public static PickupToOrderListFragment newInstance(String toNumber, boolean showTag) {
    PatchProxyResult patchResult = PatchProxy.proxy(
        new Object[]{toNumber, new Byte(showTag ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 25189, new Class[]{String.class, Boolean.TYPE},
        PickupToOrderListFragment.class);
    if (patchResult.isSupported) {
      return (PickupToOrderListFragment) patchResult.result;
    }

    PickupToOrderListFragment fragment = new PickupToOrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("pickup_to_number", toNumber);
    bundle.putBoolean("show_tag", showTag);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return PickupLayoutRes.fragment_pickup_list_order;
  }

  @Override
  public void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25191,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }

    // showTag is copied into the adapter's final field here, so it must already hold the value
    // read from the arguments in onCreate.
    ToOrderAdapter adapter = new ToOrderAdapter(showTag);
    initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
    // The pull-to-refresh gesture is switched off, but the layout is still passed to the paging
    // helper above and gets a background colour below.
    mSwipeRefreshLayout.setEnabled(false);
    mSwipeRefreshLayout.setBackgroundColor(
        ContextCompat.getColor(mSwipeRefreshLayout.getContext(), ColorRes2.foreground_color));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
        25190, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }

    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      pickupToNumber = getArguments().getString("pickup_to_number");
      // Defaults to false when the key is absent.
      showTag = getArguments().getBoolean("show_tag", false);
    }
  }

  @Override
  public Single<Result<PagingBean<BriefPickupOrderBean>>> loadPagingBean(int page, int count,
      boolean forceRefresh) {
    PatchProxyResult patchResult = PatchProxy.proxy(
        new Object[]{new Integer(page), new Integer(count), new Byte(forceRefresh ? (byte) 1 : (byte) 0)},
        this, changeQuickRedirect, false, 25193,
        new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Single.class);
    if (patchResult.isSupported) {
      return (Single) patchResult.result;
    }

    // Uses the short-timeout service, passing page and count through unchanged.
    return NetworkManager.getInstance().getShortTimeoutService()
        .getSptPickupOrderList(pickupToNumber, page, count)
        .map(result -> {
          PatchProxyResult mapPatchResult = PatchProxy.proxy(new Object[]{result}, null,
              changeQuickRedirect, true, 25194, new Class[]{Result.class}, Result.class);
          if (mapPatchResult.isSupported) {
            return (Result) mapPatchResult.result;
          }

          // The total is broadcast only on a strict success, so listeners that update a counter
          // never receive a value from a failed response.
          if (result.isStrictSuccess()) {
            EventBus.getDefault().post(new PickupCountEvent(result.data.getTotal()));
          }
          // Only the list part of the response is kept, and null data becomes a null page; retcode
          // and message are carried over so the paging helper can still see a failure.
          return new Result<>(result.data == null ? null : PagingBean.fromList(result.data.getList()),
              result.retcode, result.message);
        });
  }

  @Override
  public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<BriefPickupOrderBean> helperBuilder) {
    if (PatchProxy.proxy(new Object[]{helperBuilder}, this, changeQuickRedirect, false, 25192,
        new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
      return;
    }

    // Supplies the order-list load-more footer and the empty-list layout for the paging helper set
    // up in initView.
    helperBuilder.setLoadMoreView(new OrderListLoadMoreView());
    helperBuilder.setLayoutResId(PickupLayoutRes.layout_empty_list);
    helperBuilder.setEndOnRefresh(true);
  }

  /**
   * Row adapter bound to the item_pickup_to_order layout; whether the drop-off tag can appear is
   * fixed when the adapter is built.
   */
  public static class ToOrderAdapter extends BaseQuickAdapter<BriefPickupOrderBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final boolean showDropOffTag;

    public ToOrderAdapter(boolean showDropOffTag) {
      super(PickupLayoutRes.item_pickup_to_order);
      this.showDropOffTag = showDropOffTag;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BriefPickupOrderBean bean) {
      if (PatchProxy.proxy(new Object[]{helper, bean}, this, changeQuickRedirect, false,
          25188, new Class[]{BaseViewHolder.class, BriefPickupOrderBean.class}, Void.TYPE).isSupported) {
        return;
      }

      // The container must be the row's root view, because its layout params are cast to
      // RecyclerView.LayoutParams; a view under any other parent would throw ClassCastException.
      RelativeLayout container = (RelativeLayout) helper.getView(ViewIdResources.rl_container);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
      // Overrides the XML height with 40dp converted for the screen density, for example 120px at
      // density 3.
      params.height = ViewUtils.dp2px(mContext, 40F);
      container.setLayoutParams(params);

      helper.setText(ViewIdResources.tv_order_id, bean.getOrderId());
      helper.setTextColor(ViewIdResources.tv_order_id,
          ContextCompat.getColor(container.getContext(), ColorRes2.font_color));

      // The tag shows only when the fragment asked for tags and the order is a drop-off. setGone
      // with false hides it without taking space, which also resets recycled rows that showed it
      // before.
      if (showDropOffTag && bean.isDropOff()) {
        helper.setVisible(ViewIdResources.tv_order_tag, true);
      } else {
        helper.setGone(ViewIdResources.tv_order_tag, false);
      }
    }
  }

}
