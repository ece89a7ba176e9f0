/*
 * Request codes passed as the listener's first argument, telling which EasySDKHelper operation or
 * channel notification a result belongs to.
 */
package com.rentano.game.easysdk;

public class RequestCode {
    public final static int Init = 0;
    public final static int Login = 1;
    public final static int Pay = 2;
    public final static int TrackingData = 3;
    public final static int Exit = 4;
    public final static int Execute = 5;
    public final static int LogOut = 6;
    public final static int Notify = 7;
}
