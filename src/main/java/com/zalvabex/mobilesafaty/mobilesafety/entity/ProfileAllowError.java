/*
 * Tracks error flags for four profile fields (name, surname, additional phone and email) that are
 * shown through data binding. The constructor subscribes to the given UserProfile, so a change to
 * one of those fields clears its flag and notifies the matching binding property. setAll raises or
 * clears all four flags at once. The anonymous callback keeps a reference to this object for as
 * long as the profile holds the listener.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public class ProfileAllowError extends BaseObservable {

    private boolean ae_name;
    private boolean ae_surname;
    private boolean ae_addphone;
    private boolean ae_email;

    private UserProfile mUserProfile;

    /**
     * A null profile throws NullPointerException when the callback is added.
     */
    public ProfileAllowError(UserProfile userProfile) {
        mUserProfile = userProfile;
        // clears the matching error flag once the profile field changes (numbers are data binding property ids)
        mUserProfile.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Property ids that match no case leave every flag as it was.
                switch (propertyId) {
                    case 82:
                        ae_name = false;
                        notifyPropertyChanged(87);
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
                }
            }
        });

        // Flags start cleared, matching the default value of boolean fields.
        ae_name = false;
        ae_surname = false;
        ae_addphone = false;
        ae_email = false;
    }

    /**
     * notifyChange refreshes every bound property in one call instead of notifying one id per
     * flag.
     */
    public void setAll(boolean value) {
        ae_name = value;
        ae_surname = value;
        ae_addphone = value;
        ae_email = value;
        notifyChange();
    }

    @Bindable
    public boolean getAe_name() {
        return ae_name;
    }

    public void setAe_name(boolean value) {
        ae_name = value;
        notifyPropertyChanged(87);
    }

    @Bindable
    public boolean getAe_surname() {
        return ae_surname;
    }

    public void setAe_surname(boolean value) {
        ae_surname = value;
    }

    @Bindable
    public boolean getAe_addphone() {
        return ae_addphone;
    }

    public void setAe_addphone(boolean value) {
        ae_addphone = value;
    }

    @Bindable
    public boolean getAe_email() {
        return ae_email;
    }

    public void setAe_email(boolean value) {
        ae_email = value;
    }
}
