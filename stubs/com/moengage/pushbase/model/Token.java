// Stand-in for MoEngage push's token model (SDK not served).
package com.moengage.pushbase.model;

public class Token {
    public final String pushToken;

    public Token(String pushToken) {
        this.pushToken = pushToken;
    }
}
