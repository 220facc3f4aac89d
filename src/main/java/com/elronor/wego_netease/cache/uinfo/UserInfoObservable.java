/*
 * Keeps a lock-guarded list of observers of user-info changes and fans each change out on the main
 * thread. notifyObservers posts the work, and dispatchToObservers copies the list under the lock.
 * Each observer is then called outside the lock.
 */
package com.elronor.wego_netease.cache.uinfo;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {

    public interface UserInfoObserver {

        void onUserInfoChanged(List<String> accounts);
    }

    private final List<UserInfoObserver> observers = new ArrayList<>();

    synchronized public void clearObserver() {
        observers.clear();
    }

    /**
     * **************************** 观察者 ***************************
     */

    synchronized public void registerObserver(UserInfoObserver observer) {

        // Null is ignored. Adding the same observer twice keeps both entries, so it is called
        // twice per change.
        if (observer != null) {

            observers.add(observer);
        }
    }

    synchronized public void unregisterObserver(UserInfoObserver observer) {

        if (observer != null) {

            // List.remove drops only the first matching entry, so a duplicate registration needs
            // two unregister calls.
            observers.remove(observer);
        }
    }

    /**
     * Returns once the dispatch is handed to the UI thread, so observers may run after this call
     * returns. The accounts list is passed on as the same reference, not a copy.
     */
    public synchronized void notifyObservers(final List<String> accounts) {
        // dispatchUserInfoChanged(this, accounts) runs on the main thread
        ThreadUtils.runOnUiThread(() -> dispatchUserInfoChanged(this, accounts));
    }

    /**
     * Iterates a copy of the list taken under the lock. Registering or unregistering from inside
     * onUserInfoChanged takes effect on the next notification.
     */
    private void dispatchToObservers(List<String> accounts) {
        List<UserInfoObserver> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(observers);
        }
        for (UserInfoObserver o : snapshot) {
            o.onUserInfoChanged(accounts);
        }
    }

    /**
     * Static bridge called by the posted lambda. It takes a raw List, so the element type is not
     * checked here.
     */
    public static void dispatchUserInfoChanged(UserInfoObservable notification, List list) {
        notification.dispatchToObservers(list);
    }
}
