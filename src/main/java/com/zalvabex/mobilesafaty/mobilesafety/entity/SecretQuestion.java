/*
 * Realm-persisted secret question keyed by id, with an active flag, its localized texts and an
 * answer input kind kept as the int type. getFieldType and setFieldType convert between that int
 * and ESelectAnswerView by enum ordinal.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.ESelectAnswerView;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class SecretQuestion extends RealmObject {
    public static final long MIN_ID = 1;
    public static final long EMPTY_ID = 0;

    @PrimaryKey
    private long id;
    private boolean isActive;
    private RealmList<SecretQuestionLangValue> secretQuestionLangValue;
    private int     type;


    /**
     * Ignored by Realm and never read here; both accessors go through type instead.
     */
    @Ignore
    private ESelectAnswerView fieldType;
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public boolean isActive() {
        return isActive;
    }
    public void setActive(boolean active) {
        isActive = active;
    }
    public RealmList<SecretQuestionLangValue> getSecretQuestionLangValue() {
        return secretQuestionLangValue;
    }
    public void setSecretQuestionLangValue(RealmList<SecretQuestionLangValue> secretQuestionLangValue) {
        this.secretQuestionLangValue = secretQuestionLangValue;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public ESelectAnswerView getFieldType() {
        // Indexes the enum by the stored ordinal, so type 1 gives the second constant; a value
        // outside the constant range throws, and reordering the enum changes what stored rows
        // mean.
        return ESelectAnswerView.values()[type];
    }
    public void setFieldType(ESelectAnswerView fieldType) {
        // A null argument throws NullPointerException.
        this.type = fieldType.ordinal();
    }
}
