package top.melmevex.kangaroofit.model.db;

import java.util.List;

import top.melmevex.kangaroofit.bean.Program;

/**
 * Storage of each device's Program row, looked up by the device's MAC address.
 */
public interface DBHelper {

    void insertProgram(Program item);

    void deleteAllProgram();

    void deleteProgram(String deviceMac);

    void deleteProgram(Program program);

    List<Program> getProgramList();

    /**
     * Looks up by the same MAC key that deleteProgram(String) removes by.
     */
    Program getProgram(String deviceMac);

    void saveProgram(Program programEntity);

    void updateProgram(Program program);
}
