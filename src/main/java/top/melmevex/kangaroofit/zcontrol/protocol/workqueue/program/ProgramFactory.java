/*
 * Maps each MODE to a ProgramMode with a fixed parameter set. Only impulse length, period,
 * waveform and work length differ between modes; PWM rise 5 and intensity 1 are the same in every
 * case.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.WaveForm;

public class ProgramFactory {
    public enum MODE {
        XINFEI   // 心肺
        , ZENGQIANG  // 增强
        , FANGSONG    // 放松
        , SINEZQ     // 正弦波
        , TRAPZQ    // 梯形波
        , SYMTRAPZQ    // 对称梯形波
    }

    /**
     * Arguments follow ProgramMode's order: impulse length, PWM rise, intensity, period, waveform,
     * work length; for example, FANGSONG gives length 100, period 80 and work length 2. Every MODE
     * constant has a case, and a null mode throws NullPointerException at the switch.
     */
    public static ProgramMode createProgram(BleDevice b, MODE mode) {
        switch (mode) {
            case XINFEI:
                return new ProgramMode(b, 7, 5, 1, 180, WaveForm.SQUARE, 0);
            case ZENGQIANG:
                return new ProgramMode(b, 85, 5, 1, 180, WaveForm.SQUARE, 8);
            case FANGSONG:
                return new ProgramMode(b, 100, 5, 1, 80, WaveForm.SQUARE, 2);
            case SINEZQ:
                return new ProgramMode(b, 85, 5, 1, 180, WaveForm.SINE, 8);
            case TRAPZQ:
                return new ProgramMode(b, 85, 5, 1, 180, WaveForm.TRAPEZOIDAL, 9);
            case SYMTRAPZQ:
                return new ProgramMode(b, 85, 5, 1, 180, WaveForm.SYMTRAP, 8);
            default:
                return null;
        }
    }
}
