package com.zalvabex.mobilesafaty.mobilesafety.migration;

import android.content.Context;

import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.subjects.ReplaySubject;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Realm schema migration that walks every version step between the stored and current schema, and
 * hands follow-up work from the v2 step to MigrationV2 once init is done.
 */
public class Migration implements RealmMigration {
    /**
     * Must equal the highest case in versionChange; a version with no case falls through the
     * switch and changes nothing.
     */
    public static int VERSION = 56;
    private Context mContext;
    private boolean v2Migration;

    /**
     * ReplaySubject keeps the emitted map, so postMigration can subscribe after migrate has
     * already run and still receive it.
     */
    private ReplaySubject<Map<EMigration, Object>> emmiter = ReplaySubject.create();

    public Migration(Context context) {
        this.mContext = context;
    }

    /**
     * Must run before the Realm is opened so v2Migration is set by the time postMigration reads
     * it.
     */
    public void preMigration() {
        this.v2Migration = MigrationV2.migrate(mContext);
    }

    /**
     * take(0) completes at once, so doAfterInit runs only when preferences were actually migrated
     * and the version-50 step emitted a map.
     */
    public void postMigration() {
        emmiter.take(v2Migration ? 1 : 0).subscribe(MigrationV2::doAfterInit);
    }

    /**
     * Applies each step in ascending order, e.g. old 48 to new 56 runs cases 49 to 56; 49 has no
     * case and is skipped. Completing the subject means no later step can emit.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        for (long i = oldVersion + 1; i <= newVersion; i++) {
            versionChange((int) i, realm);
        }
        emmiter.onComplete();
    }

    /**
     * Steps are cumulative: each case assumes the schema left by all lower cases, so an existing
     * case must never be edited, only a new one added.
     */
    private void versionChange(int version, DynamicRealm realm) {

        RealmSchema schema = realm.getSchema();

        switch (version) {
            case 2: {
                schema.create("SimData")
                        .addField("slot", int.class)
                        .addField("imei", String.class)
                        .addField("imsi", String.class)
                        .addField("simState", int.class)
                        .addField("simSerialNumber", String.class)
                        .addField("simOperator", String.class)
                        .addField("simOperatorName", String.class)
                        .addField("simCountryIso", String.class)
                        .addIndex("slot");
            } break;
            case 3:
                schema.get("SimData")
                        .addField("info", String.class);
                break;
            // Pending PhotoSyncRequest tasks are dropped before UploadPhoto is created, so no old
            // task refers to the new storage.
            case 4: {
                realm.where("RequestTask")
                        .equalTo("taskClass", "PhotoSyncRequest")
                        .findAll()
                        .deleteAllFromRealm();

                schema.create("UploadPhoto")
                        .addField("id", long.class)
                        .addField("camera", String.class)
                        .addField("bytes", byte[].class)
                        .addPrimaryKey("id");
            } break;
            // Existing rows are deleted first, so no stored location is left with a default dt
            // after the field is added.
            case 5: {
                realm.where("LocationEntity")
                        .findAll()
                        .deleteAllFromRealm();
                schema.get("LocationEntity")
                        .addField("dt", long.class);
            } break;
            case 6: {
                schema.get("SubscriptionEntity")
                        .addField("shortNumber", String.class)
                        .addField("activationCode", String.class);
            } break;
            case 7: {
                schema.get("LangValueEntity")
                        .addField("cost", String.class);

            } break;
            case 8: {
                schema.get("SubscriptionEntity")
                        .addField("allowEsticker", boolean.class)
                        .addField("allowDeviceLock", boolean.class)
                        .addField("allowDeviceScreenshot", boolean.class)
                        .addField("allowDeviceLocation", boolean.class)
                        .addField("allowDeviceIpAddress", boolean.class);
            }break;
            case 9: {
                schema.get("LocationEntity")
                        .addField("type", int.class);
            }break;
            case 10: {
                schema.get("LocationEntity")
                        .addField("accuracy" , float.class)
                        .addField("source", String.class);
            }break;
            case 11: {
                schema.create("SecretQuestionEntity")
                        .addField("id", long.class)
                        .addRealmListField("values", schema.get("LangValueEntity"))
                        .addPrimaryKey("id");
            }break;
            case 12: {
                schema.get("LangValueEntity").addField("description", String.class);
                schema.get("SubscriptionEntity").addField("trialPeriod", int.class);
            }break;
            // Version 13 changed nothing in the schema but must stay so the version sequence has
            // no step with unexpected effects.
            case 13:
                break;
            case 14: {
                schema.get("SubscriptionEntity")
                        .addField("has_reward", boolean.class)
                        .addField("price_raw", float.class);
            }break;
            case 15: {
                schema.get("SimData")
                        .addField("msisdn", String.class);
            }break;
            case 16: {
                schema.create("PassInputEntity")
                        .addField("id", long.class)
                        .addField("system", boolean.class)
                        .addField("success", boolean.class)
                        .addField("lockTime", long.class)
                        .addPrimaryKey("id");
            }break;
            case 17: {
                schema.get("SubscriptionEntity")
                        .addField("allowDeviceSiren", boolean.class)
                        .addField("freemium", boolean.class);
            }break;
            case 18: {
                schema.get("SubscriptionEntity")
                        .addField("allowDeviceWipe", boolean.class);
            }break;
            case 19: {
                schema.create("FaqItem")
                        .addField("id", long.class)
                        .addField("isActive", boolean.class)
                        .addField("priority", int.class)
                        .addRealmListField("faq", schema.get("LangValueEntity"));
            }break;
            // Adding the primary key needs unique ids in existing FaqItem rows, otherwise the
            // migration fails.
            case 20: {
                schema.get("FaqItem").addPrimaryKey("id");
            }break;
            case 21: {
                schema.get("SubscriptionEntity")
                        .addField("subscription_period", long.class)
                        .addField("reward_price_raw", float.class);
                schema.get("LangValueEntity")
                        .addField("currency", String.class)
                        .addField("reward", String.class)
                        .addField("period", String.class);
            }break;
            case 22: {
                schema.get("SubscriptionEntity").addField("weight", int.class);
            }break;
            case 23: {
                schema.create("ProfilePhoto")
                        .addField("id", long.class)
                        .addField("hash", String.class)
                        .addField("bytes", byte[].class)
                        .addPrimaryKey("id");
            }break;
            case 24: {
                schema.get("ProfilePhoto")
                        .addField("syncState", int.class);
            }break;
            // Versions 25 to 49 have no case. This step moves the v1 model to the v2 model; lang
            // values are copied into new per-type classes before LangValueEntity and RequestTask
            // are removed at the end.
            case 50: {
                log.dt("Migration", "v2 start");
                schema.create("FaqLangValue")
                        .addField("lang", String.class)
                        .addField("title", String.class)
                        .addField("description", String.class);

                schema.create("SubscriptionLangValue")
                        .addField("lang", String.class)
                        .addField("name", String.class)
                        .addField("description", String.class)
                        .addField("price", String.class)
                        .addField("currency", String.class)
                        .addField("period", String.class)
                        .addField("rewardPrice", String.class);

                schema.create("SecretQuestionLangValue")
                        .addField("lang", String.class)
                        .addField("name", String.class);

                // The transform reads "faq" before removeField drops it, so removeField must stay
                // after the transform.
                schema.rename("FaqItem", "Faq")
                        .addRealmListField("faqLangValue", schema.get("FaqLangValue"))
                        .transform(obj -> {
                            RealmList<DynamicRealmObject> oldFaqList = obj.getList("faq");
                            RealmList<DynamicRealmObject> faqLangValueList = obj.getList("faqLangValue");

                            for (DynamicRealmObject oldFaq : oldFaqList) {
                                DynamicRealmObject newFaqLangValue = realm.createObject("FaqLangValue");
                                newFaqLangValue.setString("lang", oldFaq.getString("lang"));
                                newFaqLangValue.setString("title", oldFaq.getString("value"));
                                newFaqLangValue.setString("description", oldFaq.getString("description"));

                                faqLangValueList.add(newFaqLangValue);
                            }
                        })
                        .removeField("faq");

                // The primary key is removed before "id" is renamed to locId. The transform reads
                // lockTime, type, dt and source before those fields are removed, and its result
                // depends on that order.
                schema.rename("LocationEntity", "GeoLocation")
                        .removePrimaryKey()
                        .renameField("id","locId")
                        .renameField("lng", "lon")
                        .addField("timeSubmit", long.class)
                        .addField("locTime", String.class)
                        .renameField("mac", "macAddress")
                        .addField("provider", String.class)
                        .transform(obj -> {
                            String oldSource = obj.getString("source");
                            // Type 2 becomes "push" and every other value becomes "timer"; the old
                            // source string moves into provider.
                            String newSource = obj.getInt("type") == 2 ? "push" : "timer";
                            obj.setString("locTime", ValueUtils.formatDate(obj.getLong("dt")));
                            obj.setLong("timeSubmit", obj.getLong("lockTime"));
                            obj.setString("provider", oldSource);
                            obj.setString("source", newSource);
                        })
                        .removeField("lockTime")
                        .removeField("type")
                        .removeField("dt")
                        .removeField("syncState")
                        .removeField("ip");

                schema.get("PassInputEntity")
                        .removePrimaryKey()
                        .renameField("system", "isSystem")
                        .renameField("success", "isSuccess");

                // The primary key moves from id to hash, so existing photos must already have
                // distinct non-null hashes or the key cannot be added.
                schema.get("ProfilePhoto")
                        .removePrimaryKey()
                        .removeField("id")
                        .removeField("syncState")
                        .addPrimaryKey("hash");

                schema.rename("SecretQuestionEntity", "SecretQuestion")
                        .addField("isActive", boolean.class)
                        .addRealmListField("secretQuestionLangValue", schema.get("SecretQuestionLangValue"))
                        .transform(obj -> {
                            // Every existing question is marked active, since the new field would
                            // otherwise default to false.
                            obj.setBoolean("isActive", true);
                            RealmList<DynamicRealmObject> oldValueList = obj.getList("values");
                            RealmList<DynamicRealmObject> secretQuestionLangValueList = obj.getList("secretQuestionLangValue");

                            for (DynamicRealmObject oldValue : oldValueList) {
                                DynamicRealmObject newLangValue = realm.createObject("SecretQuestionLangValue");
                                newLangValue.setString("lang", oldValue.getString("lang"));
                                newLangValue.setString("name", oldValue.getString("value"));
                                secretQuestionLangValueList.add(newLangValue);
                            }
                        })
                        .removeField("values");

                // Each photo gets a random UUID before "id" is removed, so the new primary key
                // holds a unique value in every row.
                schema.get("UploadPhoto")
                        .removePrimaryKey()
                        .addField("uuid", String.class)
                        .transform(obj -> obj.setString("uuid", UUID.randomUUID().toString()))
                        .removeField("id")
                        .addPrimaryKey("uuid");


                schema.rename("SubscriptionEntity", "Subscription")
                        .renameField("subscription_period", "subscriptionPeriod")
                        .renameField("price_raw", "priceRaw")
                        .renameField("reward_price_raw","rewardPriceRaw")
                        .renameField("has_reward", "isAllowReward")
                        .renameField("freemium", "isFreemium")
                        .renameField("allowEsticker", "isAllowEsticker")
                        .renameField("allowDeviceLock", "isAllowDeviceLock")
                        .renameField("allowDeviceScreenshot", "isAllowDeviceScreenshot")
                        .renameField("allowDeviceLocation", "isAllowDeviceLocation")
                        .renameField("allowDeviceIpAddress", "isAllowDeviceIpAddress")
                        .renameField("allowDeviceSiren", "isAllowDeviceSiren")
                        .renameField("allowDeviceWipe", "isAllowDeviceWipe")
                        .addField("isAllowDeviceWidget", boolean.class)
                        .addField("isAllowDeviceWallpaper", boolean.class)
                        .addRealmListField("subscriptionLangValue", schema.get("SubscriptionLangValue"))
                        .transform(obj -> {
                            // Widget and wallpaper are enabled for existing subscriptions, since
                            // the new booleans would otherwise default to false.
                            obj.setBoolean("isAllowDeviceWidget", true);
                            obj.setBoolean("isAllowDeviceWallpaper", true);
                            // "values" still points at LangValueEntity objects here; the fields
                            // cost and reward map to price and rewardPrice.
                            RealmList<DynamicRealmObject> oldValueList = obj.getList("values");
                            RealmList<DynamicRealmObject> subscriptionLangValueList = obj.getList("subscriptionLangValue");

                            for (DynamicRealmObject oldValue : oldValueList) {
                                DynamicRealmObject newLangValue = realm.createObject("SubscriptionLangValue");
                                newLangValue.setString("lang", oldValue.getString("lang"));
                                newLangValue.setString("name", oldValue.getString("value"));
                                newLangValue.setString("description", oldValue.getString("description"));
                                newLangValue.setString("price", oldValue.getString("cost"));
                                newLangValue.setString("rewardPrice", oldValue.getString("reward"));
                                newLangValue.setString("period", oldValue.getString("period"));
                                newLangValue.setString("currency", oldValue.getString("currency"));

                                subscriptionLangValueList.add(newLangValue);
                            }
                        })
                        .removeField("values");

                // Collects follow-up work from unfinished tasks before RequestTask is removed;
                // this map is the only thing that survives that table.
                Map<EMigration, Object> map = new HashMap<>();
                RealmResults<DynamicRealmObject> results = realm.where("RequestTask").findAll();
                for (int i = 0; i < results.size(); i++) {
                    DynamicRealmObject task = results.get(i);
                    // skip finished tasks
                    if (task.getInt("state") == 2) {
                        continue;
                    }
                    String taskParams = task.getString("taskParams");
                    String taskClass = task.getString("taskClass");

                    // contains matches any class name that includes this text, not only an exact
                    // name.
                    if (taskClass.contains("LockStateSyncRequest")) {
                        map.put(EMigration.LockState, new Object());
                    }
                    // Topic ids are collected into a list; a pending topic request also schedules
                    // a lock-state send.
                    if (taskClass.contains("GetNotificationTopicSyncRequest")) {
                        if (!map.containsKey(EMigration.NotificationTopic)) {
                            map.put(EMigration.NotificationTopic, new ArrayList<Long>());
                        }
                        ((ArrayList<Long>) map.get(EMigration.NotificationTopic)).add(Long.valueOf(taskParams));
                        map.put(EMigration.LockState, new Object());
                    }
                }

                // This key is always present, so doAfterInit always runs its main branch when v2
                // data exists.
                map.put(EMigration.UpdateSharedPreferenceV2, new Object());
                emmiter.onNext(map);

                // Removed only after every transform above has read their objects.
                schema.remove("LangValueEntity");
                schema.remove("RequestTask");
            } break;
            case 51: {
                schema.get("Subscription")
                        .addField("sysname", String.class)
                        .transform(obj -> obj.setString("sysname", obj.getString("activationCode")));
            }break;
            case 52: {
                schema.get("SecretQuestion")
                        .addField("type", int.class);
            }break;
            case 53: {
                schema.get("UploadPhoto")
                        .addField("mime", String.class);
                schema.get("ProfilePhoto")
                        .addField("mime", String.class);
            }break;
            case 54: {
                schema.get("Subscription")
                        .addField("oldPriceRaw", float.class);
            }break;
            case 55: {
                schema.create("Logs")
                        .addField("loglevel", int.class)
                        .addField("datetime", long.class)
                        .addField("locked", boolean.class)
                        .addField("session", String.class)
                        .addField("tag", String.class)
                        .addField("message", String.class)
                        .addField("device_session", String.class);
                schema.create("Session")
                        .addField("id", long.class)
                        .addField("name", String.class)
                        .addField("app_version", String.class)
                        .addField("flavor", String.class)
                        .addField("build_num", int.class)
                        .addField("serv_level", String.class)
                        .addField("api_level", int.class)
                        .addField("device_manufacturer", String.class)
                        .addField("device_brand", String.class)
                        .addField("device_model", String.class)
                        .addField("session_starts", long.class)
                        .addField("session_close", long.class)
                        .addField("device_session", String.class)
                        .addPrimaryKey("id");
            }break;
            case 56: {
                schema.get("Subscription")
                        .addField("isDefault", boolean.class);
            }break;
        }
    }

    public enum EMigration {
        UpdateSharedPreferenceV2,
        LockState,
        NotificationTopic
    }
}
