/*
 * Shows a dialog listing the stored secret questions as radio buttons and reports the chosen
 * question id through an RxJava subject. The static show builds the dialog, displays it and hands
 * back its PublishSubject. The constructor loads every SecretQuestion from the repository and adds
 * one button per question that has a text for the current language, preselecting the profile's
 * question. The confirm button emits the checked id and dismisses the dialog. Cancel dismisses it
 * without emitting anything.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SecretQuestion;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SecretQuestionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;

import java.util.ArrayList;

public class SelectQuestionDialog extends BaseDialog {

    /**
     * The subject is returned after show(), but nothing is emitted until the user taps confirm, so
     * subscribing right after this call still receives the value. A null userProfile fails when
     * the buttons are built.
     */
    public static PublishSubject<Long> show(
            Context context,
            UserProfile userProfile
    ) {
        SelectQuestionDialog dialog = new SelectQuestionDialog(context, userProfile);
        dialog.show();
        return dialog.getPublisher();
    }

    /**
     * Only onNext is ever called on this subject, once per confirm tap; it is never completed.
     */
    private PublishSubject<Long> publisher;
    /**
     * Holds exactly the buttons added to the group, so getValue can scan them without walking the
     * RadioGroup's children.
     */
    private ArrayList<RadioButton> mRadioList;

    private SelectQuestionDialog(Context context, UserProfile userProfile) {
        super(context);

        setContentView(R.layout.dialog_registration);

        publisher = PublishSubject.create();

        OrderedRealmCollection<SecretQuestion> allSecretQuestion = App.getAppRxHelpers(getContext()).getRepository().getSecretQuestion();

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });

        RadioGroup radioGroup = findViewById(R.id.rbg_reg_license);

        findViewById(R.id.btn_reg_license).setOnClickListener(v -> {
            publisher.onNext(getValue());
            dismiss();
        });

        LayoutInflater infl = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRadioList = new ArrayList<>();
        int marginLeftRight = (int) getContext().getResources().getDimension(R.dimen.sizeX10);

        for (int i = 0; i < allSecretQuestion.size(); i++) {
            SecretQuestion secretQuestion = allSecretQuestion.get(i);
            // Picks the first localized entry whose lang equals ELang.getLang(); null means no
            // text exists for the current language.
            SecretQuestionLangValue secretQuestionLangValues = secretQuestion.getSecretQuestionLangValue().where().equalTo("lang", ELang.getLang()).findFirst();

            // Questions without a text in the current language are skipped, so the list can hold
            // fewer buttons than there are questions, and none at all when the inflater is null.
            if (!(infl == null || secretQuestionLangValues == null)) {
                String fieldDescription = secretQuestionLangValues.getName();

                RadioButton check = (RadioButton) infl.inflate(R.layout.view_radio_button, null);
                // RadioGroup tracks its checked child by view id, so each inflated button needs a
                // unique id to be mutually exclusive with the others.
                check.setId(View.generateViewId());
                check.setTag(secretQuestion.getId());
                check.setText(fieldDescription);
                // Preselects the button whose question id matches the profile's, so reopening the
                // dialog shows the current choice.
                check.setChecked((userProfile.getSecretQuestionId() == secretQuestion.getId()));
                check.setOnClickListener(view -> {
                });
                radioGroup.addView(check);

                // The button was inflated with a null parent, so it gets its
                // RadioGroup.LayoutParams only from addView; the margins must therefore be set
                // after it is added.
                RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) check.getLayoutParams();
                layoutParams.setMargins(0, marginLeftRight, 0, marginLeftRight);
                check.setLayoutParams(layoutParams);

                mRadioList.add(check);
            }
        }
    }

    public PublishSubject<Long> getPublisher() {
        return publisher;
    }

    /**
     * Scans every button and keeps the tag of the last checked one; -1 means no button is checked.
     * With buttons tagged 3, 7, 9 and 7 checked, the result is 7.
     */
    public long getValue() {
        long idValue = -1l;
        for (int i = 0; i < mRadioList.size(); i++) {
            if (mRadioList.get(i).isChecked()) {
                idValue = (long) mRadioList.get(i).getTag();
            }
        }
        return idValue;
    }
}
