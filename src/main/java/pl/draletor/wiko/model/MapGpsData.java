/*
 * Pairs polyline options with the map bounds that enclose them; both are fixed once the object is
 * built.
 */
package pl.draletor.wiko.model;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

public class MapGpsData {

    /**
     * EMPTY is built with the private constructor, so both of its getters return null.
     */
    public static final MapGpsData EMPTY = new MapGpsData();

    private final PolylineOptions polylineOptions;
    private final LatLngBounds latLngBounds;

    public MapGpsData(PolylineOptions polylineOptions, LatLngBounds latLngBounds) {
        this.polylineOptions = polylineOptions;
        this.latLngBounds = latLngBounds;
    }

    private MapGpsData() {
        this.polylineOptions = null;
        this.latLngBounds = null;
    }

    public PolylineOptions getPolylineOptions() {
        return polylineOptions;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

}
