// Stand-in for the Mapbox GeoJSON library (com.mapbox.geojson) used with the Mapbox Maps SDK v10:
// a longitude/latitude position. Points compare by value, so the app can key maps by them.
package com.mapbox.geojson;

public final class Point implements Geometry {
    private final double longitude;
    private final double latitude;

    private Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static Point fromLngLat(double longitude, double latitude) {
        return new Point(longitude, latitude);
    }

    public double longitude() {
        return longitude;
    }

    public double latitude() {
        return latitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Point)) return false;
        Point point = (Point) other;
        return Double.compare(longitude, point.longitude) == 0
                && Double.compare(latitude, point.latitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(longitude) + Double.hashCode(latitude);
    }

    @Override
    public String toString() {
        return "Point{longitude=" + longitude + ", latitude=" + latitude + "}";
    }
}
