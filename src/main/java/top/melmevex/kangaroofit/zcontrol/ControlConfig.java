package top.melmevex.kangaroofit.zcontrol;

import java.util.HashMap;
import java.util.Map;

/**
 * The six training modes: their names ("M1".."M6", the keys of ModeTraining.modeParaMap), the base
 * velocities CalorieUtil uses, and each mode's pulse settings. Modes 1 to 6 take the values of
 * ZProgramFactory's presets XINFEI, ZENGQIANG, FANGSONG, SINEZQ, TRAPZQ and SYMTRAPZQ in turn.
 */
public class ControlConfig {
    /**
     * Keys 1 to 6 map to "M1".."M6". ControlSetActivity lists as many modes as this map holds, so
     * its size sets the length of the list.
     */
    public static final Map<Integer, String> modeStringMap = new HashMap<>();
    /**
     * Calories a 20-minute session burns for the base 170 cm, 70 kg person (CalorieUtil divides
     * by 1200 seconds).
     */
    public static final Map<Integer, Integer> baseMap = new HashMap<>();

    static {
        for (int mode = 1; mode <= 6; mode++) {
            modeStringMap.put(mode, "M" + mode);
        }
        // These are calories per 20-minute session. For example, mode 1 gives 400 / 1200, about
        // 0.33 kcal a second, for the base person.
        baseMap.put(1, 400);
        baseMap.put(2, 500);
        baseMap.put(3, 300);
        baseMap.put(4, 450);
        baseMap.put(5, 450);
        baseMap.put(6, 500);
    }

    public static class ModeConfig {
        public int trainingTime;// minutes
        public int pulseTime;// on (hold) time, seconds
        public int pulsePause;// pause time, seconds
        public int pulsePose;// rise time, tenths of a second
        public int pulseNege;// fall time, tenths of a second
        public int frequency;// impulse frequency, Hz
        public int pulseWidth;// impulse width, us

        public ModeConfig(int pulseTime, int pulsePause, int pulsePose, int pulseNege, int frequency, int pulseWidth) {
            // Every mode runs 20 minutes, the same session length the baseMap values assume.
            this.trainingTime = 20;
            this.pulseTime = pulseTime;
            this.pulsePause = pulsePause;
            this.pulsePose = pulsePose;
            this.pulseNege = pulseNege;
            this.frequency = frequency;
            this.pulseWidth = pulseWidth;
        }
    }

    /**
     * A new config for the mode, or null for a mode other than 1 to 6.
     */
    public static ModeConfig getModeConfig(int mode) {
        // Each call builds a new ModeConfig, so a caller may change its fields without affecting
        // any other caller. The arguments are on, pause, rise, fall, Hz, us. For example, mode 4
        // is 1 s on, 1 s pause, and 4 s rise and fall (40 tenths).
        switch (mode) {
            case 1:
                // Mode 1 has no pause and no ramps: 1 s on at 7 Hz with 360 us impulses.
                return new ModeConfig(1, 0, 0, 0, 7, 360);
            case 2:
                return new ModeConfig(4, 4, 0, 0, 85, 360);
            case 3:
                return new ModeConfig(1, 1, 0, 0, 100, 160);
            case 4:
                return new ModeConfig(1, 1, 40, 40, 85, 360);
            case 5:
                return new ModeConfig(2, 2, 30, 30, 85, 360);
            case 6:
                return new ModeConfig(4, 4, 4, 4, 85, 360);
            default:
                return null;
        }
    }
}
