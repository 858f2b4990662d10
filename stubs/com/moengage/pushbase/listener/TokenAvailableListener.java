// Stand-in for MoEngage push's token listener (SDK not served).
package com.moengage.pushbase.listener;

import com.moengage.pushbase.model.Token;

public interface TokenAvailableListener {
    void onTokenAvailable(Token token);
}
