/*
 * Null-tolerant reads of four feature toggles: each returns false when the subscription is null
 * and otherwise passes through the value of the matching Subscription getter. getFreemium reads
 * the freemium plan from Auth.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

public class SubscriptionWrapper {

  public static boolean isAllowDeviceLock( Subscription subscription) {
    // A missing plan counts as no access; for example, isAllowDeviceLock(null) is false.
    if (subscription == null) {
      return false;
    }

    return subscription.isAllowDeviceLock();
  }

  public static boolean isAllowDeviceWipe( Subscription subscription) {
    if (subscription == null) {
      return false;
    }

    return subscription.isAllowDeviceWipe();
  }

  public static boolean isAllowDeviceLocation( Subscription subscription) {
    if (subscription == null) {
      return false;
    }

    return subscription.isAllowDeviceLocation();
  }

  public static boolean isAllowDeviceScreenshot(Subscription subscription) {
    if (subscription == null) {
      return false;
    }

    return subscription.isAllowDeviceScreenshot();
  }

  private static Subscription getFreemium() {
    return Auth.getSubscriptionFreemium();
  }
}
