/*
 * Fetches the device location once fine-location permission is held and stores latitude and
 * longitude as strings in the FilterUserConfiguration singleton. checkLocationPermission is the
 * entry point: on API 23 and above it either prompts for permission or starts updates, and the
 * host activity must forward its permission result to onRequestPermissionsResult so that a grant
 * starts them. updateGPSLocation combines three sources: the fused client's last known location, a
 * fused request that removes itself after its first usable fix, and a network-provider listener
 * that does the same. Every source feeds updateLocationValue, which broadcasts locally only on the
 * first known fix. stopLocationService removes whatever updates and receiver this instance
 * registered.
 */
package com.zalmefen.getaways.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;

public class LocationServicesController {

    private Activity activity;
    private FusedLocationProviderClient mFusedLocationClient;
    private BroadcastReceiver gpsStatusReceiver;
    private LocationManager locationManager;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private LocationCallback locationCallback;
    private LocationListener locationGPSListener;
    private LocationListener locationNetworkListener;

    private LocationServicesController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new controller rather than returning a shared one, so stopLocationService
     * must be called on the same instance that started updates, or its listeners stay registered.
     */
    public static LocationServicesController getInstance(Activity activity) {
        return new LocationServicesController(activity);
    }

    /**
     * Runtime permissions exist only above LOLLIPOP_MR1 (API 22). Below that, permission is
     * granted at install time, so updates start directly.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            int result = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);

            // A denied permission triggers the system prompt. The answer arrives asynchronously at
            // the activity and reaches this class only through onRequestPermissionsResult.
            if (result == PackageManager.PERMISSION_DENIED) {
                //not granted, make a request for permission

                requestPermission();
            } else {
                startLocationService();
            }
        } else {
            startLocationService();
        }

    }


    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    private void checkLocationSettings() {
    }

    /**
     * Only request code 1 is handled. An empty grantResults array, as delivered when the dialog is
     * cancelled, counts as a denial, and nothing starts.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission granted, perform your desired operation
                    startLocationService();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    }
                }
                break;
        }
    }

    /**
     * Rechecks the grant because updateGPSLocation suppresses the permission lint and relies on
     * its callers to ensure the permission is held.
     */
    private void startLocationService() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            int result = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);

            if (result == PackageManager.PERMISSION_GRANTED) {
                updateGPSLocation();
            }
        } else {
            updateGPSLocation();
        }

    }


    /**
     * The activity guard avoids registering a receiver on an activity that is finishing. Each
     * provider change, such as GPS being toggled, reruns the whole permission-and-fetch path.
     */
    private void regiserGPSBroadcastProvider() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        gpsStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (intent != null && intent.getAction() != null) {
                    String action = intent.getAction();
                    if (action.matches("android.location.PROVIDERS_CHANGED")) {
                        LocationServicesController.this.checkLocationPermission();
                    }
                }
            }
        };
        activity.registerReceiver(gpsStatusReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * Each source is removed only if it was created, so this can run before any update was
     * requested, or more than once. Unregistering a receiver that is not registered throws
     * IllegalArgumentException, hence the try block that ignores it.
     */
    private void unRegiserGPSBroadcastProvider() {


        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);

        }
        if (locationManager != null && locationGPSListener != null) {
            locationManager.removeUpdates(locationGPSListener);

        }
        if (locationManager != null && locationNetworkListener != null) {
            locationManager.removeUpdates(locationNetworkListener);

        }
        try {
            if (gpsStatusReceiver != null) {
                activity.unregisterReceiver(gpsStatusReceiver);
            }
        } catch (Exception ex) {
            //Do nothing
        }
    }

    public void stopLocationService() {
        unRegiserGPSBroadcastProvider();
    }


    /**
     * Calling this without the fine-location permission would fail with a SecurityException;
     * startLocationService is the guard.
     */
    @SuppressLint("MissingPermission")
    private void updateGPSLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        if (mFusedLocationClient != null) {
            // getLastLocation can succeed with a null location when no cached fix exists;
            // updateLocationValue ignores null. The listener is bound to the activity's lifecycle.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            ELog.logError("Location:onSuccess" + location);
                            updateLocationValue(location);
                        }
                    });
            LocationRequest locationRequest = LocationRequest.create();
            // 1000 * 60 * 60 * 24 = 86,400,000 ms, that is, one day between periodic fixes.
            long UPDATE_INTERVAL = (1000 * 60 * 60 * 24);
            locationRequest.setInterval(UPDATE_INTERVAL);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    ELog.logError("Location:onSuccessR" + locationResult);
                    if (locationResult == null || locationResult.getLastLocation() == null) {
                        return;
                    }
                    // Removing the callback after the first non-null result turns the periodic
                    // request into a single reading.
                    if (mFusedLocationClient != null && locationCallback != null) {
                        mFusedLocationClient.removeLocationUpdates(locationCallback);
                    }
                    Location currentLocation = locationResult.getLastLocation();
                    updateLocationValue(currentLocation);


                }
            };
            // Callbacks are delivered on the looper of the thread that calls this method.
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
        // The manager is cached in a field so that stopLocationService and the listeners can
        // remove updates later.
        if (locationManager == null) {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        }
        if (locationManager != null) {
            // Also request a single update from the network provider when it is enabled
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (isNetworkEnabled) {
                // A minimum time and distance of 0 ask for fixes as often as the provider can give
                // them. The listener unregisters itself on its first fix, and because the getter
                // reuses one instance, stopLocationService can remove it.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        0,
                        0, getNetworkLocationUpdateListener());
            }
        }
    }


    /**
     * Coordinates are stored as strings by concatenation, for example 48.85 becomes "48.85". The
     * broadcast fires only when the previously stored latitude was null or "0". For example, with
     * a stored "0", a fix at 48.85 stores "48.85" and broadcasts; a following fix at 48.86
     * overwrites it silently.
     */
    private void updateLocationValue(Location location) {
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            String lastLat = FilterUserConfiguration.INSTANCE.getDeviceLat();
            FilterUserConfiguration.INSTANCE.setDeviceLat(latitude + "");
            FilterUserConfiguration.INSTANCE.setDeviceLng(longitude + "");
            if (lastLat == null || lastLat.equals("0")) {
                sendBroadcast();
            }
        }
    }

    /**
     * The local broadcast carries no extras, so receivers read the coordinates from
     * FilterUserConfiguration. Any exception is swallowed, so a failure here never reaches the
     * location callbacks.
     */
    private void sendBroadcast() {
        try {
            Intent broadCastIntent = new Intent("BROADCAST_LOCATION_UPDATE");
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
            localBroadcastManager.sendBroadcast(broadCastIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Lazily creates one GPS listener. It ignores fixes once the activity is finishing and
     * unregisters itself after the first fix it accepts.
     */
    private LocationListener getLocationGPSUpdateListener() {
        if (locationGPSListener == null) {
            locationGPSListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (locationManager != null) {
                        locationManager.removeUpdates(this);
                    }
                    updateLocationValue(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
// not used
                }

                @Override
                public void onProviderEnabled(String provider) {
// not used
                }

                @Override
                public void onProviderDisabled(String provider) {
// not used
                }
            };
        }
        return locationGPSListener;
    }

    /**
     * Works the same way as the GPS listener but for the network provider. Keeping a single
     * instance lets removeUpdates match the registration.
     */
    private LocationListener getNetworkLocationUpdateListener() {
        if (locationNetworkListener == null) {
            locationNetworkListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (locationManager != null) {
                        locationManager.removeUpdates(this);
                    }
                    updateLocationValue(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
// not used
                }

                @Override
                public void onProviderEnabled(String provider) {
// not used
                }

                @Override
                public void onProviderDisabled(String provider) {
// not used
                }
            };
        }
        return locationNetworkListener;
    }
}
