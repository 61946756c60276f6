/*
 * Runs a Google Maps screen of pickup trips, their stops and hubs for a StopCardView. fetchStops
 * loads stop routes from the network, caches a successful answer as JSON under the user's key,
 * falls back to that cache on a failed result or a thrown error, and fills tripRoutes and
 * hubPositions. The view then calls drawTripHeader, drawStopMarker and drawHubMarker to add route
 * lines, filter chips and markers; stops at one exact position merge into a cluster marker through
 * stopByPosition and markersByStopId. Marker clicks check one marker and open a stop or stop-list
 * dialog, and chip toggles edit selectedTrips and ask the view to redraw. Each method first asks
 * PatchProxy whether the call is handled elsewhere and runs its own body only when the returned
 * result is not supported.
 */
package com.dalveren.spx.pickup.map.stop.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.chip.Chip;
import com.google.maps.android.PolyUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.utils.ThemeColorResolver;
import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.pickup.AttrIds;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.MapPosition;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.StopRouteInfo;
import com.dalveren.spx.pickup.map.bean.stop.TripStopPositionBean;
import com.dalveren.spx.pickup.map.config.MarkerTypeEnum;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;
import com.dalveren.spx.pickup.map.stop.select.PickupSelectStopMapActivity;
import com.dalveren.spx.pickup.map.widget.CustomMapStopMarker;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PickupStopMapPresenter implements StopMapPresenter {
   /**
    * Set in attachView only when the view is itself a Context; used for inflating marker views,
    * reading dimensions and the location client, and set to null again by release.
    */
   private Context context;
   private StopCardView view;
   @NonNull
   private final List<TripStopPositionBean> tripRoutes = new ArrayList<>();
   @NonNull
   private final List<HubPositionBean> hubPositions = new ArrayList<>();
   /**
    * Trips the map currently shows, keyed by the trip id as a decimal string; drawTripHeader adds
    * each trip it draws, and checking or unchecking a chip adds or removes one.
    */
   private final Map<String, TripStopPositionBean> selectedTrips = new HashMap<>();
   /**
    * Route style per trip id string, chosen once in drawTripHeader so a trip keeps the same colour
    * over redraws; drawStopMarker reads it by the stop data's trip label.
    */
   private final Map<String, Integer> tripColors = new HashMap<>();
   /**
    * The marker last shown as checked; a click on another marker unchecks it, so at most one
    * marker is highlighted at a time.
    */
   private Marker selectedMarker;
   /**
    * Last marker added for each stop or hub id; a later marker with the same id replaces the
    * entry, and updateClusterMarker finds the marker to restyle through it.
    */
   private final Map<String, Marker> markersByStopId = new HashMap<>();
   /**
    * Trip ids that already have a filter chip, so redraws that call drawTripHeader again do not
    * add a second chip for the same trip.
    */
   private final Set<String> tripChipAdded = new HashSet<>();
   // Stops sharing one position are drawn as a single cluster marker
   private final Map<LatLng, PickupStopMapFragment.StopMarkerData> stopByPosition = new HashMap<>();
   // Stops without coordinates, which cannot be drawn on the map
   private final Set<String> noLocationStopIds = new HashSet<>();
   /**
    * Passed as the redirect to every PatchProxy.proxy call in this class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * When the view is not a Context, the context field keeps whatever it held before, so view
    * inflation and resource reads need a Context view attached first.
    */
   @Override
   public void attachView(StopCardView view) {
      this.view = view;
      if (view instanceof Context) {
         this.context = (Context)view;
      }

   }

   /**
    * Drops the view and context and empties every collection so a later fetch and draw start from
    * nothing.
    */
   @Override
   public void release() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22807, new Class[0], Void.TYPE).isSupported) {
         this.context = null;
         this.view = null;
         this.tripRoutes.clear();
         this.hubPositions.clear();
         this.selectedTrips.clear();
         this.tripColors.clear();
         this.markersByStopId.clear();
         this.tripChipAdded.clear();
         this.noLocationStopIds.clear();
         this.stopByPosition.clear();
      }
   }

   /**
    * Only centres the camera on the device's last known location; markers and lines are added
    * later through the draw methods.
    */
   @Override
   public void bindMap(@NonNull GoogleMap map) {
      if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 22809, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
         this.moveCameraToCurrentLocation(map);
      }
   }

   /**
    * Result data is null when neither the response nor the cache gives routes; the returned Single
    * ends in success even after a thrown error because onErrorResumeNext supplies cached data or a
    * null result instead.
    */
   @Override
   public Single<Result<StopRouteInfo>> fetchStops() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22808, new Class[0], Single.class);
      if (proxyResult.isSupported) {
         return (Single)proxyResult.result;
      } else {
         // Cleared before the request, because the map and fallback steps below only append to
         // these lists.
         this.tripRoutes.clear();
         this.hubPositions.clear();
         // The merge flag from the account is sent with the request so the server can choose what
         // to return.
         boolean localFunctionMerge = AccountManager.getInstance().isLocalFunctionMerge();
         return NetworkManager.getInstance().getShortTimeoutService().getStopRoute(localFunctionMerge).map((response) -> {
            PatchProxyResult mapResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 22840, new Class[]{Result.class}, Result.class);
            if (mapResult.isSupported) {
               return (Result<StopRouteInfo>)mapResult.result;
            } else {
               StopRouteInfo cacheInfo = null;
               // Only a strict success is written to the cache, under the user id from getUid2 as
               // a string, the same key loadCachedRoutes reads back.
               if (response.isStrictSuccess()) {
                  cacheInfo = response.data;
                  String key = String.valueOf(AccountManager.getInstance().getUid2());
                  KeyValueCache.getInstance(AppContextHolder.getAppContext()).putString(key, JsonUtils.toJson(cacheInfo));
               } else {
                  // fall back to the routes cached from the last successful request
                  Logger2.warn("PickupStopMapPresenter", "getRoutesFromRemote -> failed , code: " + response.getErrorMessage());
                  // A non-success answer that still arrives normally uses the cached routes from
                  // the last strict success instead.
                  cacheInfo = this.loadCachedRoutes();
               }

               List<TripStopPositionBean> routes = null;
               // With neither fresh nor cached data, both lists stay empty and the caller gets a
               // Result with null data.
               if (null != cacheInfo) {
                  // Stops are marked before the hide filter, so every trip in the data gets its
                  // trip id and sequence, including trips then hidden.
                  PickupStopMapPresenter.this.markStops(cacheInfo.getTripTaskAndRouteInfo());
                  routes = PickupStopMapPresenter.this.getShowingTrips(cacheInfo.getTripTaskAndRouteInfo());
                  PickupStopMapPresenter.this.tripRoutes.addAll(routes);
                  PickupStopMapPresenter.this.hubPositions.addAll(cacheInfo.getStationInfoList());
               }

               Logger2.debug("PickupStopMapPresenter", "routes:" + PickupStopMapPresenter.this.tripRoutes);
               // Only the field is sorted by trip id, ascending; for example ids 42, 7, 19 become
               // 7, 19, 42, while routes keeps the response order.
               Collections.sort(PickupStopMapPresenter.this.tripRoutes, (o1, o2) -> {
                  PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{o1, o2}, (Object)null, PickupStopMapPresenter.changeQuickRedirect, true, 22841, new Class[]{TripStopPositionBean.class, TripStopPositionBean.class}, Integer.TYPE);
                  return compareResult.isSupported ? (Integer)compareResult.result : Long.compare(o1.getTripId(), o2.getTripId());
               });
               // Built from the filtered routes, so trips hidden by filterHiddenTrips never reach
               // the caller, although the station list is passed through unchanged.
               StopRouteInfo retData = cacheInfo != null ? new StopRouteInfo(cacheInfo.getStationInfoList(), routes) : null;
               return new Result<>(retData);
            }
         }).doOnError((e) -> {
            // Logs a thrown error, such as a network or parse failure, before onErrorResumeNext
            // replaces it with cached data.
            if (!PatchProxy.proxy(new Object[]{e}, (Object)null, PickupStopMapPresenter.changeQuickRedirect, true, 22839, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
               Logger2.error("PickupStopMapPresenter", "Failed to get routes from remote.", e);
            }
         }).onErrorResumeNext(new Single<Result<StopRouteInfo>>() {
            // Runs the cache fallback on subscription; onSubscribe is called first because a
            // SingleObserver expects it before onSuccess, and both branches below end in onSuccess
            // rather than onError.
            @Override
            public void subscribeActual(SingleObserver<? super Result<StopRouteInfo>> observer) {
               observer.onSubscribe(Disposables.empty());
               Logger2.info("PickupStopMapPresenter", "getRoutesFromRemote -> failed , try load from local");
               StopRouteInfo cacheInfo = PickupStopMapPresenter.this.loadCachedRoutes();
               if (null != cacheInfo) {
                  PickupStopMapPresenter.this.markStops(cacheInfo.getTripTaskAndRouteInfo());
                  List<TripStopPositionBean> localRoutes = PickupStopMapPresenter.this.getShowingTrips(cacheInfo.getTripTaskAndRouteInfo());
                  StopRouteInfo retData = new StopRouteInfo(cacheInfo.getStationInfoList(), localRoutes);
                  PickupStopMapPresenter.this.tripRoutes.addAll(localRoutes);
                  PickupStopMapPresenter.this.hubPositions.addAll(retData.getStationInfoList());
                  observer.onSuccess(new Result<>(retData));
               } else {
                  observer.onSuccess(new Result<>((StopRouteInfo)null));
               }

            }
         });
      }
   }

   /** Marks each stop and task with its trip's id and order, as both the fetched and the cached routes need. */
   private void markStops(List<TripStopPositionBean> trips) {
      // Walks every trip and each of its stops in list order and writes the trip's data onto them.
      Iterator tripIterator = trips.iterator();

      while(tripIterator.hasNext()) {
         TripStopPositionBean trip = (TripStopPositionBean)tripIterator.next();

         for(int i = 0; i < trip.getStopPositions().size(); ++i) {
            PickupStopPositionBean stop = trip.getStopPositions().get(i);
            stop.setTripId(trip.getTripId());
            stop.setSequential(trip.isSequential());
            // Non-sequential trips get their stop's list index as sequence, counted from 0, so the
            // third stop gets 2; sequential trips keep the sequence that came with the data.
            if (!trip.isSequential()) {
               stop.setSequence(i);
            }

            // Each task inherits the trip's sequential flag as well, so tasks and stops agree on
            // how they are ordered.
            Iterator taskIterator = stop.getTaskPositions().iterator();

            while(taskIterator.hasNext()) {
               PickupPointPositionBean task = (PickupPointPositionBean)taskIterator.next();
               task.setSequential(trip.isSequential());
            }
         }
      }
   }

   /**
    * Reads the JSON written by fetchStops under the same user key; any exception while reading or
    * parsing is logged and gives null, as does content that parses to nothing.
    */
   @Nullable
   private StopRouteInfo loadCachedRoutes() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22818, new Class[0], StopRouteInfo.class);
      if (proxyResult.isSupported) {
         return (StopRouteInfo)proxyResult.result;
      } else {
         StopRouteInfo cacheInfo = null;

         try {
            String key = String.valueOf(AccountManager.getInstance().getUid2());
            StopRouteInfo cacheContent = JsonUtils.fromJson(KeyValueCache.getInstance(AppContextHolder.getAppContext()).getString(key), StopRouteInfo.class);
            if (null != cacheContent) {
               Logger2.debug("PickupStopMapPresenter", "cacheContent:" + cacheContent);
               cacheInfo = cacheContent;
            }
         } catch (Exception e) {
            Logger2.error("PickupStopMapPresenter", "Failed to get map cache data from local", e);
         }

         return cacheInfo;
      }
   }

   /**
    * Turns off the map's own location button, compass and toolbar, shows the device position only
    * when permission is granted, then calls dismissView on the attached view, which must not be
    * null here.
    */
   @Override
   public void onMapReady(GoogleMap map) {
      if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 22816, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
         Logger2.info("PickupStopMapPresenter", "map ready: ");
         map.getUiSettings().setMyLocationButtonEnabled(false);
         map.getUiSettings().setCompassEnabled(false);
         map.getUiSettings().setMapToolbarEnabled(false);
         this.enableMyLocation(map);
         this.view.dismissView();
      }
   }

   /**
    * Fits the camera to every stop with a valid coordinate and, when the map is enabled, every
    * valid hub, leaving a space_80 padding in pixels around them.
    */
   @Override
   public void onMapLoaded(GoogleMap map) {
      if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 22817, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
         Logger2.info("PickupStopMapPresenter", "map loaded: ");
         LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
         // Variant A2 frames only the trips currently selected by chips; other variants frame
         // every fetched trip.
         Collection<TripStopPositionBean> filterTrips = AppEnvironment.isVariantA2() ? this.selectedTrips.values() : this.tripRoutes;
         Iterator tripIterator = filterTrips.iterator();

         while(tripIterator.hasNext()) {
            TripStopPositionBean trip = (TripStopPositionBean)tripIterator.next();
            Iterator stopIterator = trip.getStopPositions().iterator();

            while(stopIterator.hasNext()) {
               PickupStopPositionBean stop = (PickupStopPositionBean)stopIterator.next();
               if (LocationUtils.isValidCoordinate(stop.getLat(), stop.getLng())) {
                  boundsBuilder.include(stop.getPosition());
               } else {
                  Logger2.debug("PickupStopMapPresenter", "mapLoaded: taskId = " + stop.getId());
               }
            }
         }

         if (PickupMapUtils.isMapEnabled()) {
            Iterator hubIterator = this.hubPositions.iterator();

            while(hubIterator.hasNext()) {
               HubPositionBean item = (HubPositionBean)hubIterator.next();
               if (LocationUtils.isValidCoordinate(item.getLat(), item.getLng())) {
                  boundsBuilder.include(new LatLng(item.getLat(), item.getLng()));
               } else {
                  Logger2.debug("PickupStopMapPresenter", "mapLoaded: hubId = " + item.getId());
               }
            }
         }

         // LatLngBounds.Builder.build throws when no point was included, for example when every
         // stop lacks coordinates, so the catch then centres on the last known location instead.
         try {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), this.context.getResources().getDimensionPixelOffset(DimenRes.space_80)));
         } catch (Exception e) {
            this.moveCameraToCurrentLocation(map);
            Logger2.error("PickupStopMapPresenter", "Failed to move camera", e);
         }

      }
   }

   /**
    * Returning true consumes the click so the map does not add its own centring or info window;
    * false leaves the default handling to the map.
    */
   @Override
   public boolean handleMarkerClick(GoogleMap map, final Marker clickedMarker) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, clickedMarker}, this, changeQuickRedirect, false, 22814, new Class[]{GoogleMap.class, Marker.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (this.view.isShowing()) {
         return true;
      } else {
         // The clicked marker is checked before the previous one is unchecked; clicking the same
         // marker twice skips the uncheck because the ids match, so it stays highlighted.
         this.setMarkerSelected(clickedMarker, true);
         if (this.selectedMarker != null && !Objects.equals(this.selectedMarker.getId(), clickedMarker.getId())) {
            this.setMarkerSelected(this.selectedMarker, false);
         }

         this.selectedMarker = clickedMarker;
         // Only markers created by addMarkerToMap carry a CustomMapStopMarker tag; any other
         // marker falls through to the map's default handling.
         if (clickedMarker.getTag() instanceof CustomMapStopMarker) {
            CustomMapStopMarker customMarker = (CustomMapStopMarker)clickedMarker.getTag();
            PickupStopPositionBean stopPosition = customMarker.getStopPosition();
            // A marker without a stop position, as addMarkerToMap leaves for hub positions that
            // are not stop beans, or one whose stop is of HUB type, opens no dialog but stays
            // checked.
            boolean isValid = stopPosition != null && stopPosition.getType() != MarkerTypeEnum.HUB.getMarkerType();
            if (!isValid) {
               return true;
            } else {
               // A marker with one stop opens the single-stop dialog; a cluster opens a list of
               // every stop that shares its position.
               if (customMarker.getStopPositionCount() <= 1) {
                  this.view.showStopDialog(stopPosition, (dialog) -> {
                     if (PatchProxy.proxy(new Object[]{clickedMarker, dialog}, this, changeQuickRedirect, false, 22838, new Class[]{Marker.class, DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                     }
                     // On dismissal the checked marker is unchecked but kept as selectedMarker, so
                     // the next click on another marker just unchecks it again without effect.
                     this.setMarkerSelected(this.selectedMarker, false);
                     this.selectedMarker = clickedMarker;
                  });
               } else {
                  // A cluster with a null or empty stop list opens nothing, and the click is still
                  // consumed.
                  List<PickupStopPositionBean> stopPositions = customMarker.getStopPositions();
                  if (null != stopPositions && !stopPositions.isEmpty()) {
                     this.view.showStopListDialog(stopPositions, (dialog) -> {
                        if (PatchProxy.proxy(new Object[]{clickedMarker, dialog}, this, changeQuickRedirect, false, 22837, new Class[]{Marker.class, DialogInterface.class}, Void.TYPE).isSupported) {
                           return;
                        }
                        this.setMarkerSelected(this.selectedMarker, false);
                        this.selectedMarker = clickedMarker;
                     });
                  }
               }

               return true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public void handleMapClick() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22815, new Class[0], Void.TYPE).isSupported) {
         if (this.view.isShowing()) {
            ;
         }
      }
   }

   /**
    * Opens the stop selection screen with shallow copies of the hub and trip lists, so a later
    * fetch clearing these fields does not empty the lists handed over.
    */
   @Override
   public void refresh() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22810, new Class[0], Void.TYPE).isSupported) {
         PickupSelectStopMapActivity.open(this.context, new ArrayList<>(this.hubPositions), new ArrayList<>(this.tripRoutes));
      }
   }

   /**
    * Hubs with invalid coordinates are skipped without a marker; a new empty stop bean gives
    * createStopMarkerView the hub pin drawable with style 0, and the marker is stored under the
    * hub's id.
    */
   @Override
   public void drawHubMarker(GoogleMap map, HubPositionBean hub) {
      if (!PatchProxy.proxy(new Object[]{map, hub}, this, changeQuickRedirect, false, 22813, new Class[]{GoogleMap.class, HubPositionBean.class}, Void.TYPE).isSupported) {
         if (LocationUtils.isValidCoordinate(hub.getLat(), hub.getLng())) {
            PickupStopPositionBean dumpStop = new PickupStopPositionBean();
            TextView view = this.createStopMarkerView(dumpStop, 0, DrawableRes2.ic_pin_hub);
            this.addMarkerToMap(map, this.context, view, hub);
         }

      }
   }

   /**
    * Stops at exactly 0,0 are counted instead of drawn; a stop at a position already used by
    * another stop id is merged into that position's cluster, and any other stop gets its own
    * marker.
    */
   @Override
   public void drawStopMarker(GoogleMap map, PickupStopMapFragment.StopMarkerData stopData) {
      if (!PatchProxy.proxy(new Object[]{map, stopData}, this, changeQuickRedirect, false, 22812, new Class[]{GoogleMap.class, PickupStopMapFragment.StopMarkerData.class}, Void.TYPE).isSupported) {
         // Only the exact pair 0,0 counts as having no location here, unlike the isValidCoordinate
         // check used for camera bounds.
         boolean noValidLocation = stopData.getStop().getLat() == 0.0D && stopData.getStop().getLng() == 0.0D;
         if (noValidLocation) {
            String id = stopData.getStop().getId();
            // Each id is counted once, so redraws do not inflate the number passed to
            // updateTabState; for three stops without coordinates the view receives 3.
            if (!this.noLocationStopIds.contains(id)) {
               this.noLocationStopIds.add(id);
               this.view.updateTabState(this.noLocationStopIds.size(), true);
            }

         } else {
            // isOverlappingStop also records the first stop at each position, so the first stop
            // there is drawn as a normal marker and the later ones update it.
            boolean isClusterMarker = this.isOverlappingStop(stopData);
            if (isClusterMarker) {
               // The new stop is appended to the data of the first stop at that position, and from
               // here that merged data is drawn, so the type, label and status below come from it.
               PickupStopMapFragment.StopMarkerData markerData = this.stopByPosition.get(stopData.getStop().getPosition());
               if (null != markerData) {
                  markerData.addStop(stopData.getStop());
                  stopData = markerData;
               }
            }

            // The drawable for the stop type comes from the data's own resource map, and 0 is used
            // when the type has no entry.
            Integer markerRes = stopData.getMarkerRes().get(stopData.getStop().getType());
            if (null == markerRes) {
               markerRes = 0;
            }

            // Variant A2 colours stops by their trip's route style and uses FIRST when
            // drawTripHeader has not stored one; other variants always use FIRST.
            Integer routeTheme = this.tripColors.get(stopData.getTripLabel());
            int mkRes;
            if (!isClusterMarker) {
               if (AppEnvironment.isVariantA2()) {
                  mkRes = null == routeTheme ? RouteColorEnum.FIRST.getRouteStyleId() : routeTheme;
               } else {
                  mkRes = RouteColorEnum.FIRST.getRouteStyleId();
               }

               PickupStopPositionBean me = stopData.getStop();
               // A stop with no orders is drawn in GRAY whatever its trip colour, and a stop with
               // status 3 gets the complete drawable; for example orderCount 0 and status 3 gives
               // a gray complete pin.
               TextView iconView = this.createStopMarkerView(me, me.getOrderCount() <= 0 ? RouteColorEnum.GRAY.getRouteStyleId() : mkRes, me.getStatus() == 3 ? MarkerTypeEnum.COMPLETE_MARKER.getMarkerRes() : markerRes);
               this.addMarkerToMap(map, this.context, iconView, me);
            } else {
               if (AppEnvironment.isVariantA2()) {
                  mkRes = null == routeTheme ? RouteColorEnum.FIRST.getRouteStyleId() : routeTheme;
               } else {
                  mkRes = RouteColorEnum.FIRST.getRouteStyleId();
               }

               // Cluster stops add no new marker; the marker already drawn for the position's
               // first stop is restyled in place.
               this.updateClusterMarker(stopData, mkRes, markerRes);
            }

         }
      }
   }

   /**
    * Centres the camera without changing zoom; when the provider has no last location, null is
    * delivered and the camera stays where it is.
    */
   @SuppressLint({"MissingPermission"})
   private void moveCameraToCurrentLocation(GoogleMap map) {
      if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 22828, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
         LocationServices.getFusedLocationProviderClient(this.context).getLastLocation().addOnSuccessListener((location) -> {
            if (!PatchProxy.proxy(new Object[]{map, location}, (Object)null, changeQuickRedirect, true, 22833, new Class[]{GoogleMap.class, Location.class}, Void.TYPE).isSupported) {
               if (location != null) {
                  LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                  map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
               }

            }
         });
      }
   }

   /**
    * Records the trip as selected, picks or reuses its route style, draws its route lines in that
    * style's transparent icon colour, and adds one filter chip per trip.
    */
   @Override
   public void drawTripHeader(GoogleMap map, PickupStopMapFragment.TripRouteData tripData) {
      if (!PatchProxy.proxy(new Object[]{map, tripData}, this, changeQuickRedirect, false, 22811, new Class[]{GoogleMap.class, PickupStopMapFragment.TripRouteData.class}, Void.TYPE).isSupported) {
         String tripId = String.valueOf(tripData.getTrip().getTripId());
         // Every trip that gets a header counts as selected, which matches the chip starting out
         // checked.
         this.selectedTrips.put(tripId, tripData.getTrip());
         int size = tripData.getMarkerRes().size();
         int mkRes;
         if (!this.tripColors.containsKey(tripId)) {
            // The style cycles through the given resources by trip index; with 5 styles, index 7
            // takes entry 2, so the list must not be empty for the modulo to work.
            int index = tripData.getIndex() % size;
            Integer routeTheme = tripData.getMarkerRes().get(index);
            mkRes = routeTheme == null ? RouteColorEnum.FIRST.getRouteStyleId() : routeTheme;
            this.tripColors.put(String.valueOf(tripData.getTrip().getTripId()), mkRes);
         } else {
            // Redraws reuse the stored style, so filtering trips on and off never changes a trip's
            // colour.
            Integer routeTheme = this.tripColors.get(tripId);
            mkRes = null == routeTheme ? RouteColorEnum.FIRST.getRouteStyleId() : routeTheme;
         }

         // The line colour is read from the iconTransparent attribute of the trip's style theme.
         int transparentIconStyle = ThemeColorResolver.resolveColorAttr(this.context, mkRes, AttrIds.iconTransparent);
         PolylineOptions line;
         // Each route guidance entry is an encoded polyline, decoded by PolyUtil, and each becomes
         // its own line.
         for(Iterator pathIterator = tripData.getTrip().getRouteGuidanceInfo().iterator(); pathIterator.hasNext(); map.addPolyline(line)) {
            String it = (String)pathIterator.next();
            line = new PolylineOptions();
            line.color(transparentIconStyle);
            line.width((float)this.context.getResources().getDimensionPixelOffset(DimenRes.space_5));
            line.addAll(PolyUtil.decode(it));
         }

         // A chip is made only the first time a trip is drawn; later calls still refresh lines and
         // selection but not the chip.
         String tripLabel = String.valueOf(tripData.getTrip().getTripId());
         if (!this.tripChipAdded.contains(tripLabel)) {
            this.tripChipAdded.add(tripLabel);
            Chip checkBox = this.createTripChip((int)tripData.getTrip().getTripId(), mkRes);
            this.view.bindFilterChip(checkBox);
         }

      }
   }

   /**
    * Rebuilds the icon of the marker first drawn at the data's position so it shows every stop
    * gathered there, either as a complete marker or as a cluster icon with a count badge.
    */
   private void updateClusterMarker(PickupStopMapFragment.StopMarkerData data, int theme, int markerRes) {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Class<?>[] paramTypes = new Class[]{PickupStopMapFragment.StopMarkerData.class, Integer.TYPE, Integer.TYPE};
      if (!PatchProxy.proxy(new Object[]{data, theme, markerRes}, this, redirect, false, 22824, paramTypes, Void.TYPE).isSupported) {
         // A cluster whose data status is 3 reuses the single complete marker look with no badge.
         boolean isCompleteOrder = data.getMarkerStatus() == 3;
         View clusterMarker;
         if (isCompleteOrder) {
            clusterMarker = this.createStopMarkerView(data.getStop(), theme, MarkerTypeEnum.COMPLETE_MARKER.getMarkerRes());
         } else {
            // Clusters with no orders use the GRAY style, and the cluster layout is inflated in
            // that themed context so its drawables take the route colours.
            int style = data.getOrderCount() <= 0 ? RouteColorEnum.GRAY.getRouteStyleId() : theme;
            Context context = new ContextThemeWrapper(this.context, style);
            clusterMarker = LayoutInflater.from(context).inflate(PickupLayoutRes.item_pickup_display_map_marker_cluster, null, false);
            CustomCheckedTextView icon = (CustomCheckedTextView)clusterMarker.findViewById(ViewIdResources.ct_icon);
            CheckedTextView textView = (CheckedTextView)clusterMarker.findViewById(ViewIdResources.ct_badge);
            icon.setBackground(ContextCompat.getDrawable(context, markerRes));
            // The checked state enlarges the label to space_16 with space_2 top padding and
            // unchecked returns it to space_12 with space_1; the null checks cover a listener
            // firing after release cleared the context.
            icon.setOnCheckedChangeListener((view, isChecked) -> {
               if (!PatchProxy.proxy(new Object[]{view, (byte) (isChecked ? 1 : 0)}, this, changeQuickRedirect, false, 22834, new Class[]{CheckedTextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                  if (isChecked) {
                     if (null != this.context) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.context.getResources().getDimensionPixelOffset(DimenRes.space_16));
                        view.setPaddingRelative(0, this.context.getResources().getDimensionPixelOffset(DimenRes.space_2), 0, 0);
                     }
                  } else if (null != this.context) {
                     view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.context.getResources().getDimensionPixelOffset(DimenRes.space_12));
                     view.setPaddingRelative(0, this.context.getResources().getDimensionPixelOffset(DimenRes.space_1), 0, 0);
                  }

               }
            });
            // The number on a cluster comes from the first stop gathered there, and only when that
            // stop is sequential.
            PickupStopPositionBean sampleStop = data.stops.get(0);
            if (sampleStop.isSequential()) {
               icon.setText(String.valueOf(sampleStop.getSequence()));
            }

            textView.setBackground(ContextCompat.getDrawable(context, DrawableRes2.ic_pin_order_cluster_badge));
            // The badge shows how many stops share the position; a first stop plus two merged ones
            // shows 3.
            textView.setText(String.valueOf(data.stops.size()));
         }

         // The marker is looked up by the first stop's id, the one stored when that stop was drawn
         // alone; without such a marker nothing changes.
         PickupStopPositionBean stop = data.getStop();
         Marker marker = this.markersByStopId.get(stop.getId());
         if (marker != null) {
            CustomMapStopMarker customMarker = (CustomMapStopMarker)marker.getTag();
            if (customMarker != null) {
               customMarker.setContentView(clusterMarker);
               customMarker.setStopPositions(data.stops);
               // The icon is a bitmap snapshot of the view, so it is regenerated after the content
               // changes.
               marker.setIcon(BitmapDescriptorFactory.fromBitmap(customMarker.makeIcon()));
            }
         }

      }
   }

   /**
    * Records the first stop seen at a position and returns false; returns true only when a
    * different stop id already holds that exact position, so drawing the same stop again stays
    * false.
    */
   private boolean isOverlappingStop(PickupStopMapFragment.StopMarkerData stopData) {
      boolean isClusterMarker;
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stopData}, this, changeQuickRedirect, false, 22826, new Class[]{PickupStopMapFragment.StopMarkerData.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (this.stopByPosition.containsKey(stopData.getStop().getPosition())) {
         PickupStopMapFragment.StopMarkerData markerData = this.stopByPosition.get(stopData.getStop().getPosition());
         if (null != markerData) {
            PickupStopPositionBean newStop = stopData.getStop();
            PickupStopPositionBean firstStop = markerData.getStop();
            isClusterMarker = firstStop != null && !newStop.getId().equals(firstStop.getId());
         } else {
            isClusterMarker = false;
         }

         return isClusterMarker;
      } else {
         this.stopByPosition.put(stopData.getStop().getPosition(), stopData);
         return false;
      }
   }

   /**
    * Ignores a null marker or one without a tag; otherwise toggles the checked state and
    * regenerates the bitmap icon, since the marker only shows the snapshot it was given.
    */
   private void setMarkerSelected(final Marker mk, boolean isSelected) {
      if (!PatchProxy.proxy(new Object[]{mk, (byte) (isSelected ? 1 : 0)}, this, changeQuickRedirect, false, 22827, new Class[]{Marker.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         if (null != mk) {
            CustomMapStopMarker marker = (CustomMapStopMarker)mk.getTag();
            if (marker != null) {
               marker.setChecked(isSelected);
               mk.setIcon(BitmapDescriptorFactory.fromBitmap(marker.makeIcon()));
            }
         }

      }
   }

   /**
    * Adds the matching fetched trip to the selection, then asks the view to redraw the selected
    * trips in tripRoutes order with the hubs; a null id adds nothing but still redraws.
    */
   private void selectTrip(String tripId) {
      if (!PatchProxy.proxy(new Object[]{tripId}, this, changeQuickRedirect, false, 22820, new Class[]{String.class}, Void.TYPE).isSupported) {
         Iterator routeIterator = this.tripRoutes.iterator();

         while(routeIterator.hasNext()) {
            TripStopPositionBean route = (TripStopPositionBean)routeIterator.next();
            if (null != tripId && tripId.equals(String.valueOf(route.getTripId()))) {
               this.selectedTrips.put(tripId, route);
            }
         }

         List<TripStopPositionBean> filterTrips = this.filterTripsBySelection(this.selectedTrips, this.tripRoutes);
         // Cleared before the redraw so clusters are rebuilt only from the stops drawn again.
         this.stopByPosition.clear();
         this.view.showData(this.hubPositions, filterTrips);
      }
   }

   /**
    * Removes the trip from the selection and redraws the rest; stopByPosition is cleared for the
    * same reason as in selectTrip.
    */
   private void removeSelectedTrip(String tripId) {
      if (!PatchProxy.proxy(new Object[]{tripId}, this, changeQuickRedirect, false, 22821, new Class[]{String.class}, Void.TYPE).isSupported) {
         this.selectedTrips.remove(tripId);
         List<TripStopPositionBean> filterTrips = this.filterTripsBySelection(this.selectedTrips, this.tripRoutes);
         this.stopByPosition.clear();
         this.view.showData(this.hubPositions, filterTrips);
      }
   }

   /**
    * Keeps allTrips in its own order and drops any trip whose id string is not a key of the
    * selection, so a selection of trips 19 and 7 over sorted trips gives 7, then 19.
    */
   private List<TripStopPositionBean> filterTripsBySelection(Map<String, TripStopPositionBean> selectedTrips, List<TripStopPositionBean> allTrips) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedTrips, allTrips}, this, changeQuickRedirect, false, 22822, new Class[]{Map.class, List.class}, List.class);
      if (proxyResult.isSupported) {
         return (List)proxyResult.result;
      } else {
         List<TripStopPositionBean> filterTrips = new ArrayList();
         Iterator tripIterator = allTrips.iterator();

         while(tripIterator.hasNext()) {
            TripStopPositionBean task = (TripStopPositionBean)tripIterator.next();
            if (selectedTrips.containsKey(String.valueOf(task.getTripId()))) {
               filterTrips.add(task);
            }
         }

         return filterTrips;
      }
   }

   /**
    * The chip is inflated in a context themed with the trip's route style so it takes the trip
    * colour, and starts checked because drawTripHeader has already selected the trip.
    */
   @SuppressLint({"InflateParams"})
   private Chip createTripChip(int tripId, int mkRes) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tripId, mkRes}, this, changeQuickRedirect, false, 22819, new Class[]{Integer.TYPE, Integer.TYPE}, Chip.class);
      if (proxyResult.isSupported) {
         return (Chip)proxyResult.result;
      } else {
         Context context = new ContextThemeWrapper(this.context, mkRes);
         Chip checkBox = (Chip)LayoutInflater.from(context).inflate(PickupLayoutRes.item_chip_assignment_task, null, false);
         checkBox.setChecked(true);
         // Checking shows the close icon with space_8 end padding and re-adds the trip; unchecking
         // hides it with space_17 padding and removes the trip, each followed by a redraw.
         checkBox.setOnCheckedChangeListener((view, isChecked) -> {
            if (!PatchProxy.proxy(new Object[]{checkBox, tripId, view, (byte) (isChecked ? 1 : 0)}, this, changeQuickRedirect, false, 22836, new Class[]{Chip.class, Integer.TYPE, CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
               checkBox.setCloseIconVisible(isChecked);
               if (isChecked) {
                  checkBox.setTextEndPadding(this.context.getResources().getDimension(DimenRes.space_8));
                  this.selectTrip(String.valueOf(tripId));
               } else {
                  checkBox.setTextEndPadding(this.context.getResources().getDimension(DimenRes.space_17));
                  this.removeSelectedTrip(String.valueOf(tripId));
               }

            }
         });
         // The label is the trip number formatted into the to_pickup_trip_number string.
         checkBox.setText(String.format(this.context.getString(PickupStringIds.to_pickup_trip_number), tripId));
         return checkBox;
      }
   }

   /**
    * Wraps the icon view in a CustomMapStopMarker, adds a marker at the position's coordinates
    * with a bitmap of it, tags the marker with the wrapper for later restyling and stores it by
    * the position's id.
    */
   private void addMarkerToMap(GoogleMap map, Context context, TextView iconView, MapPosition stop) {
      if (!PatchProxy.proxy(new Object[]{map, context, iconView, stop}, this, changeQuickRedirect, false, 22825, new Class[]{GoogleMap.class, Context.class, TextView.class, MapPosition.class}, Void.TYPE).isSupported) {
         CustomMapStopMarker stopMarker = new CustomMapStopMarker(context);
         stopMarker.setBackground(null);
         stopMarker.setContentView(iconView);
         // Only stop beans are attached to the wrapper; other positions leave it without a stop,
         // which handleMarkerClick treats as not clickable for dialogs.
         if (stop instanceof PickupStopPositionBean) {
            stopMarker.setStopPosition((PickupStopPositionBean)stop);
         }

         MarkerOptions options = new MarkerOptions();
         options.icon(BitmapDescriptorFactory.fromBitmap(stopMarker.makeIcon()));
         options.position(new LatLng(stop.getLat(), stop.getLng()));
         Marker marker = map.addMarker(options);
         marker.setTag(stopMarker);
         this.markersByStopId.put(stop.getId(), marker);
      }
   }

   /**
    * The inflated root is cast to CustomCheckedTextView, so the layout's root must be that type;
    * the background drawable is resolved in a context themed with the route style, giving each
    * route its own pin colour.
    */
   @SuppressLint({"InflateParams"})
   private TextView createStopMarkerView(PickupStopPositionBean stop, int routeStyleId, int markerRes) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stop, routeStyleId, markerRes}, this, changeQuickRedirect, false, 22823, new Class[]{PickupStopPositionBean.class, Integer.TYPE, Integer.TYPE}, TextView.class);
      if (proxyResult.isSupported) {
         return (TextView)proxyResult.result;
      } else {
         View view = LayoutInflater.from(this.context).inflate(PickupLayoutRes.item_pickup_display_map_marker, null, false);
         CustomCheckedTextView stopMarker = (CustomCheckedTextView)view;
         Drawable iconBg = ContextCompat.getDrawable(new ContextThemeWrapper(this.context, routeStyleId), markerRes);
         stopMarker.setBackground(iconBg);
         // Same checked and unchecked text sizes and padding as the cluster icon, so single and
         // cluster markers look alike when highlighted.
         stopMarker.setOnCheckedChangeListener((view1, isChecked) -> {
            if (!PatchProxy.proxy(new Object[]{view1, (byte) (isChecked ? 1 : 0)}, this, changeQuickRedirect, false, 22835, new Class[]{CheckedTextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
               if (isChecked) {
                  if (null != this.context) {
                     view1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.context.getResources().getDimensionPixelOffset(DimenRes.space_16));
                     view1.setPaddingRelative(0, this.context.getResources().getDimensionPixelOffset(DimenRes.space_2), 0, 0);
                  }
               } else if (null != this.context) {
                  view1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.context.getResources().getDimensionPixelOffset(DimenRes.space_12));
                  view1.setPaddingRelative(0, this.context.getResources().getDimensionPixelOffset(DimenRes.space_1), 0, 0);
               }

            }
         });
         // Completed stops, status 3, show only their drawable; others show their sequence number
         // when the stop is sequential.
         if (stop.getStatus() != 3) {
            boolean isSequential = stop.isSequential();
            if (isSequential) {
               stopMarker.setText(String.valueOf(stop.getSequence()));
            }
         }

         return stopMarker;
      }
   }

   /**
    * Either fine or coarse location permission is enough; 0 is the platform's granted value, and
    * without either the map's location layer stays off.
    */
   @SuppressLint({"MissingPermission"})
   private void enableMyLocation(GoogleMap map) {
      if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 22829, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
         if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            map.setMyLocationEnabled(true);
         }

      }
   }

   /**
    * Hiding trips that have not started needs both variant A2 and the support_hide_trip_not_start
    * greyscale function.
    */
   public boolean shouldHideNoStartTrips() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22831, new Class[0], Boolean.TYPE);
      return proxyResult.isSupported ? (Boolean)proxyResult.result : AppEnvironment.isVariantA2() && GreyScaleManager.getInstance().isFunctionSupported("support_hide_trip_not_start");
   }

   /**
    * Returns the same list when nothing is hidden, and a new filtered list otherwise.
    */
   @NonNull
   private List<TripStopPositionBean> getShowingTrips(@NonNull List<TripStopPositionBean> tripRoutes) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tripRoutes}, this, changeQuickRedirect, false, 22830, new Class[]{List.class}, List.class);
      if (proxyResult.isSupported) {
         return (List)proxyResult.result;
      } else {
         boolean shouldHideNoStartTrips = this.shouldHideNoStartTrips();
         Logger2.info("PickupStopMapPresenter", "getShowingTripPositions shouldHideNoStartTrips: " + shouldHideNoStartTrips);
         return shouldHideNoStartTrips ? this.filterHiddenTrips(tripRoutes) : tripRoutes;
      }
   }

   /**
    * Builds a new list without the trips whose hideByTrip is true, logging each trip it drops and
    * keeping the others in their order.
    */
   @NonNull
   private List<TripStopPositionBean> filterHiddenTrips(@NonNull List<TripStopPositionBean> tripPositions) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tripPositions}, this, changeQuickRedirect, false, 22832, new Class[]{List.class}, List.class);
      if (proxyResult.isSupported) {
         return (List)proxyResult.result;
      } else {
         List<TripStopPositionBean> showingTrips = new ArrayList();
         Iterator tripIterator = tripPositions.iterator();

         while(tripIterator.hasNext()) {
            TripStopPositionBean tripPosition = (TripStopPositionBean)tripIterator.next();
            if (tripPosition.hideByTrip()) {
               Logger2.info("PickupStopMapPresenter", "provideShowingTripPositions hide trip: " + tripPosition.getTripId());
            } else {
               showingTrips.add(tripPosition);
            }
         }

         return showingTrips;
      }
   }
}
