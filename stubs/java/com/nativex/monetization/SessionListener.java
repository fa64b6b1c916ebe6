// Plain stand-in for the NativeX SDK: what MonetizationManager reports to the listener given to createSession.
package com.nativex.monetization;

public interface SessionListener {

    void sessionCreated(boolean success);

    void adClosed();
}
