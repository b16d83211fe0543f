/*
 * Hands out notification ids from a shared atomic counter, so concurrent callers get distinct
 * values; the first id is 2001.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.notifications;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationId {
    private final static AtomicInteger c = new AtomicInteger(2000);
    public static int  getID() {
        return c.incrementAndGet();
    }
}
