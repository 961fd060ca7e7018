// Stand-in for the io module: printing to standard output.
package ballerina.io;

import java.util.stream.Collectors;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class io {

    /**
     * Prints the values one after the other, then a new line.
     */
    public static void println(Strand strand, ArrayValue values) {
        System.out.println(values.stream().map(String::valueOf).collect(Collectors.joining()));
    }
}
