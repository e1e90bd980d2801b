package top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.ControlConfig;

/**
 * Builds ZProgramMode work items, either from a user config or from a fixed preset per MODE.
 */
public class ZProgramFactory {
    /**
     * 创建一个在控制循环中可以使用的program
     */
    public static ZProgramMode createProgram(BleDevice device, ControlConfig.ModeConfig cfg){
        // Config times are scaled to milliseconds: pulsePose and pulseNege by 100, pulseTime and
        // pulsePause by 1000, so pulsePose 30 gives t1 3000 ms and pulseTime 2 gives t2 2000 ms.
        // Large config values can overflow int silently.
        return new ZProgramMode(
                device,
                cfg.frequency,//脉宽频率
                0x01010101,//脉宽步阶值
                0,//脉冲强度
                cfg.pulseWidth,//脉宽
                0,//脉宽重复周期
                cfg.pulsePose*100,//t1
                cfg.pulseTime*1000,//t2
                cfg.pulseNege*100,//t3
                cfg.pulsePause*1000,//t4
                1,//t1强度百分比步阶值
                0,//t1脉宽步阶值
                1,//t3强度百分比步阶值
                0//t3脉宽步阶值
        );
    }

    /**
     * Each constant maps to one preset in createProgram; a new constant without a case makes
     * createProgram return null.
     */
    public enum MODE{
        XINFEI,//悬浮
        ZENGQIANG,//增强
        FANGSONG,//放松
        /**
         * Matches the SINEZQ case below: 85 Hz, t1 4000, t2 1000, t3 4000, t4 1000 ms.
         */
        SINEZQ,//正弦增强，脉宽频率85hz，t1 4s t2 1s t3 4s t4 1s
        TRAPZQ,//梯形增强
        SYMTRAPZQ,//对称梯形增强
    }
    /**
     * Returns null for any mode without a case below; callers must check before running the
     * result.
     */
    public static ZProgramMode createProgram(BleDevice device, MODE mode){
        ZProgramMode ret = null;
        switch (mode){
            case XINFEI:
                ret =  new ZProgramMode(
                        device,
                        7,//脉宽频率
                        0x01010101,//脉宽步阶值
                        1,//脉冲强度
                        360,//脉宽
                        0,//脉宽重复周期
                        0,//t1
                        1000,//t2
                        0,//t3
                        0,//t4
                        0,//t1强度百分比步阶值
                        0,//t1脉宽步阶值
                        0,//t3强度百分比步阶值
                        0//t3脉宽步阶值
                );
                break;
            // t1 and t3 are 0 here, so there is no ramp: 4000 ms on, then 4000 ms t4.
            case ZENGQIANG:
                ret =  new ZProgramMode(
                        device,
                        85,//脉宽频率
                        0x01010101,//脉宽步阶值
                        1,//脉冲强度
                        360,//脉宽
                        0,//脉宽重复周期
                        0,//t1
                        4000,//t2
                        0,//t3
                        4000,//t4
                        0,//t1强度百分比步阶值
                        0,//t1脉宽步阶值
                        0,//t3强度百分比步阶值
                        0//t3脉宽步阶值
                );
                break ;
            case FANGSONG:
                ret =  new ZProgramMode(
                        device,
                        100,//脉宽频率
                        0x01010101,//脉宽步阶值
                        1,//脉冲强度
                        160,//脉宽
                        0,//脉宽重复周期
                        0,//t1
                        1000,//t2
                        0,//t3
                        1000,//t4
                        0,//t1强度百分比步阶值
                        0,//t1脉宽步阶值
                        0,//t3强度百分比步阶值
                        0//t3脉宽步阶值
                );
                break ;
            // Ramp steps of 1 percent over 4000 ms t1 and t3 give the rise and fall; t2 holds
            // between them.
            case SINEZQ:
                ret =  new ZProgramMode(
                        device,
                        85,//脉宽频率
                        0x01010101,//脉宽步阶值
                        1,//脉冲强度
                        360,//脉宽
                        0,//脉宽重复周期
                        4000,//t1
                        1000,//t2
                        4000,//t3
                        1000,//t4
                        1,//t1强度百分比步阶值
                        0,//t1脉宽步阶值
                        1,//t3强度百分比步阶值
                        0//t3脉宽步阶值
                );
                break ;
            case TRAPZQ:
                ret =  new ZProgramMode(
                        device,
                        85,//脉宽频率
                        0x01010101,//脉宽步阶值
                        1,//脉冲强度
                        360,//脉宽 pw
                        0,//脉宽重复周期
                        3000,//t1 强化时间
                        2000,//t2 维持时间
                        3000,//t3 恢复时间
                        2000,//t4
                        1,//t1强度百分比步阶值 +-
                        0,//t1脉宽步阶值
                        1,//t3强度百分比步阶值 + -
                        0//t3脉宽步阶值
                );
                break ;
            // Per the t4 comment, one cycle spans t1+t2+t3+t4, here 400+4000+400+4000 = 8800 ms.
            case SYMTRAPZQ:
                ret =  new ZProgramMode(
                        device,
                        85,//脉宽频率
                        0x01010101,//脉宽步阶值
                        1,//脉冲强度
                        360,//脉宽 pw
                        0,//脉宽重复周期
                        400,//t1 强化时间 tw
                        4000,//t2 维持时间 ta
                        400,//t3 恢复时间 tr
                        4000,//t4 持续性序列的周期t1+t2+t3+t4
                        1,//t1强度百分比步阶值 +-
                        0,//t1脉宽步阶值
                        1,//t3强度百分比步阶值 + -
                        0//t3脉宽步阶值
                );
                break ;
            default:
                break ;
        }
        return ret;
    }
}
