/*
 * Each method is a Retrofit declaration. The path and the field names must match the server
 * exactly, including letter case: login sends "userName", while the register by name sends
 * "username". Each call returns an RxJava Observable, and nothing is sent until that Observable is
 * subscribed.
 */
package top.melmevex.kangaroofit.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import top.melmevex.kangaroofit.model.entity.RecordResponse;
import top.melmevex.kangaroofit.model.entity.UserResponse;

// The app's server API: POSTs relative to RetrofitManager.baseUrl, form-encoded except the two
// training record calls.
public interface KangrooService {

    /**
     * The reply's user member carries the signed-in profile.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserResponse> login(@Field("userName") String userName, @Field("pwd") String pwd);

    // JSON with status, msg and vfCode
    @FormUrlEncoded
    @POST("user/captcha")
    Observable<ResponseBody> getCaptchaRx(@Field("telNum") String telNum);

    /**
     * This overload and the next post to different endpoints. Java picks between them by the
     * number of arguments: three Strings call user/registerName, and five call user/register.
     */
    @FormUrlEncoded
    @POST("user/registerName")
    Observable<UserResponse> register(@Field("username") String username, @Field("password") String password,
                                      @Field("telnum") String telnum);

    /**
     * Registers by mobile number with the captcha from user/captcha, and sends the starting height
     * and weight as strings.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<UserResponse> register(@Field("mobile") String mobile, @Field("password") String password,
                                      @Field("captcha") String captcha, @Field("height") String height,
                                      @Field("weight") String weight);

    /**
     * Identified by mobile number and captcha rather than by user id.
     */
    @FormUrlEncoded
    @POST("user/changePwd")
    Observable<UserResponse> changePwd(@Field("mobile") String mobile, @Field("pwd") String pwd,
                                       @Field("captcha") String captcha);

    /**
     * Sends only the id and the one field that changes; updateUserInfo sends all five editable
     * fields at once.
     */
    @FormUrlEncoded
    @POST("user/updateName")
    Observable<UserResponse> updateUserName(@Field("id") String id, @Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("user/updateMotto")
    Observable<UserResponse> updateUserMotto(@Field("id") String id, @Field("features") String features);

    @FormUrlEncoded
    @POST("user/updateInfo")
    Observable<UserResponse> updateUserInfo(@Field("id") String id, @Field("nickName") String nickName,
                                            @Field("sex") String sex, @Field("birthday") String birthday,
                                            @Field("height") String height, @Field("weight") String weight);

    /**
     * The int page fields are sent as decimal text, so pageNum 2 with pageSize 20 posts "2" and
     * "20".
     */
    @FormUrlEncoded
    @POST("weight/history")
    Observable<RecordResponse> getWeightHis(@Field("id") String id, @Field("pageNum") int pageNum,
                                            @Field("pageSize") int pageSize);

    /**
     * The calorie upload has the same shape, with the value in "calorie" instead of "weight".
     */
    @FormUrlEncoded
    @POST("weight/upload")
    Observable<RecordResponse> uploadWeightHistory(@Field("id") String id, @Field("telNum") String telNum,
                                                   @Field("weight") String weight, @Field("type") String type);

    @FormUrlEncoded
    @POST("calorie/history")
    Observable<RecordResponse> getCalorieHis(@Field("id") String id, @Field("pageNum") int pageNum,
                                             @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("calorie/upload")
    Observable<RecordResponse> uploadCalorieHistory(@Field("id") String id, @Field("telNum") String telNum,
                                                    @Field("calorie") String calorie, @Field("type") String type);

    /**
     * Its reply fills trainDataTotal, while training/history fills itemList.
     */
    @FormUrlEncoded
    @POST("training/total")
    Observable<RecordResponse> getTotalTrainData(@Field("id") String id);

    @FormUrlEncoded
    @POST("training/history")
    Observable<RecordResponse> getTrainingHistory(@Field("id") String id, @Field("pageNum") int pageNum,
                                                  @Field("pageSize") int pageSize);

    // The record goes as a JSON body: ControlActivity passes a raw Map (the TrainingItem's fields by
    // their JSON names), which @FieldMap cannot take, so the user id goes in the query here.
    @POST("training/create")
    Observable<RecordResponse> createTrainingRecord(@Query("id") String id, @Body Map record);

    /**
     * Same shape as createTrainingRecord: the id goes in the query and the record in the JSON
     * body.
     */
    @POST("training/update")
    Observable<RecordResponse> updateTrainingRecord(@Query("id") String id, @Body Map record);
}
