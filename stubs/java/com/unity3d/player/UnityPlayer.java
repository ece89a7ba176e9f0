/* Stand-in for the Unity engine (a host program, not rebuilt): prints each message and keeps it. */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final List<String> messages = new ArrayList<String>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unlike Unity, which delivers the message to the named method of the named GameObject,
        // this stub only keeps it in messages and prints it.
        messages.add(message);
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
