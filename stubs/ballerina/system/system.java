// Stand-in for the system module: the process environment.
package ballerina.system;

import org.ballerinalang.jvm.scheduling.Strand;

public class system {

    /**
     * The variable's value, or the empty string when it is not set.
     */
    public static String getEnv(Strand strand, String name) {
        String value = System.getenv(name);
        return value == null ? "" : value;
    }
}
