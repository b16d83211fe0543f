/*
 * Stores a profile image as a Realm object keyed by its hash, holding the raw bytes. getMime works
 * out the content type by sniffing the leading bytes with URLConnection.guessContentTypeFromStream
 * rather than reading the mime field.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;

public class ProfilePhoto extends RealmObject {

    /**
     * Primary key, so two photos with the same hash cannot exist as separate Realm records.
     */
    @PrimaryKey
    private String hash;
    private byte[] bytes;
    private String mime;

    public ProfilePhoto() {
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public String getMime() {
        String mime = null;
        // The BufferedInputStream supports mark and reset, which guessContentTypeFromStream needs
        // in order to peek at the first bytes. The result is null when the bytes match no known
        // signature or reading fails.
        BufferedInputStream inputStream = new BufferedInputStream(new ByteArrayInputStream(bytes));
        try {
            mime = URLConnection.guessContentTypeFromStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
