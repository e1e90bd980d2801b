/*
 * Drives the app's BLE work queue on Robolectric against the stub suit and checks the text lines
 * each device receives. Before each test one device is connected and the stub's record of written
 * lines is emptied; after each test that device is disconnected. The run helper queues an item and
 * returns the lines it produced. The tests check the exact line sequences of the program presets,
 * the step registers resent when intensity changes, separate register state per device, the queue
 * going on after a failing item, channel bitmask arithmetic and command encodings.
 */
package top.melmevex.kangaroofit.zcontrol.protocol;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.melmevex.kangaroofit.TestEnv;
import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.zcontrol.ControlConfig;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.CH;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.ResetEMSCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.WaveForm;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetENCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseIntensityPercentCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseWaveformCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.ResetEMSWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetImpulseIntensityPercentWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.WorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.DevRegMapObserver;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.ProgramCardiopulmonary;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.ProgramEnhanced;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.ProgramFactory;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.ProgramRelaxation;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.ZProgramFactory;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.ZProgramMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    /**
     * Address under which the stub records this device's lines.
     */
    private static final String ADDR = "C0:00:00:00:09:01";
    private BleDevice device;

    @Before
    public void connect() throws Exception {
        // Emptying the record keeps lines from earlier tests from satisfying waits such as the
        // contains check in raisingIntensitySendsTheRecomputedSteps.
        Ble.clearWritten();
        device = new BleDevice(ADDR, "TZLJ-protocol");
        BleUtils.getInstance().connectDevice(device);
        // Connection callbacks are posted to the main looper, so the test must wait for the device
        // to report itself connected before queueing work.
        TestEnv.idleUntil(device::isConnected);
    }

    @After
    public void disconnect() throws Exception {
        BleUtils.getInstance().disconnectDevice(device);
        TestEnv.idleUntil(() -> !device.isConnected());
    }

    /** Adds the item to the queue and returns the lines the device got from it, once there are n. */
    private List<String> run(WorkItem item, int n) throws Exception {
        // The count is taken before queueing, so only lines produced from here on are returned.
        // The result can hold more than n lines if more arrive before the copy at 67.
        int from = Ble.written(ADDR).size();
        BleUtils.getInstance().addWorkItem(item);
        TestEnv.idleUntil(() -> Ble.written(ADDR).size() >= from + n);
        List<String> all = Ble.written(ADDR);
        return all.subList(from, all.size());
    }

    @Test
    public void modeProgramReachesTheDeviceInOrder() throws Exception {
        List<String> expected = new ArrayList<>();
        expected.add("RESET");
        // Each of the 8 channels gets 13 SET lines, so the total is 1 RESET + 104 + 1 "SET EN 0" =
        // 106 lines, the count passed to run.
        for (int c = 1; c <= 8; c++) {
            for (String line : new String[]{"LENGTH_HZ %d 85", "STEP_NOR %d 16843009", "INTENSITY %d 0",
                    "WIDTH_US %d 360", "TPERIOD_US %d 0", "T1_MS %d 4000", "T2_MS %d 1000", "T3_MS %d 4000",
                    "T4_MS %d 1000", "T1_INTENSITY_STEP %d 1", "T1_WIDTH_STEP %d 0", "T3_INTENSITY_STEP %d 1",
                    "T3_WIDTH_STEP %d 0"}) {
                expected.add("SET " + String.format(line, c));
            }
        }
        expected.add("SET EN 0");
        // 16843009 in the template is 0x01010101 written in decimal.
        assertEquals(expected, run(ZProgramFactory.createProgram(device, ControlConfig.getModeConfig(4)), 106));
    }

    @Test
    public void raisingIntensitySendsTheRecomputedSteps() throws Exception {
        BleUtils u = BleUtils.getInstance();
        // 100 Hz impulses (10000 ticks), t1 100 ms and t3 200 ms: ratios 10 and 20.
        u.addWorkItem(ZProgramFactory.createProgram(device, new ControlConfig.ModeConfig(1, 1, 1, 2, 100, 360)));
        // Intensity 2 leaves known step values (dividers 5 and 10) whatever earlier tests left.
        u.addWorkItem(new SetImpulseIntensityPercentWorkItem(device, Channel.CHANNEL3, 2));
        // The queue runs items in order, so seeing the line from this last item means the program
        // and the intensity-2 item have also finished.
        u.addWorkItem(new SetImpulseIntensityPercentWorkItem(device, Channel.CHANNEL3, 1));
        TestEnv.idleUntil(() -> Ble.written(ADDR).contains("SET INTENSITY 3 1"));

        u.addWorkItem(new SetImpulseIntensityPercentWorkItem(device, Channel.CHANNEL3, 40));
        // This waits for the intensity line and the three lines that follow it, i + 4 in all,
        // before comparing.
        TestEnv.idleUntil(() -> {
            List<String> w = Ble.written(ADDR);
            int i = w.indexOf("SET INTENSITY 3 40");
            return i >= 0 && w.size() >= i + 4;
        });
        List<String> w = Ble.written(ADDR);
        // 40 / 10 = 4 and 40 / 20 = 2 steps, both dividers back to 1.
        assertEquals(Arrays.asList("SET INTENSITY 3 40", "SET T1_INTENSITY_STEP 3 4", "SET T3_INTENSITY_STEP 3 2",
                "SET STEP_NOR 3 " + 0x01010101), w.subList(w.indexOf("SET INTENSITY 3 40"), w.size()));
    }

    @Test
    public void eachDeviceGetsStepsFromItsOwnRegisters() throws Exception {
        // A second address gives this device its own list in the stub's record.
        BleDevice second = new BleDevice("C0:00:00:00:09:02", "TZLJ-protocol");
        BleUtils.getInstance().connectDevice(second);
        TestEnv.idleUntil(second::isConnected);
        // the observer keeps registers for the devices connected when it is built
        ReflectionHelpers.setStaticField(DevRegMapObserver.class, "instance", null);
        // The singleton and its map are cleared while both devices are connected, so the rebuilt
        // observer at 117 has both. Doing this before connecting the second device would leave it
        // out.
        DevRegMapObserver.getBleChMap().clear();
        DevRegMapObserver.getInstance();
        for (BleDevice d : new BleDevice[]{device, second}) {
            BleUtils.getInstance().addWorkItem(new SetImpulseIntensityPercentWorkItem(d, Channel.CHANNEL3, 40));
        }
        // from the starting registers: ratios 100, so both dividers become 2
        for (BleDevice d : new BleDevice[]{device, second}) {
            // 0x01010202 is concatenated as decimal 16843266. The wait checks each address
            // separately, so each device must produce the line itself.
            TestEnv.idleUntil(() -> Ble.written(d.getBleAddress()).contains("SET STEP_NOR 3 " + 0x01010202));
        }
        // BleUtils is shared across tests, so the extra device is disconnected to keep it out of
        // later tests.
        BleUtils.getInstance().disconnectDevice(second);
        TestEnv.idleUntil(() -> !second.isConnected());
    }

    /**
     * Checks the exact count and the first and last lines. The lines in between are not compared.
     */
    private void runs(WorkItem program, int n, String first, String last) throws Exception {
        List<String> lines = run(program, n);
        assertEquals(n, lines.size());
        assertEquals(first, lines.get(0));
        assertEquals(last, lines.get(n - 1));
    }

    @Test
    public void everyPresetReachesTheDevice() throws Exception {
        // Every ZProgramFactory preset is expected to send the same 106-line shape, starting with
        // RESET and ending with "SET EN 0".
        for (ZProgramFactory.MODE m : ZProgramFactory.MODE.values()) {
            runs(ZProgramFactory.createProgram(device, m), 106, "RESET", "SET EN 0");
        }
        // The SINEZQ preset sends 50 lines. Only its first seven and its last are checked.
        List<String> lines = run(ProgramFactory.createProgram(device, ProgramFactory.MODE.SINEZQ), 50);
        assertEquals(Arrays.asList("RESET", "SET LENGTH_HZ 1 85", "SET PWMRISE_DUS 1 5", "SET INTENSITY 1 1",
                "SET PERIOD_US 1 180", "SET WAVEFORM 1 SINE", "SET WORKLEN_S 1 8"), lines.subList(0, 7));
        assertEquals("SET EN 0", lines.get(49));
        // These programs send 48 lines, 6 per channel for 8 channels, with no RESET or EN line, so
        // they start at channel 1 and end at channel 8.
        runs(new ProgramCardiopulmonary(device), 48, "SET LENGTH_HZ 1 7", "SET WORKLEN_S 8 0");
        runs(new ProgramEnhanced(device), 48, "SET LENGTH_HZ 1 85", "SET WORKLEN_S 8 5");
        runs(new ProgramRelaxation(device), 48, "SET LENGTH_HZ 1 100", "SET WORKLEN_S 8 1");
    }

    @Test
    public void queueGoesOnAfterAnItemThrows() throws Exception {
        // An item that throws is queued first. The reset item at 158 only produces its line if the
        // queue survives the exception.
        BleUtils.getInstance().addWorkItem(new WorkItem() {
            @Override
            public void doWork() {
                throw new IllegalStateException("boom");
            }
        });
        assertEquals(Arrays.asList("RESET"), run(new ResetEMSWorkItem(device), 1));
        // The exception is expected as the first entry logged under the "WorkQueue" tag, with its
        // throwable attached.
        assertEquals("boom", ShadowLog.getLogsForTag("WorkQueue").get(0).throwable.getMessage());
    }

    @Test
    public void channelMasks() {
        // CH status is static and shared, so it is saved here and restored at 175.
        int before = CH.getStatus();
        CH.Off(ZProgramMode.EN_CHANNEL);
        assertEquals(CH.ALLOFF, CH.getStatus());
        CH.On(CH.C1);
        CH.On(CH.C3);
        CH.On(CH.C8);
        // C1 | C8 is 129 (0x81, see 181), and adding C3 gives 0x85, so C3 is 0x04.
        assertEquals(0x85, CH.getStatus());
        CH.Off(CH.C3);
        assertEquals(CH.C1 | CH.C8, CH.getStatus());
        assertEquals(0xFF, CH.C1 | CH.C2 | CH.C3 | CH.C4 | CH.C5 | CH.C6 | CH.C7 | CH.C8);
        // This clears every channel before the saved mask is turned back on, the same step that
        // 166 shows gives ALLOFF.
        CH.Off(ZProgramMode.EN_CHANNEL);
        CH.On(before);
    }

    @Test
    public void commandEncodings() {
        assertArrayEquals("RESET\r\n".getBytes(), new ResetEMSCommand().getBytes());
        // 129 = C1 | C8 rendered in decimal. Every encoding ends with "\r\n", which the stub
        // strips when recording lines.
        assertEquals("SET EN 129\r\n", new SetENCommand(CH.C1 | CH.C8).toString());
        assertEquals("SET INTENSITY 3 40\r\n", new SetImpulseIntensityPercentCommand(Channel.CHANNEL3, 40).toString());
        assertEquals("SET WAVEFORM 8 SYMTRAP\r\n", new SetImpulseWaveformCommand(Channel.CHANNEL8, WaveForm.SYMTRAP).toString());
    }
}
