/* Stand-in for the vivo ad SDK (not served by any registry): the error of a banner load. */
package com.vivo.mobilead.model;

public class VivoAdError {
    private final int errorCode;
    private final String errorMsg;

    public VivoAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + errorCode + ", msg=" + errorMsg + "}";
    }
}
