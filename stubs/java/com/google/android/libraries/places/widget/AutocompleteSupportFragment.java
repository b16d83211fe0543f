// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (Google Places, which no registry serves): a search box that looks the typed text up with the platform Geocoder, in the countries set, nearest the bias first, and hands the match on as a Place.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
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

public class AutocompleteSupportFragment extends Fragment {
    private static final int MAX_RESULTS = 5;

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

    private void search(String query) {
        if (query.trim().isEmpty()) return;
        new Geocoder(requireContext()).getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                Address best = null;
                for (Address a : addresses) {
                    if (!a.hasLatitude() || !a.hasLongitude()) continue;
                    if (!countries.isEmpty() && !countries.contains(a.getCountryCode())) continue;
                    if (best == null || distance(a) < distance(best)) best = a;
                }
                Address found = best;
                requireView().post(() -> {
                    if (listener == null) return;
                    if (found == null) {
                        listener.onError(new Status(CommonStatusCodes.ERROR, "No place found"));
                    } else {
                        listener.onPlaceSelected(toPlace(found));
                    }
                });
            }

            @Override
            public void onError(String message) {
                requireView().post(() -> {
                    if (listener != null) listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, message));
                });
            }
        });
    }

    /** Squared degrees from the bias centre; 0 for all when no bias is set, so the geocoder's order stands. */
    private double distance(Address a) {
        if (locationBias == null) return 0;
        LatLng c = locationBias.getCenter();
        double dLat = a.getLatitude() - c.latitude;
        double dLng = a.getLongitude() - c.longitude;
        return dLat * dLat + dLng * dLng;
    }

    private Place toPlace(Address a) {
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        return new Place(
                placeFields.contains(Place.Field.NAME) ? (a.getFeatureName() != null ? a.getFeatureName() : line) : null,
                placeFields.contains(Place.Field.ADDRESS) ? line : null,
                placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(a.getLatitude(), a.getLongitude()) : null);
    }
}
