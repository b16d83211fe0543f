/*
 * Maps the device locale's language code to the code the server expects, defaulting to English
 * when the locale is not one of the three listed.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import java.util.Locale;

public enum ELang {
    English("en", "en"),
    Russian("ru", "ru"),
    /**
     * Ukrainian is the only case where the codes differ: "uk" locally and "ua" for the server.
     */
    Ukraine("uk", "ua");

    private String local;
    private String server;

    ELang(String local, String server) {
        this.local = local;
        this.server = server;
    }

    public String getLocal() {
        return local;
    }

    public String getServer() {
        return server;
    }

    /**
     * For example, a "uk" locale gives "ua" and a "de" locale falls through to "en".
     */
    public static String getLang() {
        String defaultLang = Locale.getDefault().getLanguage();
        for (ELang l : ELang.values()) {
            if (l.getLocal().equals(defaultLang))
                return l.getServer();
        }
        return English.getServer();
    }

    /**
     * Same lookup as getLang but returns the local code, so the result is always en, ru or uk.
     */
    public static String getLocalLang() {
        String defaultLang = Locale.getDefault().getLanguage();
        for (ELang l : ELang.values()) {
            if (l.getLocal().equals(defaultLang))
                return l.getLocal();
        }
        return English.getLocal();
    }
}
