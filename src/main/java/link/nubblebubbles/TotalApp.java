/*
 * Application class that extends MultiDexApplication to enable multidex loading, with nothing
 * added.
 */
package link.nubblebubbles;

import android.support.multidex.MultiDexApplication;

public class TotalApp extends MultiDexApplication {
}
