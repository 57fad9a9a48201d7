// Stand-in for the UMeng social SDK (its error type), written from this app's calls.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {

    public SocializeException(String message) {
        super(message);
    }
}
