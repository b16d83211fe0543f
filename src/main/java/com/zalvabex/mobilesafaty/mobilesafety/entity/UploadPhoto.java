/*
 * Realm record for one photo, keyed by uuid, holding a camera label, the raw image bytes and an
 * optional MIME type. getMime returns the stored type when one is present. Otherwise it detects a
 * type from the bytes without saving it, so each such call detects again.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;

public class UploadPhoto extends RealmObject {
  @PrimaryKey
  private String uuid;
  private String camera;
  private byte[] bytes;
  private String mime;

  public UploadPhoto() {
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public String getCamera() {
    return camera;
  }

  public void setCamera(String camera) {
    this.camera = camera;
  }

  public byte[] getBytes() {
    return bytes;
  }

  public void setBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  public String getMime() {
    // TextUtils.isEmpty treats null and an empty string alike, so both lead to detection.
    if (!TextUtils.isEmpty(this.mime)) {
      return this.mime;
    }

    // No stored type: guess it from the image's leading bytes
    BufferedInputStream bis = new BufferedInputStream(new ByteArrayInputStream(this.bytes));
    // Stays null when the type is not recognised or the read fails.
    String mime = null;
    try {
      mime = URLConnection.guessContentTypeFromStream(bis);
    } catch (IOException e) {
      e.printStackTrace();
    }

    return mime;
  }

  public void setMime(String mime) {
    this.mime = mime;
  }
}
