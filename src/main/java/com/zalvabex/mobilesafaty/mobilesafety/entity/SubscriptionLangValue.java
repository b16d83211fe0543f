/*
 * Realm-stored, language-tagged texts for a subscription plan, reached through the
 * subscriptionLangValue list in Subscription. Every field is a string kept exactly as set,
 * including price, currency, period and reward price. None of them is parsed or checked, and the
 * class declares no primary key.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import io.realm.RealmObject;

public class SubscriptionLangValue extends RealmObject {
  private String lang;
  private String name;
  private String description;
  private String price;
  private String currency;
  private String period;
  private String rewardPrice;

  /**
   * Public no-argument constructor needed by Realm.
   */
  public SubscriptionLangValue() {
  }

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

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getPeriod() {
    return period;
  }

  public void setPeriod(String period) {
    this.period = period;
  }

  public String getRewardPrice() {
    return rewardPrice;
  }

  public void setRewardPrice(String rewardPrice) {
    this.rewardPrice = rewardPrice;
  }
}
