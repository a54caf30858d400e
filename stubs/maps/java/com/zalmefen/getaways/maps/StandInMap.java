/*
 * Stand-in for the Google Maps renderer (shared/PROJECT.md "Google Maps"): the state behind the
 * GoogleMap that ShadowSupportMapFragment hands to onMapReady. The GoogleMap, its markers and its
 * projection are the library's own classes around java.lang.reflect.Proxy delegates (the delegate
 * interfaces the Play services renderer would implement); CameraUpdateFactory and
 * BitmapDescriptorFactory get proxy factories too. Nothing is drawn. It records:
 *   - the camera (target and zoom);
 *   - markers (position, icon bitmap, z-index, tag; removed ones drop out);
 *   - the listeners the app registers.
 * Like the real map it tells the app's listeners about camera changes on the main looper: a change
 * the app makes reports REASON_DEVELOPER_ANIMATION, then camera idle; gesture(...) plays a user's
 * pan or zoom (REASON_GESTURE, then idle). The map-loaded callback runs once it is set. The
 * visible region is worked out from the camera and the map view's size, with 256 dp tiles (a plain
 * approximation of the Mercator projection, good for the small spans a screen shows).
 */
package com.zalmefen.getaways.maps;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInMap {

    /** GoogleMap.OnCameraMoveStartedListener reasons. */
    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    private static StandInMap last;

    private final Fragment fragment;
    private final GoogleMap googleMap;
    private final Handler main = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    final List<StandInMarker> markers = new ArrayList<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private int markerCount;

    StandInMap(Fragment fragment) {
        this.fragment = fragment;
        installFactories();
        googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMapCall));
        last = this;
    }

    /** The map most recently handed to an onMapReady. */
    public static StandInMap last() {
        return last;
    }

    public GoogleMap googleMap() {
        return googleMap;
    }

    public CameraPosition camera() {
        return new CameraPosition(target, zoom, 0, 0);
    }

    /** The markers on the map now, in the order they were added. */
    public List<StandInMarker> markers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** A user's pan or zoom to target at zoom: move started (REASON_GESTURE), then camera idle. */
    public void gesture(LatLng newTarget, float newZoom) {
        moveTo(newTarget, newZoom, REASON_GESTURE);
    }

    /** A tap on a marker: the marker-click listener's answer, or false when none is registered. */
    boolean click(StandInMarker marker) throws Exception {
        Object listener = listeners.get("setOnMarkerClickListener");
        if (listener == null) return false;
        Method onClick = listener.getClass().getMethod("zza", com.google.android.gms.internal.maps.zzt.class);
        onClick.setAccessible(true); // the library's listener wrappers are package-private classes
        return (Boolean) onClick.invoke(listener, marker.delegate());
    }

    // ------------------------------------------------------------------ the GoogleMap delegate

    private Object onMapCall(Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "getCameraPosition":
                return camera();
            case "getMaxZoomLevel":
                return 21f;
            case "getMinZoomLevel":
                return 2f;
            case "moveCamera":
            case "animateCamera":
                applyCameraUpdate((IObjectWrapper) args[0]);
                return null;
            case "addMarker":
                StandInMarker marker = new StandInMarker(this, "m" + (markerCount++), (MarkerOptions) args[0]);
                markers.add(marker);
                return marker.delegate();
            case "clear":
                for (StandInMarker m : new ArrayList<>(markers)) m.remove();
                return null;
            case "getProjection":
                return proxy(com.google.android.gms.maps.internal.IProjectionDelegate.class, this::onProjectionCall);
            case "setOnMapLoadedCallback":
                listeners.put(method.getName(), args[0]);
                final Object loaded = args[0];
                if (loaded != null) main.post(() -> call(loaded, "onMapLoaded"));
                return null;
            default:
                if (method.getName().startsWith("setOn") && args != null && args.length == 1) {
                    listeners.put(method.getName(), args[0]);
                    return null;
                }
                return defaultValue(method);
        }
    }

    private void applyCameraUpdate(IObjectWrapper update) {
        CameraChange change = ObjectWrapper.unwrap(update);
        CameraPosition next = change.apply(camera());
        moveTo(next.target, next.zoom, REASON_DEVELOPER_ANIMATION);
    }

    private void moveTo(LatLng newTarget, float newZoom, final int reason) {
        target = newTarget;
        zoom = newZoom;
        main.post(() -> {
            Object started = listeners.get("setOnCameraMoveStartedListener");
            if (started != null) call(started, "onCameraMoveStarted", reason);
            Object idle = listeners.get("setOnCameraIdleListener");
            if (idle != null) call(idle, "onCameraIdle");
        });
    }

    // ------------------------------------------------------------------ the projection

    private Object onProjectionCall(Method method, Object[] args) {
        if (method.getName().equals("getVisibleRegion")) return visibleRegion();
        return defaultValue(method);
    }

    private VisibleRegion visibleRegion() {
        DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
        View view = fragment.getView();
        float widthDp = (view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels) / metrics.density;
        float heightDp = (view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels) / metrics.density;
        double lngSpan = 360.0 * widthDp / (256.0 * Math.pow(2, zoom));
        double latSpan = lngSpan * heightDp / widthDp * Math.cos(Math.toRadians(target.latitude));
        LatLng nearLeft = new LatLng(target.latitude - latSpan / 2, target.longitude - lngSpan / 2);
        LatLng nearRight = new LatLng(target.latitude - latSpan / 2, target.longitude + lngSpan / 2);
        LatLng farLeft = new LatLng(target.latitude + latSpan / 2, target.longitude - lngSpan / 2);
        LatLng farRight = new LatLng(target.latitude + latSpan / 2, target.longitude + lngSpan / 2);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    // ------------------------------------------------------------------ factories

    /** What a CameraUpdate holds here: a change of the camera position. */
    interface CameraChange {
        CameraPosition apply(CameraPosition current);
    }

    private static void installFactories() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (method, args) -> {
            CameraChange change;
            switch (method.getName()) {
                case "newLatLng":
                    change = c -> new CameraPosition((LatLng) args[0], c.zoom, 0, 0);
                    break;
                case "newLatLngZoom":
                    change = c -> new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0);
                    break;
                default:
                    change = c -> c;
            }
            return ObjectWrapper.wrap(change);
        }));
        // A BitmapDescriptor wraps what it was made from: the Bitmap, resource id, asset or path
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class,
                (method, args) -> ObjectWrapper.wrap(args == null || args.length == 0 ? "default" : args[0])));
    }

    // ------------------------------------------------------------------ proxies

    interface Calls {
        Object call(Method method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, final Calls calls) {
        InvocationHandler handler = (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type.getSimpleName() + " stand-in";
                }
            }
            if (method.getName().equals("asBinder")) return null;
            return calls.call(method, args);
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    static Object defaultValue(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type == String.class) return "";
        if (type.isInterface()) return proxy(type, (m, a) -> defaultValue(m));
        return null;
    }

    private static void call(Object target, String name, Object... args) {
        try {
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true); // the library's listener wrappers are package-private classes
                    m.invoke(target, args);
                    return;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
