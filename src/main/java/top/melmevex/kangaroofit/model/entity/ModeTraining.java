/*
 * Maps the six mode codes M1 to M6 to localized display names. The map is filled once, in a static
 * block that reads string resources from the current application context.
 */
package top.melmevex.kangaroofit.model.entity;

import android.content.Context;

import java.util.HashMap;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;

//训练的六种模式
public class ModeTraining {
    public static final String Mode_1 = "M1";
    public static final String Mode_2 = "M2";
    public static final String Mode_3 = "M3";
    public static final String Mode_4 = "M4";
    public static final String Mode_5 = "M5";
    public static final String Mode_6 = "M6";
    public static final HashMap<String,String> modeParaMap = new HashMap<String,String>();
    static{
        modeParaMap.clear();
        // The class must not be loaded before MyApp has a current context. The names are read once
        // and stay in the language active at that moment.
        Context myCon = MyApp.getCurrentContext();
            modeParaMap.put(Mode_1,myCon.getString(R.string.mode_slim));
            modeParaMap.put(Mode_2,myCon.getString(R.string.mode_muscle));
            modeParaMap.put(Mode_3,myCon.getString(R.string.mode_fit));
            modeParaMap.put(Mode_4,myCon.getString(R.string.mode_health));
            modeParaMap.put(Mode_5,myCon.getString(R.string.mode_treatment));
            modeParaMap.put(Mode_6,myCon.getString(R.string.mode_professional));

    }
}
