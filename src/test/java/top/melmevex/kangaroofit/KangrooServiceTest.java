package top.melmevex.kangaroofit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kangaroo.server.KangrooServer;
import top.melmevex.kangaroofit.model.entity.TrainData;
import top.melmevex.kangaroofit.model.entity.WeightRecord;
import top.melmevex.kangaroofit.network.APIHelper;
import top.melmevex.kangaroofit.network.KangrooService;
import top.melmevex.kangaroofit.network.RetrofitManager;

import static org.junit.Assert.assertEquals;

/** The server stand-in's rules, through APIHelper and the app's Retrofit service. */
@RunWith(RobolectricTestRunner.class)
public class KangrooServiceTest {

    private static KangrooServer server;
    private final APIHelper helper = new APIHelper();
    private final KangrooService api = RetrofitManager.kangrooService;

    @BeforeClass
    public static void startServer() {
        server = TestEnv.server();
    }

    @Test
    public void captchaIsCheckedExpiresAndIsUsedUp() throws Exception {
        String phone = "13800000201";
        assertEquals(-21, register(phone, "123456"));
        long life = server.captchaLifeMs;
        server.captchaLifeMs = -1;
        try {
            helper.getCaptcha(phone).toBlocking().first().close();
            assertEquals(-22, register(phone, server.captcha(phone)));
        } finally {
            server.captchaLifeMs = life;
        }
        JSONObject sent = new JSONObject(helper.getCaptcha(phone).toBlocking().first().string());
        assertEquals(0, sent.getInt("status"));
        assertEquals(0, register(phone, sent.getString("vfCode")));
        assertEquals(-21, api.changePwd(phone, "new", sent.getString("vfCode")).toBlocking().first().getStatus());
        helper.getCaptcha(phone).toBlocking().first().close();
        assertEquals(-11, register(phone, server.captcha(phone)));

        assertEquals(phone, helper.login(phone, "pw").toBlocking().first().getUser().getTelNum());
        assertEquals(-12, helper.login("13800000299", "pw").toBlocking().first().getStatus());
    }

    @Test
    public void recordsComeNewestFirstInPagesAndTotalsAddUp() {
        String phone = "13800000202";
        String id = helper.register("pager", "pw", phone).toBlocking().first().getUser().getId();
        for (String weight : new String[]{"60", "61", "62"}) {
            api.uploadWeightHistory(id, phone, weight, "0").toBlocking().first();
        }
        List<WeightRecord> first = api.getWeightHis(id, 1, 2).toBlocking().first().getWeightList();
        assertEquals("62", first.get(0).getWeight());
        assertEquals("61", first.get(1).getWeight());
        assertEquals("60", api.getWeightHis(id, 2, 2).toBlocking().first().getWeightList().get(0).getWeight());
        assertEquals(-42, api.getWeightHis(id, 3, 2).toBlocking().first().getStatus());

        Map<String, Object> training = new HashMap<>();
        training.put("period", 10.0);
        training.put("calories", 50.0);
        String trainingId = api.createTrainingRecord(id, training).toBlocking().first().getTrainData().getTraining_id();
        api.createTrainingRecord(id, training).toBlocking().first();
        training.put("training_id", trainingId);
        training.put("period", 12.0);
        assertEquals(0, api.updateTrainingRecord(id, training).toBlocking().first().getStatus());
        api.uploadCalorieHistory(id, phone, "30", "0").toBlocking().first();
        TrainData total = api.getTotalTrainData(id).toBlocking().first().getTrainDataTotal();
        assertEquals(2, total.getTimes());
        assertEquals(22, total.getTimeTotal(), 0);
        assertEquals(130, total.getCalories(), 0);
    }

    private int register(String phone, String captcha) {
        return api.register(phone, "pw", captcha, "175", "70").toBlocking().first().getStatus();
    }
}
