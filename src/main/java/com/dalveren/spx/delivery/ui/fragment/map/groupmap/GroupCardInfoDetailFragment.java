/*
 * Shows one group card inside the group dialog. newInstance packs a GroupCardDetailParam into the
 * fragment arguments, onCreate reads it back into cardParam, and initView fills the bound views
 * from it. Which views appear depends on the stop type. Locker stops show a spacer. Order stops
 * hide the view-all row and, on the J or K variants, show the navigate icon and an extra text
 * line. Other types show the order amount and a view-all link to SimpleOrderDetailActivity. The
 * arrow button starts navigation to the stop's coordinates.
 */
package com.dalveren.spx.delivery.ui.fragment.map.groupmap;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.GroupCardDetailParam;
import com.dalveren.spx.delivery.constant.StopTypeEnum;
import com.dalveren.spx.delivery.databinding.FragmentGroupInfoDetailBinding;
import com.dalveren.spx.delivery.ui.activity.map.SimpleOrderDetailActivity;

public class GroupCardInfoDetailFragment extends BaseViewBindingFragment<FragmentGroupInfoDetailBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled in onCreate from the arguments. initView and both click handlers read it.
     */
    public GroupCardDetailParam cardParam;

    public static GroupCardInfoDetailFragment newInstance(GroupCardDetailParam data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 7235, new Class[]{GroupCardDetailParam.class}, GroupCardInfoDetailFragment.class);
        if (result.isSupported) {
            return (GroupCardInfoDetailFragment) result.result;
        }
        Bundle args = new Bundle();
        GroupCardInfoDetailFragment frag = new GroupCardInfoDetailFragment();
        // The card is stored as a Serializable under the same key that onCreate reads, so it stays
        // with the fragment's arguments across recreation.
        args.putSerializable("key_group_info", data);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7236, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, the fragment shows an internal-error toast and a warning log, and
        // cardParam stays null.
        if (getArguments() != null) {
            this.cardParam = (GroupCardDetailParam) getArguments().getSerializable("key_group_info");
            Logger2.info("GroupCardInfoDetailFragment", "mCardInfo is " + this.cardParam);
            return;
        }
        ToastUtils.showShortToast(DeliveryStringIds.internal_error);
        Logger2.warn("GroupCardInfoDetailFragment", "data is null");
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        createBinding().tvPhoneNumber.setText(this.cardParam.getGroupName());
        createBinding().tvOrderType.setText(this.cardParam.getTitle());
        createBinding().tvTitle.setText(this.cardParam.getAddress());
        // The spacer is visible only for locker stops.
        createBinding().space.setVisibility(this.cardParam.getStopType() == StopTypeEnum.LOCKER.getStopType() ? View.VISIBLE : View.GONE);
        // Both conditions must hold. For example, an order stop on any variant other than J or K
        // hides both the navigate icon and the tvAddress line.
        boolean showNav = this.cardParam.getStopType() == StopTypeEnum.ORDER.getStopType() && (AppEnvironment.isVariantJ() || AppEnvironment.isVariantK());
        createBinding().ivNavigate.setVisibility(showNav ? View.VISIBLE : View.GONE);
        createBinding().tvAddress.setVisibility(showNav ? View.VISIBLE : View.GONE);
        createBinding().tvAddress.setText(this.cardParam.getPhoneNumber());

        // Order stops hide the divider and the view-all row. Every other stop type shows them,
        // with the order amount and a tap handler that opens SimpleOrderDetailActivity for the
        // card's stop.
        if (cardParam.getStopType() == StopTypeEnum.ORDER.getStopType()) {
            createBinding().divider.setVisibility(View.GONE);
            createBinding().clViewAll.setVisibility(View.GONE);
        } else {
            createBinding().divider.setVisibility(View.VISIBLE);
            createBinding().clViewAll.setVisibility(View.VISIBLE);
            createBinding().tvSubTitle.setText(this.cardParam.getOrderAmount());
            createBinding().clViewAll.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7239, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                SimpleOrderDetailActivity.start40(getContext(), this.cardParam.getStopBean());
            });
        }

        createBinding().ivArrowRight.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7238, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Navigation needs the stop's coordinates, so a missing stop bean ends in a toast with
            // no navigation.
            BaseStopBean stopBean = this.cardParam.getStopBean();
            if (stopBean == null) {
                ToastUtils.showShortToast("lat or lng error");
                return;
            }

            // Builds a route from the card's address and the stop's lat/lng, then passes it to
            // MapNavigationSelectUtil.forwardNaviMapRoute.
            Route2 route2 = Route2.RouteFactory.fromAddressAndLatLng(this.cardParam.getAddress(), stopBean.getLat(), stopBean.getLng());
            MapNavigationSelectUtil.INSTANCE.forwardNaviMapRoute(getContext(), route2);
        });
    }
}
