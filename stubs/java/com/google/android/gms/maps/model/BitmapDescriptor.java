// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps), whose map can't run under Robolectric.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** The image a marker is drawn with. */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
