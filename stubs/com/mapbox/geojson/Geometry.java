// Stand-in for the Mapbox GeoJSON library (com.mapbox.geojson) used with the Mapbox Maps SDK v10:
// the common type of the shapes a map or an offline tile region is given.
package com.mapbox.geojson;

public interface Geometry {
}
