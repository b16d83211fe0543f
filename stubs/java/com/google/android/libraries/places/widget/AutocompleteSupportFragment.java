// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (Google Places, which no registry serves): a search box that looks the typed text up in a small list of places that it holds, in the countries set, nearest the bias first, and hands the match on as a Place.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AutocompleteSupportFragment extends Fragment {
    /** The places the search knows: name, address line, country code, latitude, longitude. */
    private static final String[][] PLACES = {
            {"Тернопіль", "Тернопіль, Тернопільська область, Україна", "UA", "49.5535", "25.5948"},
            {"вулиця Руська", "вулиця Руська, Тернопіль, Тернопільська область, Україна", "UA", "49.5527", "25.5960"},
            {"Театральний майдан", "Театральний майдан, Тернопіль, Тернопільська область, Україна", "UA", "49.5541", "25.5933"},
            {"Київ", "Київ, Україна", "UA", "50.4501", "30.5234"},
            {"вулиця Хрещатик", "вулиця Хрещатик, Київ, Україна", "UA", "50.4474", "30.5217"},
            {"майдан Незалежності", "майдан Незалежності, Київ, Україна", "UA", "50.4501", "30.5241"},
            {"Львів", "Львів, Львівська область, Україна", "UA", "49.8397", "24.0297"},
            {"площа Ринок", "площа Ринок, Львів, Львівська область, Україна", "UA", "49.8419", "24.0316"},
            {"проспект Свободи", "проспект Свободи, Львів, Львівська область, Україна", "UA", "49.8427", "24.0270"},
            {"Чернівці", "Чернівці, Чернівецька область, Україна", "UA", "48.2921", "25.9358"},
            {"вулиця Руська", "вулиця Руська, Чернівці, Чернівецька область, Україна", "UA", "48.2897", "25.9400"},
            {"Перемишль", "Перемишль, Підкарпатське воєводство, Польща", "PL", "49.7838", "22.7678"},
    };

    private List<Place.Field> placeFields = new ArrayList<>();
    private List<String> countries = new ArrayList<>();
    private CharSequence hint;
    private RectangularBounds locationBias;
    private PlaceSelectionListener listener;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(hint);
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        return input;
    }

    public void setPlaceFields(List<Place.Field> fields) {
        placeFields = new ArrayList<>(fields);
    }

    public void setCountries(String... codes) {
        countries = Arrays.asList(codes);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) input.setHint(hint);
    }

    public void setLocationBias(RectangularBounds bias) {
        locationBias = bias;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /** The known place in the countries set whose name and address hold every word typed, nearest the bias first. */
    private void search(String query) {
        if (query.trim().isEmpty()) return;
        String[] words = query.toLowerCase(Locale.ROOT).split("[\\s,]+");
        String[] best = null;
        for (String[] p : PLACES) {
            if (!countries.isEmpty() && !countries.contains(p[2])) continue;
            String text = (p[0] + " " + p[1]).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all && (best == null || distance(p) < distance(best))) best = p;
        }
        if (listener == null) return;
        if (best == null) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found"));
        } else {
            listener.onPlaceSelected(toPlace(best));
        }
    }

    /** Squared degrees from the bias centre; 0 for all when no bias is set, so the list's order stands. */
    private double distance(String[] p) {
        if (locationBias == null) return 0;
        LatLng c = locationBias.getCenter();
        double dLat = Double.parseDouble(p[3]) - c.latitude;
        double dLng = Double.parseDouble(p[4]) - c.longitude;
        return dLat * dLat + dLng * dLng;
    }

    private Place toPlace(String[] p) {
        return new Place(
                placeFields.contains(Place.Field.NAME) ? p[0] : null,
                placeFields.contains(Place.Field.ADDRESS) ? p[1] : null,
                placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4])) : null);
    }
}
