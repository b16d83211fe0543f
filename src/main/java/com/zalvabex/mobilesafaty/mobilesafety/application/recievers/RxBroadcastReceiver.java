/*
 * Wraps a dynamically registered BroadcastReceiver in an Observable. Each subscription registers
 * its own receiver and emits every matching intent through onNext. The stream never completes on
 * its own; disposing it unregisters the receiver.
 */
package com.zalvabex.mobilesafaty.mobilesafety.application.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxBroadcastReceiver {
    public static Observable<Intent> receives(Context context, IntentFilter intentFilter) {
        // Registration happens on the subscribing thread, once per subscriber.
        return Observable.create(emitter -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    emitter.onNext(intent);
                }
            };

            context.registerReceiver(receiver, intentFilter);

            // The receiver must be unregistered on the main thread
            emitter.setCancellable(() -> {
                // When disposal happens on the main thread, the receiver is unregistered right
                // away. Otherwise the unregister is posted to a main-thread worker, which disposes
                // itself after running so it does not linger.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    context.unregisterReceiver(receiver);
                } else {
                    Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
                    worker.schedule(() -> {
                        context.unregisterReceiver(receiver);
                        worker.dispose();
                    });
                }
            });
        });
    }
}
