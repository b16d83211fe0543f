/*
 * Holds one user's profile as a data-binding model for a form: it stores the profile fields, works
 * out per-field error strings through Validator, and folds them into overall validity and
 * completeness flags. Some setters raise data-binding change events with literal field ids so
 * bound views refresh. Other setters, and updateAll, assign fields without an event, so callers
 * refresh the form through checkValid or the notifyChange inside updateAll. Changing the secret
 * question swaps the typed answer in and out of a per-answer-type cache. The subscription lookups
 * read the app repository, either through App helpers or through a given Realm.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EDeviceStatus;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubStatus;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.ESelectAnswerView;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.Validator;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class UserProfile extends BaseObservable {
    /**
     * Keeps the last answer typed for each answer view type, so switching the secret question away
     * and back restores it. Only setSecretQuestionId reads or writes it, and updateAll does not
     * copy it.
     */
    @Expose
    private transient Map<ESelectAnswerView, String> savedAnswer = new HashMap<>();

    @Bindable
    public boolean isExists() {
        return isExists;
    }
    /**
     * No change event fires here, yet several error getters read isExists, so bound error text
     * stays stale until checkValid or updateAll runs.
     */
    public void setExists(boolean exists) {
        isExists = exists;
    }
    @Bindable
    public EDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }
    public void setDeviceStatus(EDeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
        // The argument is a data-binding field id, not a field value. If the set of @Bindable
        // members changes, these literal ids must be checked again against the generated ids.
        notifyPropertyChanged(41);
    }
    @Bindable
    public long getSubscriptionId() {
        return subscriptionId;
    }
    public void setSubscriptionId(long subscriptionId) {
        // Three ids fire because more than one bindable getter depends on subscriptionId,
        // including the subscription error and getUpgrade.
        this.subscriptionId = subscriptionId;
        notifyPropertyChanged(30);
        notifyPropertyChanged(85);
        notifyPropertyChanged(20);
    }
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    @Bindable
    public String getLastActivationDate() {
        return lastActivationDate;
    }
    public void setLastActivationDate(String lastActivationDate) {
        this.lastActivationDate = lastActivationDate;
    }
    @Bindable
    public boolean isAllowFreemium() {
        return isAllowFreemium;
    }
    public void setAllowFreemium(boolean allowFreemium) {
        isAllowFreemium = allowFreemium;
    }
    @Bindable
    public String getMsisdn() {
        return msisdn;
    }
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
        notifyPropertyChanged(49);
    }
    @Bindable
    public int getTrialPeriod() {
        return trialPeriod;
    }
    public void setTrialPeriod(int trialPeriod) {
        this.trialPeriod = trialPeriod;
        notifyPropertyChanged(45);
    }
    @Bindable
    public int getTrialPeriodRemains() {
        return trialPeriodRemains;
    }
    public void setTrialPeriodRemains(int trialPeriodRemains) {
        this.trialPeriodRemains = trialPeriodRemains;
        notifyPropertyChanged(31);
    }
    @Bindable
    public String getEsticker() {
        return esticker;
    }
    public void setEsticker(String esticker) {
        this.esticker = esticker;
    }
    @Bindable
    public String getAdditionalPhone() {
        return additionalPhone;
    }
    public void setAdditionalPhone(String additionalPhone) {
        this.additionalPhone = additionalPhone;
        notifyPropertyChanged(82);
    }
    @Bindable
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(82);
    }
    @Bindable
    public String getSurname() {
        return surname;
    }
    public void setSurname(String surname) {
        this.surname = surname;
        notifyPropertyChanged(46);
    }
    @Bindable
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(51);
    }

    /**
     * Lazily creates the all-allowed default on first read and stores it, so later reads return
     * the same object rather than null.
     */
    public Permissions getPermissions() {
        if (permissions == null) {
            permissions = getNewPermissions();
        }
        return permissions;
    }

    /**
     * Every allowance is set to true. Being static, it can build a default set without a profile
     * instance.
     */
    public static Permissions getNewPermissions() {
        Permissions per = new Permissions();
        per.setAllowEsticker(true);
        per.setAllowDeviceLock(true);
        per.setAllowDeviceScreenshot(true);
        per.setAllowDeviceLocation(true);
        per.setAllowDeviceIpAddress(true);
        per.setAllowDeviceSiren(true);
        per.setAllowDeviceWipe(true);
        per.setAllowDeviceWidget(true);
        per.setAllowDeviceWallpaper(true);
        return per;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }
    @Bindable
    public long getSecretQuestionId() {
        return secretQuestionId;
    }
    public void setSecretQuestionId(long secretQuestionId) {
        // Both answer types are read before the field changes, so oldType reflects the previous
        // question id.
        ESelectAnswerView oldType = ESelectAnswerView.getByQuestionId(this.secretQuestionId);
        ESelectAnswerView newType = ESelectAnswerView.getByQuestionId(secretQuestionId);
        this.secretQuestionId = secretQuestionId;
        notifyPropertyChanged(98);
        // Example: with question A (type X) answered "foo", switching to B (type Y) stores X→"foo"
        // and sets the answer to Y's saved text or its default. Switching back to A then restores
        // "foo". If both ids map to the same type, the answer is left as is.
        if (oldType != newType) {
            savedAnswer.put(oldType, secretAnswer);
            // containsKey is used rather than a null check, so a saved null answer is restored as
            // null instead of being replaced by the default.
            this.secretAnswer = savedAnswer.containsKey(newType) ? savedAnswer.get(newType) : newType.getDefaultValue();
            notifyPropertyChanged(96);
            notifyPropertyChanged(21);
        }
    }
    @Bindable
    public EStatus getStatus() {
        return status;
    }
    public void setStatus(EStatus status) {
        this.status = status;
    }
    public ESubStatus getSubStatus() {
        // A stored null is reported as NONE. The setter and updateAll still keep the raw null in
        // the field.
        return subStatus == null ? ESubStatus.NONE : subStatus;
    }
    public void setSubStatus(ESubStatus subStatus) {
        this.subStatus = subStatus;
    }
    public ProfileImage getProfileImage() {
        return profileImage;
    }
    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
    }
    @Bindable
    public String getSecretAnswer() {
        return secretAnswer;
    }
    public void setSecretAnswer(String secretAnswer) {
        // Assigns without an event, so bound views showing the answer or its error refresh only
        // after checkValid or updateAll.
        this.secretAnswer = secretAnswer;
    }
    @Bindable
    public String getLicenseExpiredAt() {
        return licenseExpiredAt;
    }
    public void setLicenseExpiredAt(String licenseExpiredAt) {
        this.licenseExpiredAt = licenseExpiredAt;
        notifyPropertyChanged(72);
    }
    @Bindable
    public String getLicenseExpiredAtFormatted() {
        return licenseExpiredAtFormatted;
    }
    public void setLicenseExpiredAtFormatted(String licenseExpiredAtFormatted) {
        this.licenseExpiredAtFormatted = licenseExpiredAtFormatted;
        notifyPropertyChanged(65);
    }
    @Bindable
    public EAdditionalDataType getAdditionalDataType() {
        return additionalDataType;
    }
    public void setAdditionalDataType(EAdditionalDataType additionalDataType) {
        this.additionalDataType = additionalDataType;
        notifyPropertyChanged(12);
    }
    //FIELD ERRORS
    @Bindable
    public String getAdditionalPhoneError() {
        // Each error getter recomputes from the current fields on every call, with no caching.
        // Some results also depend on isExists and additionalDataType, not only on the field they
        // are named after.
        return Validator.additionalPhoneError(additionalPhone, msisdn, isExists, additionalDataType);
    }
    @Bindable
    public String getEmailError() {
        return Validator.emailError(email, isExists, additionalDataType);
    }
    @Bindable
    public String getNameError() {
        return Validator.nameError(name);
    }
    @Bindable
    public String getSurnameError() {
        return Validator.surNameError(surname, isExists, additionalDataType);
    }
    @Bindable
    public String getSubscriptionError() {
        return Validator.subscriptionError(subscriptionId);
    }
    @Bindable
    public String getQuestionError() {
        return Validator.questionError(secretQuestionId, isExists);
    }
    @Bindable
    public String getAnswerError() {
        return Validator.answerError(secretAnswer, isExists);
    }
    @Bindable
    public boolean getCheckedEmail() {
        return additionalDataType == EAdditionalDataType.Email;
    }
    /**
     * Only a true value changes the type, so unchecking never clears it. When the type is All,
     * neither this setter nor setCheckedPhone changes it.
     */
    public void setCheckedEmail(boolean value) {
        if (value && EAdditionalDataType.All != additionalDataType) {
            this.additionalDataType = EAdditionalDataType.Email;
            notifyPropertyChanged(12);
        }
    }
    @Bindable
    public boolean getCheckedPhone() {
        return additionalDataType == EAdditionalDataType.AdditionalPhone;
    }
    public void setCheckedPhone(boolean value) {
        if (value && EAdditionalDataType.All != additionalDataType) {
            this.additionalDataType = EAdditionalDataType.AdditionalPhone;
            notifyPropertyChanged(12);
        }
    }

    // FORM ERROR
    @Bindable
    public String getRadioGroupError() {
        return Validator.radioGroupError(additionalDataType);
    }

    @Bindable
    public boolean getUpgrade() {
        // Goes through the global App context and repository on every evaluation, so it needs the
        // app to be initialised before a binding reads it.
        return App.getAppRxHelpers(App.getContext()).getRepository().isUpgrade(subscriptionId);
    }
    @Bindable
    public ESelectAnswerView getAnswerType() {
        return ESelectAnswerView.getByQuestionId(secretQuestionId);
    }

    public Subscription getSubscription(Context context) {
        // Filters the repository's subscriptions on "id" equal to subscriptionId. Realm's
        // findFirst gives null when no row matches.
        return App.getAppRxHelpers(context).getRepository().getSubscriptions().where().equalTo("id", subscriptionId).findFirst();
    }

    public Subscription getSubscription(Realm realm) {
        // Same query, but the repository comes from the Realm passed in rather than from App
        // helpers.
        return MainRepository.get(realm).getSubscriptions().where().equalTo("id", subscriptionId).findFirst();
    }
    @Bindable
    public boolean getFull() {
        // Passes the whole profile to Validator, which decides completeness from the current field
        // values.
        return Validator.isFull(this);
    }
    @Bindable
    public boolean getValid() {
        // Every error getter runs before the check, and all eight results go to
        // Validator.isNoError. Validity therefore always reflects the current fields, even those
        // whose setters fired no event.
        String additionalPhoneError = getAdditionalPhoneError();
        String emailError = getEmailError();
        String nameError = getNameError();
        String surnameError = getSurnameError();
        String subscriptionError = getSubscriptionError();
        String questionError = getQuestionError();
        String answerError = getAnswerError();
        String radioGroupError = getRadioGroupError();
        return Validator.isNoError(
                additionalPhoneError,
                emailError,
                nameError,
                surnameError,
                subscriptionError,
                questionError,
                answerError,
                radioGroupError
        );
    }
    public void updateAll(UserProfile user) {
        // Fields are assigned directly, bypassing the setters, so setSecretQuestionId's answer
        // caching does not run. Object fields such as permissions and profileImage end up shared
        // with the source profile, not copied.
        this.msisdn = user.msisdn;
        this.subscriptionId = user.subscriptionId;
        this.status = user.status;
        this.subStatus = user.subStatus;
        this.permissions = user.permissions;
        this.deviceStatus = user.deviceStatus;
        this.lastActivationDate = user.lastActivationDate;
        this.isAllowFreemium = user.isAllowFreemium;
        this.isExists = user.isExists;
        this.additionalPhone = user.additionalPhone;
        this.secretQuestionId = user.secretQuestionId;
        this.profileImage = user.profileImage;
        this.trialPeriod = user.trialPeriod;
        this.trialPeriodRemains = user.trialPeriodRemains;
        this.uuid = user.uuid;
        this.name = user.name;
        this.surname = user.surname;
        this.esticker = user.esticker;
        this.email = user.email;
        this.secretAnswer = user.secretAnswer;
        this.licenseExpiredAt = user.licenseExpiredAt;
        this.licenseExpiredAtFormatted = user.licenseExpiredAtFormatted;
        this.additionalDataType = user.additionalDataType;
        notifyPropertyChanged(20);
        notifyPropertyChanged(48);
        notifyPropertyChanged(85);
        notifyPropertyChanged(30);
        // notifyChange tells listeners that every bindable property may have changed, so all bound
        // views re-read this profile.
        notifyChange();
    }

    public void checkValid() {
        // Re-fires change events for the validation-related bindables, so error text and the valid
        // flag update after setters that raised no event.
        notifyPropertyChanged(9);
        notifyPropertyChanged(107);
        notifyPropertyChanged(103);
        notifyPropertyChanged(97);
        notifyPropertyChanged(18);
        notifyPropertyChanged(39);
        notifyPropertyChanged(108);
        notifyPropertyChanged(42);
        notifyPropertyChanged(42);
        notifyPropertyChanged(85);
    }
    public String getProfileHash() {
        // Joins name, surname, additionalPhone and email in that order, treating null as empty.
        // Example: name "Ann", surname null, phone "123", email null gives the source "Ann123" for
        // ValueUtils.md5. Fields outside these four never affect the hash.
        String hashSrc = "";
        hashSrc += name != null ? name : "";
        hashSrc += surname != null ? surname : "";
        hashSrc += additionalPhone != null ? additionalPhone : "";
        hashSrc += email != null ? email : "";
        return ValueUtils.md5(hashSrc);
    }

    /**
     * The state below is read directly by the getters and by updateAll. Validator.isFull receives
     * this instance and works through its public getters.
     */
    private EDeviceStatus deviceStatus;
    private long subscriptionId;
    private String uuid;
    private String msisdn;
    private String lastActivationDate;
    private boolean isAllowFreemium;
    private boolean isExists;
    private String additionalPhone;
    private long secretQuestionId;
    private EStatus status;
    private ESubStatus subStatus;
    private Permissions permissions;
    private ProfileImage profileImage;
    private String name;
    private String surname;
    private String email;
    private String secretAnswer;
    private String licenseExpiredAt;
    private String licenseExpiredAtFormatted;
    private int trialPeriod;
    private int trialPeriodRemains;
    private String esticker;
    private EAdditionalDataType additionalDataType;

}
