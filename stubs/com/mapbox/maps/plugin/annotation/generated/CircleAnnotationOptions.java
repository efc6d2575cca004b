// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.plugin.annotation.generated
// .CircleAnnotationOptions): the point and look a CircleAnnotationManager makes a circle from.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;

/**
 * Unset points pass unchecked here; the SDK throws when no geometry is set.
 */
public class CircleAnnotationOptions {
    private Point point;
    private Integer circleColor;
    private Double circleRadius;
    private Double circleOpacity;
    private Boolean draggable;

    public CircleAnnotationOptions withPoint(Point point) {
        this.point = point;
        return this;
    }

    public Point getPoint() {
        return point;
    }

    public CircleAnnotationOptions withCircleColor(int circleColor) {
        this.circleColor = circleColor;
        return this;
    }

    public Integer getCircleColorInt() {
        return circleColor;
    }

    public CircleAnnotationOptions withCircleRadius(double circleRadius) {
        this.circleRadius = circleRadius;
        return this;
    }

    public Double getCircleRadius() {
        return circleRadius;
    }

    public CircleAnnotationOptions withCircleOpacity(double circleOpacity) {
        this.circleOpacity = circleOpacity;
        return this;
    }

    public Double getCircleOpacity() {
        return circleOpacity;
    }

    public CircleAnnotationOptions withDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public Boolean getDraggable() {
        return draggable;
    }
}
