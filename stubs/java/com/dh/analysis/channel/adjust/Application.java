/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.analysis.channel.adjust;

/**
 * The SDK's application class, which the game's extends; its analysis needs nothing at start here.
 */
public class Application extends android.app.Application {
}
