/*
 * Tracks one error flag per registration field so a data-bound form can show or hide each field's
 * error. The constructor subscribes to property changes on the given Password and UserProfile.
 * Each change to a watched property clears the matching flag and notifies the binding id of that
 * flag's getter. setAll raises or clears every flag together, so a caller can mark the whole form
 * invalid after a failed check and let edits clear the flags one at a time. All flags start false.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public class RegAllowError extends BaseObservable {
    /**
     * Kept only as references; the anonymous callbacks below capture this instance, so each
     * observed object keeps it reachable while the callbacks stay registered.
     */
    private UserProfile mUserProfile;
    private Password mPassword;

    /**
     * Both arguments must be non-null, because a callback is added to each before anything else
     * happens.
     */
    public RegAllowError(UserProfile mUserProfile, Password mPassword) {
        this.mUserProfile = mUserProfile;
        this.mPassword = mPassword;

        //Clear the password errors once the matching field is edited
        this.mPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Maps a changed property id of the password object to the flag it clears, then
                // notifies that flag's own id; any other id falls through and leaves every flag
                // unchanged.
                switch(propertyId) {
                    case 7:
                        ae_password = false;
                        notifyPropertyChanged(90);
                        break;
                    case 117:
                        ae_repassword = false;
                        notifyPropertyChanged(17);
                        break;
                }
            }
        });


        //Clear the profile errors once the matching field is edited
        this.mUserProfile.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same pattern for eight profile properties; the flag field is written directly,
                // and the notify id differs from the incoming id because one is the source
                // property and the other is this object's getter.
                switch(propertyId) {
                    case 82:
                        ae_name = false;
                        notifyPropertyChanged(87);
                        break;
                    case 12:
                        ae_selector = false;
                        notifyPropertyChanged(73);
                        break;
                    case 46:
                        ae_surname = false;
                        notifyPropertyChanged(24);
                        break;
                    case 75:
                        ae_addphone = false;
                        notifyPropertyChanged(58);
                        break;
                    case 51:
                        ae_email = false;
                        notifyPropertyChanged(92);
                        break;
                    case 96:
                        ae_answer = false;
                        notifyPropertyChanged(91);
                        break;
                    case 98:
                        ae_questions = false;
                        notifyPropertyChanged(55);
                        break;
                    case 30:
                        ae_subscription = false;
                        notifyPropertyChanged(86);
                        break;
                }
            }
        });
        // These assignments match Java's default of false and send no notification, so a view
        // bound at this point simply reads false.
        ae_name = false;
        ae_selector = false;
        ae_surname = false;
        ae_addphone = false;
        ae_email = false;
        ae_password = false;
        ae_repassword = false;
        ae_questions = false;
        ae_answer = false;
        ae_subscription = false;
    };

    /**
     * Example: setAll(true) after a failed submit makes every getter return true, and one
     * notifyChange tells the binding to re-read all properties at once instead of firing ten
     * separate ids.
     */
    public void setAll(boolean value) {
        ae_name = value;
        ae_selector = value;
        ae_surname = value;
        ae_addphone = value;
        ae_email = value;
        ae_password = value;
        ae_repassword = value;
        ae_questions = value;
        ae_answer = value;
        ae_subscription = value;
        notifyChange();
    };

    private boolean ae_name;
    @Bindable
    public boolean getAe_name() {
        return ae_name;
    }
    /**
     * Notifies the same id the profile callback uses for this flag, so a bound view refreshes on
     * either path.
     */
    public void setAe_name(boolean value) {
        ae_name = value;
        notifyPropertyChanged(87);
    }

    private boolean ae_selector;
    @Bindable
    public boolean getAe_selector() {
        return ae_selector;
    }

    /**
     * Stores the value without a notification of its own; a bound view picks it up on the next
     * notifyChange or on a callback notification for this flag.
     */
    public void setAe_selector(boolean value) {
        ae_selector = value;
    }

    private boolean ae_surname;
    @Bindable
    public boolean getAe_surname() {
        return ae_surname;
    }

    public void setAe_surname(boolean value) {
        ae_surname = value;
    }

    private boolean ae_addphone;
    @Bindable
    public boolean getAe_addphone() {
        return ae_addphone;
    }

    public void setAe_addphone(boolean value) {
        ae_addphone = value;
    }

    private boolean ae_email;
    @Bindable
    public boolean getAe_email() {
        return ae_email;
    }

    public void setAe_email(boolean value) {
        ae_email = value;
    }

    private boolean ae_password;
    @Bindable
    public boolean getAe_password() {
        return ae_password;
    }

    public void setAe_password(boolean value) {
        ae_password = value;
    }

    private boolean ae_repassword;
    @Bindable
    public boolean getAe_repassword() {
        return ae_repassword;
    }

    public void setAe_repassword(boolean value) {
        ae_repassword = value;
    }

    private boolean ae_questions;
    @Bindable
    public boolean getAe_questions() {
        return ae_questions;
    }

    public void setAe_questions(boolean value) {
        ae_questions = value;
    }

    private boolean ae_answer;
    @Bindable
    public boolean getAe_answer() {
        return ae_answer;
    }

    public void setAe_answer(boolean value) {
        ae_answer = value;
    }

    private boolean ae_subscription;
    @Bindable
    public boolean getAe_subscription() {
        return ae_subscription;
    }

    public void setAe_subscription(boolean value) {
        ae_subscription = value;
    }

}
