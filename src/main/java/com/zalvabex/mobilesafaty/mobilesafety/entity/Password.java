/*
 * Backs the password entry form through data binding. Each setter cuts input to 30 characters and
 * notifies the bound properties that depend on it, so live rule checks such as
 * getContainsUppercase refresh as the user types. The stored error flags change only when
 * checkValid runs, so error messages appear after an explicit check. getValid, by contrast,
 * rechecks every rule against the current text.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Entity class to store password and additional data needed for password entering fragment
 */
public class Password extends BaseObservable {

    private String password = "";
    /**
     * Snapshot flags written only by checkValid; they keep their values through later edits until
     * checkValid runs again.
     */
    private boolean passUpperErr, passDigitErr, passLengthErr;

    private String repassword = "";
    private boolean repassErr;

    /**
     * Boxed Booleans that start false; invertVisible unboxes them, so they must stay non-null.
     */
    private Boolean visible = false;
    private Boolean visibleRepass = false;

    @Bindable
    public String getPassword() {
        return password;
    }

    // the numbers passed to notifyPropertyChanged are data binding property ids
    public void setPassword(String val) {
        // Keeps only the first 30 characters, so a 35-character paste stores 30. A null argument
        // throws at length().
        password = val.length() > 30 ? val.substring(0, 30) : val;
        notifyPropertyChanged(7);
        notifyPropertyChanged(50);
        notifyPropertyChanged(25);
        notifyPropertyChanged(63);
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getRepassword() {
        return repassword;
    }

    public void setRepassword(String val) {
        repassword = val.length() > 30 ? val.substring(0, 30) : val;
        notifyPropertyChanged(117);
        notifyPropertyChanged(50);
        notifyPropertyChanged(32);
        notifyPropertyChanged(25);
        notifyPropertyChanged(63);
        notifyPropertyChanged(3);
    }

    @Bindable
    public Boolean getVisible() {
        return visible;
    }

    @Bindable
    public Boolean getVisibleRepass() {
        return visibleRepass;
    }

    public void invertVisible() {
        visible = !visible;
        notifyPropertyChanged(77);
        notifyPropertyChanged(7);
    }

    public void invertVisibleRepass() {
        visibleRepass = !visibleRepass;
        notifyPropertyChanged(2);
        notifyPropertyChanged(117);
    }

    /**
     * Copies each rule result into its error flag and notifies after each one, so getPassErr and
     * the separate messages update together.
     */
    public void checkValid() {
        passUpperErr = !getContainsUppercase();
        notifyPropertyChanged(111);
        passDigitErr = !getContainsDigits();
        notifyPropertyChanged(26);

        passLengthErr = !getMinLength();
        notifyPropertyChanged(37);
        notifyPropertyChanged(50);
        repassErr = !getRepassValid();
        notifyPropertyChanged(16);
    }

    /**
     * Valid only when all four rules hold: "Abcdefg1" with a matching repassword passes, while
     * "abcdefg1" fails the letter-case rule.
     */
    public boolean getValid() {
        return getContainsUppercase() &&
                getRepassValid() &&
                getContainsDigits() &&
                getMinLength();
    }

    @Bindable
    public boolean getContainsUppercase() {
        // Needs both an uppercase and a lowercase letter, in Latin or Cyrillic ranges; "ABC12345"
        // fails because it has no lowercase letter.
        return password.matches(".*[A-ZА-Я].*") &&
                password.matches(".*[a-zа-я].*");
    }

    @Bindable
    public boolean getContainsDigits() {
        return password.matches(".*\\d.*");
    }

    @Bindable
    public boolean getRepassValid() {
        return password.equals(repassword);
    }

    @Bindable
    public boolean getMinLength() {
        // Eight characters or more; a 7-character password fails.
        return password.length() >= 8;
    }

    @Bindable
    public boolean getPassErr() {
        // True if any password rule failed at the last checkValid; the repassword mismatch is
        // reported separately through getRepassErr.
        return passUpperErr || passDigitErr || passLengthErr;
    }

    @Bindable
    public boolean getPassUpperErr() {
        return passUpperErr;
    }

    @Bindable
    public boolean getPassDigitErr() {
        return passDigitErr;
    }

    @Bindable
    public boolean getPassLengthErr() {
        return passLengthErr;
    }

    @Bindable
    public boolean getRepassErr() {
        return repassErr;
    }
}
