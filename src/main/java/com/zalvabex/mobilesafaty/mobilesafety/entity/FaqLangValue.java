/*
 * Realm model storing the title and description of one FAQ entry in a single language, identified
 * by lang.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import io.realm.RealmObject;

public class FaqLangValue extends RealmObject {
    private String lang, title, description;

    /**
     * Realm requires a public no-argument constructor to create managed instances.
     */
    public FaqLangValue() {

    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
