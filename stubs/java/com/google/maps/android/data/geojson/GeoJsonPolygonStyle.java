// Stand-in for com.google.maps.android.data.geojson.GeoJsonPolygonStyle (android-maps-utils), whose map can't run under Robolectric.
package com.google.maps.android.data.geojson;

public class GeoJsonPolygonStyle {
    private float strokeWidth = 10f;
    private int strokeColor = 0xff000000;
    private int fillColor;

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
