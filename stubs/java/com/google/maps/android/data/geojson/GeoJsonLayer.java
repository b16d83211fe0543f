// Stand-in for com.google.maps.android.data.geojson.GeoJsonLayer (android-maps-utils): parses the raw GeoJSON and keeps its features, default polygon style and whether it is on the map.
package com.google.maps.android.data.geojson;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoJsonLayer {
    private final GoogleMap map;
    private final List<JSONObject> features = new ArrayList<>();
    private final GeoJsonPolygonStyle defaultPolygonStyle = new GeoJsonPolygonStyle();
    private boolean layerOnMap;

    public GeoJsonLayer(GoogleMap map, int resourceId, Context context) throws IOException, JSONException {
        this.map = map;
        JSONObject json;
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            json = new JSONObject(out.toString(StandardCharsets.UTF_8));
        }
        String type = json.getString("type");
        if (type.equals("FeatureCollection")) {
            JSONArray array = json.getJSONArray("features");
            for (int i = 0; i < array.length(); i++) features.add(array.getJSONObject(i));
        } else if (type.equals("Feature")) {
            features.add(json);
        } else {
            features.add(new JSONObject().put("type", "Feature").put("geometry", json));
        }
    }

    public GeoJsonPolygonStyle getDefaultPolygonStyle() {
        return defaultPolygonStyle;
    }

    public void addLayerToMap() {
        layerOnMap = true;
    }

    public void removeLayerFromMap() {
        layerOnMap = false;
    }

    public boolean isLayerOnMap() {
        return layerOnMap;
    }
}
