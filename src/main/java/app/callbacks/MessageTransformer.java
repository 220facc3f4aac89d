/*
 * Adapter bound to one session key that serves two callback interfaces: as a transform it passes
 * the key and an IMMessage to session.j_2.b, and on completion it forwards the key and the result
 * flag to FacebookException.a.
 */
package app.callbacks;

import com.facebook.FacebookException;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import platform.AppEventsCallback;

public final class MessageTransformer implements AppEventsCallback, com.netease.nimlib.r.e_2.a {
    public final String sessionKey;

    public MessageTransformer(String str) {
        this.sessionKey = str;
    }

    @Override // com.netease.nimlib.r.e_2.a
    public Object transform(Object obj) {
        // The input must be an IMMessage; any other type fails the cast.
        return com.netease.nimlib.session.j_2.b(this.sessionKey, (IMMessage) obj);
    }

    @Override // platform.AppEventsCallback
    public void onCompleted(boolean z) {
        FacebookException.a(this.sessionKey, z);
    }
}
