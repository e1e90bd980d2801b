/*
 * Turns numeric result codes into localized messages using the string resources of a supplied
 * Context. Success is 0 and the error codes are negative, grouped by cause. parseReturnCode maps
 * each known code to its own message and falls back to a generic unknown message for any other
 * value.
 */
package top.melmevex.kangaroofit.kutil;

import android.content.Context;

import top.melmevex.kangaroofit.R;

public class ReturnCodeUtil {
    /**
     * Set by the constructor and used for every string lookup in parseReturnCode, so it must be
     * non-null before that method runs.
     */
    public Context context;

    public final int code_ok = 0;
    public final int code_error_sys = -10000;

    /**
     * Codes are grouped by tens: -1 for the SMS service, -11 to -15 for account problems, -21 to
     * -23 for verification codes, -31 for plans and -41 to -42 for the database, with -10000
     * standing apart for system errors.
     */
    public final int code_error_sms_server = -1;

    public final int code_error_user_repetition = -11;
    public final int code_error_user_not_exist = -12;
    public final int code_error_password = -13;
    public final int code_error_org_coach_exist = -14;
    public final int code_error_change_pwd = -15;

    public final int code_error_vfcode_not_exist = -21;
    public final int code_error_vfcode_expired = -22;
    public final int code_error_vfcode_error = -23;

    public final int code_error_plan_not_exist = -31;

    public final int code_error_db = -41;
    public final int code_error_db_no_data = -42;


    public ReturnCodeUtil(Context context) {
        this.context = context;
    }

    public String parseReturnCode(int returnCode) {
        // The unknown message is loaded first and kept for any code without a case, such as 5 or
        // -16, while -22 instead returns the expired-verification-code message.
        String msg = context.getString(R.string.msg_unknown);
        // Each case reads the resource whose name ends like its constant's name, and these fields
        // can serve as case labels because they are final ints with constant initializers.
        switch (returnCode) {
            case code_ok:
                msg = context.getString(R.string.msg_ok);
                break;
            case code_error_sys:
                msg = context.getString(R.string.msg_error_sys);
                break;
            case code_error_sms_server:
                msg = context.getString(R.string.msg_error_sms_server);
                break;
            case code_error_user_repetition:
                msg = context.getString(R.string.msg_error_user_repetition);
                break;
            case code_error_user_not_exist:
                msg = context.getString(R.string.msg_error_user_not_exist);
                break;
            case code_error_password:
                msg = context.getString(R.string.msg_error_password);
                break;
            case code_error_org_coach_exist:
                msg = context.getString(R.string.msg_error_org_coach_exist);
                break;
            case code_error_change_pwd:
                msg = context.getString(R.string.msg_error_change_pwd);
                break;
            case code_error_vfcode_not_exist:
                msg = context.getString(R.string.msg_error_vfcode_not_exist);
                break;
            case code_error_vfcode_expired:
                msg = context.getString(R.string.msg_error_vfcode_expired);
                break;
            case code_error_vfcode_error:
                msg = context.getString(R.string.msg_error_vfcode_error);
                break;
            case code_error_plan_not_exist:
                msg = context.getString(R.string.msg_error_plan_not_exist);
                break;
            case code_error_db:
                msg = context.getString(R.string.msg_error_db);
                break;
            case code_error_db_no_data:
                msg = context.getString(R.string.msg_error_db_no_data);
                break;

            default:
                break;
        }

        return msg;
    }
}
