/*
 * Pager adapter that makes one pinch-zoom image view per photo path and loads it with Glide. When
 * a cookie is set, the request is a GlideUrl with a Cookie header; otherwise it is the plain path.
 * A null path list gives zero pages. Each page's view is its own key: it is added in
 * instantiateItem and removed in destroyItem.
 */
package com.dalveren.android.picturepicker.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.dalveren.android.picturepicker.Drawables;
import com.dalveren.android.picturepicker.utils.ActivityUtils;
import com.dalveren.android.picturepicker.utils.ScreenSize;
import com.dalveren.sc.common.widget.PinchImageView;

import java.util.ArrayList;

public class PicturePreviewPageAdapter extends PagerAdapter {

  public ArrayList<String> photoPaths;
  public String cookie;

  public PicturePreviewPageAdapter(ArrayList<String> photoPaths) {
    this.photoPaths = photoPaths;
  }

  /**
   * Wraps the path with a single Cookie header; instantiateItem only calls this when cookie is
   * non-empty.
   */
  public GlideUrl buildGlideUrl(int position) {
    LazyHeaders.Builder request = new LazyHeaders.Builder();
    request.addHeader("Cookie" , cookie);
    LazyHeaders glideHeader = request.build();
    GlideUrl glideUrl = new GlideUrl(getPhotoPath(position),glideHeader);
    return glideUrl;
  }

  public String getPhotoPath(int position) {
    // "" is returned only for a null list; an out-of-range position still throws from
    // ArrayList.get.
    return photoPaths == null ? "" : photoPaths.get(position);
  }

  @Override
  public int getCount() {
    return photoPaths == null ? 0 : photoPaths.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    // Identity works because instantiateItem returns the view itself as the page key.
    return view == o;
  }

  @NonNull
  @Override
  public View instantiateItem(@NonNull ViewGroup container, int position) {
    PinchImageView imageView = new PinchImageView(container.getContext());
    boolean hasCookie = !TextUtils.isEmpty(this.cookie);

    // -1 is MATCH_PARENT, so the image fills the container in both dimensions.
    container.addView(imageView, -1, -1);
    // Images are cached on disk but not in memory, sized down to the screen, and shown without
    // animation.
    Glide.with(ActivityUtils.getActivity(imageView))
        .load(hasCookie ? buildGlideUrl(position) : getPhotoPath(position))
        .apply(new RequestOptions()
            .placeholder(Drawables.placeholder_shopee)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .override(ScreenSize.getScreenWidth(container.getContext()),
                ScreenSize.getScreenHeight(container.getContext()))
            .dontAnimate())
        .into(imageView);
    return imageView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // Removes the view added in instantiateItem.
    container.removeView((View) object);
  }

  /**
   * The cookie is read when each page is created, so pages that already exist keep their earlier
   * request.
   */
  public void setCookie(String cookie) {
    this.cookie = cookie;
  }
}
