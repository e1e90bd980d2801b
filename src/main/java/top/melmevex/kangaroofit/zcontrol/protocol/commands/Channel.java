package top.melmevex.kangaroofit.zcontrol.protocol.commands;

/**
 * The eight output channels of the EMS device, numbered 1 to 8 in the command lines.
 */
public enum Channel {
    /**
     * getNumber, not ordinal(), goes into the command line. CHANNEL1 is sent as 1, although its
     * ordinal is 0.
     */
    CHANNEL1(1), CHANNEL2(2), CHANNEL3(3), CHANNEL4(4), CHANNEL5(5), CHANNEL6(6), CHANNEL7(7), CHANNEL8(8);

    private final int number;

    Channel(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
