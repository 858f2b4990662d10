// Stand-in for MoEngage push's helper (SDK not served): notification set-up, the permission answer, and the
// push token handed to the registered token listeners.
package com.moengage.pushbase;

import android.content.Context;

import com.moengage.pushbase.listener.TokenAvailableListener;
import com.moengage.pushbase.model.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * Passing a token only stores it and calls the listeners added so far; a listener added later is
 * not called with it.
 */
public final class PushHelper {
    private static final PushHelper instance = new PushHelper();

    private final List<TokenAvailableListener> listeners = new ArrayList<>();
    private boolean setUp;
    private boolean permissionGranted;
    private Token token;

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        return instance;
    }

    public void setUp(Context context) {
        setUp = true;
    }

    public void onPermissionResult(Context context, boolean granted) {
        permissionGranted = granted;
    }

    public void addTokenListener(TokenAvailableListener listener) {
        listeners.add(listener);
    }

    public void passPushToken(Context context, String pushToken) {
        token = new Token(pushToken);
        for (TokenAvailableListener listener : listeners) {
            listener.onTokenAvailable(token);
        }
    }

    public Token getToken() {
        return token;
    }

}
