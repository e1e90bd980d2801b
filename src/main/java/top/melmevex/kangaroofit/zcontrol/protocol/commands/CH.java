package top.melmevex.kangaroofit.zcontrol.protocol.commands;

/**
 * Channel enable bits, one per channel (C1 = 0x01 up to C8 = 0x80), and the current enable mask
 * that the control screen switches channels in and out of.
 */
public class CH {
    public static final int ALLOFF = 0;
    public static final int C1 = 0x01;
    public static final int C2 = 0x02;
    public static final int C3 = 0x04;
    public static final int C4 = 0x08;
    public static final int C5 = 0x10;
    public static final int C6 = 0x20;
    public static final int C7 = 0x40;
    public static final int C8 = 0x80;

    /**
     * One mask is shared by every caller, starting with all channels off.
     */
    private static int status = ALLOFF;

    /**
     * Both take a mask, so several channels switch at once. For example, On(C1 | C3) on an empty
     * mask gives 0x05.
     */
    public static void On(int c) {
        status |= c;
    }

    public static void Off(int c) {
        status &= ~c;
    }

    public static int getStatus() {
        return status;
    }
}
