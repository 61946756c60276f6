package com.dalveren.fms.driver;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the map that Play services' maps module hands to SupportMapFragment.getMapAsync (a renderer; this host
 * has no Play services, so the fragment shows "won't run without Google Play services" and hands over none), plain:
 * the map draws nothing and keeps what the screen sets on it (camera, type, listeners, UI settings), as do the markers
 * and shapes added to it; the camera and bitmap factories that the maps module initialises are initialised here. The
 * map is handed to the screen's callback on the main thread, as the module does once the map is loaded. Named in
 * robolectric.properties.
 */
@Implements(SupportMapFragment.class)
public class MapStandIn {

    private GoogleMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        CameraUpdateFactory.zza(new Camera());
        BitmapDescriptorFactory.zza(delegate(com.google.android.gms.internal.maps.zzi.class,
                (proxy, method, args) -> method.getReturnType() != IObjectWrapper.class ? null
                        : ObjectWrapper.wrap(args == null ? method.getName() : args[0])));
        if (map == null) {
            Map<Object, Object> kept = new HashMap<>();
            kept.put("CameraPosition", new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f));
            kept.put("MinZoomLevel", 2f);
            kept.put("MaxZoomLevel", 21f);
            map = new GoogleMap(kept(IGoogleMapDelegate.class, kept));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private static <T> T delegate(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    /**
     * A delegate that answers what was set on it: setX(v) and getX()/isX() by name, an obfuscated zz... method by the
     * type that it takes or gives; what it hands out (settings, a projection, an added marker or shape) is kept alike.
     */
    static <T> T kept(Class<T> type, Map<Object, Object> kept) {
        return delegate(type, new Kept(kept, type));
    }

    /** A tap on the map at this place: the map's click listener, as the screen set it, is told of it. */
    public static void tap(GoogleMap map, LatLng at) throws android.os.RemoteException {
        Object delegate = org.robolectric.util.ReflectionHelpers.getField(map, "zza");
        ((com.google.android.gms.maps.internal.zzal) ((Kept) Proxy.getInvocationHandler(delegate)).kept
                .get("OnMapClickListener")).zzb(at);
    }

    private static class Kept implements java.lang.reflect.InvocationHandler {
        final Map<Object, Object> kept;
        final Class<?> type;

        Kept(Map<Object, Object> kept, Class<?> type) {
            this.kept = kept;
            this.type = type;
        }

        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
            String name = method.getName();
            Class<?> result = method.getReturnType();
            Class<?>[] takes = method.getParameterTypes();
            if (name.equals("hashCode") && takes.length == 0) {
                return System.identityHashCode(proxy);
            } else if (name.equals("toString") && takes.length == 0) {
                return type.getSimpleName() + kept;
            } else if (result == boolean.class && takes.length == 1 && (takes[0] == type || takes[0] == Object.class)) {
                return proxy == args[0];
            } else if (name.equals("asBinder")) {
                return null;
            } else if (name.equals("moveCamera") || name.startsWith("animateCamera")) {
                @SuppressWarnings("unchecked")
                UnaryOperator<CameraPosition> update = (UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                kept.put("CameraPosition", update.apply((CameraPosition) kept.get("CameraPosition")));
                return null;
            } else if (name.startsWith("add") && result.isInterface()) {
                Map<Object, Object> shape = new HashMap<>();
                if (args[0] instanceof MarkerOptions) {
                    shape.put(LatLng.class, ((MarkerOptions) args[0]).getPosition());
                }
                return kept(result, shape);
            }
            boolean obfuscated = name.startsWith("zz");
            if (takes.length > 0 && (result == void.class || name.startsWith("set"))) {
                kept.put(obfuscated ? takes[0] : name.replaceFirst("^set", ""), args.length == 1 ? args[0] : args);
                return result == boolean.class ? Boolean.TRUE : null;
            }
            Object key = obfuscated ? result : name.replaceFirst("^(get|is)", "");
            if (!kept.containsKey(key) && result.isInterface() && result != IObjectWrapper.class) {
                kept.put(key, kept(result, new HashMap<>()));
            }
            Object value = kept.get(key);
            if (value == null && result == IObjectWrapper.class) {
                // a tag not set yet: the module wraps nothing
                return ObjectWrapper.wrap(null);
            }
            if (value != null || !result.isPrimitive() || result == void.class) {
                return value;
            }
            return result == boolean.class ? (Object) false : result == float.class ? (Object) 0f
                    : result == double.class ? (Object) 0d : result == long.class ? (Object) 0L : (Object) 0;
        }
    }

    /** The camera factory: each update is the change it makes to the camera's position. */
    static class Camera implements ICameraUpdateFactoryDelegate {

        private static IObjectWrapper update(UnaryOperator<CameraPosition> change) {
            return ObjectWrapper.wrap(change);
        }

        @Override
        public IObjectWrapper newCameraPosition(CameraPosition position) {
            return update(c -> position);
        }

        @Override
        public IObjectWrapper newLatLng(LatLng target) {
            return update(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
        }

        @Override
        public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
            return newLatLng(bounds.getCenter());
        }

        @Override
        public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
            return newLatLng(bounds.getCenter());
        }

        @Override
        public IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
            return update(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
        }

        @Override
        public IObjectWrapper scrollBy(float x, float y) {
            return update(c -> c);
        }

        @Override
        public IObjectWrapper zoomBy(float by) {
            return update(c -> new CameraPosition(c.target, c.zoom + by, c.tilt, c.bearing));
        }

        @Override
        public IObjectWrapper zoomByWithFocus(float by, int x, int y) {
            return zoomBy(by);
        }

        @Override
        public IObjectWrapper zoomIn() {
            return zoomBy(1f);
        }

        @Override
        public IObjectWrapper zoomOut() {
            return zoomBy(-1f);
        }

        @Override
        public IObjectWrapper zoomTo(float zoom) {
            return update(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
