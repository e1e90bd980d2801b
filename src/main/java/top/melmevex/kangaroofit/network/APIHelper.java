/*
 * Forwards login, captcha and registration calls to the shared Retrofit service in
 * RetrofitManager. Each call returns a cold Observable, so no request is sent until a caller
 * subscribes.
 */
package top.melmevex.kangaroofit.network;

import okhttp3.ResponseBody;

import rx.Observable;

import top.melmevex.kangaroofit.model.entity.UserResponse;

public class APIHelper {

    public Observable<UserResponse> login(String userName, String password) {
        return RetrofitManager.kangrooService.login(userName,password);
    }

    public Observable<ResponseBody> getCaptcha(String telNum) {
        return RetrofitManager.kangrooService.getCaptchaRx(telNum);
    }

    public Observable<UserResponse> register(String username, String password, String telnum) {
        return RetrofitManager.kangrooService.register(username,password,telnum);
    }
}
