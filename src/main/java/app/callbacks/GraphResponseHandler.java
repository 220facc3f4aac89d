/*
 * Handles the JSON result of a user-id lookup for one of two callers, chosen by kind. Kind 0
 * finishes AccessToken creation: the returned id goes into the bundle as user_id, and a token
 * built from the bundle, FACEBOOK_APPLICATION_WEB, the current date and the String callback goes
 * to the AccessTokenCreationCallback target. Any other kind stores the id under the platform
 * USER_ID extra and hands the bundle to a login handler. Failures on that path complete the
 * handler's pending login request with an error result.
 */
package app.callbacks;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.clicklisteners.ArouterNavigator;
import platform.JsonResultCallback;

public final class GraphResponseHandler implements JsonResultCallback {
    public final Bundle parameters;
    public final int kind;
    public final Object target;
    public final Object callback;

    /**
     * Argument order differs from field order: target is the second argument, callback the third,
     * and kind comes last.
     */
    public GraphResponseHandler(Bundle bundle, Object obj, Object obj2, int i) {
        this.kind = i;
        this.parameters = bundle;
        this.target = obj;
        this.callback = obj2;
    }

    @Override // platform.JsonResultCallback
    public void onSuccess(JSONObject jSONObject) {
        int i = this.kind;
        Object obj = this.callback;
        Bundle bundle = this.parameters;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                try {
                    // A null body or a missing id both reach the catch: either getString throws or
                    // the null check below does, and the caller then gets the missing user id
                    // error.
                    String string = jSONObject != null ? jSONObject.getString("id") : null;
                    if (string == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    bundle.putString("user_id", string);
                    ArouterNavigator.handle(obj2);
                    AccessTokenSource accessTokenSource = AccessTokenSource.FACEBOOK_APPLICATION_WEB;
                    Date date = new Date();
                    // callback must be a String here; a failed cast is also an Exception, so it
                    // too ends in the missing user id error.
                    String str = (String) obj;
                    ((AccessToken.AccessTokenCreationCallback) obj2).onSuccess(AnimCallbackRunnable.fromBundle(bundle, accessTokenSource, date, str));
                    return;
                } catch (Exception unused) {
                    ArouterNavigator.handle(obj2);
                    ((AccessToken.AccessTokenCreationCallback) obj2).onError(new FacebookException("Unable to generate access token due to missing user id"));
                    return;
                }
            default:
                try {
                    // Unlike kind 0, a null body stores a null user id and still completes; only a
                    // body without an id throws JSONException.
                    bundle.putString("com.facebook.platform.extra.USER_ID", jSONObject != null ? jSONObject.getString("id") : null);
                    ((com.facebook.login.o_2) obj2).onComplete((com.facebook.login.x_2) obj, bundle);
                    return;
                } catch (JSONException e) {
                    com.facebook.login.k0_2 loginHandler = (com.facebook.login.o_2) obj2;
                    loginHandler.getLoginClient()
                            .complete(com.facebook.login.y_2.d(com.facebook.login.z_2.Companion,
                            loginHandler.getLoginClient().getPendingRequest(), "Caught exception", e.getMessage()));
                    return;
                }
        }
    }

    @Override // platform.JsonResultCallback
    public void onFailure(FacebookException facebookException) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // As in onSuccess, ArouterNavigator.handle receives the target before the creation
                // callback is told of the error.
                ArouterNavigator.handle(obj);
                ((AccessToken.AccessTokenCreationCallback) obj).onError(facebookException);
                return;
            default:
                // The error result carries the exception's message, or null when no exception was
                // passed.
                com.facebook.login.k0_2 loginHandler = (com.facebook.login.o_2) obj;
                loginHandler.getLoginClient()
                        .complete(com.facebook.login.y_2.d(com.facebook.login.z_2.Companion,
                        loginHandler.getLoginClient().getPendingRequest(), "Caught exception",
                        facebookException != null ? facebookException.getMessage() : null));
                return;
        }
    }
}
