/*
 * Stand-in for the Google Maps renderer (shared/PROJECT.md "Google Maps"): one marker of a
 * StandInMap. The app's Marker objects wrap the proxy delegate made here, which keeps what the
 * marker options and later calls set (position, z-index, tag, title...).
 */
package com.zalmefen.getaways.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class StandInMarker {

    private final StandInMap map;
    private final String id;
    private final zzt delegate;
    private final Map<String, Object> values = new HashMap<>();
    private Object tag;

    StandInMarker(StandInMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        values.put("Position", options.getPosition());
        values.put("Title", options.getTitle());
        values.put("Snippet", options.getSnippet());
        values.put("ZIndex", options.getZIndex());
        values.put("Alpha", options.getAlpha());
        values.put("Rotation", options.getRotation());
        values.put("Visible", options.isVisible());
        values.put("Flat", options.isFlat());
        values.put("Draggable", options.isDraggable());
        delegate = StandInMap.proxy(zzt.class, this::onCall);
    }

    zzt delegate() {
        return delegate;
    }

    public LatLng getPosition() {
        return (LatLng) values.get("Position");
    }

    public float getZIndex() {
        return (Float) values.get("ZIndex");
    }

    public Object getTag() {
        return tag;
    }

    /** A tap on this marker; returns the marker-click listener's answer. */
    public boolean click() throws Exception {
        return map.click(this);
    }

    void remove() {
        map.markers.remove(this);
    }

    private Object onCall(Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "remove":
                remove();
                return null;
            case "getId":
                return id;
            case "zzj": // equalsRemote(other) or hashCodeRemote()
                return args == null ? id.hashCode() : (Object) (args[0] == delegate);
            case "zze": // setTag
                tag = args[0] == null ? null : ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return null;
            case "zzk": // getTag
                return ObjectWrapper.wrap(tag);
            default:
                if (name.startsWith("set") && args != null) {
                    values.put(name.substring(3), args.length == 1 ? args[0] : args);
                    return null;
                }
                String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : name;
                Object value = values.get(key);
                return value != null ? value : StandInMap.defaultValue(method);
        }
    }
}
