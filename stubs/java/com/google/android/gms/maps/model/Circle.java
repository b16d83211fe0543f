// Stand-in for com.google.android.gms.maps.model.Circle (play-services-maps), whose map can't run under Robolectric.
package com.google.android.gms.maps.model;

import java.util.List;

/** A circle that the map keeps in its list until it is removed or the map is cleared. */
public final class Circle {
    private final List<Circle> map;
    private LatLng center;
    private double radius;
    private final int fillColor;
    private final float strokeWidth;

    public Circle(List<Circle> map, CircleOptions options) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("center must not be null.");
        }
        if (options.getRadius() < 0) {
            throw new IllegalArgumentException("radius must be non-negative");
        }
        this.map = map;
        center = options.getCenter();
        radius = options.getRadius();
        fillColor = options.getFillColor();
        strokeWidth = options.getStrokeWidth();
        map.add(this);
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
