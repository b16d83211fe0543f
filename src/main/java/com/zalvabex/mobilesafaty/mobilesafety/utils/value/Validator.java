/*
 * Checks registration form fields. Each *Error method returns a localized message for the first
 * problem it finds, or null when the field is valid or not needed, and logs any non-empty message
 * through logErrorField. Callers can pass all these results to isNoError to decide whether the
 * form can be submitted. Pattern checks go through match, which needs the whole value to match,
 * and isFull applies the same patterns to a stored profile.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.value;

import android.text.TextUtils;
import android.util.Patterns;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Проверка данных для формы регистрации
 */
public class Validator {
    private static final String TAG = Validator.class.getSimpleName();

    /**
     * A value passes only when the first match found covers the whole string. With the pattern
     * \d+, the value "12a" finds "12", which differs from the value, so it fails. null always
     * fails.
     */
    public static boolean match(Pattern pattern, String value) {
        if (value == null) {
            return false;
        }
        Matcher matcher = pattern.matcher(value);
        return matcher.find() ? matcher.group().equals(value) : false;
    }

    public static void logErrorField(String s) {
        if (!TextUtils.isEmpty(s))
            log.wt(TAG, s);
    }

    public static String string(int stringResId) {
        return App.getContext().getString(stringResId);
    }

    public static String nameError(String name) {
        String error;
        // name must not be null because trim() is called on it. Blank text gets the empty-field
        // error before the pattern is tried.
        if (TextUtils.isEmpty(name.trim()))
            error = string(R.string.fieldNotEmptyError);
        else
            error = match(C.PatternValid.NAME, name) ? null : string(R.string.nameToShort);
        logErrorField(error);
        return error;
    }

    public static String surNameError(String surName, boolean isSurnameRequired, EAdditionalDataType emailType) {
        // The surname is skipped only when it is not required and the chosen type is not All;
        // surName must not be null.
        if (!isSurnameRequired && emailType != EAdditionalDataType.All)
            return null;
        String err = TextUtils.isEmpty(surName.trim()) ? string(R.string.fieldNotEmptyError) :
                match(C.PatternValid.NAME, surName) ? null : string(R.string.surNameToShort);
        logErrorField(err);
        return err;
    }

    public static String additionalPhoneError(String additionalPhone, String phoneNumber, boolean isPhoneRequired, EAdditionalDataType emailType) {
        if (!isPhoneRequired && emailType == EAdditionalDataType.Email)
            return null;
        // The duplicate-number error is worked out first but is returned only when the phone is
        // non-blank and matches the pattern, because either of those failures replaces it.
        String err = phoneNumber != null && phoneNumber.trim().equals(additionalPhone.trim())
                ? string(R.string.mergeRegisterError) : null;
        err = TextUtils.isEmpty(additionalPhone.trim()) ? string(R.string.fieldNotEmptyError) :
                match(C.PatternValid.PHONE, additionalPhone) ? err : string(R.string.phoneInvalid);
        logErrorField(err);
        return err;
    }

    public static boolean validEmail(String email) {
        return match(Patterns.EMAIL_ADDRESS, email);
    }

    public static String emailError(String email, boolean isEmailRequired, EAdditionalDataType emailType) {
        // The email is skipped only when it is not required and the chosen type is
        // AdditionalPhone.
        if (!isEmailRequired && emailType == EAdditionalDataType.AdditionalPhone)
            return null;
        String err = TextUtils.isEmpty(email.trim()) ? string(R.string.fieldNotEmptyError) :
                match(Patterns.EMAIL_ADDRESS, email) ? null : string(R.string.emailInvalid);
        logErrorField(err);
        return err;
    }

    public static String questionError(long questionId, boolean isProtectionEnable) {
        // An id of zero or below means no question was chosen.
        String err = questionId > 0 ? null : string(R.string.questionNotValid);
        logErrorField(err);
        return err;
    }

    public static String subscriptionError(long planId) {
        String err = planId > 0 ? null : string(R.string.licenseNotValid);
        logErrorField(err);
        return err;
    }

    public static String answerError(String answer, boolean isProtectionEnable) {
        // Unlike the other text checks, this one handles a null answer and reports it as empty.
        String err = answer == null || TextUtils.isEmpty(answer.trim()) ? string(R.string.fieldNotEmptyError) : null;
        logErrorField(err);
        return err;
    }

    public static String radioGroupError(EAdditionalDataType emailType) {
        // Both null and None count as no choice made.
        String err = EAdditionalDataType.None == emailType || emailType == null ? string(R.string.selectFieldError): null;
        logErrorField(err);
        return err;
    }

    /**
     * Any non-empty string means a field failed. With no arguments, or with only nulls and empty
     * strings, the result is true.
     */
    public static boolean isNoError(String... args) {
        for (String fieldError : args) {
            if (!TextUtils.isEmpty(fieldError)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFull(UserProfile userProfile) {
        // The surname, additional phone and email must each fully match their pattern, and a null
        // field fails through match.
        return match(C.PatternValid.NAME, userProfile.getSurname()) &&
                match(C.PatternValid.PHONE, userProfile.getAdditionalPhone()) &&
                match(Patterns.EMAIL_ADDRESS, userProfile.getEmail());
    }
}
