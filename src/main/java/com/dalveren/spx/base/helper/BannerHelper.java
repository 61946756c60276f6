/*
 * Binds a banner ImageView to a BannerViewModel for as long as the fragment's view lives. An
 * observer on the image URL either hides the view or loads the image through Glide with a center
 * crop and rounded corners. An observer on the link URL installs a click handler that records a
 * tracking event and then opens the link in another app. Both observers use the fragment's view
 * lifecycle owner, so the call must come after the fragment's view exists, and both stop when that
 * view is destroyed. A null ImageView binds nothing.
 */
package com.dalveren.spx.base.helper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.DimenIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.viewmodel.BannerViewModel;

public class BannerHelper {
  public static void bindBanner(
      @NonNull Fragment fragment,
      BannerViewModel viewModel,
      ImageView imageView,
      String eventSource) {

    if (imageView != null) {
      viewModel
          .getImageUrl()
          .observe(
              fragment.getViewLifecycleOwner(),
              imageUrl -> {
                Logger2.debug("BannerHelper", "getImageUrl:" + imageUrl);
                // Visibility follows each emitted value, so a later empty URL hides a banner that
                // was shown before, and the early return then skips the load.
                imageView.setVisibility(StringUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);
                if (StringUtils.isEmpty(imageUrl)) {
                  return;
                }
                RequestBuilder<Drawable> d = Glide.with(fragment).load(imageUrl).dontAnimate();

                // Both callbacks return false, so Glide still applies its own handling of the
                // result to the target; the failure callback only adds hiding the view.
                d.listener(
                        new RequestListener<Drawable>() {
                          @Override
                          public boolean onResourceReady(
                              Drawable resource,
                              Object model,
                              Target<Drawable> target,
                              DataSource dataSource,
                              boolean isFirstResource) {
                            Logger2.error("BannerHelper", "onResourceReady");
                            return false;
                          }

                          @Override
                          public boolean onLoadFailed(
                              @Nullable GlideException e,
                              Object model,
                              Target<Drawable> target,
                              boolean isFirstResource) {

                            if (e != null) {
                              Logger2.error("BannerHelper", "onLoadFailed:", e);
                            }
                            imageView.setVisibility(View.GONE);
                            return false;
                          }
                        })
                    .transform(
                        new CenterCrop(),
                        new RoundedCorners(fragment.getResources().getDimensionPixelOffset(DimenIds.space_8)))
                    .into(imageView);
              });

      viewModel
          .getLinkUrl2()
          .observe(
              fragment.getViewLifecycleOwner(),
              linkUrl ->
                  imageView.setOnClickListener(
                      view -> {
                        Logger2.debug("BannerHelper", "getLinkUrl:" + linkUrl);
                        // The click is tracked before the empty check, so a banner with an empty
                        // link still records the event but opens nothing.
                        TrackerEvents.trackBannerClick(
                            AccountManager.getInstance().getUid2(),
                            System.currentTimeMillis(),
                            viewModel.getBannerId2(),
                            eventSource);
                        if (linkUrl.isEmpty()) {
                          return;
                        }
                        Uri uri = Uri.parse(linkUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Starting only when an activity is attached and some app resolves the
                        // VIEW intent avoids the ActivityNotFoundException that startActivity
                        // throws for an unhandled URI.
                        if (fragment.getActivity() != null
                            && intent.resolveActivity(fragment.getActivity().getPackageManager())
                                != null) {
                          fragment.startActivity(intent);
                        }
                      }));
    }
  }
}
