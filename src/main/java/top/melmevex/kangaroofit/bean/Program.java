/*
 * Plain data holder for one program's settings: user and mode names, paired time and progress
 * values, a frequency, device identity and state, and nine channels, each with an intensity and a
 * boolean state. It has no logic, so no setter keeps related values consistent. Changing a time
 * leaves its progress as it was. The string OperationStatus, the boolean OpStatus and the int
 * DeviceChannelStatus are stored apart from each other and from the channel flags. It defines no
 * equals or hashCode, so two programs with equal values are still distinct objects in collections.
 */
package top.melmevex.kangaroofit.bean;

public class Program {

    /**
     * Long rather than long, so it is null in a Program built with the no-argument constructor;
     * unboxing it then throws NullPointerException.
     */
    private Long Id;                //主键
    private String UserName;        //用户名
    private String ModeName;        //模式名
    private int TrainTime;          //训练时间
    private int TrainTimeProgress;  //训练时间进度条
    private int OperationTime;      //运行时间
    private int OperationTimeProgress;  //运行时间进度
    private int PauseTime;              //暂停时间
    private int PauseTimeProgress;      //暂停时间进度条
    private int RiseTime;               //上升时间
    private int RiseTimeProgress;       //上升时间进度条
    private int FallTime;               //下降时间
    private int FallTimeProgress;       //下降时间进度条
    private int WidthTime;              //宽度时间
    private int WidthTimeProgress;      //宽度时间进度条
    private int Frequency;              //频率
    private String DeviceName;          //设备名
    /**
     * DeviceMac and DeviceName are plain strings whose format is not checked here.
     */
    private String DeviceMac;           //mac地址
    /**
     * Package-private rather than private, so classes in this package can read and write it
     * directly as well as through the accessors.
     */
    String DeviceBLEState;
    String OperationStatus;         //运行状态
    private boolean OpStatus;   //默认为false
    private int ModeId;         //mode编号
    private int DeviceChannelStatus;    //通道状态
    private int IntensityC0;        //强度C0
    /**
     * Each channel flag starts false and each intensity 0 unless the full constructor sets them.
     */
    private boolean C0S=false;      //C0状态
    private int IntensityC1;        //强度C1
    private boolean C1S=false;
    private int IntensityC2;
    private boolean C2S=false;
    private int IntensityC3;
    private boolean C3S=false;
    private int IntensityC4;
    private boolean C4S=false;
    private int IntensityC5;
    private boolean C5S=false;
    private int IntensityC6;
    private boolean C6S=false;
    private int IntensityC7;
    private boolean C7S=false;
    private int IntensityC8;
    private boolean C8S=false;

    /**
     * Leaves every object field null, every number 0 and every boolean false.
     */
    public Program() {
    }

