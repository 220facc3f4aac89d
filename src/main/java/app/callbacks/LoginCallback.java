/*
 * Callback with a success and an error notification, neither carrying data.
 */
package app.callbacks;

public interface LoginCallback {
    void onError();

    void onSuccess();
}
