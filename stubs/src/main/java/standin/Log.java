// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project: the host console's
// event printer (the events worth seeing, printed as they happen).
package standin;

public final class Log {
    private Log() {}

    /** Whether debug lines (sounds, particles) are printed; set with -Dmb.debug=true. */
    public static final boolean DEBUG = Boolean.getBoolean("mb.debug");

    /** An event worth seeing, printed as it happens. */
    public static void event(String text) {
        System.out.println("[event] " + text);
    }

    /** A recorded detail such as a sound or particle, printed only at debug level. */
    public static void debug(String text) {
        if (DEBUG) System.out.println("[debug] " + text);
    }
}
