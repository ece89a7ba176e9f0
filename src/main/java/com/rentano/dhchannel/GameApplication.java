/*
 * Application entry point that adds nothing beyond its parent's startup.
 */
package com.rentano.dhchannel;

import com.dh.analysis.channel.adjust.Application;

public class GameApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
    }
}
