// Stand-in for the emulator core, which is not rebuilt here: it runs no game code. A started game
// counts frames with the clock, its state is the frame number as text, and its screen is a plain
// solid Bitmap in a colour of the game's own.
package emucore;

import android.graphics.Bitmap;
import android.os.SystemClock;

public class EmulatorCore {
    private static final long FRAME_MILLIS = 16;

    private final String game;
    private long startFrame;
    private long startMillis = SystemClock.uptimeMillis();

    public EmulatorCore(String game) {
        this.game = game;
    }

    private long getFrame() {
        return startFrame + (SystemClock.uptimeMillis() - startMillis) / FRAME_MILLIS;
    }

    public String saveState() {
        return String.valueOf(getFrame());
    }

    public void loadState(String state) {
        startFrame = Long.parseLong(state);
        startMillis = SystemClock.uptimeMillis();
    }

    public Bitmap getScreen() {
        Bitmap screen = Bitmap.createBitmap(256, 240, Bitmap.Config.ARGB_8888);
        screen.eraseColor(0xFF000000 | game.hashCode());
        return screen;
    }
}
