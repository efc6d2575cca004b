// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.plugin.annotation.generated
// .PointAnnotationOptions): the point, icon and data a PointAnnotationManager makes a marker from.
// Written in Java so that both options.getPoint() and options.point read the point.
package com.mapbox.maps.plugin.annotation.generated;

import android.graphics.Bitmap;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Point;

public class PointAnnotationOptions {
    private Point point;
    private Bitmap iconImageBitmap;
    private JsonElement data;

    public PointAnnotationOptions withPoint(Point point) {
        this.point = point;
        return this;
    }

    public Point getPoint() {
        return point;
    }

    public PointAnnotationOptions withIconImage(Bitmap iconImage) {
        this.iconImageBitmap = iconImage;
        return this;
    }

    public Bitmap getIconImageBitmap() {
        return iconImageBitmap;
    }

    public PointAnnotationOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    public JsonElement getData() {
        return data;
    }
}
