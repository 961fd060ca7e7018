package caltelin.awslambda;

/**
 * Runs the module stop sequence.
 */
class ___init$SignalListener extends Thread {

    public ___init$SignalListener() {
    }

    @Override
    public void run() {
        // Runs on this listener's own thread once started, not on the thread that created it.
        ___init.$moduleStop();
    }
}
