/*
 * Realm object holding one name string for one lang string; SecretQuestion keeps a list of these
 * for its texts.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import io.realm.RealmObject;

public class SecretQuestionLangValue extends RealmObject {
    private String lang;
    private String name;


    public String getLang() {
        return lang;
    }
    public void setLang(String lang) {
        this.lang = lang;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
