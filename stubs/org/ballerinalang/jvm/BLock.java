// Stand-in for the runtime's BLock: the lock that guards one object field.
package org.ballerinalang.jvm;

import java.util.concurrent.locks.ReentrantLock;

public class BLock extends ReentrantLock {
}
