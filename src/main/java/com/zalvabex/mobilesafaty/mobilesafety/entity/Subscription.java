/*
 * Realm-persisted record of one subscription plan, keyed by id, carrying its trial and billing
 * periods, prices, feature toggles, a weight and a list of per-language texts. getFlags packs five
 * of the toggles into a bit mask and stores it in the flags field, and comapreFlags compares two
 * plans through those masks. Because flags is @Ignore, Realm never stores it, and it holds a value
 * only after getFlags has run. @Expose marks it for Gson when Gson is set to serialize exposed
 * fields only.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Subscription extends RealmObject {

  /**
   * Primary key, so Realm keeps at most one stored Subscription per id.
   */
  @PrimaryKey
  private long id;

  private int trialPeriod;

  private int subscriptionPeriod;

  private String activationCode;

  private float priceRaw;

  private float oldPriceRaw;

  private float rewardPriceRaw;

  private boolean isActive;

  private boolean isAllowEsticker;

  private boolean isAllowDeviceLock;

  private boolean isAllowDeviceScreenshot;

  private boolean isAllowDeviceLocation;

  private boolean isAllowDeviceIpAddress;

  /**
   * Siren, wipe, widget and wallpaper, like isFreemium, isDefault and isAllowReward below, are not
   * in the getFlags mask, so comapreFlags returns 0 for plans that differ only in these.
   */
  private boolean isAllowDeviceSiren;

  private boolean isAllowDeviceWipe;

  private boolean isAllowDeviceWidget;

  private boolean isAllowDeviceWallpaper;

  private boolean isFreemium;

  private boolean isDefault;

  private boolean isAllowReward;

  private String sysname;

  private String shortNumber;

  private int weight;

  /**
   * Localised name, description, price and period strings for this plan.
   */
  private RealmList<SubscriptionLangValue> subscriptionLangValue;

  /**
   * Cache for getFlags: Realm skips it, and every getFlags call rebuilds it from the toggles.
   */
  @Ignore
  @Expose
  private long flags;

  /**
   * Realm requires a public no-argument constructor on model classes.
   */
  public Subscription() {
  }

  public String getSysname() {
    return sysname;
  }

  public void setSysname(String sysname) {
    this.sysname = sysname;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getShortNumber() {
    return shortNumber;
  }

  public void setShortNumber(String shortNumber) {
    this.shortNumber = shortNumber;
  }

  public String getActivationCode() {
    return activationCode;
  }

  public void setActivationCode(String activationCode) {
    this.activationCode = activationCode;
  }

  public int getTrialPeriod() {
    return trialPeriod;
  }

  public void setTrialPeriod(int trialPeriod) {
    this.trialPeriod = trialPeriod;
  }

  public int getSubscriptionPeriod() {
    return subscriptionPeriod;
  }

  public void setSubscriptionPeriod(int subscriptionPeriod) {
    this.subscriptionPeriod = subscriptionPeriod;
  }

  public float getPriceRaw() {
    return priceRaw;
  }

  public void setPriceRaw(float priceRaw) {
    this.priceRaw = priceRaw;
  }

  public float getOldPriceRaw() {
    return oldPriceRaw;
  }

  public void setOldPriceRaw(float oldPriceRaw) {
    this.oldPriceRaw = oldPriceRaw;
  }

  public float getRewardPriceRaw() {
    return rewardPriceRaw;
  }

  public void setRewardPriceRaw(float rewardPriceRaw) {
    this.rewardPriceRaw = rewardPriceRaw;
  }

  public boolean isActive() {
    return isActive;
  }

  public void setActive(boolean active) {
    isActive = active;
  }

  public boolean isAllowEsticker() {
    return isAllowEsticker;
  }

  public void setAllowEsticker(boolean allowEsticker) {
    isAllowEsticker = allowEsticker;
  }

  public boolean isAllowDeviceLock() {
    return isAllowDeviceLock;
  }

  public void setAllowDeviceLock(boolean allowDeviceLock) {
    isAllowDeviceLock = allowDeviceLock;
  }

  public boolean isAllowDeviceScreenshot() {
    return isAllowDeviceScreenshot;
  }

  public void setAllowDeviceScreenshot(boolean allowDeviceScreenshot) {
    isAllowDeviceScreenshot = allowDeviceScreenshot;
  }

  public boolean isAllowDeviceLocation() {
    return isAllowDeviceLocation;
  }

  public void setAllowDeviceLocation(boolean allowDeviceLocation) {
    isAllowDeviceLocation = allowDeviceLocation;
  }

  public boolean isAllowDeviceIpAddress() {
    return isAllowDeviceIpAddress;
  }

  public void setAllowDeviceIpAddress(boolean allowDeviceIpAddress) {
    isAllowDeviceIpAddress = allowDeviceIpAddress;
  }

  public boolean isAllowDeviceSiren() {
    return isAllowDeviceSiren;
  }

  public void setAllowDeviceSiren(boolean allowDeviceSiren) {
    isAllowDeviceSiren = allowDeviceSiren;
  }

  public boolean isAllowDeviceWipe() {
    return isAllowDeviceWipe;
  }

  public void setAllowDeviceWipe(boolean allowDeviceWipe) {
    isAllowDeviceWipe = allowDeviceWipe;
  }

  public boolean isAllowDeviceWidget() {
    return isAllowDeviceWidget;
  }

  public void setAllowDeviceWidget(boolean allowDeviceWidget) {
    isAllowDeviceWidget = allowDeviceWidget;
  }

  public boolean isAllowDeviceWallpaper() {
    return isAllowDeviceWallpaper;
  }

  public void setAllowDeviceWallpaper(boolean allowDeviceWallpaper) {
    isAllowDeviceWallpaper = allowDeviceWallpaper;
  }

  public boolean isFreemium() {
    return isFreemium;
  }

  public void setFreemium(boolean freemium) {
    isFreemium = freemium;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public void setDefault(boolean aDefault) {
    isDefault = aDefault;
  }

  public boolean isAllowReward() {
    return isAllowReward;
  }

  public void setAllowReward(boolean allowReward) {
    isAllowReward = allowReward;
  }

  public int getWeight() {
    return weight;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }

  public RealmList<SubscriptionLangValue> getSubscriptionLangValue() {
    return subscriptionLangValue;
  }

  public void setSubscriptionLangValue(
      RealmList<SubscriptionLangValue> subscriptionLangValue) {
    this.subscriptionLangValue = subscriptionLangValue;
  }

  // Bit mask of the granted features: esticker, lock, screenshot, location, IP address
  public long getFlags() {
    // Reset first so bits from an earlier call cannot survive; for example, lock plus location
    // gives 2 | 8 = 10.
    flags = 0;
    flags |= isAllowEsticker() ? 1L : 0;
    flags |= isAllowDeviceLock() ? 2L : 0;
    flags |= isAllowDeviceScreenshot() ? 4L : 0;
    flags |= isAllowDeviceLocation() ? 8L : 0;
    flags |= isAllowDeviceIpAddress() ? 16L : 0;
    return flags;
  }

  // -1 if the first subscription grants a strict superset of the second's features,
  // 1 if the feature sets differ otherwise, 0 if they are equal
  public static int comapreFlags(Subscription subscription, Subscription oldSubscription) {
    // Both getFlags calls overwrite the flags field of their own object as a side effect.
    long newSubscriptionFlags = subscription.getFlags();
    long oldSubscriptionFlags = oldSubscription.getFlags();

    // This is a strict superset test: the AND keeps every old bit, and the > comparison rules out
    // equality. For example, new 11 (esticker, lock, location) against old 3 (esticker, lock)
    // gives 11 > 3 and 11 & 3 = 3, so the result is -1.
    if (newSubscriptionFlags > oldSubscriptionFlags &&
          (((newSubscriptionFlags & oldSubscriptionFlags) == oldSubscriptionFlags))) {
      return -1;
    }

    // Reached for subsets and partly overlapping sets. New 4 against old 3 is larger, but 4 & 3 =
    // 0. New 3 against old 11 is smaller. Both cases give 1.
    if (newSubscriptionFlags != oldSubscriptionFlags) {
      return 1;
    }

    return 0;
  }
}
