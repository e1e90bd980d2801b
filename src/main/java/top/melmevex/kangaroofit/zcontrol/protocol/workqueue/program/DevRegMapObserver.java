/*
 * Keeps a copy of impulse register values for each device and channel, and turns intensity changes
 * into derived step-value writes. The singleton constructor fills the shared static bleChMap from
 * the devices connected at that moment. Each BLE address maps to a map of eight Channel entries,
 * and each entry is a RegMap with fixed starting values. update receives command objects from an
 * Observable. Length and T1/T3 commands only store their values, while an intensity command stores
 * the new percent, reruns calc on that channel and enqueues a BleUtils work item for each derived
 * value that changed.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program;

import android.util.Log;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseIntensityPercentCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseLengthHzCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseT1WorkLengthMsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseT3WorkLengthMsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetImpulseStepValueNORWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetT1IntensityPercentStepValueWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetT3IntensityPercentStepValueWorkItem;

public class DevRegMapObserver implements  Observer{
    private static final String TAG = "DevRegMapObserver";
    private BleUtils bleUtils ;

    private static DevRegMapObserver instance;
    /**
     * The channels that get a RegMap per device, CHANNEL1 to CHANNEL8 in order.
     */
    private static final Channel[] cs = {Channel.CHANNEL1,Channel.CHANNEL2,Channel.CHANNEL3,Channel.CHANNEL4
                                    ,Channel.CHANNEL5,Channel.CHANNEL6,Channel.CHANNEL7,Channel.CHANNEL8};
    /**
     * Static and shared with getBleChMap callers: BLE address to a Map of Channel to RegMap; the
     * maps are raw types, so every read casts.
     */
    private static Map bleChMap=new HashMap();
    /**
     * Mutable holder for one channel; update and calc change the object that sits in the map, so
     * readers of the map see the change.
     */
    public class RegMap{
        private Channel channel;
        private int impulseIntensityPercent;
        /**
         * Holds the value as received; update stores the same value times 100 in
         * impulseT1WorkLengthClock.
         */
        private int impulseT1WorkLength0P1Ms;
        private int impulseT3WorkLength0P1Ms;
        private int impulseLengthClock;
        private int impulseT1WorkLengthClock;
        private int impulseT3WorkLengthClock;
        /**
         * Packed word sent by SetImpulseStepValueNORWorkItem: T1 divider in bits 0-4, T3 divider
         * in bits 8-12, plus 0x01010000; the starting value 0x01010101 equals dividers of 1 and 1.
         */
        private int impulseStepValueNor;
        /**
         * Set by calc to intensity / T1 ratio when the ratio is below intensity, else 1; it starts
         * at 0, so the first calc that yields 1 still counts as a change and is enqueued.
         */
        private int t1ImpulseWidthStepValue;
        private int t3ImpulseWidthStepValue;

        public RegMap(Channel c, int impulseIntensityPercent, int t1, int t3, int impulseLengthClock, int impulseT1WorkLengthClock, int impulseT3WorkLengthClock, int impulseStepValueNor, int t1ImpulseWidthStepValue, int t3ImpulseWidthStepValue) {
            this.channel = c;
            this.impulseIntensityPercent = impulseIntensityPercent;
            this.impulseT1WorkLength0P1Ms = t1;
            this.impulseT3WorkLength0P1Ms = t3;
            this.impulseLengthClock = impulseLengthClock;
            this.impulseT1WorkLengthClock = impulseT1WorkLengthClock;
            this.impulseT3WorkLengthClock = impulseT3WorkLengthClock;
            this.impulseStepValueNor = impulseStepValueNor;
            this.t1ImpulseWidthStepValue = t1ImpulseWidthStepValue;
            this.t3ImpulseWidthStepValue = t3ImpulseWidthStepValue;
        }

        public Channel getChannel() {
            return channel;
        }

        public int getImpulseIntensityPercent() {
            return impulseIntensityPercent;
        }

        public int getImpulseLengthClock() {
            return impulseLengthClock;
        }

        public int getImpulseStepValueNor() {
            return impulseStepValueNor;
        }

        public int getImpulseT1WorkLength0P1Ms() {
            return impulseT1WorkLength0P1Ms;
        }

        public int getImpulseT1WorkLengthClock() {
            return impulseT1WorkLengthClock;
        }

        public int getImpulseT3WorkLength0P1Ms() {
            return impulseT3WorkLength0P1Ms;
        }

        public int getImpulseT3WorkLengthClock() {
            return impulseT3WorkLengthClock;
        }

        public int getT1ImpulseWidthStepValue() {
            return t1ImpulseWidthStepValue;
        }

        public int getT3ImpulseWidthStepValue() {
            return t3ImpulseWidthStepValue;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }

        public void setImpulseIntensityPercent(int impulseIntensityPercent) {
            this.impulseIntensityPercent = impulseIntensityPercent;
        }

        public void setImpulseLengthClock(int impulseLengthClock) {
            this.impulseLengthClock = impulseLengthClock;
        }

        public void setImpulseStepValueNor(int impulseStepValueNor) {
            this.impulseStepValueNor = impulseStepValueNor;
        }

        public void setImpulseT1WorkLength0P1Ms(int impulseT1WorkLength0P1Ms) {
            this.impulseT1WorkLength0P1Ms = impulseT1WorkLength0P1Ms;
        }

        public void setImpulseT1WorkLengthClock(int impulseT1WorkLengthClock) {
            this.impulseT1WorkLengthClock = impulseT1WorkLengthClock;
        }

        public void setImpulseT3WorkLength0P1Ms(int impulseT3WorkLength0P1Ms) {
            this.impulseT3WorkLength0P1Ms = impulseT3WorkLength0P1Ms;
        }

        public void setImpulseT3WorkLengthClock(int impulseT3WorkLengthClock) {
            this.impulseT3WorkLengthClock = impulseT3WorkLengthClock;
        }

        public void setT1ImpulseWidthStepValue(int t1ImpulseWidthStepValue) {
            this.t1ImpulseWidthStepValue = t1ImpulseWidthStepValue;
        }

        public void setT3ImpulseWidthStepValue(int t3ImpulseWidthStepValue) {
            this.t3ImpulseWidthStepValue = t3ImpulseWidthStepValue;
        }
    }

    /**
     * Runs once, from getInstance: for each device BleUtils reports as connected it puts a fresh
     * channel map, replacing any map already under that address; devices connected later get no
     * entry of their own.
     */
    private DevRegMapObserver() {
        bleUtils = BleUtils.getInstance();
        for(BleDevice device : bleUtils.getConnetedDevices()){
            Log.d(TAG,"BleDevice RegMap init:"+device.getBleName());
            Map myRegs = new HashMap();
            for( Channel c : cs ){
                myRegs.put(c,new RegMap(c,
                        /*impulseIntensityPercent*/ 1,
                        /*t1*/ 1000,
                        /*t3*/ 1000,
                        /*impulseLengthClock*/ 10000,
                        /*impulseT1WorkLengthClock*/ 1000000,
                        /*impulseT3WorkLengthClock*/ 1000000,
                        /*impulseStepValueNor*/ 0x01010101,
                        /*t1ImpulseWidthStepValue*/0,
                        /*t3ImpulseWidthStepValue*/0));
            }
            bleChMap.put(device.getBleAddress(),myRegs);
        }


    }

    /**
     * Derives both width step values and the divider word from intensity and from each work-length
     * clock divided by the impulse-length clock, all in integer division. With the defaults,
     * 1000000 / 10000 gives a ratio of 100. At intensity 50 the ratio is not below intensity, so
     * divider = 100 / 50 = 2 and result = 1 for both T1 and T3, and the word becomes 0x01010202.
     * At intensity 200 the ratio is below it, so result = 200 / 100 = 2, the dividers stay 1, and
     * the word is 0x01010101.
     */
    private void calc(RegMap reg) {
        int intensity = reg.getImpulseIntensityPercent();
        int t1WorkLengthClock = reg.getImpulseT1WorkLengthClock();
        int t3WorkLengthClock = reg.getImpulseT3WorkLengthClock();
        int impulseLengthClock = reg.getImpulseLengthClock();
        // Starts at 1 because the T3 branches that do not set it (ratio 0, or ratio below
        // intensity) still need a divider of 1 in the word.
        int t3Divider = 1;

        // At intensity 0 or 1, or with an impulse length of 0 or less, nothing is recomputed, and
        // the stored step values keep whatever an earlier call set; the length check also keeps
        // the next two divisions from dividing by zero.
        if (intensity > 1 && impulseLengthClock > 0) {
            // 计算比率
            try {
                int t1ratio = t1WorkLengthClock / impulseLengthClock;
                int t3ratio = t3WorkLengthClock / impulseLengthClock;
                int t1Divider;
                int t1Result;

                // A work length shorter than one impulse length truncates the ratio to 0; that
                // case is taken first so no branch divides by it.
                if (t1ratio == 0) {
                    t1Divider = 1;
                    t1Result = 1 ;
                }else if (t1ratio < intensity) {
                    t1Result = intensity / t1ratio;
                    t1Divider = 1;
                }else {
                    t1Divider = t1ratio / intensity;
                    t1Result = 1 ;
                }
                // t3ratio
                int t3Result;
                // Same three cases as for T1, with the zero ratio handled first for the same
                // reason.
                if (t3ratio != 0) {
                    if (t3ratio < intensity) {
                        t3Result = intensity / t3ratio;
                    }else {
                        t3Divider = t3ratio / intensity;
                        t3Result = 1 ;
                    }
                }else {
                    t3Result = 1 ;
                }
                // T1 divider in bits 0-4, T3 divider in bits 8-12, fixed flags 0x0101 in the upper half
                reg.setImpulseStepValueNor(t1Divider & 0x1f | 0x1010000 | (t3Divider & 0x1f) << 8);
                reg.setT1ImpulseWidthStepValue(t1Result);
                reg.setT3ImpulseWidthStepValue(t3Result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Returns the register maps of the given device, or of the first device when it has none
    public HashMap getDeviceRegMaps(Map bleChMap, BleDevice device) {
        // A null device, or one whose address was absent when the singleton was built, takes the
        // fallback below and so shares another device's map.
        if (device != null && bleChMap.containsKey(device.getBleAddress())) {
            return (HashMap) bleChMap.get(device.getBleAddress());
        }
        // The loop returns on its first pass, giving whichever entry HashMap iteration reaches
        // first, which need not be the first device added; an empty map falls through to null, and
        // update's get on that null throws into its catch.
        Iterator   iterator   =   bleChMap.keySet().iterator();
        while   (iterator.hasNext())     {
            Object   next   =   iterator.next();
            return (HashMap)bleChMap.get(next);
        }
        return null;
    }

    /**
     * Returns the live static map, not a copy, so changes made by callers are seen by update.
     */
    public static Map getBleChMap(){
        return bleChMap;
    }


    /**
     * Builds the instance on the first call, which is also when bleChMap is filled; later calls
     * return that same instance.
     */
    public static DevRegMapObserver getInstance(){
        if( instance == null ){
            instance = new DevRegMapObserver();
        }
        return instance;
    }

    /**
     * Dispatches on the command's runtime type and ignores any other object. Any exception, such
     * as a missing channel entry, is only logged, so a channel can be left partly updated.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            if( o instanceof SetImpulseIntensityPercentCommand){
                BleDevice bleDevice = ((SetImpulseIntensityPercentCommand) o).getDevice();
                Map rmMonitor = getDeviceRegMaps(bleChMap, bleDevice);

                Channel c = ((SetImpulseIntensityPercentCommand) o).getChannel();
                RegMap reMap = (RegMap)rmMonitor.get(c);
                reMap.setImpulseIntensityPercent( ((SetImpulseIntensityPercentCommand) o).getImpulseIntensityPercent() );
                // The old values are read after the new percent is stored but before calc; calc
                // does not read the step values, so this compares the previous derived values with
                // the new ones.
                int t1Old = reMap.getT1ImpulseWidthStepValue(),t3Old = reMap.getT3ImpulseWidthStepValue(),cnOld = reMap.getImpulseStepValueNor();
                calc(reMap);
                rmMonitor.put(c,reMap);
                int t1Now = reMap.getT1ImpulseWidthStepValue();
                int t3Now = reMap.getT3ImpulseWidthStepValue();
                int cnNow = reMap.getImpulseStepValueNor();
                // With a null command device the stored values still change (in the fallback map)
                // but nothing is enqueued. Each value is enqueued on its own and only if it
                // changed: going from intensity 200 to 300 at ratio 100 moves the T1 and T3
                // results from 2 to 3, but leaves the word unchanged, so only two items are added.
                if( bleDevice != null && bleUtils !=null ){
                    if( t1Old != t1Now){
                        bleUtils.addWorkItem(new SetT1IntensityPercentStepValueWorkItem(bleDevice,c,t1Now));
                    }else{
                        Log.d(TAG,"s1n"+" No Need addWorkItem");
                    }
                    if( t3Old != t3Now){
                        bleUtils.addWorkItem(new SetT3IntensityPercentStepValueWorkItem(bleDevice,c,t3Now));
                    }else{
                        Log.d(TAG,"s3n"+" No Need addWorkItem");
                    }
                    if( cnOld != cnNow){
                        bleUtils.addWorkItem(new SetImpulseStepValueNORWorkItem(bleDevice,c,cnNow));
                    }else{
                        Log.d(TAG,"cn"+" No Need addWorkItem");
                    }
                }
            }else if( o instanceof SetImpulseLengthHzCommand){
                // Stores the new impulse length without running calc, so the derived step values
                // reflect it only at the next intensity command.
                Map rmMonitor = getDeviceRegMaps(bleChMap, ((SetImpulseLengthHzCommand) o).getDevice());

                Channel c = ((SetImpulseLengthHzCommand) o).getChannel();
                RegMap reMap = (RegMap)rmMonitor.get(c);
                reMap.setImpulseLengthClock( ((SetImpulseLengthHzCommand) o).getImpulseLengthClock() );
                rmMonitor.put(c,reMap);
            }else if( o instanceof SetImpulseT1WorkLengthMsCommand){
                Map rmMonitor = getDeviceRegMaps(bleChMap, ((SetImpulseT1WorkLengthMsCommand) o).getDevice());

                Channel c = ((SetImpulseT1WorkLengthMsCommand) o).getChannel();
                RegMap reMap = (RegMap)rmMonitor.get(c);
                reMap.setImpulseT1WorkLength0P1Ms( ((SetImpulseT1WorkLengthMsCommand) o).getImpulseT1WorkLength0P1Ms() );
                // The clock value is the received value times 100, for example 1000 becomes
                // 100000; calc is not rerun here either.
                reMap.setImpulseT1WorkLengthClock( ((SetImpulseT1WorkLengthMsCommand) o).getImpulseT1WorkLength0P1Ms() * 100);
                rmMonitor.put(c,reMap);
            }else if( o instanceof SetImpulseT3WorkLengthMsCommand){
                Map rmMonitor = getDeviceRegMaps(bleChMap, ((SetImpulseT3WorkLengthMsCommand) o).getDevice());

                Channel c = ((SetImpulseT3WorkLengthMsCommand) o).getChannel();
                RegMap reMap = (RegMap)rmMonitor.get(c);
                reMap.setImpulseT3WorkLength0P1Ms( ((SetImpulseT3WorkLengthMsCommand) o).getImpulseT3WorkLength0P1Ms() );
                // Same times-100 conversion as for T1, again without recalculating.
                reMap.setImpulseT3WorkLengthClock( ((SetImpulseT3WorkLengthMsCommand) o).getImpulseT3WorkLength0P1Ms() * 100);
                rmMonitor.put(c,reMap);
            }
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }
    }
}