    /**
     * Takes all 41 values positionally in field order; many neighbours share a type, so swapped
     * arguments compile without error and must be checked by eye.
     */
    public Program(Long Id, String UserName, String ModeName, int TrainTime, int TrainTimeProgress,
                   int OperationTime, int OperationTimeProgress, int PauseTime, int PauseTimeProgress,
                   int RiseTime, int RiseTimeProgress, int FallTime, int FallTimeProgress, int WidthTime,
                   int WidthTimeProgress, int Frequency, String DeviceName, String DeviceMac,
                   String DeviceBLEState, String OperationStatus, boolean OpStatus, int ModeId, int DeviceChannelStatus,
                   int IntensityC0, boolean C0S, int IntensityC1, boolean C1S, int IntensityC2, boolean C2S,
                   int IntensityC3, boolean C3S, int IntensityC4, boolean C4S, int IntensityC5, boolean C5S,
                   int IntensityC6, boolean C6S, int IntensityC7, boolean C7S, int IntensityC8, boolean C8S){
        // Values are stored as given, so null strings pass through unchecked.
        this.Id=Id;
        this.UserName=UserName;
        this.ModeName=ModeName;
        this.TrainTime=TrainTime;
        this.TrainTimeProgress=TrainTimeProgress;
        this.OperationTime=OperationTime;
        this.OperationTimeProgress=OperationTimeProgress;
        this.PauseTime=PauseTime;
        this.PauseTimeProgress=PauseTimeProgress;
        this.RiseTime=RiseTime;
        this.RiseTimeProgress=RiseTimeProgress;
        this.FallTime=FallTime;
        this.FallTimeProgress=FallTimeProgress;
        this.WidthTime=WidthTime;
        this.WidthTimeProgress=WidthTimeProgress;
        this.Frequency=Frequency;
        this.DeviceName=DeviceName;
        this.DeviceMac=DeviceMac;
        this.DeviceBLEState=DeviceBLEState;
        this.OperationStatus=OperationStatus;
        this.OpStatus=OpStatus;
        this.ModeId=ModeId;
        this.DeviceChannelStatus=DeviceChannelStatus;
        this.IntensityC0=IntensityC0;
        this.C0S=C0S;
        this.IntensityC1=IntensityC1;
        this.C1S=C1S;
        this.IntensityC2=IntensityC2;
        this.C2S=C2S;
        this.IntensityC3=IntensityC3;
        this.C3S=C3S;
        this.IntensityC4=IntensityC4;
        this.C4S=C4S;
        this.IntensityC5=IntensityC5;
        this.C5S=C5S;
        this.IntensityC6=IntensityC6;
        this.C6S=C6S;
        this.IntensityC7=IntensityC7;
        this.C7S=C7S;
        this.IntensityC8=IntensityC8;
        this.C8S=C8S;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getModeName() {
        return ModeName;
    }

    public void setModeName(String ModeName) {
        this.ModeName = ModeName;
    }

    /**
     * Train time and its progress value are separate fields; setting one does not update the
     * other.
     */
    public int getTrainTime() {
        return TrainTime;
    }

    public void setTrainTime(int TrainTime) {
        this.TrainTime = TrainTime;
    }

    public int getTrainTimeProgress() {
        return TrainTimeProgress;
    }

    public void setTrainTimeProgress(int TrainTimeProgress) {
        this.TrainTimeProgress = TrainTimeProgress;
    }

    /**
     * The same pairing holds for operation, pause, rise, fall and width times.
     */
    public int getOperationTime() {
        return OperationTime;
    }

    public void setOperationTime(int OperationTime) {
        this.OperationTime = OperationTime;
    }

    public int getOperationTimeProgress() {
        return OperationTimeProgress;
    }

    public void setOperationTimeProgress(int OperationTimeProgress) {
        this.OperationTimeProgress = OperationTimeProgress;
    }

    public int getPauseTime() {
        return PauseTime;
    }

    public void setPauseTime(int PauseTime) {
        this.PauseTime = PauseTime;
    }

    public int getPauseTimeProgress() {
        return PauseTimeProgress;
    }

    public void setPauseTimeProgress(int PauseTimeProgress) {
        this.PauseTimeProgress = PauseTimeProgress;
    }

    public int getRiseTime() {
        return RiseTime;
    }

    public void setRiseTime(int RiseTime) {
        this.RiseTime = RiseTime;
    }

    public int getRiseTimeProgress() {
        return RiseTimeProgress;
    }

    public void setRiseTimeProgress(int RiseTimeProgress) {
        this.RiseTimeProgress = RiseTimeProgress;
    }

    public int getWidthTime() {
        return WidthTime;
    }

    public void setWidthTime(int WidthTime) {
        this.WidthTime = WidthTime;
    }

    public int getWidthTimeProgress() {
        return WidthTimeProgress;
    }

    public void setWidthTimeProgress(int WidthTimeProgress) {
        this.WidthTimeProgress = WidthTimeProgress;
    }

    /**
     * Frequency has no paired progress field.
     */
    public int getFrequency() {
        return Frequency;
    }

    public void setFrequency(int Frequency) {
        this.Frequency = Frequency;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    /**
     * ModeId is stored apart from ModeName; neither is derived from the other.
     */
    public int getModeId() {
        return ModeId;
    }

    public void setModeId(int ModeId) {
        this.ModeId = ModeId;
    }

    /**
     * The channel status is a single int held apart from the nine per-channel flags.
     */
    public int getDeviceChannelStatus() {
        return DeviceChannelStatus;
    }

    public void setDeviceChannelStatus(int DeviceChannelStatus) {
        this.DeviceChannelStatus = DeviceChannelStatus;
    }

    /**
     * Intensity accessors for channels 0 to 7 follow in order; channel 8's sit further down, after
     * the flag accessors.
     */
    public int getIntensityC0() {
        return IntensityC0;
    }

    public void setIntensityC0(int IntensityC0) {
        this.IntensityC0 = IntensityC0;
    }

    public int getIntensityC1() {
        return IntensityC1;
    }

    public void setIntensityC1(int IntensityC1) {
        this.IntensityC1 = IntensityC1;
    }

    public int getIntensityC2() {
        return IntensityC2;
    }

    public void setIntensityC2(int IntensityC2) {
        this.IntensityC2 = IntensityC2;
    }

    public int getIntensityC3() {
        return IntensityC3;
    }

    public void setIntensityC3(int IntensityC3) {
        this.IntensityC3 = IntensityC3;
    }

    public int getIntensityC4() {
        return IntensityC4;
    }

    public void setIntensityC4(int IntensityC4) {
        this.IntensityC4 = IntensityC4;
    }

    public int getIntensityC5() {
        return IntensityC5;
    }

    public void setIntensityC5(int IntensityC5) {
        this.IntensityC5 = IntensityC5;
    }

    public int getIntensityC6() {
        return IntensityC6;
    }

    public void setIntensityC6(int IntensityC6) {
        this.IntensityC6 = IntensityC6;
    }

    public int getIntensityC7() {
        return IntensityC7;
    }

    public void setIntensityC7(int IntensityC7) {
        this.IntensityC7 = IntensityC7;
    }

    public String getDeviceMac() {
        return DeviceMac;
    }

    /**
     * From here the setters use a lower-case parameter, so the bare field name on the left refers
     * to the field; renaming the parameter to match the field would need this. to keep the
     * assignment.
     */
    public void setDeviceMac(String deviceMac) {
        DeviceMac = deviceMac;
    }

    public String getDeviceBLEState() {
        return DeviceBLEState;
    }

    public void setDeviceBLEState(String deviceBLEState) {
        DeviceBLEState = deviceBLEState;
    }

    /**
     * Kept apart from OpStatus; the two can disagree.
     */
    public String getOperationStatus() {
        return OperationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        OperationStatus = operationStatus;
    }

    /**
     * Boolean accessors here are named get rather than is.
     */
    public boolean getOpStatus() {
        return OpStatus;
    }

    public void setOpStatus(boolean opStatus) {
        OpStatus = opStatus;
    }

    /**
     * Channel flag accessors run from C0 to C7 here; C8's follow the C8 intensity accessors.
     */
    public boolean getC0S() {
        return C0S;
    }

    public void setC0S(boolean c0S) {
        C0S = c0S;
    }

    public boolean getC1S() {
        return C1S;
    }

    public void setC1S(boolean c1S) {
        C1S = c1S;
    }

    public boolean getC2S() {
        return C2S;
    }

    public void setC2S(boolean c2S) {
        C2S = c2S;
    }

    public boolean getC3S() {
        return C3S;
    }

    public void setC3S(boolean c3S) {
        C3S = c3S;
    }

    public boolean getC4S() {
        return C4S;
    }

    public void setC4S(boolean c4S) {
        C4S = c4S;
    }

    public boolean getC5S() {
        return C5S;
    }

    public void setC5S(boolean c5S) {
        C5S = c5S;
    }

    public boolean getC6S() {
        return C6S;
    }

    public void setC6S(boolean c6S) {
        C6S = c6S;
    }

    public boolean getC7S() {
        return C7S;
    }

    public void setC7S(boolean c7S) {
        C7S = c7S;
    }

    /**
     * Channel 8 accessors sit after the other flags but behave like those of channels 0 to 7.
     */
    public int getIntensityC8() {
        return IntensityC8;
    }

    public void setIntensityC8(int intensityC8) {
        IntensityC8 = intensityC8;
    }

    public boolean getC8S() {
        return C8S;
    }

    public void setC8S(boolean c8S) {
        C8S = c8S;
    }

    /**
     * Fall time accessors are placed last, apart from the rise time ones, but pair with
     * FallTimeProgress like the other times.
     */
    public int getFallTime() {
        return FallTime;
    }

    public void setFallTime(int fallTime) {
        FallTime = fallTime;
    }

    public int getFallTimeProgress() {
        return FallTimeProgress;
    }

    public void setFallTimeProgress(int fallTimeProgress) {
        FallTimeProgress = fallTimeProgress;
    }
}
