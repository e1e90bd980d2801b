/*
 * Calls APIHelper's register, getCaptcha and login against the server from TestEnv, blocking on
 * each with toBlocking().single(), which fails unless exactly one item arrives. Status 0 marks
 * success. The captcha in the reply must equal the code the server recorded for the number, and
 * login must return the registered user's id.
 */
package top.melmevex.kangaroofit.network;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kangaroo.server.KangrooServer;
import top.melmevex.kangaroofit.TestEnv;
import top.melmevex.kangaroofit.model.entity.UserResponse;

import static org.junit.Assert.assertEquals;

/** APIHelper's calls, as the program makes them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class APIHelperTest {

    @Test
    public void registersFetchesACaptchaAndSignsIn() throws Exception {
        KangrooServer server = TestEnv.server();
        APIHelper helper = new APIHelper();
        String phone = "13800000201";
        UserResponse registered = helper.register("helper", "pw", phone).toBlocking().single();
        assertEquals(0, registered.getStatus());
        assertEquals("helper", registered.getUser().getNickName());

        // The captcha reply is a raw response body, read as text and parsed as JSON.
        JSONObject captcha = new JSONObject(helper.getCaptcha(phone).toBlocking().single().string());
        assertEquals(0, captcha.getInt("status"));
        assertEquals(server.captcha(phone), captcha.getString("vfCode"));

        UserResponse signedIn = helper.login(phone, "pw").toBlocking().single();
        assertEquals(0, signedIn.getStatus());
        assertEquals(registered.getUser().getId(), signedIn.getUser().getId());
        assertEquals(phone, signedIn.getUser().getTelNum());
        // a wrong password gets the server's status (ReturnCodeUtil.code_error_password)
        assertEquals(-13, helper.login(phone, "wrong").toBlocking().single().getStatus());
    }
}
