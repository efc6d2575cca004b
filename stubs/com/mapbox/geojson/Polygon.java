// Stand-in for the Mapbox GeoJSON library (com.mapbox.geojson) used with the Mapbox Maps SDK v10:
// a polygon given as rings of points (the first ring is the outer boundary).
package com.mapbox.geojson;

import java.util.ArrayList;
import java.util.List;

public final class Polygon implements Geometry {
    private final List<List<Point>> coordinates;

    private Polygon(List<List<Point>> coordinates) {
        this.coordinates = coordinates;
    }

    public static Polygon fromLngLats(List<List<Point>> coordinates) {
        List<List<Point>> rings = new ArrayList<>();
        for (List<Point> ring : coordinates) {
            rings.add(new ArrayList<>(ring));
        }
        return new Polygon(rings);
    }

    public List<List<Point>> coordinates() {
        return coordinates;
    }

    @Override
    public String toString() {
        return "Polygon{coordinates=" + coordinates + "}";
    }
}
