/*
 * Prints "Loop" once after the given delay in milliseconds on a java.util.Timer, then cancels that
 * timer.
 */
package wdg.BubblesGame;

import java.util.Timer;
import java.util.TimerTask;

public class eTimer {
    Timer timer = new Timer();
    
    public eTimer(long delay) {
        timer.schedule(new RemindTask(), delay);
    }
    
    class RemindTask extends TimerTask {
        public void run() {
            System.out.println("Loop");
            timer.cancel();
        }
    }
}
